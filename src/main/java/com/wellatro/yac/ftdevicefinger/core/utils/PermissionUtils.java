/*
 * Checks runtime permissions, treating each as granted on releases before Android M, where runtime
 * grants do not exist. The list form checks its entries one by one through the single-permission
 * form.
 */
package com.wellatro.yac.ftdevicefinger.core.utils;

import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Build;

import kotlin.jvm.internal.Intrinsics;

import java.util.ArrayList;
import java.util.Iterator;

public final class PermissionUtils {

    public static final PermissionUtils INSTANCE = new PermissionUtils();

    private PermissionUtils() {
    }

    public final boolean hasPermissionGroup(String permission, Context context) {
        Intrinsics.checkParameterIsNotNull(context, "context");
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            // A null permission throws NullPointerException here, but only on M and later.
            if (permission == null) {
                Intrinsics.throwNpe();
            }
            if (context.checkSelfPermission(permission) != PackageManager.PERMISSION_GRANTED) {
                return false;
            }
        }

        return true;
    }

    public final boolean hasPermissionGroup(ArrayList<String> permission, Context context) {
        Intrinsics.checkParameterIsNotNull(context, "context");
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M && permission != null) {
            Iterator iterator = permission.iterator();

            String permissionSingle;
            // Loops until the first denied permission and returns false at that point. An
            // exhausted or empty list returns true, as does a null list.
            do {
                if (!iterator.hasNext()) {
                    return true;
                }

                permissionSingle = (String) iterator.next();
            } while (INSTANCE.hasPermissionGroup(permissionSingle, context));

            return false;
        } else {
            return true;
        }
    }
}
