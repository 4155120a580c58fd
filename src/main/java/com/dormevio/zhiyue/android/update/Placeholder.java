/*
 * Declares an empty package-private class with no fields or methods.
 */
package com.dormevio.zhiyue.android.update;

class Placeholder {}
