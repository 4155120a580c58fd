package com.wellatro.adsdk.utils;

import java.lang.reflect.Field;

public class ReflectUtil {

    /**
     * Sets a field declared by the object's class or one of its superclasses; false when there is
     * none.
     */
    public static boolean setFieldValue(Object object, String fieldName, Object value) {
        for (Class<?> cls = object.getClass(); cls != null; cls = cls.getSuperclass()) {
            try {
                Field field = cls.getDeclaredField(fieldName);
                field.setAccessible(true);
                field.set(object, value);
                return true;
            } catch (NoSuchFieldException e) {
                // look in the superclass
            } catch (IllegalAccessException e) {
                return false;
            }
        }
        return false;
    }
}
