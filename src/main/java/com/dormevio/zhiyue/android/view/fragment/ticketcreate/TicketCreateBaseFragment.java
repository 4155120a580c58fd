/*
 * Holds the editable base part of a ticket (title, slogan, prices, explanation, purchase count,
 * images) and writes it back into a VoTicket. A factory packs existing values into arguments, and
 * onViewCreated binds the widgets in initView before initData copies the argument values into
 * them. fillTicket reads the widgets back, and image picker results reach the grid only through
 * handleActivityResult. The lifecycle overrides wrap each super call in instrumentation begin and
 * end calls.
 */
package com.dormevio.zhiyue.android.view.fragment.ticketcreate;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import com.dormevio.zhiyue.android.R;
import com.dormevio.zhiyue.android.api.model.meta.ticket.VoTicket;
import com.dormevio.zhiyue.android.utils.DisplayUtils;
import com.dormevio.zhiyue.android.utils.Logger;
import com.dormevio.zhiyue.android.utils.StringUtils;
import com.dormevio.zhiyue.android.view.activity.ImageGridView;
import com.dormevio.zhiyue.android.view.activity.creator.ActivityHelper;
import com.dormevio.zhiyue.android.view.helper.MoneyTextWatcher;
import com.dormevio.zhiyue.android.view.widget.GridViewForEmbed;
import com.dormevio.zhiyue.android.view.widget.IncreaseDecreaseCountView;
import com.networkbench.agent.impl.instrumentation.NBSFragmentSession;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.networkbench.agent.impl.instrumentation.NBSTraceEngine;
import com.slidingmenu.lib.SlidingMenu;

import java.util.ArrayList;
import java.util.Arrays;

@NBSInstrumented
public class TicketCreateBaseFragment extends Fragment {
	/**
	 * Request codes handed to the image grid; handleActivityResult reacts only to these two.
	 */
	private final static int REQUEST_CODE_ACTIVITY_IMG_ADD = 10;
	private final static int REQUEST_CODE_ACTIVITY_IMG_CLICK = 11;

	private EditText titleEdit;
	private EditText sloganEdit;
	private EditText priceEdit;
	private EditText rawPriceEdit;
	private EditText explainEdit;
	private IncreaseDecreaseCountView buyCountView;
	ImageGridView imageSelector;
	private GridViewForEmbed imageGridView;
	// 左侧栏
	protected SlidingMenu slidingMenu;
	
	private String title;
	private String slogan;
	private String explain;
	/**
	 * Prices and canBuy are 0 when absent from arguments, and initData treats 0 as "leave the
	 * field empty".
	 */
	private float price;
	private float rawPrice;
	/**
	 * A value of 1 locks the explanation field; initData and fillTicket both check it.
	 */
	private int textType;
	/**
	 * Comma-separated image list as received in arguments; fillTicket passes it back unchanged.
	 */
	private String images;
	private int canBuy;

	public static TicketCreateBaseFragment newInstance() {
		return new TicketCreateBaseFragment();
	}
	
	/**
	 * Packs the values into arguments under ticket_* keys that initData reads back, so the keys in
	 * both places must stay in step; arguments survive recreation of the fragment.
	 */
	public static TicketCreateBaseFragment newInstanceWithTicket(String title, String slogan, 
			float price, float rawPrice, String explain, int textType, String images, int canBuy){
		TicketCreateBaseFragment baseFragment = new TicketCreateBaseFragment();
		Bundle args = new Bundle();
		args.putString("ticket_title", title);
		args.putString("ticket_slogan", slogan);
		args.putFloat("ticket_price", price);
		args.putFloat("ticket_rawPrice", rawPrice);
		args.putString("ticket_explain", explain);
		args.putInt("ticket_textType", textType);
		args.putString("ticket_images", images);
		args.putInt("ticket_canBuy", canBuy);
		baseFragment.setArguments(args);
		return baseFragment;
	}
	
	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
	    NBSFragmentSession.fragmentOnCreateViewBegin(getClass().getName(),"com.dormevio.zhiyue.android.view.fragment.tickets.TicketCreateBaseFragment",container);
		View result = inflater.inflate(R.layout.fragment_ticket_create_base, null);
		NBSFragmentSession.fragmentOnCreateViewEnd(getClass().getName(),"com.dormevio.zhiyue.android.view.fragment.tickets.TicketCreateBaseFragment");
		return result;
	}
	
	@Override
	public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
		super.onViewCreated(view, savedInstanceState);
		// initView must run first, because initData writes into the widgets it looks up.
		initView(view);
		initData();
	}

	private void initView(View view) {
		titleEdit = view.findViewById(R.id.ftcb_et_title);
		sloganEdit = view.findViewById(R.id.ftcb_et_slogan);
		priceEdit = view.findViewById(R.id.ftcb_et_price);
		rawPriceEdit = view.findViewById(R.id.ftcb_et_rawPrice);
		explainEdit = view.findViewById(R.id.ftcb_et_explain);
		imageGridView = (GridViewForEmbed) view.findViewById(R.id.ftcb_grid_post_img);
		buyCountView = (IncreaseDecreaseCountView)view.findViewById(R.id.ftcb_ticket_max_buycount);
		priceEdit.addTextChangedListener(new MoneyTextWatcher(priceEdit));
		rawPriceEdit.addTextChangedListener(new MoneyTextWatcher(rawPriceEdit));
		initImageGrid();
		// 导航栏处理
		ActivityHelper activityHelper = new ActivityHelper(getActivity());
		slidingMenu = activityHelper.createDefaultMenu();
	}
	
	private void initImageGrid() {
		// Passes sizes converted from 60dp to pixels and the two request codes, so picker results
		// can be recognised later in handleActivityResult.
		imageSelector = new ImageGridView(getActivity(), imageGridView, 9,
				DisplayUtils.dp2px(getActivity(), 60),
				DisplayUtils.dp2px(getActivity(), 60), false,
				REQUEST_CODE_ACTIVITY_IMG_ADD, REQUEST_CODE_ACTIVITY_IMG_CLICK);
	}
	
	private void initData(){
		// Without arguments every field keeps its default (null or 0), so none of the widgets
		// below is filled.
		if(getArguments() != null) {
			 title = getArguments().getString("ticket_title");
			 slogan = getArguments().getString("ticket_slogan");
			 explain = getArguments().getString("ticket_explain");
			 images = getArguments().getString("ticket_images");
			 price = getArguments().getFloat("ticket_price");
			 rawPrice = getArguments().getFloat("ticket_rawPrice");
			 textType = getArguments().getInt("ticket_textType");
			 canBuy = getArguments().getInt("ticket_canBuy");
		}
		if(StringUtils.hasContent(title) && titleEdit != null){
			titleEdit.setText(title);
		}
		if(StringUtils.hasContent(slogan) && sloganEdit != null){
			sloganEdit.setText(slogan);
		}
		// A price of 12.5 is shown as "12.5"; a price of 0 leaves the field empty, as for a new
		// ticket.
		if(price > 0 && priceEdit != null){
			priceEdit.setText(String.valueOf(price));
		}
		if(rawPrice > 0 && rawPriceEdit != null){
			rawPriceEdit.setText(String.valueOf(rawPrice));
		}
		if(canBuy > 0){
			buyCountView.setCount(canBuy);
		}
		if(StringUtils.hasContent(explain) && explainEdit != null){
			// With textType 1 the real explanation is hidden: the field shows the contact-admin
			// message, cannot take focus, and a tap only raises a toast. This test sits inside the
			// hasContent check, so an empty explanation stays editable even when textType is 1.
			if(textType == 1) {
				explainEdit.setText("请联系管理员修改");
				explainEdit.setFocusable(false);
				explainEdit.setOnClickListener(new ContactAdminClickListener(this));
			}else {
				explainEdit.setText(explain);
			}
		}
		if(StringUtils.hasContent(images) && imageSelector != null){
			// "a.jpg,b.jpg" becomes a two-item list; it is copied into an ArrayList because
			// Arrays.asList alone returns a fixed-size list.
			ArrayList<String> imgList = new ArrayList<>(Arrays.asList(images.split(",")));
			imageSelector.setList(imgList);
			imageSelector.refreshLayout();
		}
	}
	
	/**
	 * Copies the widget values onto the given ticket, or onto a new one when null, and returns it.
	 * An exception is logged and the ticket is returned as filled so far: a price text that
	 * Float.valueOf cannot parse skips that price and every field set after it, including rawPrice
	 * and canBuy.
	 */
	public VoTicket fillTicket(VoTicket ticket) {
		if (ticket == null)
			ticket = new VoTicket();
		try {
			ticket.setTitle(titleEdit.getText().toString());
			ticket.setSlogan(sloganEdit.getText().toString());
			// Mirrors initData: when the explanation is locked, the placeholder message in the
			// field must not be sent as the introduction, so an empty string is sent instead.
			if(textType == 1 && StringUtils.hasContent(explain)){
				ticket.setIntroduce("");
			}else {
				ticket.setIntroduce(explainEdit.getText().toString());
			}
			// images is the original argument string; the current grid selection is sent
			// separately as selected image infos.
			ticket.setImages(images);
			if (imageSelector != null)
				ticket.setSelectedImageInfos(imageSelector.getImageInfos());
			// An empty price field leaves the ticket's price as it was instead of writing 0.
			if(StringUtils.hasContent(priceEdit.getText().toString()))
				ticket.setPrice(Float.valueOf(priceEdit.getText().toString()));
			if(StringUtils.hasContent(rawPriceEdit.getText().toString()))
				ticket.setRawPrice(Float.valueOf(rawPriceEdit.getText().toString()));
			ticket.setCanBuy(buyCountView.getCount());
		} catch (Exception ex) {
			Logger.errorWithThrowable("TicketCreateBaseFragment", "getCreateTicketBase error : ", ex);
		}
		return ticket;
	}

	/**
	 * Receives picker results only when a caller forwards them, since this fragment does not
	 * override onActivityResult; other request codes are ignored.
	 */
	public void handleActivityResult(int requestCode, int resultCode, Intent data) {
		if (requestCode == REQUEST_CODE_ACTIVITY_IMG_CLICK
				|| requestCode == REQUEST_CODE_ACTIVITY_IMG_ADD) {
			try {
				if (imageSelector == null)
					return;
				// For a successful image-click result, onDataChanged(false) runs before the grid
				// receives the result; the grid then consumes it and redraws.
				if (requestCode == REQUEST_CODE_ACTIVITY_IMG_CLICK
						&& resultCode == Activity.RESULT_OK) {
					imageSelector.onDataChanged(false);
				}
				imageSelector.onActivityResult(requestCode, resultCode, data);
				imageSelector.refreshLayout();
			} catch (Exception ex) {
				Logger.errorWithThrowable("TicketCreateBaseFragment", "onResult error : ", ex);
			}
		}
	}

	@Override
	public void onDestroyView() {
		super.onDestroyView();
		// Makes the same onDataChanged(false) call as a successful image-click result, here when
		// the view is torn down.
		if (imageSelector != null)
			imageSelector.onDataChanged(false);
	}

	/**页面创建时调用
	 * **/
	@Override
    public void onCreate(Bundle savedInstanceState) {
	    // Tracing begins before super.onCreate and the create-end mark follows it; the other
	    // lifecycle overrides keep the same begin, super, end order.
	    NBSTraceEngine.startTracingInFragment(getClass().getName());
	    super.onCreate(savedInstanceState);
	    NBSFragmentSession.fragmentOnCreateEnd(getClass().getName());
	}

	/**页面不可见时调用
	 * **/
	@Override
    public void onPause() {
	    NBSFragmentSession.getInstance().fragmentSessionPause(getClass().getName(), isVisible());
	    super.onPause();
	}

	/**页面显示时调用
	 * **/
	@Override
    public void onResume() {
	    NBSFragmentSession.fragmentSessionResumeBegin(getClass().getName(),"com.dormevio.zhiyue.android.view.fragment.tickets.TicketCreateBaseFragment");
	    super.onResume();
	    NBSFragmentSession.fragmentSessionResumeEnd(getClass().getName(),"com.dormevio.zhiyue.android.view.fragment.tickets.TicketCreateBaseFragment");
	}

	/**页面可见时调用
	 * **/
	@Override
    public void onStart() {
	    NBSFragmentSession.getInstance().fragmentSessionStarted(getClass().getName(),"com.dormevio.zhiyue.android.view.fragment.tickets.TicketCreateBaseFragment");
	    super.onStart();
	    NBSFragmentSession.fragmentStartEnd(getClass().getName(),"com.dormevio.zhiyue.android.view.fragment.tickets.TicketCreateBaseFragment");
	}

	/**
	* 跟踪ViewPager中fragment的显示和隐藏
	*/
	@Override
	public void setUserVisibleHint(boolean isVisibleToUser) {
	    NBSFragmentSession.setUserVisibleHint(isVisibleToUser, getClass().getName());
	    super.setUserVisibleHint(isVisibleToUser);
	}
}
