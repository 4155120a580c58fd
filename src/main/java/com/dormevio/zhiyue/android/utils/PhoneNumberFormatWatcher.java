/*
 * Formats phone input in an EditText as 3-4-4 groups separated by spaces while typing, and removes
 * every space once there are more than 11 non-space characters. All of the work happens in
 * onTextChanged, which rewrites the text and moves the cursor. Each setText re-enters this
 * watcher, and the rewrite settles because the second pass finds the text already in its target
 * form.
 */
package com.dormevio.zhiyue.android.utils;

import android.text.Editable;
import android.text.TextWatcher;
import android.widget.EditText;

final class PhoneNumberFormatWatcher implements TextWatcher {
	final EditText editText;

	PhoneNumberFormatWatcher(EditText editText) {
		this.editText = editText;
	}

	@Override
	public void onTextChanged(CharSequence s, int start, int before, int count) {
		Logger.debug("viewutil", "s = " + s + "; length = " + s.length()
				+ "; start = " + start + "; before = " + before + "; count = "
				+ count);
		if (s == null || s.length() == 0) {
			return;
		} else {
			if (s.charAt(s.length() - 1) == ' ') { // 最后一个字符是空格的时候删除空格
				editText.setText(s.toString().trim());
				editText.setSelection(s.toString().trim().length());
				return;
			}

			String hasSpaceNum = "";

			// Rebuilds the grouped form. Characters at indexes 3 and 8 are copied as typed, and
			// other spaces are dropped. When the result reaches 4 or 9 characters without ending
			// in a space, a space goes before the last character. For example, "1381" becomes "138
			// 1".
			for (int i = 0; i < s.length(); i++) {
				if (i == 3 || i == 8) {
					hasSpaceNum += s.charAt(i);
				} else if (!(s.charAt(i) == ' ')) {
					hasSpaceNum += s.charAt(i);
				}
				if ((hasSpaceNum.length() == 4 || hasSpaceNum.length() == 9)
						&& hasSpaceNum.charAt(hasSpaceNum.length() - 1) != ' ') {
					hasSpaceNum = new StringBuilder(hasSpaceNum).insert(
							hasSpaceNum.length() - 1, ' ').toString();
				}
			}

			String noSpaceNum = "";
			for (int i = 0; i < ViewUtils.removeSpaces(s.toString()).length(); i++) {
				noSpaceNum += ViewUtils.removeSpaces(s.toString()).charAt(i);
            }
            // 超过11位时去掉所有空格
			if (s.toString().length() - ViewUtils.countChar(s.toString(), ' ') > 11) {
				if (!(noSpaceNum.equals(s.toString()))) {
					// Cursor position after the edit. If it is past index 9, two removed spaces
					// sat before it; if it is past 4, one did. So it moves back by 2, by 1, or
					// stays where it is.
					int tempIndex = start + (count - before);
					if (tempIndex > 4 || tempIndex <= 0) {
						editText.setText(noSpaceNum);
						if (tempIndex > 9) {
							editText.setSelection(tempIndex - 2);
						} else {
							editText.setSelection(tempIndex - 1);
						}
					} else {
						editText.setText(noSpaceNum);
						editText.setSelection(tempIndex);
					}

				}
				return;
            } else if (!(hasSpaceNum.equals(s.toString()))) { // 不超过11位时按3-4-4格式加空格
				// 重新计算光标位置
				int tempIndex = start + 1;
				// Eleven characters with no spaces, such as a pasted number, gain two spaces. A
				// cursor inside the first group moves back one, and one at 9 or later moves
				// forward one.
				if (s.length() == 11
						&& ViewUtils.countChar(s.toString(), ' ') == 0) {
					if (tempIndex < 4 && tempIndex > 0) {
						tempIndex -= 1;
					} else if (tempIndex >= 9) {
						tempIndex += 1;
					}
				} else if (hasSpaceNum.charAt(start) == ' ') {
					if (before == 0) {
						tempIndex += 1;
					} else {
						tempIndex -= 1;
					}
				} else if (before == 1) { // 删除行为
					tempIndex -= 1;
				}

				editText.setText(hasSpaceNum);
				editText.setSelection(tempIndex);
			}

		}

	}

	@Override
	public void beforeTextChanged(CharSequence s, int start, int count, int after) {

	}

	@Override
	public void afterTextChanged(Editable s) {

	}

}
