package com.dormevio.zhiyue.android.service.draft;

import com.dormevio.zhiyue.android.api.client.exception.ApiException;
import com.dormevio.zhiyue.android.api.model.meta.ActionMessage;
import com.dormevio.zhiyue.android.model.ZhiyueModel;
import com.dormevio.zhiyue.android.model.meta.draft.ImageDraftImpl;

import org.apache.http.HttpException;

import java.util.List;

/**
 * Uploads the local images of a draft; the images already on the server keep their id, an empty slot (null)
 * an empty id. The ids, in the draft's order, are joined with ',' into imageIds, as the app's image lists are.
 */
public class DraftImageSaver {

    public String imageIds = "";

    /**
     * Returns null once every image is on the server, or the server's answer to the first upload that
     * failed (the images after it are not sent).
     */
    public ActionMessage uploadImages(ZhiyueModel zhiyueModel, List<ImageDraftImpl> drafts)
            throws HttpException, ApiException {
        StringBuilder ids = new StringBuilder();
        for (ImageDraftImpl draft : drafts) {
            String id;
            if (draft == null) {
                id = "";
            } else if (draft.isLocal()) {
                ActionMessage message = zhiyueModel.uploadImage(draft.getPath(), false);
                if (message == null || message.getCode() != 0) {
                    return message != null ? message : new ActionMessage(1, null);
                }
                id = message.getMessage();
            } else {
                id = draft.getPath();
            }
            if (ids.length() > 0) {
                ids.append(',');
            }
            ids.append(id);
        }
        imageIds = ids.toString();
        return null;
    }
}
