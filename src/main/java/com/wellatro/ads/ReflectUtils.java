package com.wellatro.ads;

import com.wellatro.adsdk.utils.LogUtils;

/**
 * Loads the per-sdk classes by name, so an sdk left out of the build is only logged.
 */
public class ReflectUtils {

    /**
     * Null when the class is not there.
     */
    public static Class<?> classForName(String className) {
        if (className == null) {
            return null;
        }
        try {
            return Class.forName(className);
        } catch (ClassNotFoundException e) {
            LogUtils.e("class not found " + className);
            return null;
        }
    }

    /**
     * Calls the constructor with the given parameter types; null when it fails.
     */
    public static Object newInstance(Class<?> clazz, Class<?>[] parameterTypes, Object... args) {
        try {
            return clazz.getConstructor(parameterTypes).newInstance(args);
        } catch (Exception e) {
            LogUtils.e("" + e.getMessage());
            return null;
        }
    }
}
