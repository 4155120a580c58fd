/*
 * Uploads a chat image in two steps. First the upload manager stores the file and returns an
 * ActionMessage. Then, if that message has code 0 and a non-empty message, the message text goes
 * to api.sendImageMessage along with next and taskId. The resulting MpMessageBvo is the result of
 * process. Every other outcome throws ApiException.
 */
package com.dormevio.zhiyue.android.utils.upload;

import com.dormevio.zhiyue.android.api.ApiClient;
import com.dormevio.zhiyue.android.api.client.exception.ApiException;
import com.dormevio.zhiyue.android.api.client.exception.ApiResponseException;
import com.dormevio.zhiyue.android.api.model.meta.ActionMessage;
import com.dormevio.zhiyue.android.api.model.meta.MpMessageBvo;
import com.dormevio.zhiyue.android.model.manager.QiniuUploadManager;
import com.dormevio.zhiyue.android.utils.Logger;
import com.dormevio.zhiyue.android.utils.StringUtils;

import java.io.IOException;

import org.apache.http.HttpException;

public class ChatImageUploader implements ImageUploadTask{
    
    final ApiClient api;
    final QiniuUploadManager qiniuUploadManager;
    final String next;
    final String taskId;
    
    public ChatImageUploader(ApiClient api, QiniuUploadManager uploadManager, String next, String taskId) {
        this.api = api;
        this.qiniuUploadManager = uploadManager;
        this.next = next;
        this.taskId = taskId;
    }

    @Override
    public Object process(String path, int isEncrypt) throws HttpException, ApiException,
            IOException, ApiResponseException {

            return uploadImageMessage(path, isEncrypt);
    }

    public MpMessageBvo uploadImageMessage(String path, int isEncrypt) throws HttpException, ApiException, IOException, ApiResponseException{
        
        // isEncrypt becomes true only when it equals 1.
        ActionMessage msg =  qiniuUploadManager.upload(path, isEncrypt == 1);
        Logger.debug("Qiniu", "uploaded image for chat");
        // A null upload result fails with an empty-message ApiException.
        if (msg == null){
            throw new ApiException("");
        }
        
        // On success the message field holds the value passed to sendImageMessage; next and taskId
        // come unchanged from the constructor.
        if (msg != null &&  msg.getCode() == 0 && StringUtils.hasContent(msg.getMessage())){
            MpMessageBvo bvo  = api.sendImageMessage(msg.getMessage(), next, taskId);
            Logger.debug("Qiniu", "uploaded imageid for chat");
            return bvo;
        }
        
        // A non-zero code or an empty message ends here, and the exception carries the upload's
        // own message.
        throw new ApiException(msg.getMessage());
        
    }

}
