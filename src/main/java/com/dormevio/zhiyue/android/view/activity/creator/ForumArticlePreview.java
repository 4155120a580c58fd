/*
 * Builds a read-only preview of a post draft. The constructor inflates the preview layout, wraps
 * its user-info part in a CreatorInfoHolder, reads two screen widths and calls init, which looks
 * up the child views and then fills in the author line, the image list, the title and the body
 * from the draft. Images are shown through ImageListAdapter, which sizes each row to contentWidth
 * and loads it. A local video gets a 300-pixel thumbnail through Glide with
 * VideoFrameTransformation and PreviewImageTarget, and VideoClickListener handles a click on it.
 * Callers take the finished view from getRootView.
 */
package com.dormevio.zhiyue.android.view.activity.creator;

import android.app.Activity;
import android.graphics.BitmapFactory;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.dormevio.zhiyue.android.R;
import com.dormevio.zhiyue.android.ZhiyueApplication;
import com.dormevio.zhiyue.android.image.ImageLoader;
import com.dormevio.zhiyue.android.model.ZhiyueModel;
import com.dormevio.zhiyue.android.model.meta.draft.ImageDraftImpl;
import com.dormevio.zhiyue.android.model.meta.draft.TougaoDraft;
import com.dormevio.zhiyue.android.model.meta.user.User;
import com.dormevio.zhiyue.android.utils.DateUtils;
import com.dormevio.zhiyue.android.utils.DisplayUtils;
import com.dormevio.zhiyue.android.utils.StringUtils;
import com.dormevio.zhiyue.android.view.widget.ListViewForEmbed;
import com.dormevio.zhiyue.android.view.widget.MentionTextView;
import com.networkbench.agent.impl.instrumentation.NBSBitmapFactoryInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;

import java.util.List;

/**
 * 文章预览
 */
public class ForumArticlePreview {

	//图片列表
	private ListViewForEmbed imageList;
	//标题
	private TextView tvTitle;
	//用户信息
	CreatorInfoHolder userInfoView;
	//正文
	private MentionTextView contentText;
	//检查提示
	private TextView checkTips;
	private ViewGroup linkBar;

	private View rootView;
	private final ZhiyueModel zhiyueModel;
	Activity activity;
	private TougaoDraft draft;
	/**
	 * Full display width in pixels, used only to place the video thumbnail horizontally.
	 */
	private int width;//屏幕宽度
	/**
	 * Layout width in pixels for every image row: DisplayUtils.width minus 30dp.
	 */
	int contentWidth; //内容宽度

	public ForumArticlePreview(Activity activity, TougaoDraft draft) {
		this.activity = activity;
		this.rootView = activity.getLayoutInflater().inflate(
				R.layout.forum_article_preview_item, null);

		this.draft = draft; //预览草稿

		View lay_user_info = rootView.findViewById(R.id.lay_user_info);
		userInfoView = new CreatorInfoHolder(lay_user_info);

		zhiyueModel = ZhiyueApplication.getInstance().getZhiyueModel();

		contentWidth = DisplayUtils.width - DisplayUtils.dp2px(activity, 30.0F);
		width = activity.getResources().getDisplayMetrics().widthPixels;
		init();
	}

	private void init() {

		// Must run first, because every step below writes into views that bindViews looks up, and
		// those fields are null until it has run.
		bindViews();

		//加载用户信息
		User loginUser = zhiyueModel.getUser();
		// The author shown is the logged-in user from the model rather than a field of the draft,
		// next to the draft's formatted post time.
		userInfoView.bindUser(activity, loginUser, DateUtils.formatTime(draft.getPost_time()));

		//加载文章图片
		loadImages();

		//设置文章标题 正文
		tvTitle.setText(draft.getTitle());
		contentText.setText(draft.getPostText(), draft.getAtUsers());
	}

	/**
	 * 返回预览视图
	 */
	public View getRootView() {
		return rootView;
	}

	private void loadImages() {
		List<ImageDraftImpl> images = draft.getImages();
		imageList.setAdapter(new ImageListAdapter(images));
	}

	@NBSInstrumented
	class ImageListAdapter extends BaseAdapter{

		//所属预览
		final ForumArticlePreview owner = ForumArticlePreview.this;

		List<ImageDraftImpl> images;

		public ImageListAdapter(List<ImageDraftImpl> images) {
			this.images = images;
		}

		@Override
		public int getCount() {
			// A null image list gives an empty list instead of an error.
			return images == null ? 0 : images.size();
		}

		@Override
		public Object getItem(int i) {
			return images == null ? null : images.get(i);
		}

		@Override
		public long getItemId(int i) {
			return i;
		}

		@Override
		public View getView(int i, View view, ViewGroup viewGroup) {
			ImageView imageView = new ImageView(activity);
			if(images.get(i) != null){
				ImageDraftImpl image = images.get(i);
				int width = 0,height = 0;

				if(image.isLocal()){//本地图片
					if(image.getType() == ImageDraftImpl.TYPE.VIDEO){//视频

						// A local video becomes a full-width row 300 pixels high that holds a
						// 300x300 thumbnail.
						AbsListView.LayoutParams p = new AbsListView.LayoutParams(AbsListView.LayoutParams.MATCH_PARENT, 300);
						LinearLayout linearLayout = new LinearLayout(activity);
						linearLayout.setLayoutParams(p);

						LinearLayout.LayoutParams p2 = new LinearLayout.LayoutParams(300, 300);
						// Centres the thumbnail and shifts it left by 15dp, half of the 30dp taken
						// off contentWidth; with a width of 1080 and a density of 3 this gives
						// (1080-300)/2 - 45 = 345.
						p2.leftMargin = ((ForumArticlePreview.this.width - 300) / 2) - DisplayUtils.dp2px(activity, 15.0F);
						imageView.setLayoutParams(p2);
						linearLayout.addView(imageView);

						// If the activity is finishing, no Glide request is made, but the row is
						// still returned without a bitmap.
						if(activity != null && !activity.isFinishing()){
							Glide.with(activity)
									.asBitmap()
									.load(image.getVideoPath())
									.override(300, 300)
									.transform(new VideoFrameTransformation(this))
									.into(new PreviewImageTarget(this, imageView));
						}

						imageView.setOnClickListener(new VideoClickListener(this, image));
						imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
						return linearLayout;
					}
					else{

						BitmapFactory.Options options = new BitmapFactory.Options();
						// Reads only the bounds and decodes no pixels; outWidth and outHeight
						// become the file's pixel size, which is then stored on the draft image.
						options.inJustDecodeBounds = true;
						NBSBitmapFactoryInstrumentation.decodeFile(image.getPath(), options);

						height = options.outHeight;
						width = options.outWidth;
						image.setHeight(height);
						image.setWidth(width);

						// Example with contentWidth 990 and density 3: a 400-pixel-wide image
						// becomes 1200 and is scaled to 990 wide, so a height of 300 becomes
						// 300/400*990 = 742. A 200x100 image becomes 600x300 and stays that size.
						if(DisplayUtils.dp2px(activity, image.getWidth()) > contentWidth){
							width = contentWidth;
							height = (int)((float)image.getHeight() / image.getWidth() * contentWidth);
						}
						else{
							width = image.getWidth();
							height = image.getHeight();
							width = DisplayUtils.dp2px(activity, width);
							height = DisplayUtils.dp2px(activity, height);
						}
					}
				}
				else{//网络图片
					//路径中第2、3段为原图宽高
					if(StringUtils.hasContent(image.getPath()) && image.getPath().contains(".")){
						// A path such as "a.1080.720.jpg" splits into four parts, so with
						// contentWidth 990 the height is 990*720/1080 = 660.
						String[] paths = image.getPath().split("\\.");
						if(paths != null && paths.length>0 && paths.length > 3){
							int orgWidth = Integer.valueOf(paths[1]);
							int orgHeight = Integer.valueOf(paths[2]);
							width = contentWidth;
							height = contentWidth * orgHeight / orgWidth;
						}

					}
				}

				// If a network path has fewer than four dot-separated parts, width and height are
				// still 0 and the row is zero pixels high. Equal side padding centres a narrower
				// image, for example (990-600)/2 = 195 on each side.
				imageView.setLayoutParams(new AbsListView.LayoutParams(contentWidth, height));
				imageView.setPadding((contentWidth - width) / 2
						, 5, (contentWidth - width) / 2, 5);
				imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
				if(image.isLocal()){
					ImageLoader.getInstance().displayImageWithOptions("file://" + image.getPath(), imageView,
							ImageLoader.getSquareOptions());
				}
				else{
					ImageLoader.getInstance().displayImageSizedCore(imageView, image.getPath(),
							width, height, null,
							ImageLoader.getSquareOptions());
				}
				// Clicks on pictures are passed to PositionClickListener with the row index.
				imageView.setOnClickListener(new PositionClickListener(this, i));
			}
			return imageView;
		}

	}

	private void bindViews() {
		imageList = (ListViewForEmbed) rootView.findViewById(R.id.lv_tgpre_imgs);
		tvTitle = (TextView) rootView.findViewById(R.id.tv_tgpre_title);
		contentText = (MentionTextView) rootView.findViewById(R.id.tv_tgpre_content);
		checkTips = (TextView) rootView.findViewById(R.id.tv_check_tips);
		linkBar = (ViewGroup) rootView.findViewById(R.id.rl_tgpre_link_bar);
	}

}
