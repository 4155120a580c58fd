/*
 * Removes one image from a post draft and from the image editor adapter that shows it. onClick
 * walks the draft's image list, deletes the first entry whose path equals the target image's path,
 * and removes the same position from the adapter so both lists stay in step. A null or empty list,
 * or no matching path, changes nothing.
 */
package com.dormevio.zhiyue.android.view.activity.forumpreview.imageedit;

import com.dormevio.zhiyue.android.model.meta.draft.ImageDraftImpl;
import com.dormevio.zhiyue.android.model.meta.draft.PostDraft;
import com.dormevio.zhiyue.android.view.activity.sub.ImageEditorAdapter;

import java.util.Iterator;

public  class DraftImageRemover {

    private final  ImageDraftImpl image;
    private final  PostDraft draft ;
    private final  ImageEditorAdapter adapter ;


    public DraftImageRemover(ImageDraftImpl image, PostDraft draft, ImageEditorAdapter adapter) {
        this.image = image;
        this.draft = draft;
        this.adapter = adapter;
    }

    public void onClick() {

        if(draft.getImages() == null || draft.getImages().size() == 0){
            return ;
        }
        int i = 0;
        Iterator<ImageDraftImpl> it = draft.getImages().iterator();
        while(it.hasNext()){

            ImageDraftImpl img = it.next();
            if(img.getPath().equals(image.getPath())){
                it.remove();
                adapter.removeAt(i);
                break;
            }
            i++;
        }

    }

}
