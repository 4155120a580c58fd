/*
 * Adds nothing to AppResource and inherits all splash fields and getters unchanged.
 */
package com.dormevio.zhiyue.android.api.model.meta;

public class AppResourceBvo extends AppResource {
}
