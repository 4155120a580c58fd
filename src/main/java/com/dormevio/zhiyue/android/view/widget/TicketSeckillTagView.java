/*
 * Row of ticket tags where exactly one index is tracked as selected and each tag's look depends on
 * its data's status. setSelect restyles the previously selected tag and then the new one, choosing
 * styles from the TagData status. If no tag views exist yet, the index is only stored for later.
 */
package com.dormevio.zhiyue.android.view.widget;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Typeface;
import android.util.AttributeSet;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.dormevio.zhiyue.android.R;
import com.dormevio.zhiyue.android.utils.DisplayUtils;

import java.util.ArrayList;

public class TicketSeckillTagView extends LinearLayout {

	ArrayList<TagData> tagData;
	
	ArrayList<TagView> tagViews;
	
	int position = -1;
	
	SelectCallback callback;
	
	private Context context;
	
	int density;

	private int textSize;

	public TicketSeckillTagView(Context context) {
		super(context);
		init(context);
	}

	public TicketSeckillTagView(Context context, AttributeSet attrs) {
		super(context, attrs);
		init(context);
	}

	public TicketSeckillTagView(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
		init(context);
	}

	private void init(Context context) {
		this.context = context;
		// The density is truncated to an int, so 1.5 becomes 1 and 2.75 becomes 2.
		density = (int)context.getResources().getDisplayMetrics().density;
	}
	
	public void setCallback(SelectCallback callback) {
		this.callback = callback;
	}
	
	public void setTextSize(int textSize) {
		this.textSize = textSize;
	}
	/******************************************************************         UI       *********************************/
	public class TagView {

		TextView name;
		
		TicketSeckillTagView owner;
		
	    /**
	     * Status 1 and 2 disable the text and use fixed colours. Status 1 is normal weight on the
	     * yellow tag background; status 2 is bold with no background and 5 dp vertical padding.
	     * Any other value re-enables the text with the gray background.
	     */
	    public void setSelect(int status) {
	        if (status == 1) {
	            name.setEnabled(false);
	            name.setTextColor(Color.parseColor("#FA5D1D"));
	            name.setBackgroundResource(R.drawable.shape_ticket_seckill_tag_yellow);
	            name.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
	        } else if (status == 2) {
	        	name.setEnabled(false);
	        	name.setTextColor(Color.parseColor("#333333"));
	        	name.setBackground(null);
	        	name.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
	            name.setPadding(0,DisplayUtils.dp2px(owner.context, 5),0,DisplayUtils.dp2px(owner.context, 5));
	        } else {
	        	name.setEnabled(true);
	            name.setTextColor(Color.parseColor("#999999"));
	            name.setBackgroundResource(R.drawable.shape_ticket_seckill_tag_gray);
	            name.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
	        }
	    }
	}
	/******************************************************************         model       *********************************/

	public static class TagData {
		int status;

		public int getStatus() {
			return status;
		}
		
		
	}
	
	public void setSelect(int position) {
		// Before any tag views exist, the index is kept so a later call can apply it.
		if(tagViews == null || tagViews.size() == 0) {
			this.position = position;
			return;
		}
		
		// The old tag is styled with 3, the plain enabled look, when its status is 0, and with 2
		// otherwise. A stored index of -1 means nothing to restore.
		if(this.position != -1 && tagData.get(this.position).getStatus() == 0) {
			if(this.position != -1) {
				tagViews.get(this.position).setSelect(3);
			}
		} else {
			if(this.position != -1) {
				tagViews.get(this.position).setSelect(2);
			}
		}
		
		// position must be a valid index of both tagViews and tagData, or get throws
		// IndexOutOfBoundsException.
		TagView tagView = tagViews.get(position);
		if(tagView != null) {
			// A status 0 tag gets the highlighted style 1. Any other status gets style 2, the same
			// as its unselected look.
			if(tagData.get(position).getStatus() == 0) {
				tagView.setSelect(1);
			} else {
				tagView.setSelect(2);
			}
			this.position = position;
		}
	}
	
	
	public interface SelectCallback {
	}
}
