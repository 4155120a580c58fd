/*
 * Shows a two-pane job-category picker: a left list of top-level categories fetched through the
 * model, and a right list where each row is a group title above a grid of its child categories.
 * Tapping a left entry stores the selected index in the fragment and swaps the right adapter's
 * data to that entry's children. Tapping a grid cell adds or removes that category in the data
 * list of the CategoryAdapter on the RecyclerView passed to setRecyclerView, and cells already in
 * that list are drawn highlighted. Both adapters are created in onViewCreated before the request
 * is issued, so the response callback can fill them. The NBS calls bracket lifecycle methods for
 * monitoring.
 */
package com.dormevio.zhiyue.android.view.fragment;

import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.AbsListView.OnScrollListener;
import android.widget.AdapterView;
import android.widget.AdapterView.OnItemClickListener;
import android.widget.BaseAdapter;
import android.widget.GridView;
import android.widget.ListView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.dormevio.zhiyue.android.R;
import com.dormevio.zhiyue.android.ZhiyueApplication;
import com.dormevio.zhiyue.android.model.ZhiyueModel;
import com.dormevio.zhiyue.android.model.meta.job.CategoryBean;
import com.dormevio.zhiyue.android.model.meta.job.CategoryItemBean;
import com.dormevio.zhiyue.android.view.adapter.CategoryAdapter;
import com.networkbench.agent.impl.instrumentation.NBSFragmentSession;
import com.okhttplib.callback.CallbackOk;
import com.okhttplib.HttpInfo;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.networkbench.agent.impl.instrumentation.NBSTraceEngine;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

@NBSInstrumented
public class ExactPushFragment extends Fragment {

	ListView primaryList;
	ListView secondaryList;
	ParentAdapter primaryAdapter;
	private ZhiyueModel zhiyueModel;
	/**
	 * Shared by the fragment and ParentAdapter: ParentAdapter.getView compares each row position
	 * with it to decide the highlight.
	 */
	private int selectedIndex = 0;
	boolean loading = false;
	GroupAdapter secondaryAdapter;

	/**
	 * Supplied from outside through setRecyclerView; while it is null, grid cells are neither
	 * highlighted nor respond to taps.
	 */
	RecyclerView recyclerView;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		NBSTraceEngine.startTracingInFragment(getClass().getName());
		super.onCreate(savedInstanceState);
		NBSFragmentSession.fragmentOnCreateEnd(getClass().getName());
	}


	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
							 Bundle savedInstanceState) {
		NBSFragmentSession.fragmentOnCreateViewBegin(getClass().getName(), "com.dormevio.zhiyue.android.view.fragment.ExactPushFragment", container);
		// Inflated with a null parent, so the layout_* attributes on the XML root are not resolved
		// against the container.
		View view = inflater.inflate(R.layout.fragment_layout_exact_push, null);
		NBSFragmentSession.fragmentOnCreateViewEnd(getClass().getName(), "com.dormevio.zhiyue.android.view.fragment.ExactPushFragment");
		return view;
	}

	@Override
	public void onViewCreated(View view, Bundle savedInstanceState) {
		super.onViewCreated(view, savedInstanceState);
		zhiyueModel = ZhiyueApplication.getInstance().getZhiyueModel();
		primaryList = (ListView) view.findViewById(R.id.mlv_flst);
		secondaryList = (ListView) view.findViewById(R.id.lv_flst);

		primaryAdapter = new ParentAdapter();
		primaryList.setAdapter(primaryAdapter);
		primaryList.setOnItemClickListener(new OnItemClickListener() {
			@Override
			public void onItemClick(AdapterView<?> parent, View view, int position,
					long id) {
				// Moves the left highlight, then shows the tapped entry's children on the right;
				// for example, tapping position 2 sets selectedIndex to 2 and binds
				// list.get(2).getChildren().
				primaryAdapter.setSelectedIndex(position);

				secondaryAdapter.setData(primaryAdapter.list.get(position)
						.getChildren());
				secondaryAdapter.notifyDataSetChanged();
			}
		});

		// getSecondaryAdapter may already have created the adapter, so the existing instance is
		// kept and the caller and the list share one object.
		if (secondaryAdapter == null) {
			secondaryAdapter = new GroupAdapter();
		}
		secondaryList.setAdapter(secondaryAdapter);
		secondaryList.setOnScrollListener(new OnScrollListener() {
			@Override
			public void onScrollStateChanged(AbsListView view, int scrollState) {
			}

			@Override
			public void onScroll(AbsListView view, int firstVisibleItem,
					int visibleItemCount, int totalItemCount) {
			}
		});
		// Returning false leaves every touch to the list's own handling.
		secondaryList.setOnTouchListener(new View.OnTouchListener() {
			@Override
			public boolean onTouch(View v, MotionEvent event) {
				return false;
			}
		});


		loadCategories();

	}

	/**
	 * The view's adapter must be a CategoryAdapter, because ItemAdapter casts it when binding and
	 * on each click.
	 */
	public void setRecyclerView(RecyclerView recyclerView) {
		this.recyclerView = recyclerView;
	}

	/**
	 * Creates the adapter lazily, so it can be obtained before onViewCreated runs; onViewCreated
	 * then attaches this same instance.
	 */
	public BaseAdapter getSecondaryAdapter() {
		if (secondaryAdapter == null) {
			secondaryAdapter = new GroupAdapter();
		}

		return secondaryAdapter;
	}

	private void loadCategories() {

		zhiyueModel.jobCategory(this, new CallbackOk<CategoryBean>() {
			@Override
			public void onResponse(HttpInfo info) throws IOException {
				super.onResponse(info);
				// A null activity means the fragment is detached; returning early keeps the
				// adapters from inflating or reading resources.
				if (getActivity() == null) {
					return;
				}
				// A failed response or a body without data returns here and leaves both lists
				// unchanged.
				CategoryBean result = info.isSuccessful() ? (CategoryBean) info.getData() : null;
				List<CategoryItemBean> data = result != null ? result.getData() : null;
				if (data == null) {
					return;
				}

				primaryAdapter.setList(data);
				primaryAdapter.notifyDataSetChanged();

				// Every successful load resets the selection to the first entry; an empty list
				// hands null to the right adapter, whose getCount then returns 0.
				primaryAdapter.setSelectedIndex(0);
				secondaryAdapter.setData(data.isEmpty() ? null : primaryAdapter.list.get(0).getChildren());
				secondaryAdapter.notifyDataSetChanged();
			}

			@Override
			public Class<CategoryBean> parserResultBean() {
				return CategoryBean.class;
			}
		});

	}

	/**
	 * Left-hand adapter; its list stays null, and getCount 0, until the first successful response.
	 */
	class ParentAdapter extends BaseAdapter {
		private List<CategoryItemBean> list;

		public ParentAdapter() {
		}

		public void setList(List<CategoryItemBean> list) {
			this.list = list;
		}

		@Override
		public int getCount() {
			return list == null ? 0 : list.size();
		}

		@Override
		public Object getItem(int position) {
			return list.get(position);
		}

		@Override
		public long getItemId(int position) {
			return 0;
		}

		@Override
		public View getView(final int position, View convertView, ViewGroup parent) {
			ParentHolder holder;
			if (convertView == null) {
				convertView = View
						.inflate(getActivity(), R.layout.item_listview_exact_push_left_type, null);
				holder = new ParentHolder();
				holder.itemView = convertView;
				convertView.setTag(holder);
				holder.tv = (TextView) convertView.findViewById(R.id.tv_ilt_title);
				holder.divider = convertView.findViewById(R.id.view_ilt);

			} else {
				holder = (ParentHolder) convertView.getTag();
			}

			String text = list.get(position).getName();
			holder.tv.setText(TextUtils.isEmpty(text) ? "" : text);

			// The selected row gets the district background, text colour and a visible divider;
			// all other rows get a white background and no divider.
			if (selectedIndex == position) {
				holder.tv.setBackgroundColor(getResources().getColor(
						R.color.iOS7_l__district));
				holder.tv.setTextColor(getResources().getColor(
						R.color.iOS7_h0__district));
				holder.divider.setVisibility(View.VISIBLE);
			} else {
				holder.tv.setBackgroundColor(getResources().getColor(
						R.color.bg_white));
				holder.tv.setTextColor(getResources().getColor(
						R.color.iOS7_b__district));
				holder.divider.setVisibility(View.GONE);
			}
			return convertView;
		}

		/**
		 * Writes the fragment's field rather than one of its own, so the click handler and the
		 * response callback share the same selection, then redraws every row.
		 */
		public void setSelectedIndex(int selectedIndex) {
			ExactPushFragment.this.selectedIndex = selectedIndex;
			this.notifyDataSetChanged();
		}

		class ParentHolder {
			TextView tv;
			View itemView;
			View divider;
		}

	}

	/**
	 * Right-hand adapter: one row per child category of the selected left entry, each row holding
	 * a grid of that child's own children.
	 */
	class GroupAdapter extends BaseAdapter {
		private List<CategoryItemBean> mList = new ArrayList<CategoryItemBean>();
		long lastItemId = 0;

		class GroupHolder {
			TextView tv;
			GridView childGrid;
		}

		/**
		 * Stores the caller's list reference; the caller must call notifyDataSetChanged
		 * afterwards, and null is accepted because getCount treats it as empty.
		 */
		public void setData(List<CategoryItemBean> list) {
			this.mList = list;
		}
		/**
		 * Grid adapter for one group's child categories; it reads and changes the
		 * CategoryAdapter's data to mark and toggle selections.
		 */
		class ItemAdapter extends BaseAdapter {

			private List<CategoryItemBean> list;
			Context context;

			public ItemAdapter(Context context) {
				this.context = context;
			}

			public void setList(List<CategoryItemBean> list) {

				this.list = list;
			}

			@Override
			public int getCount() {
				return list == null ? 0 : list.size();
			}

			@Override
			public Object getItem(int position) {
				return list.get(position);
			}

			@Override
			public long getItemId(int position) {
				return position;
			}

			@Override
			public View getView(int position, View convertView, ViewGroup parent) {
				ItemHolder holder;
				if (convertView == null) {
					convertView = View.inflate(context,
							R.layout.item_sub_job_layout, null);

					holder = new ItemHolder();
					holder.tv = (TextView) convertView.findViewById(R.id.tv);

					convertView.setTag(holder);
				} else {
					holder = (ItemHolder) convertView.getTag();
				}
				String text = list.get(position).getName();
				holder.tv.setText(TextUtils.isEmpty(text) ? "" : text);
				holder.tv.setBackgroundResource(R.drawable.shape_b_white_retangle);
				holder.tv.setTextColor(context.getResources().getColor(
						R.color.iOS7_a__district));

				// A cell is highlighted when its bean is found in the CategoryAdapter's data,
				// which depends on CategoryItemBean's equals.
				final CategoryItemBean bean = list.get(position);
				if (recyclerView != null) {
					CategoryAdapter adapter = (CategoryAdapter) recyclerView.getAdapter();
					List<CategoryItemBean> data = adapter.getData();
					if (bean != null && data.contains(bean)) {
						holder.tv.setBackgroundResource(R.drawable.shape_h0_2);
						holder.tv.setTextColor(context.getResources().getColor(
								R.color.font_white));
					}
				}
				// Each tap toggles membership: the first tap appends the bean to the list returned
				// by getData, a second tap removes it, and either way the list is handed back
				// through setData.
				convertView.setOnClickListener(new View.OnClickListener() {
					@Override
					public void onClick(View v) {
						if (recyclerView == null) {
							return;
						}
						CategoryAdapter adapter1 = (CategoryAdapter) recyclerView.getAdapter();
						List<CategoryItemBean> data = adapter1.getData();
						if (bean != null) {
							if (!data.contains(bean)) {
								data.add(bean);
								adapter1.setData(data);
							} else {
								data.remove(bean);
								adapter1.setData(data);
							}
						}
					}
				});
				return convertView;
			}

			class ItemHolder {
				TextView tv;
			}
		}

		public GroupAdapter() {

		}

		@Override
		public int getCount() {
			return mList == null ? 0 : mList.size();
		}

		@Override
		public Object getItem(int position) {
			return null;
		}

		@Override
		public long getItemId(int position) {
			return 0;
		}

		@Override
		public View getView(int groupPostion, View convertView, ViewGroup parent) {
			GroupHolder holder;
			if (convertView == null) {
				convertView = View.inflate(getActivity(),
						R.layout.item_layout_job_provider, null);
				holder = new GroupHolder();
				holder.tv = (TextView) convertView.findViewById(R.id.tv_ilsp);
				holder.childGrid = (GridView) convertView.findViewById(R.id.ilsp_gv);
				convertView.setTag(holder);
			} else {
				holder = (GroupHolder) convertView.getTag();
			}
			final String title = mList.get(groupPostion).getName();
			holder.tv.setText(TextUtils.isEmpty(title) ? "" : title);

			// The ItemAdapter is kept as a keyed tag on the grid, so a recycled row reuses its
			// adapter and only receives the new group's children.
			ItemAdapter itemAdapter = (ItemAdapter) holder.childGrid.getTag(R.drawable.key_ico);
			if (itemAdapter == null) {
				itemAdapter = new ItemAdapter(getActivity());
				holder.childGrid.setTag(R.drawable.key_ico, itemAdapter);
			}
			itemAdapter.setList(mList.get(groupPostion).getChildren());
			holder.childGrid.setAdapter(itemAdapter);
			itemAdapter.notifyDataSetChanged();
			return convertView;
		}
	}

	/**
	 * Each lifecycle override wraps the super call with NBS session notifications.
	 */
	@Override
	public void onPause() {
		NBSFragmentSession.getInstance().fragmentSessionPause(getClass().getName(), isVisible());
		super.onPause();
	}

	@Override
	public void onResume() {
		NBSFragmentSession.fragmentSessionResumeBegin(getClass().getName(), "com.dormevio.zhiyue.android.view.fragment.ExactPushFragment");
		super.onResume();
		NBSFragmentSession.fragmentSessionResumeEnd(getClass().getName(), "com.dormevio.zhiyue.android.view.fragment.ExactPushFragment");
	}

	@Override
	public void onStart() {
		NBSFragmentSession.getInstance().fragmentSessionStarted(getClass().getName(), "com.dormevio.zhiyue.android.view.fragment.ExactPushFragment");
		super.onStart();
		NBSFragmentSession.fragmentStartEnd(getClass().getName(), "com.dormevio.zhiyue.android.view.fragment.ExactPushFragment");
	}

	@Override
	public void setUserVisibleHint(boolean isVisibleToUser){
		NBSFragmentSession.setUserVisibleHint(isVisibleToUser,getClass().getName());
		super.setUserVisibleHint(isVisibleToUser);
	}
	
}
