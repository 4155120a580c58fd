/*
 * Shows every tag of a clip and opens that clip's feed filtered to the chosen tag, then closes
 * itself. The clip's card holder travels in the intent extras via MainActivityFactory.saveMainMeta
 * and is rebuilt with restoreMainMeta, after which the clip id from the extras is set on it. Tags
 * are copied into a list parallel to the displayed names, so a row position picks its tag.
 */
package com.dormevio.zhiyue.android.view.activity.main.sub.tagfilter;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ListView;
import android.widget.TextView;

import com.dormevio.zhiyue.android.R;
import com.dormevio.zhiyue.android.ZhiyueApplication;
import com.dormevio.zhiyue.android.model.meta.clip.ClipMeta;
import com.dormevio.zhiyue.android.view.activity.ZhiyueSlideActivity;
import com.dormevio.zhiyue.android.view.activity.jump.MainActivityFactory;
import com.dormevio.zhiyue.android.view.activity.main.CardHolder;
import com.dormevio.zhiyue.android.view.navigation.callback.ClipNavigationCallback;

import java.util.ArrayList;
import java.util.List;

/**
 * 栏目的全部标签：点选一个标签，打开该栏目下这个标签的信息流
 */
public class ClipTagFilterSelectorActivity extends ZhiyueSlideActivity {

    CardHolder clip;
    final List<ClipMeta.Tag> tags = new ArrayList<>();

    public static void launch(Context context, String clipId, String title, CardHolder clip) {
        Intent intent = new Intent(context, ClipTagFilterSelectorActivity.class);
        Bundle extras = new Bundle();
        // The saved meta goes in first, so the clipId and title extras put afterwards win if the
        // saved meta used the same keys.
        MainActivityFactory.saveMainMeta(clip, extras);
        intent.putExtras(extras);
        intent.putExtra("clipId", clipId);
        intent.putExtra("title", title);
        context.startActivity(intent);
    }

    @Override
    protected void onCreateContent(Bundle savedInstanceState) {
        super.onCreateContent(savedInstanceState);
        setContentView(R.layout.activity_app_square);
        initSlidingMenu();
        clip = MainActivityFactory.restoreMainMeta(this, null, (ZhiyueApplication) getApplication());
        // The clip id from the extras overrides whatever id the restored holder carried.
        clip.setClipId(getIntent().getStringExtra("clipId"));
        ((TextView) findViewById(R.id.header_title)).setText(getIntent().getStringExtra("title"));
        List<String> names = new ArrayList<>();
        // A null tag list leaves both lists empty, and the empty view is shown.
        if (clip.getTags() != null) {
            for (ClipMeta.Tag tag : clip.getTags()) {
                tags.add(tag);
                names.add(tag.getName());
            }
        }
        findViewById(R.id.aas_tv_empty).setVisibility(tags.isEmpty() ? View.VISIBLE : View.GONE);
        ListView listView = (ListView) findViewById(R.id.aas_list);
        listView.setAdapter(new ArrayAdapter<>(this, android.R.layout.simple_list_item_1, names));
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                ClipMeta.Tag tag = tags.get(position);
                new ClipNavigationCallback(getActivity()).openTag(clip, tag.getId(), tag.getName(), false);
                // Finishing after opening the tag takes this selector off the back stack.
                finish();
            }
        });
    }
}
