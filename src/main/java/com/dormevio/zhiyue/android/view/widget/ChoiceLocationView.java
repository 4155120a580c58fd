/*
 * Shows a tappable location label with a close button. Tapping the label starts the map address
 * picker for a result, so the hosting Activity must pass its onActivityResult calls on to this
 * view. The returned JSON is parsed and stored through setLocation as type 1, with a "lat,lng"
 * string. The close button resets the choice through setLocation with type 0 and empty strings,
 * which also hides the button.
 */
package com.dormevio.zhiyue.android.view.widget;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.dormevio.zhiyue.android.R;
import com.dormevio.zhiyue.android.ZhiyueApplication;
import com.dormevio.zhiyue.android.model.ZhiyueModel;
import com.dormevio.zhiyue.android.model.meta.serviceProvider.LocationAddressInfoMeta;
import com.dormevio.zhiyue.android.utils.Logger;
import com.dormevio.zhiyue.android.utils.StringUtils;
import com.dormevio.zhiyue.android.utils.ToastUtils;
import com.dormevio.zhiyue.android.utils.json.JsonParser;
import com.dormevio.zhiyue.android.view.activity.serviceprovider.ServiceProductEditAddrMapActivity;

public class ChoiceLocationView extends LinearLayout{
	private Context context;
	View closeButton;
	TextView locationText;
	private View locationLayout;
	private String locationName;
	/**
	 * Stays -1 until setLocation is first called, so callers can tell that no choice was ever
	 * made.
	 */
	private int locationType = -1;
	private String lbs;
	
	public ChoiceLocationView(Context context, AttributeSet set, int defStyleAttr) {
		super(context, set, defStyleAttr);
		init(context);
	}

	public ChoiceLocationView(Context context, AttributeSet set) {
		super(context, set);
		init(context);
	}

	public ChoiceLocationView(Context context) {
		super(context);
		init(context);
	}
	
	private void init(Context context){
		this.context = context;
		View view = View.inflate(context, R.layout.layout_choice_location, null);
		locationLayout = view.findViewById(R.id.post_subject_location);
		locationText = (TextView) view.findViewById(R.id.tv_post_topic_location);
		locationText.setOnClickListener(new OnClickListener() {
			
			@Override
			public void onClick(View v) {
				
				// The context is cast to Activity, so this view must be created with an Activity
				// context or the tap throws ClassCastException.
				ServiceProductEditAddrMapActivity.startForResult((Activity)context, REQ_PICK_LOCATION);
			}
		});
		closeButton =view.findViewById( R.id.ll_aps_close);
        closeButton.setOnClickListener(new OnClickListener() {
			
			@Override
			public void onClick(View v) {
				setLocation("", 0,"");
			}
		});
        addView(view,new LinearLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
	}
	
	/**
	 * Type 0 stores the values, sets the label and hides close. Any other type
	 * updates the label, shows close and stores the name, type and lbs.
	 */
	public void setLocation(String name,int type,String lbs){
		if(type == 0){
			locationType = type;
			locationName = name;
			this.lbs = lbs;
			if(locationText != null){
				locationText.setText(name);
				closeButton.setVisibility(View.GONE);
			}
		}else{
			if(locationText != null){
				locationText.setText(name);
				closeButton.setVisibility(View.VISIBLE);
			}
			
			if(type != 0){
				locationName = name;
				locationType = type;
				this.lbs = lbs;
			}
		}
	}
	
	/**
	 * Shows or hides only the inner location row, not this view itself; the argument is a View
	 * visibility constant.
	 */
	public void setVisable(int visable){
		if(locationLayout != null)
			locationLayout.setVisibility(visable);
	}
	
	public String getLocationName(){
		return locationName;
	}
	public int getLocationType(){
		return locationType;
	}
	/**
	 * Request code that onActivityResult matches to recognise the picker's reply.
	 */
	private static final int REQ_PICK_LOCATION = 10527;

	
	public void onActivityResult(int requestCode, int resultCode, Intent data) {
		// A null Intent returns early and leaves the current choice as it was.
		if (data == null)
			return;
		if (requestCode == REQ_PICK_LOCATION) {
			LocationAddressInfoMeta meta = null;
			String locationString = data.getStringExtra("LOCATION_ADDRESS_INFO");
			if (StringUtils.hasContent(locationString)) {
				try {
					meta = JsonParser.parseObject(locationString, LocationAddressInfoMeta.class);
				}catch (Exception e){
					// A parse failure shows the exception message and leaves meta null, so the
					// stored location is kept.
					ToastUtils.showToast(context, e.getMessage());
				}
				if (meta != null) {
					// For latitude 31.2 and longitude 121.4 this gives "31.2,121.4", the string
					// later returned by getLbs.
					String lbs = meta.getLat() + "," + meta.getLng();
					setLocation(meta.getName(), 1, lbs);
					Logger.debug("选择的地址是：", lbs);
				}
			}
		}
	}

	public String getLbs() {
		return lbs;
	}
}
