package com.dormevio.zhiyue.android.utils.emoticon.input;

import android.os.Bundle;
import android.text.Editable;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.GridView;

import androidx.fragment.app.Fragment;

import com.dormevio.zhiyue.android.utils.emoticon.meta.Emoticon;
import com.dormevio.zhiyue.android.utils.emoticon.meta.EmoticonTextEdit;

import java.util.ArrayList;
import java.util.List;

/**
 * The emoticon panel: a grid of the emoticons and a delete key; a tap hands the emoticon (or the delete) to the
 * hosting activity's EmotionInputListener, which inserts it with insertEmoticon (or deletes with resetInput).
 */
public class EmotionInputFragment extends Fragment {

    public interface EmotionInputListener {
        void onEmoticonSelected(Emoticon emoticon);

        /** The panel's delete key; the listener calls resetInput on its input. */
        void onEmoticonBackspaceClicked(View view);
    }

    private static final String BACKSPACE = "\u232B";

    /** Inserts the emoticon at the cursor (in place of a selection). */
    public static void insertEmoticon(EmoticonTextEdit edit, Emoticon emoticon) {
        if (edit == null || emoticon == null) {
            return;
        }
        Editable text = edit.getText();
        int start = Math.max(edit.getSelectionStart(), 0);
        int end = Math.max(edit.getSelectionEnd(), 0);
        text.replace(Math.min(start, end), Math.max(start, end), emoticon.getCode());
    }

    /** Deletes what is before the cursor, one character or one emoji, like the keyboard's delete key. */
    public static void resetInput(EmoticonTextEdit edit) {
        if (edit == null) {
            return;
        }
        Editable text = edit.getText();
        int end = edit.getSelectionEnd();
        if (end <= 0) {
            return;
        }
        int start = Character.isLowSurrogate(text.charAt(end - 1)) && end >= 2 ? end - 2 : end - 1;
        text.delete(start, end);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        GridView grid = new GridView(inflater.getContext());
        grid.setNumColumns(6);
        grid.setGravity(Gravity.CENTER);
        final List<String> codes = new ArrayList<>();
        for (Emoticon emoticon : Emoticon.ALL) {
            codes.add(emoticon.getCode());
        }
        codes.add(BACKSPACE);
        grid.setAdapter(new ArrayAdapter<>(inflater.getContext(), android.R.layout.simple_list_item_1, codes));
        grid.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                if (!(getActivity() instanceof EmotionInputListener)) {
                    return;
                }
                EmotionInputListener listener = (EmotionInputListener) getActivity();
                if (position < Emoticon.ALL.size()) {
                    listener.onEmoticonSelected(Emoticon.ALL.get(position));
                } else {
                    listener.onEmoticonBackspaceClicked(view);
                }
            }
        });
        return grid;
    }
}
