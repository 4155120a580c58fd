/*
 * Edit box that tracks @-mentions as highlighted ranges, with one MentionRange per mentioned user.
 * The ranges come from insertMention() or setText(String, List) and are read back through
 * getAtUsers() and getAtUserIds(). adjustMentions() shifts or drops ranges as the text is edited.
 * onSelectionChanged() keeps the caret and selection from landing inside a mention. The wrapped
 * InputConnection turns backspace inside a mention into two steps: the first press selects the
 * whole mention and the second deletes it. deletingMention and pendingDeleteRange carry that state
 * between the two presses and the selection callback.
 */
package com.dormevio.zhiyue.android.view.widget;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.text.Editable;
import android.text.Spannable;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.util.AttributeSet;
import android.util.Log;
import android.view.KeyEvent;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputConnection;
import android.view.inputmethod.InputConnectionWrapper;
import android.widget.EditText;
import android.widget.TextView;

import com.dormevio.zhiyue.android.model.meta.article.AtUser;
import com.dormevio.zhiyue.android.utils.ToastUtils;
import com.dormevio.zhiyue.android.view.activity.PostCache;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

/**
 * 支持插入@用户的编辑框
 */
public class MentionEditText extends AutoHideSoftInputEditView {

	/**
	 * Half-open span [start, end) of one mention, keyed by user id; start and end are shifted in
	 * place as text changes.
	 */
	class MentionRange implements Comparable {

		String id;
		String name;
		int start;
		int end;

		public MentionRange(String id, String name, int start, int end) {
			this.id = id;
			this.name = name;
			this.start = start;
			this.end = end;
		}

		/**
		 * True when this range lies wholly inside [start, end], so an edit spanning it removes it.
		 */
		public boolean coversRange(int start, int end) {
			return this.start >= start && this.end <= end;
		}

		/**
		 * Strict overlap: an endpoint strictly inside the range. A caret sitting exactly on either
		 * edge does not count.
		 */
		public boolean overlapsRange(int start, int end) {
			return (start > this.start && start < this.end)
					|| (end > this.start && end < this.end);
		}

		/**
		 * Inclusive of both edges, so a caret at start or at end counts as inside.
		 */
		public boolean contains(int start, int end) {
			return this.start <= start && this.end >= end;
		}

		/**
		 * Accepts either order, because the delete step sets a reversed selection (end, start).
		 */
		public boolean matchesRange(int start, int end) {
			return this.start == start && this.end == end || this.start == end
					&& this.end == start;
		}

		/**
		 * Snaps to whichever edge is closer, with a tie going to end. Range 10..16: caret 12 gives
		 * 2-4=-2, so 10; caret 13 gives 3-3=0, so 16.
		 */
		public int nearestEdge(int selStart) {
			return selStart - start - (end - selStart) >= 0 ? end : start;
		}

		public void setOffset(int offset) {
			start += offset;
			end += offset;
		}

		public int compareStart(MentionRange o) {
			return start - o.start;
		}

		/**
		 * Orders by start offset; the cast throws if the argument is not a MentionRange.
		 */
		@Override
		public int compareTo(Object o) {
			return compareStart((MentionRange) o);
		}
	}

	protected int highlightColor;
	/**
	 * Set by the first backspace inside a mention, so the second backspace deletes the selection.
	 */
	protected boolean deletingMention;
	/**
	 * The range just selected for deletion; onSelectionChanged() ignores the selection change that
	 * selects it.
	 */
	protected MentionRange pendingDeleteRange;
	protected ArrayList<MentionRange> mentionRanges;
	private ClipboardManager clipboardManager;
	protected Runnable postRunnable;
	protected TextChangeListener textChangeListener;
	OnMentionInputListener mentionInputListener;
	private String TAG = "MentionEditText";

	public interface OnMentionInputListener {
		void onMentionRequested();
	}

	public interface TextChangeListener {
		void beforeTextChanged(CharSequence s, int start, int after, int count);

		void onTextChanged(CharSequence s, int start, int before, int count);

		void afterTextChanged(Editable s);
	}

	// setText 时置为 false
	boolean textChangeEnabled = true;

	public MentionEditText(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
		init();
	}

	public MentionEditText(Context context, AttributeSet attrs) {
		super(context, attrs);
		init();
	}

	public MentionEditText(Context context) {
		super(context);
		init();
	}

	/**
	 * Runs from every constructor, so mentionRanges is never null after construction.
	 */
	private void init() {
		clipboardManager = (ClipboardManager) getContext().getSystemService(
				Context.CLIPBOARD_SERVICE);
		mentionRanges = new ArrayList<MentionRange>();
		highlightColor = 0xFF1283FF;
		addTextChangedListener(new MentionWatcher(this));
	}

	// 当cut或者copy后，从剪切板上面取出内容，如果是String类型的纯文本，则保持不变。
	// 如果是其他类型的文本，则取出显示的文本以纯文本放回剪切板。
	@Override
	public boolean onTextContextMenuItem(int id) {
		// Super runs first, so the clipboard already holds the freshly cut or copied clip when it
		// is read back.
		boolean boo = super.onTextContextMenuItem(id);
		switch (id) {
		case android.R.id.cut:
			if (clipboardManager.hasPrimaryClip()
					&& clipboardManager.getPrimaryClip().getItemCount() > 0) {
				ClipData.Item item = clipboardManager.getPrimaryClip()
						.getItemAt(0);
				CharSequence charSequence = item.getText();
				if (charSequence instanceof String) {
					return boo;
				} else {
					ClipData clip = ClipData.newPlainText(null,
							charSequence.toString());
					clipboardManager.setPrimaryClip(clip);
				}
			}
			break;

		case android.R.id.copy:
			if (clipboardManager.hasPrimaryClip()
					&& clipboardManager.getPrimaryClip().getItemCount() > 0) {
				ClipData.Item item = clipboardManager.getPrimaryClip()
						.getItemAt(0);
				CharSequence charSequence = item.getText();
				if (charSequence instanceof String) {
					return boo;
				} else {
					ClipData clip = ClipData.newPlainText(null,
							charSequence.toString());
					clipboardManager.setPrimaryClip(clip);
				}
			}
			break;
		default:
			break;
		}
		return boo;
	}

	public void setListener(TextChangeListener listener) {
		textChangeListener = listener;
	}

	@Override
	public InputConnection onCreateInputConnection(EditorInfo outAttrs) {
		InputConnection connection = super.onCreateInputConnection(outAttrs);
		// Wraps the connection so soft-keyboard deletes also go through the mention logic.
		return new MentionInputConnection(connection, true, this);
	}

	private class MentionInputConnection extends InputConnectionWrapper {

		private EditText editText;

		private MentionInputConnection(InputConnection target,
				boolean mutable, MentionEditText editText) {
			super(target, mutable);
			this.editText = editText;
		}

		@Override
		public boolean sendKeyEvent(KeyEvent event) {
			try {
				if (event.getAction() == KeyEvent.ACTION_DOWN
						&& event.getKeyCode() == KeyEvent.KEYCODE_DEL) {
					int selectionStart = editText.getSelectionStart();
					int selectionEnd = editText.getSelectionEnd();

					MentionRange mentionSpan = findRangeContaining(
							selectionStart, selectionEnd);
					if (mentionSpan != null) {
						if (deletingMention || selectionStart == mentionSpan.start) {
							deletingMention = false;
							return super.sendKeyEvent(event);
						}
						deletingMention = true;
						pendingDeleteRange = mentionSpan;
						setSelection(mentionSpan.end, mentionSpan.start);
						return true;
					} else {// 删除的地方没有范围
						deletingMention = false;
						return super.sendKeyEvent(event);
					}
				}
			} catch (Exception e) {
				Log.d(TAG, "Exception e=" + e);
			}
			return super.sendKeyEvent(event);
		}

		@Override
		public boolean deleteSurroundingText(int beforeLength, int afterLength) {
			// A one-character backspace is replayed as DEL down and up so sendKeyEvent() sees it;
			// any other delete is passed straight through.
			if (beforeLength == 1 && afterLength == 0) {
				return sendKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN,
						KeyEvent.KEYCODE_DEL))
						&& sendKeyEvent(new KeyEvent(KeyEvent.ACTION_UP,
								KeyEvent.KEYCODE_DEL));
			}
			return super.deleteSurroundingText(beforeLength, afterLength);
		}

		@Override
		public Handler getHandler() {
			try {
				return super.getHandler();
			} catch (Exception e) {
				Log.e(TAG, "getHandler error ", e);
				Handler handler = new Handler(Looper.getMainLooper());
				return handler;
			}
		}
	}

	@Override
	public void setText(CharSequence text, BufferType type) {
		try {
			textChangeEnabled = false;
			super.setText(text, type);
			if (postRunnable == null) {
				postRunnable = new MentionRefreshTask(this);
			}
			post(postRunnable);
		} catch (Exception e) {
			Log.e(TAG, "setText 1 error ", e);
		}
	}

	/**
	 * 设置文字并回填@用户的高亮范围
	 */
	public void setText(String text, List<AtUser> lists) {

		try {
			textChangeEnabled = false;
			super.setText(text);
			// A null or empty list leaves existing ranges untouched. Otherwise each user is
			// matched at the first occurrence of "@name " only, and the range covers the trailing
			// space.
			if (lists != null && lists.size() > 0) {
				mentionRanges.clear();
				Editable mText = getText();
				for (int i = 0; i < lists.size(); i++) {
					AtUser atUser = lists.get(i);
					if (atUser == null)
						continue;
					if (!TextUtils.isEmpty(PostCache.postText)
							&& PostCache.list != null) {
						String value = atUser.getId();
						// When a post is cached, the stored name loses its first and last
						// character before matching.
						String name = atUser.getName().substring(1,
								atUser.getName().length() - 1);

						int start = text.indexOf("@" + name + " ");
						if (start != -1) {
							int end = start + ("@" + name + " ").length();
							final ForegroundColorSpan colorSpan = new ForegroundColorSpan(
									highlightColor);
							mText.setSpan(colorSpan, start, end,
									Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
							mentionRanges.add(new MentionRange(value, name,
									start, end));
							Log.d("MentionEditText:", "添加用户信息到mRangeArrayList");
						}
					} else {
						String value = atUser.getId();
						String name = atUser.getName();
						int start = text.indexOf("@" + name + " ");
						if (start != -1) {
							int end = start + ("@" + name + " ").length();
							final ForegroundColorSpan colorSpan = new ForegroundColorSpan(
									highlightColor);
							mText.setSpan(colorSpan, start, end,
									Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
							mentionRanges.add(new MentionRange(value, name,
									start, end));
						}
					}
				}
			}
			if (postRunnable == null) {
				postRunnable = new MentionRefreshTaskWithAtUsers(this);
			}
			post(postRunnable);
		} catch (Exception e) {
			Log.e(TAG, "setText 2 error ", e);
		}
	}

	/**
	 * Applies an edit of removed chars replaced by added chars at start. Example: start 4, removed
	 * 2, added 0 gives e=6 and offset -2. Colour spans found in 4..6 are removed, ranges inside
	 * 4..6 are dropped, and ranges starting at or after 6 move back by 2. It returns early when
	 * start is at or past the text end.
	 */
	protected void adjustMentions(int start, int removed, int added) {
		Editable mText = getText();
		if (start >= mText.length())
			return;
		int e = start + removed;
		int offset = added - removed;
		if (start != e && !mentionRanges.isEmpty()) {
			for (ForegroundColorSpan span : mText.getSpans(start, e,
					ForegroundColorSpan.class))
				mText.removeSpan(span);
		}
		for (Iterator<MentionRange> i = mentionRanges.iterator(); i.hasNext();) {
			MentionRange r = i.next();
			if (r.coversRange(start, e)) {
				i.remove();
			} else if (r.start >= e) {
				r.setOffset(offset);
			}
		}
	}

	/**
	 * First range that encloses the selection, edges included; used both for the delete step and
	 * for clearing deletingMention.
	 */
	private MentionRange findRangeContaining(int start, int end) {
		if (mentionRanges == null) {
			return null;
		}
		for (Iterator<MentionRange> i = mentionRanges.iterator(); i.hasNext();) {
			MentionRange r = i.next();
			if (r.contains(start, end)) {
				return r;
			}
		}
		return null;
	}

	/**
	 * First range the selection cuts into, so it is used to push the caret out of mentions.
	 */
	private MentionRange findRangeTouching(int selStart, int selEnd) {
		if (mentionRanges == null) {
			return null;
		}
		for (Iterator<MentionRange> i = mentionRanges.iterator(); i.hasNext();) {
			MentionRange r = i.next();
			if (r.overlapsRange(selStart, selEnd))
				return r;
		}
		return null;
	}

	@Override
	protected void onSelectionChanged(int selStart, int selEnd) {
		super.onSelectionChanged(selStart, selEnd);
		try {
			// Leaves the reversed selection made by the delete step as it is.
			if (pendingDeleteRange != null && pendingDeleteRange.matchesRange(selStart,selEnd)) {
				return;
			}
			MentionRange mentionSpan = findRangeContaining(selStart, selEnd);
			// Caret or selection ending at a mention's end cancels a half-done delete.
			if (mentionSpan != null && mentionSpan.end == selEnd) {
				deletingMention = false;
			}
			MentionRange affectedRange = findRangeTouching(selStart, selEnd);
			if (affectedRange == null)
				return;
			if (selStart == selEnd) {
				// The snapped caret lands on an edge, which no longer overlaps, so the re-entrant
				// callback stops there.
				setSelection(affectedRange.nearestEdge(selStart));
				return;
			}
			// A selection is widened to cover the whole mention on whichever side it cut in.
			if (selEnd < affectedRange.end) {
				setSelection(selStart, affectedRange.end);
			}
			if (selStart > affectedRange.start) {
				setSelection(affectedRange.start, selEnd);
			}
		} catch (Exception e) {
			Log.e(TAG, "onSelectionChanged error ", e);
		}
	}

	/**
	 * 插入字符串到输入框中
	 */
	public void insertMention(String id, String insertContentNotTrim,
			boolean deleteOneCharBefore) {
		// On a duplicate id, the character before the caret is deleted and the insert is refused.
		if (containsMention(id)) {
			int i = getSelectionStart();
			getText().delete(i - 1, i);
			ToastUtils.showToast(getContext(), "请勿重复添加");
			return;
		}
		String lable = insertContentNotTrim + " ";
		Editable text = getText();
		int selectionStart = getSelectionStart();

		int start = selectionStart;
		int end = start + lable.length();
		// The range is added after the insert, so the insert's own change does not shift it.
		text.insert(selectionStart, lable);

		// Example: caret 5, content "@Ann", so the label "@Ann " is inserted at 5..10. With the
		// flag set, the range and colour become 4..10, taking in the character already before the
		// caret.
		if (deleteOneCharBefore) {
			// 比如说@的时候将@字符替换为实体用户名
			start = selectionStart - 1;
		}
		final ForegroundColorSpan colorSpan = new ForegroundColorSpan(
				highlightColor);
		text.setSpan(colorSpan, start, end, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
		mentionRanges.add(new MentionRange(id, lable, start, end));
		setSelection(end);
	}

	/**
	 * Matches by user id only; empty input gives false.
	 */
	public boolean containsMention(String value) {
		if (TextUtils.isEmpty(value)) {
			return false;
		}
		if (mentionRanges.size() == 0) {
			return false;
		}

		for (int i = 0; i < mentionRanges.size(); i++) {
			if (mentionRanges.get(i).id.equals(value)) {
				return true;
			}
		}
		return false;
	}

	/**
	 * Returns null rather than an empty list when there are no mentions; names are trimmed of the
	 * trailing space added by insertMention().
	 */
	public List<AtUser> getAtUsers() {
		if (mentionRanges == null || mentionRanges.size() == 0) {
			return null;
		}
		final List<AtUser> list = new ArrayList<AtUser>();
		for (int i = 0; i < mentionRanges.size(); i++) {
			MentionRange range = mentionRanges.get(i);
			AtUser user = new AtUser();
			user.setId(range.id);
			user.setName(range.name.trim());
			list.add(user);
		}
		return list;
	}

	/**
	 * Ids joined in list order, such as "a,b"; an empty string when there are none.
	 */
	public String getAtUserIds() {
		if (mentionRanges == null || mentionRanges.size() == 0) {
			return "";
		}
		String uidStr = "";
		for (int i = 0; i < mentionRanges.size(); i++) {
			MentionRange range = mentionRanges.get(i);
			uidStr += range.id + ",";
		}
		return uidStr.substring(0, uidStr.length() - 1);
	}
	public void setOnMentionInputListener(OnMentionInputListener listener) {
		mentionInputListener = listener;
	}
}
