/*
 * Receives the date picked in the birthday dialog. It parses the three strings into the host's
 * year, month and day fields, then shows them joined with the 年, 月 and 日 suffixes in the birth
 * text view.
 */
package com.dormevio.zhiyue.android.view.activity.jiaoyou;

import com.dormevio.zhiyue.android.view.widget.BirthdayPickerDialog;

class BirthdaySelectListener implements BirthdayPickerDialog.OnDateSetListener {
    final BirthdayClickListener owner;

    BirthdaySelectListener(final BirthdayClickListener owner) {
        this.owner = owner;
    }

    @Override
    public void onDateSet(String newYear, String newMonth,
                          String newDay) {
        // A part that is not a decimal integer throws NumberFormatException, and the text is then
        // not updated.
        owner.host.year = Integer.parseInt(newYear);
        owner.host.month = Integer.parseInt(newMonth);
        owner.host.day = Integer.parseInt(newDay);
        owner.host.birthText.setText(newYear + "年" + newMonth + "月"
                + newDay + "日");
    }
}
