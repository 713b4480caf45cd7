/*
 * Uploads a profile image and updates the user's profile fields, reporting to a UserView.
 * uploadFile signs a parameter map and passes it with the file to uploadFiles. That method turns
 * every entry into a multipart body, posts them through an UploadService made from the base
 * Retrofit instance and parses the JSON reply itself. updateUser goes through apiService and
 * HttpSubscriber and shows the returned user. Only updateUser's subscription is stored, so cancel
 * does not stop an upload.
 */
package com.pellevik.activity.presenter;

import android.content.Context;
import android.text.TextUtils;
import android.util.Log;

import com.pellevik.activity.model.entity.User;
import com.pellevik.activity.model.rxentity.XUser;
import com.pellevik.activity.network.HttpSubscriber;
import com.pellevik.activity.network.RequestParams;
import com.pellevik.activity.network.ResultCallback;
import com.pellevik.activity.network.upload.UploadService;
import com.pellevik.activity.utils.RequestSigner;

import java.io.File;
import java.util.HashMap;
import java.util.Map;

import okhttp3.MediaType;
import okhttp3.RequestBody;
import okhttp3.ResponseBody;

import org.json.JSONArray;
import org.json.JSONObject;

import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * 功能: 用户资料
 */
public class UserPresenter extends BasePresenter<UserPresenter.UserView> {
    public UserPresenter(Context context, UserView view) {
        super(context, view);
    }

    /**
     * Builds one part map from the plain parameters, then any images, then the optional video;
     * imageFiles may be null or empty.
     */
    private void uploadFiles(Map<String, String> params, File videoFile, File... imageFiles) {
        UploadService uploadService = retrofit.create(UploadService.class);
        Map<String, RequestBody> fileParams = new HashMap<>();
        //普通参数
        for (String key : params.keySet()) {
            // Every string parameter becomes a text/plain body under its own key.
            RequestBody requestBody = RequestBody
                    .create(MediaType.parse("text/plain"), params.get(key));
            fileParams.put(key, requestBody);
        }
        //图片附件
        if (imageFiles != null) {
            for (File imageFile : imageFiles) {
                RequestBody requestFile = RequestBody
                        .create(MediaType.parse("multipart/form-data"), imageFile);
                // The key closes the quoted field name and appends a filename attribute, so a part
                // header written as name="key" carries imageFile plus the file's name. Two images
                // with the same file name share a key, and the later one replaces the earlier.
                String fileName = "imageFile\"; filename=\"" + imageFile.getName();
                fileParams.put(fileName, requestFile);
            }
        }
        //视频附件
        if (videoFile != null) {
            RequestBody requestFile = RequestBody
                    .create(MediaType.parse("multipart/form-data"), videoFile);
            // Uses the same key form as the images, under videoFile.
            String fileName = "videoFile\"; filename=\"" + videoFile.getName();
            fileParams.put(fileName, requestFile);
        }
        uploadService.uploadFiles(fileParams)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(new Subscriber() {

                    @Override
                    public void onNext(Object o) {
                        handleResponse((ResponseBody) o);
                    }

                    public void handleResponse(ResponseBody response) {
                        try {
                            // Reads the whole body as text and logs it before parsing.
                            String result = response.string();
                            Log.i("upload", result);
                            JSONObject jsonObject = new JSONObject(result);
                            // On 200 only the first entry's imagepath is reported, as an empty
                            // string if that field is absent. Other entries are ignored, and an
                            // empty imagelist reports nothing.
                            if (200 == jsonObject.getInt("code")) {
                                JSONArray fileArray = jsonObject.getJSONArray("imagelist");
                                if (fileArray.length() > 0) {
                                    view.onImageUploaded(fileArray.getJSONObject(0).optString("imagepath"));
                                }
                            } else {
                                String msg = jsonObject.getString("message");
                                view.showError(msg);
                            }
                        } catch (Exception e) {
                            view.showError(e.getMessage());
                        }
                    }

                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        view.showError(e.getMessage());
                    }
                });
    }

    @Override
    public void cancel() {
        if (subscription != null) {
            subscription.unsubscribe();
        }
    }

    public void uploadFile(File file) {
        Map<String, String> params = new HashMap<>();
        params.put("acttype", "upfilelist");
        RequestSigner.sign(params);
        params.put("userid", userManager.getUserId());
        // Sends the file as the only image, with no video; type is fixed to 1.
        params.put("type", "1");
        uploadFiles(params, null, file);
    }

    public void updateUser(String nickname, String signature, String mobile) {
        RequestParams requestParams = new RequestParams("userupdate");
        // Empty or null values are left out. nickname is sent under name and signature under
        // nickname, while userid is always added.
        if (!TextUtils.isEmpty(nickname)) {
            requestParams.addParam("name", nickname);
        }
        if (!TextUtils.isEmpty(signature)) {
            requestParams.addParam("nickname", signature);
        }
        if (!TextUtils.isEmpty(mobile)) {
            requestParams.addParam("mobile", mobile);
        }
        requestParams.addParam("userid", userManager.getUserId());
        subscription = apiService.getUser(requestParams.params)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new HttpSubscriber(
                        context,
                        new ResultCallback<XUser>() {
                            @Override
                            public void onResult(XUser user) {
                                view.showUser(user.result);
                            }
                        }
                ));
    }

    public interface UserView {
        void showError(String message);

        void onImageUploaded(String filename);

        void showUser(User result);
    }

}
