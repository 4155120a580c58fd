// Stand-in for XXPermissions (OnPermission): hears which of the asked permissions were granted and which denied.
package com.hjq.permissions;

import java.util.List;

public interface OnPermission {

    /** Some or all were granted; isAll when every asked permission was. */
    void hasPermission(List<String> granted, boolean isAll);

    /** Some were denied; quick when the system will no longer ask (denied for good). */
    void noPermission(List<String> denied, boolean quick);
}
