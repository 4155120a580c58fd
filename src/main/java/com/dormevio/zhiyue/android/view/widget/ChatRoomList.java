/*
 * A RecyclerView subclass that only passes its three constructors through to RecyclerView and adds
 * no behaviour of its own.
 */
package com.dormevio.zhiyue.android.view.widget;

import android.content.Context;
import android.util.AttributeSet;

import androidx.recyclerview.widget.RecyclerView;

public class ChatRoomList extends RecyclerView {
	
	public ChatRoomList(Context context) {
		super(context);
	}
	public ChatRoomList(Context context, AttributeSet attrs) {
		super(context, attrs);
	}
	public ChatRoomList(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
	}
}
