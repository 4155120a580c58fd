/*
 * Orders app items by the first character of their first-spell string. Only that character is
 * compared, so items that share an initial compare as equal.
 */
package com.dormevio.zhiyue.android.view.activity.selectapp;

import com.dormevio.zhiyue.android.model.meta.selectApp.SelectAppItemMeta;

import java.util.Comparator;

/**
 * 拼音比较器
 */
class SpellComparator implements Comparator {

    final SelectAppListActivity activity;

    SpellComparator(SelectAppListActivity activity) {
        this.activity = activity;
    }

    /**
     * Raw Comparator, so each argument is cast to SelectAppItemMeta.
     */
    @Override
    public int compare(Object o1, Object o2) {
        return compareFirstSpell((SelectAppItemMeta) o1, (SelectAppItemMeta) o2);
    }

    /**
     * Returns the difference of the two char codes. For example, "b" against "s" gives 98 - 115 =
     * -17, so the "b" item sorts first.
     */
    public int compareFirstSpell(SelectAppItemMeta app1, SelectAppItemMeta app2) {
        return app1.getFirstSpell().charAt(0) - app2.getFirstSpell().charAt(0);
    }
}
