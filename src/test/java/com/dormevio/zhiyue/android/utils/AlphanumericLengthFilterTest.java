/*
 * Checks AlphanumericLengthFilter on an EditText: characters other than letters and digits are
 * dropped, text beyond the given maximum is cut, and an insert that needs no change returns null,
 * which tells InputFilter to keep the source as it is.
 */
package com.dormevio.zhiyue.android.utils;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import android.text.SpannableStringBuilder;
import android.widget.EditText;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class AlphanumericLengthFilterTest {

    @Test
    public void typedTextKeepsOnlyLettersAndDigits() {
        EditText edit = new EditText(RuntimeEnvironment.getApplication());
        edit.setFilters(new android.text.InputFilter[]{new AlphanumericLengthFilter(20)});
        edit.setText("ab-c 1_2!");
        assertEquals("abc12", edit.getText().toString());
    }

    @Test
    public void textPastTheMaximumIsCut() {
        EditText edit = new EditText(RuntimeEnvironment.getApplication());
        edit.setFilters(new android.text.InputFilter[]{new AlphanumericLengthFilter(5)});
        edit.setText("abcdefgh");
        // The field already holds abcde, which is the maximum, so the appended text is cut to
        // nothing even after its hyphen is dropped.
        edit.append("x-y");
        assertEquals("abcde", edit.getText().toString());
    }

    @Test
    public void cleanInsertIsAcceptedUnchanged() {
        AlphanumericLengthFilter filter = new AlphanumericLengthFilter(20);
        assertNull(filter.filter("abc9", 0, 4, new SpannableStringBuilder(""), 0, 0));
    }
}
