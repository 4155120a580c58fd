/*
 * Renders the user's followed topics as tappable labels in SubjectPostActivity once an
 * AsyncQueryTask finishes. handle casts the loaded object to TopicAttentionMain and passes it to
 * renderTopics. renderTopics inflates one label per contributable topic, wires each label to a
 * TopicItemClickListener, records it in the activity's topicLayouts map keyed by subject id, and
 * then shows or hides the topic strip. It also binds the "+" view to a SearchClickListener. The
 * callback reads and writes activity fields directly, so those views must exist before the task
 * completes.
 */
package com.dormevio.zhiyue.android.view.activity.article.topic;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.dormevio.zhiyue.android.R;
import com.dormevio.zhiyue.android.image.ImageLoader;
import com.dormevio.zhiyue.android.utils.StringUtils;
import com.dormevio.zhiyue.android.view.activity.article.topic.bean.TopicAttentionMain;
import com.dormevio.zhiyue.android.view.activity.article.topic.bean.TopicListBean;
import com.dormevio.zhiyue.android.view.task.AsyncQueryTask;

import java.util.HashMap;
import java.util.List;

/**
 * 渲染处理
 */
class AttentionTopicsCallback implements AsyncQueryTask.LoadCallback {

    AttentionTopicsCallback(SubjectPostActivity activity) {
        this.activity = activity;
    }

    /**
     * renderTopics overwrites the count parameter with the list size before using it, so the count
     * passed in here has no effect.
     */
    public void handle(Exception e, Object topics, int count) {
        this.renderTopics(e, (TopicAttentionMain) topics, count);
    }

    public void onBegin() {
    }

    public void renderTopics(Exception e, TopicAttentionMain topics, int count) {
        List<TopicListBean> topicList;
        // If the activity is missing or finishing, rendering is skipped entirely and no views are
        // touched.
        if (activity != null && !activity.isFinishing()) {
            if (e == null && topics != null) {
                // 数据获取成功，进行数据展示管理
                topicList = topics.getItems();
                if (topicList == null || topicList.size() <= 0) {
                    this.activity.topicLayout.setVisibility(View.GONE);

                } else {
                    // 获取到数据，
                    count = topicList.size();
                    // An existing map is cleared so ids from an earlier load don't remain.
                    // Otherwise a new map sized to the list is created.
                    if (this.activity.topicLayouts != null)
                        this.activity.topicLayouts.clear();
                    else
                        this.activity.topicLayouts = new HashMap(count);

                    for (int i = 0; i < count; i++) {
                        TopicListBean topicListBean = topicList.get(i);
                        // 只展示可投稿的话题
                        if (topicListBean.getCanContribute() != 0) {
                            // The limit counts list positions, not shown labels. Example: with 15
                            // items where position 3 can't take contributions, positions 0-2 and
                            // 4-9 are shown (nine labels), and the loop breaks at the first
                            // contributable position from 10 on.
                            if (i < 10) {

                                //加载布局文件
                                View inflate = this.activity.getActivity().getLayoutInflater()
                                        .inflate(R.layout.layout_post_article_subject_label, null);

                                LinearLayout ll_fain_subject_container = (LinearLayout) inflate.findViewById(R.id.ll_fain_subject_container);
                                TextView tv_fain_subject_title = (TextView) inflate.findViewById(R.id.tv_fain_subject_title);
                                ImageView iv_fain_subject_icon = (ImageView) inflate.findViewById(R.id.iv_fain_subject_icon);
                                ll_fain_subject_container.setVisibility(View.VISIBLE);

                                tv_fain_subject_title.setText(topicListBean.getTitle());
                                ll_fain_subject_container.setOnClickListener(new TopicItemClickListener(this, topicListBean));
                                if (StringUtils.hasContent(topicListBean.getTypeIconId())) {
                                    ImageLoader.getInstance().displayImageUrlRound(topicListBean.getTypeIconId(), iv_fain_subject_icon);
                                    iv_fain_subject_icon.setVisibility(View.VISIBLE);
                                } else {
                                    iv_fain_subject_icon.setVisibility(View.GONE);
                                }

                                // 话题id，LinearLayout
                                this.activity.topicLayouts.put(topicListBean.getSubjectId(), ll_fain_subject_container);
                                // The map entry keeps only the container, keyed by subject id,
                                // while the whole inflated label is added to lineSwitchView.
                                this.activity.lineSwitchView.addView(inflate);
                            } else
                                break;
                        }
                    }

                    // 数据展示到v上
                    if (this.activity.topicLayouts != null && this.activity.topicLayouts.size() > 0) {
                        // The strip is shown only if at least one contributable topic was added. A
                        // non-empty list with no contributable topics still ends up hidden.
                        this.activity.topicLayout.setVisibility(View.VISIBLE);
                    } else {
                        this.activity.topicLayout.setVisibility(View.GONE);
                    }

                    // 为"+"绑定事件
                    this.activity.findViewById(R.id.tv_aps_more)
                            .setOnClickListener(new SearchClickListener(this));
                }
            } else {
                // An error and a null result both hide the strip, and the user is not notified.
                this.activity.topicLayout.setVisibility(View.GONE);
            }
        }
    }

    final SubjectPostActivity activity;
}
