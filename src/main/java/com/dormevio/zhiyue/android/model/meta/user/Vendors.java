/*
 * A named ArrayList of Vender that adds no members of its own.
 */
package com.dormevio.zhiyue.android.model.meta.user;

import java.util.ArrayList;

public class Vendors extends ArrayList<Vender> {
}
