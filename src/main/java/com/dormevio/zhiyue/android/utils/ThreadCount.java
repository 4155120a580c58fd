/*
 * Runtime class annotation holding a bit mask of the snack show types a page accepts; the default
 * of 0 accepts none.
 */
package com.dormevio.zhiyue.android.utils;

import java.lang.annotation.Documented;
import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Documented
@Retention(RetentionPolicy.RUNTIME)
@Target(ElementType.TYPE)
public @interface ThreadCount {
    int value() default 0;
}
