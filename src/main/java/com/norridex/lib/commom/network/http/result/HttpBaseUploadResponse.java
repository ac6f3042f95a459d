/*
 * Upload response that adds imgpath to the base status and description; OssService fills it with
 * the object key or with comma-joined keys.
 */
package com.norridex.lib.commom.network.http.result;

/**
 * 上传文件返回体*/
public class HttpBaseUploadResponse extends HttpBaseResponse {
    public String imgpath;

    @Override
    public String toString() {
        return "HttpBaseUploadResponse{" +
                super.toString() +
                ", imgpath='" + imgpath + '\'' +
                '}' +
                " ";
    }
}
