/*
 * Adapts ZhiyueModel to ImageUploadTask: process forwards to upload, which passes the path to
 * zhiyueModel.uploadImage. The ActionMessage from that call is returned unchecked, whatever its
 * code.
 */
package com.dormevio.zhiyue.android.utils.upload;

import com.dormevio.zhiyue.android.api.client.exception.ApiException;
import com.dormevio.zhiyue.android.api.client.exception.ApiResponseException;
import com.dormevio.zhiyue.android.api.model.meta.ActionMessage;
import com.dormevio.zhiyue.android.model.ZhiyueModel;

import java.io.IOException;

import org.apache.http.HttpException;

public class ZhiyueModelUploader implements ImageUploadTask {

    ZhiyueModel zhiyueModel;
    
    public ZhiyueModelUploader(ZhiyueModel zhiyueModel) {
        this.zhiyueModel = zhiyueModel;
    }

    @Override
    public Object process(String path, int isEncrypt) throws HttpException, ApiException,
            IOException, ApiResponseException {
        return upload(path, isEncrypt);
    }
    
    public ActionMessage upload(String path, int isEncrypt) throws HttpException, ApiException{
        // The flag is true only for 1; any other value, including 2, passes false.
        return zhiyueModel.uploadImage(path, isEncrypt == 1);
    }

}
