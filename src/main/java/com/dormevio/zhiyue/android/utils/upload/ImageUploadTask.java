/*
 * Gives image uploads one entry point: process takes a file path and an isEncrypt flag and returns
 * a result whose type depends on the implementation.
 */
package com.dormevio.zhiyue.android.utils.upload;

import com.dormevio.zhiyue.android.api.client.exception.ApiException;
import com.dormevio.zhiyue.android.api.client.exception.ApiResponseException;

import java.io.IOException;

import org.apache.http.HttpException;

public interface ImageUploadTask {
    
    public Object process(String path, int isEncrypt) throws HttpException, ApiException,
        IOException, ApiResponseException;

}
