/*
 * Static helpers for Android views. Several bind methods attach a TextWatcher from this package
 * together with a length InputFilter, and setFilters replaces any filters already on the view.
 * Other methods measure or truncate text, show or hide the soft keyboard and the loading view,
 * size a ListView to its items, launch dial and SMS screens, and build indented spannable text.
 * removeSpaces and countChar also serve PhoneNumberFormatWatcher.
 */
package com.dormevio.zhiyue.android.utils;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.net.Uri;
import android.os.Handler;
import android.text.InputFilter;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextPaint;
import android.text.TextUtils;
import android.text.style.AbsoluteSizeSpan;
import android.text.style.ForegroundColorSpan;
import android.text.style.LeadingMarginSpan;
import android.util.SparseArray;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.TextView;

import com.dormevio.zhiyue.android.R;
import com.dormevio.zhiyue.android.device.SystemManagers;

@SuppressWarnings("deprecation")
public class ViewUtils {
	/**
	 * Uses the view's tag as an id-to-child cache, so the tag must be unset or already hold this
	 * SparseArray, or the cast fails. An id not found stores null and is looked up again on the
	 * next call.
	 */
	public static <T extends View> T findCachedView(View view, int id) {
		SparseArray<View> map = (SparseArray<View>) view.getTag();
		if (map == null) {
			map = new SparseArray<View>();
			view.setTag(map);
		}

		View childView = map.get(id);
		if (childView == null) {
			childView = view.findViewById(id);
			map.put(id, childView);
		}
		return (T) childView;
	}

	/**
	 * The counter is filled in right away so it is correct before the first edit; the watcher
	 * keeps it current afterwards.
	 */
	public static void bindCharCounter(TextView source, TextView counter,
			int maxLength, Context context) {
		source.addTextChangedListener(new CharCountWatcher(counter, context,
				source, maxLength));
		counter.setText(String.format(
				context.getString(R.string.text_char_count_hint), String
						.valueOf(source.getText().toString().length()),
				String.valueOf(maxLength)));
		source.setFilters(new InputFilter[] { new InputFilter.LengthFilter(
				maxLength) });
	}

	public static void bindEditTextCharCounter(final EditText editText,
			TextView counter, int maxLength, Context context) {
		editText.addTextChangedListener(new TrimmedCharCountWatcher(counter,
				context, editText, maxLength));
		// This filter drops characters that are not letters or digits and also caps the length.
		editText.setFilters(new InputFilter[] { new AlphanumericLengthFilter(
				maxLength) });
		counter.setText(String.format(
				context.getString(R.string.text_char_count_hint), String
						.valueOf(editText.getText().toString().length()),
				String.valueOf(maxLength)));
	}

	/**
	 * replace all the spaces " " with ""
	 */
	public static String removeSpaces(String ori) {
		// Replaces only the plain space character; other whitespace stays. Null or no content
		// gives "".
		if (StringUtils.hasContent(ori))
			return ori.replaceAll(" ", "");
		else
			return "";
	}

	/**
	 * 给edittext添加手机号格式化监听器，让手机号输入看起来更规范
	 */
	public static void addPhoneNumberFormatter(final EditText editText) {
		editText.addTextChangedListener(new PhoneNumberFormatWatcher(editText));
	}

	public static int countChar(String ori, char c) {
		int count = 0;
		for (int i = 0; i < ori.length(); i++) {
			if (ori.charAt(i) == c) {
				count++;
			}
		}

		return count;
	}

	public static void bindMaxLengthWarning(TextView source, int maxLength,
			String warning, Context context) {
		source.addTextChangedListener(new MaxLengthWarningWatcher(source,
				maxLength, context, warning));
		source.setFilters(new InputFilter[] { new InputFilter.LengthFilter(
				maxLength) });
	}

	/**
	 * Sets the ListView's height to the sum of its measured rows plus the dividers between them.
	 * For example, 3 rows of 40px with a 1px divider give 120 + 2 = 122. measure(0,0) passes
	 * UNSPECIFIED specs, so rows are measured at their natural size.
	 */
	public static void setListViewHeightBasedOnChildren(ListView listView) {
		ListAdapter listAdapter = listView.getAdapter();
		if (listAdapter == null) {
			return;
		}

		int totalHeight = 0;
		for (int i = 0; i < listAdapter.getCount(); i++) { // listAdapter.getCount()返回数据项的数目
			View listItem = listAdapter.getView(i, null, listView);
			if (listItem != null) {
				listItem.measure(0, 0); // 计算子项View 的宽高
				totalHeight += listItem.getMeasuredHeight(); // 统计所有子项的总高度
			}
		}

		ViewGroup.LayoutParams params = listView.getLayoutParams();
		params.height = totalHeight
				+ (listView.getDividerHeight() * (listAdapter.getCount() - 1));
		// listView.getDividerHeight()获取子项间分隔符占用的高度
		// params.height最后得到整个ListView完整显示需要的高度
		listView.setLayoutParams(params);
	}

	/**
	 * When hidden is true, hides the keyboard for the view's window. When it is false, the
	 * keyboard is toggled, which hides it again if it is already showing.
	 */
	public static void hideOrShowKeyboard(View view, Context context,
			boolean hidden) {
		if (view == null || context == null) {
			return;
		}

		InputMethodManager imm = (InputMethodManager) context
				.getSystemService(Context.INPUT_METHOD_SERVICE);

		if (hidden) {
			imm.hideSoftInputFromWindow(view.getWindowToken(), 0); //强制隐藏键盘
		} else {
			imm.toggleSoftInput(0, InputMethodManager.HIDE_NOT_ALWAYS);
		}
	}

	/**
	 * Does nothing when no view in the activity has focus.
	 */
	public static void hideKeyboard(Activity context) {
		View currentFocus = context.getCurrentFocus();
		if (currentFocus != null) {
			((InputMethodManager) context
					.getSystemService(Context.INPUT_METHOD_SERVICE))
					.hideSoftInputFromWindow(currentFocus
							.getWindowToken(),
							InputMethodManager.HIDE_NOT_ALWAYS);
		}
	}

	/**
	 * 测量字符串在给定textSize下的长度
	 * 
	 * @return 测量字符串在给定textSize下的长度
	 */
	public static float measureTextWidth(float textSize, String str) {
		// Uses a fresh TextPaint with the default typeface, and textSize is in pixels. Null or
		// empty input measures 0.
		float width = 0;
		TextPaint tp = new TextPaint();
		tp.setTextSize(textSize);
		if (StringUtils.hasContent(str)) {
			width = tp.measureText(str);
		}

		return width;
	}

	/**
	 * 测量字符串在给定{@link TextView}中的长度
	 * 
	 * @return 测量字符串在给定{@link TextView}中的长度
	 */
	public static float measureTextViewWidth(TextView textView, String str) {
		float width = 0;
		TextPaint tp = textView.getPaint();
		if (StringUtils.hasContent(str)) {
			width = tp.measureText(str);
		}

		return width;
	}

	/**
	 * 按给定{@link TextView}中的宽度截断字符串
	 */
	public static String ellipsizeToWidth(TextView textView,
			final String content, final float targetWidth) {
		// Drops one character at a time from the end until the measured width fits targetWidth,
		// and adds no ellipsis. For example, "abcdef" at 10px per character with a target of 45
		// gives "abcd".
		if (!StringUtils.hasContent(content)) {
			return "";
		}
		String str = content;
		int endIndex = str.length();
		int count = 0;
		float curWidth = measureTextViewWidth(textView, str);
		while (curWidth > targetWidth) {
			str = content.substring(0, endIndex - ++count);
			curWidth = measureTextViewWidth(textView, str);
		}

		return str;
	}

	/**
	 * The activity's layout must contain loading_field, and loading_text for setLoadingText;
	 * otherwise these calls throw NullPointerException.
	 */
	public static View findLoadingView(Activity activity) {
		return activity.findViewById(R.id.loading_field);
	}

	public static void showLoading(Activity activity) {
		findLoadingView(activity).setVisibility(View.VISIBLE);
	}

	public static void hideLoading(Activity activity) {
		findLoadingView(activity).setVisibility(View.GONE);
	}

	public static void setLoadingText(Activity activity, int textId) {
		((TextView) activity.findViewById(R.id.loading_text)).setText(textId);
	}

	public static void releaseDrawingCache(TextView tv) {
		if (tv != null) {
			if (tv.getDrawingCache() != null) {
				tv.destroyDrawingCache();
			}
		}
	}

	/**
	 * 发送电话打电话
	 */
	public static void dialPhone(Context context, String phoneNumber) {
		// The number is parsed as given into the intent's data URI. If no activity can handle the
		// intent, a toast is shown instead of throwing.
		try {
			Intent intent = new Intent();  
			intent.setAction(Intent.ACTION_DIAL);  
			Logger.debug("ViewUtils", "call " + phoneNumber);  
			intent.setData(Uri.parse(phoneNumber));  
			context.startActivity(intent);
		} catch (Exception e) {
			ToastUtils.showToast(context, "无法调用拨号程序");
		}
	}

	/**
	 * 发送短信息，返回是否发送成功，这里只要能够触发短信程序就认为是成功
	 */
	public static boolean sendSms(Context context, String address,
			String content) {
		// Opens the messaging screen with the address and the body prefilled; true means only that
		// the activity started.
		try {
			Uri smsToUri = Uri.parse("smsto:" + address);
			Intent intent = new Intent(Intent.ACTION_VIEW, smsToUri);
			intent.putExtra("sms_body", content);
			context.startActivity(intent);
			return true;
		} catch (Exception e) {
			ToastUtils.showToast(context, "无法调用短信程序");
			return false;
		}
	}
	
	/**
	 * A maxLines of zero or less leaves the view unchanged, and ellipsizing is set only above SDK
	 * 8.
	 */
	public static void setMaxLinesWithEllipsis(final TextView textView, int maxLines) {
		if (maxLines > 0) {
			textView.setMaxLines(maxLines);
		} else {
			return;
		}

		if (SystemManagers.getSdkVersion() > 8) {
			textView.setEllipsize(TextUtils.TruncateAt.END);
		}
	}

	/**
	 * 为{@link View}设置触摸监听，触摸事件被取消时隐藏系统软键盘
	 */
	public static void setHideKeyboardOnCancel(View view, Context context) {
		view.setOnTouchListener(new TouchCancelListener(view, context));
	}

	/**
	 * new Handler() binds to the calling thread's Looper, so this must run on a thread that has
	 * one, normally the main thread; the view is enabled again after 3000 ms.
	 */
	public static void disableTemporarily(View view) {
		view.setEnabled(false);
		new Handler().postDelayed(new ReenableViewRunnable(view), 3000);
	}

	/**
	 * 为{@link TextView}增加{@link TextWatcher}，根据输入内容是否为空改变textSize大小。
	 */
	public static void addTextSizeWatcher(TextView textView,
			int emptyTextSize,
			int filledTextSize) {
		textView.addTextChangedListener(new TextSizeWatcher(textView,
				emptyTextSize, filledTextSize));
	}

	/**
	 * 为{@link TextView}设置最大允许字数
	 */
	public static void setMaxLength(TextView textView, int maxLength) {
		textView.setFilters(new InputFilter[] { new InputFilter.LengthFilter(
				maxLength) });
	}

    public static void setIndentedText(final TextView textView, String text, int indent) {
        setIndentedTextWithSize(textView, text, indent, 11);
    }

	/**
	 * Prepends indent + 1 filler characters, made transparent and sized to textSize dp, so they
	 * take up space without showing. For example, an indent of 2 adds 3 characters, and both spans
	 * cover 0 to 3.
	 */
	public static void setIndentedTextWithSize(final TextView textView, String text, int indent, int textSize) {
		StringBuilder sb = new StringBuilder();
		for (int i = 0; i < indent + 1; i++) {
			sb.append("缩");
		}

		text = sb.toString() + text;

		SpannableStringBuilder builder = new SpannableStringBuilder(text);

		ForegroundColorSpan span = new ForegroundColorSpan(Color.TRANSPARENT);
		builder.setSpan(span, 0, 1 + indent,
				Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
		AbsoluteSizeSpan sizeSpan = new AbsoluteSizeSpan(DisplayUtils.dp2px(textView.getContext(), textSize));
		builder.setSpan(sizeSpan, 0, 1 + indent,
						Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
		textView.setText(builder);
	}

	/**
	 * LeadingMarginSpan.Standard(indentPx, 0) indents only the first line of each paragraph. Blank
	 * text leaves the view unchanged.
	 */
	public static void setTextIndentPx(TextView textView, String text, int indentPx) {
		try {
			if (StringUtils.isBlank(text))
				return;
			final SpannableString s = new SpannableString(text);
			s.setSpan(new LeadingMarginSpan.Standard(indentPx, 0), 0, s.length(),
					Spanned.SPAN_INCLUSIVE_INCLUSIVE);
			textView.setText(s);
		} catch (Exception e) {
			Logger.errorWithThrowable("ViewUtils", "textIndentPx error ", e);
		}
	}
}
