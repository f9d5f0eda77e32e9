/**
 * Stand-in for OkGo's POST request (com.lzy.okgo.request.PostRequest): the params go in a
 * multipart/form-data body when they hold files (each file a part with its key, file name and content
 * type), otherwise in a form-url-encoded body.
 */
package com.lzy.okgo.request;

import java.io.File;
import java.net.URLConnection;
import java.util.List;
import java.util.Map;

import okhttp3.FormBody;
import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.Request;
import okhttp3.RequestBody;

public class PostRequest extends BaseRequest {

    public PostRequest(String url) {
        super(url);
    }

    @Override
    protected Request generateRequest() {
        return new Request.Builder().url(url).post(generateRequestBody()).build();
    }

    private RequestBody generateRequestBody() {
        boolean hasFiles = false;
        for (List<File> files : params.fileParamsMap.values()) {
            hasFiles |= !files.isEmpty();
        }
        if (!hasFiles) {
            FormBody.Builder form = new FormBody.Builder();
            for (Map.Entry<String, List<String>> entry : params.urlParamsMap.entrySet()) {
                for (String value : entry.getValue()) {
                    form.add(entry.getKey(), value);
                }
            }
            return form.build();
        }
        MultipartBody.Builder multipart = new MultipartBody.Builder().setType(MultipartBody.FORM);
        for (Map.Entry<String, List<String>> entry : params.urlParamsMap.entrySet()) {
            for (String value : entry.getValue()) {
                multipart.addFormDataPart(entry.getKey(), value);
            }
        }
        for (Map.Entry<String, List<File>> entry : params.fileParamsMap.entrySet()) {
            for (File file : entry.getValue()) {
                String contentType = URLConnection.guessContentTypeFromName(file.getName());
                if (contentType == null) {
                    contentType = "image/jpeg";
                }
                multipart.addFormDataPart(entry.getKey(), file.getName(),
                        RequestBody.create(MediaType.parse(contentType), file));
            }
        }
        return multipart.build();
    }
}
