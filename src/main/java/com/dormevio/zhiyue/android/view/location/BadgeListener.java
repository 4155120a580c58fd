/*
 * Callback that a badge consumer implements to show a count or to clear its badge.
 */
package com.dormevio.zhiyue.android.view.location;

public interface BadgeListener {

	abstract void set(int count);

	abstract void clear();
}
