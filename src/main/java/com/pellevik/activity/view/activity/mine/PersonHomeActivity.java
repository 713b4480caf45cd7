/*
 * Shows a user's profile through UserInfoPresenter: the session user's own profile when no
 * "userid" extra is given, otherwise the given user's, with the topics entry hidden. onUserLoaded
 * binds the returned User, loads the photo with Glide and fills the id, name and points texts,
 * replacing blank or "null" values with defaults.
 */
package com.pellevik.activity.view.activity.mine;

import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.databinding.ObservableField;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import com.bumptech.glide.Glide;
import com.pellevik.activity.R;
import com.pellevik.activity.databinding.PersonHomeActivityBinding;
import com.pellevik.activity.model.entity.User;
import com.pellevik.activity.presenter.UserInfoPresenter;
import com.pellevik.activity.utils.UserSession;
import com.pellevik.activity.view.primary.BaseActivity;

public class PersonHomeActivity extends BaseActivity<UserInfoPresenter> implements UserInfoPresenter.UserInfoView {

    private PersonHomeActivityBinding binding;

    /**
     * Holds the session user's nickname, set in onCreate whichever user is being shown.
     */
    public ObservableField<String> userId = new ObservableField<>();
    private UserSession userInfo;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_person_home);
        binding.setActivity(this);

        userInfo = new UserSession(this);

        userId.set(userInfo.getNickname());

        presenter = new UserInfoPresenter(this, this);

        binding.topicLayout.setOnClickListener(this::openTopics);

        binding.backButton.setOnClickListener(this::onBackClick);

        final Intent intent = getIntent();
        String curUserId = intent.getStringExtra("userid");
        // A missing or empty extra means the user's own profile; the topics link to
        // MyTopicsActivity stays visible only in that case.
        if (TextUtils.isEmpty(curUserId)) {
            curUserId = userInfo.getUserId();
        } else {
            binding.topicLayout.setVisibility(View.GONE);
        }
        presenter.loadUser(curUserId);
    }

    @Override
    protected void onDestroy() {
        // References are dropped here, so callbacks arriving after destruction find binding null.
        userId = null;
        userInfo = null;
        binding = null;
        super.onDestroy();
    }

    void onBackClick(View v) {
        finish();
    }

    void openTopics(View v) {
        startActivity(new Intent(this, MyTopicsActivity.class));
    }

    @Override
    public void onUserLoaded(User user) {
        binding.setUser(user);
        Glide.with(this).load(user.getHeadphoto())
                .thumbnail(0.1f)
                .into(binding.headImage);
        // Each text goes through valueOrDefault, so blank server fields show placeholder text
        // instead.
        binding.userIdText.setText(valueOrDefault(user.getUserid(), "暂无"));
        binding.nameText.setText(valueOrDefault(user.getName(), "未设置"));
        // The suffix is added after the default, e.g. a missing point shows "0分" and "35" shows
        // "35分".
        binding.pointText.setText(valueOrDefault(user.getPoint(), "0") + "分");
    }

    private String valueOrDefault(String value, String def) {
        // Treats empty, null and the literal string "null" in any letter case (for example "Null")
        // as missing and returns def.
        return TextUtils.isEmpty(value) || value.toUpperCase().equals("NULL") ? def : value;
    }
}
