/*
 * Lets the user edit the text description of one album image received in the "image" intent extra.
 * onCreate fills the edit field with the current description and loads the picture with Glide,
 * sizing the view to the screen width while keeping the aspect ratio. The save button reaches
 * click through the activity exposed to the layout by setActivity. click calls
 * saveImageDescription, which URL-encodes the text and sends an "editimage" request through a
 * Retrofit ApiService, then shows the server's message in a toast.
 */
package com.pellevik.activity.view.activity.grade;

import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.RelativeLayout;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.drawable.GlideDrawable;
import com.bumptech.glide.request.animation.GlideAnimation;
import com.bumptech.glide.request.target.SimpleTarget;
import com.pellevik.activity.R;
import com.pellevik.activity.databinding.EditImageActivityBinding;
import com.pellevik.activity.model.HttpData;
import com.pellevik.activity.model.entity.AlbumImage;
import com.pellevik.activity.network.ApiService;
import com.pellevik.activity.network.HttpSubscriber;
import com.pellevik.activity.utils.HttpClients;
import com.pellevik.activity.utils.RequestSigner;
import com.pellevik.activity.view.primary.BaseActivity;
import com.pellevik.activity.utils.ServerConfig;

import java.net.URLEncoder;
import java.util.HashMap;
import java.util.Map;

import retrofit2.Retrofit;
import retrofit2.adapter.rxjava.RxJavaCallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class EditImageActivity extends BaseActivity{

    /**
     * Set once in onCreate from the intent. Its id keys the save request, and its content is the
     * baseline compared against the edited text.
     */
    private AlbumImage image;
    private EditImageActivityBinding binding;

    /**
     * Sends nothing when the text equals the stored content, so pressing save twice without edits
     * makes no request. Empty text shows a toast instead of saving.
     */
    private void saveImageDescription() {
        String text = binding.etDescription.getText().toString();
        if (text.equals(image.getContent())) return;
        if (TextUtils.isEmpty(text)) {
            showToast("请输入相片介绍");
            return;
        }
        String param = "Default image content";
        try {
            param = URLEncoder.encode(text, "UTF-8");
        } catch (Exception e) {
            e.printStackTrace();
        }
        // A new Retrofit client is built on every save. The Gson converter lets getHttpData return
        // a parsed HttpData rather than a raw body.
        ApiService service = new Retrofit.Builder()
                .baseUrl(ServerConfig.url("app/api/"))
                .addCallAdapterFactory(RxJavaCallAdapterFactory.create())
                .addConverterFactory(GsonConverterFactory.create())
                .client(HttpClients.getLoggingClient())
                .build()
                .create(ApiService.class);
        Map<String, String> map = new HashMap<>();
        map.put("acttype", "editimage");
        // Signing runs while the map holds only acttype; userid, imageid and the encoded content
        // are added after it.
        RequestSigner.sign(map);
        map.put("userid", appHelper.getUserId());
        map.put("imageid", image.getId());
        map.put("content", param);
        // The request runs on the IO scheduler and its result is observed on the main thread,
        // because HttpSubscriber hands the HttpData to showResult, which shows a toast.
        service.getHttpData(map)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
        .subscribe(new HttpSubscriber<>(this, this::showResult));
    }


    void showResult(HttpData httpData) {
        showToast(httpData.message);
    }

    public void click(View view) {
        switch (view.getId()) {
            case R.id.save:
                saveImageDescription();
                break;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_edit_image);
        binding.setActivity(this);
        toolbar = binding.toolBar;
        titleView = binding.tvTitle;
        setToolbar("编辑", true);

        // The "image" extra must be present; getContent() is called on it straight away. An empty
        // description leaves the field blank.
        image = (AlbumImage) getIntent().getSerializableExtra("image");
        if (!TextUtils.isEmpty(image.getContent())) {
            binding.etDescription.setText(image.getContent());
        }
        Glide.with(this)
                .load(image.getImagepath())
                .placeholder(R.drawable.default_image)
                .thumbnail(0.1f)
                .into(new SimpleTarget<GlideDrawable>() {
                    @Override
                    public void onResourceReady(GlideDrawable glideDrawable, GlideAnimation<? super GlideDrawable>
                            animation) {
                        // Example: a drawable 800 wide and 600 high on a 1080-pixel-wide screen
                        // gives 1080 * 600 / 800 = 810 pixels of view height. Multiplying before
                        // dividing keeps the integer result exact.
                        int height = glideDrawable.getCurrent().getIntrinsicHeight();
                        int width = glideDrawable.getCurrent().getIntrinsicWidth();
                        // scale the height so the image fills the screen width
                        int viewHeight = screenWidth * height / width;
                        RelativeLayout.LayoutParams params =
                                new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.
                                        MATCH_PARENT, viewHeight);
                        binding.ivImage.setLayoutParams(params);
                        binding.ivImage.setImageDrawable(glideDrawable);
                    }
                });
    }
}
