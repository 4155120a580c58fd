/*
 * Renders the spinner's entries with ArrayAdapter's stock views, then swaps a blank item's label
 * for the home-page string when homepage is set. The closed view and the drop-down list both pass
 * through showName, so the two always agree.
 */
package com.dormevio.zhiyue.android.view.activity.admin;

import android.content.Context;
import android.content.res.Resources;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.Spinner;
import android.widget.TextView;

import com.dormevio.zhiyue.android.R;
import com.dormevio.zhiyue.android.utils.StringUtils;

/**
 * The clip (or tag) names of the post form's spinner. With homepage set, the blank first entry
 * stands for the clip's home page and shows that name.
 */
public class ClipSpinnerAdapter extends ArrayAdapter<String> {
    final LayoutInflater inflater;
    final Resources resources;
    final Spinner spinner;
    /**
     * When false, blank items are shown as they are.
     */
    final boolean homepage;

    public ClipSpinnerAdapter(Context context, int textViewResourceId, String[] items, LayoutInflater inflater,
                              Resources resources, Spinner spinner, boolean homepage) {
        super(context, textViewResourceId, items);
        this.inflater = inflater;
        this.resources = resources;
        this.spinner = spinner;
        this.homepage = homepage;
        // The closed spinner uses textViewResourceId, while the open list uses the platform's
        // drop-down row layout.
        setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        View view = super.getView(position, convertView, parent);
        showName(view, position);
        return view;
    }

    @Override
    public View getDropDownView(int position, View convertView, ViewGroup parent) {
        View view = super.getDropDownView(position, convertView, parent);
        showName(view, position);
        return view;
    }

    private void showName(View view, int position) {
        // The instanceof check avoids casting a row whose root is not a TextView. With homepage
        // true, a blank item shows the home-page name, and a named item such as "News" keeps its
        // own text.
        if (homepage && view instanceof TextView && StringUtils.isBlank(getItem(position))) {
            ((TextView) view).setText(resources.getString(R.string.post_clip_home_page));
        }
    }
}
