/*
 * Shows the session user's point total with two ways onward: a detail button to
 * IntegrationListActivity and an exchange button that opens the points mall page in WebActivity.
 */
package com.pellevik.activity.view.activity.mine;

import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.view.View;

import com.pellevik.activity.R;
import com.pellevik.activity.databinding.ActivityMyIntegrationBinding;
import com.pellevik.activity.utils.UserSession;
import com.pellevik.activity.view.activity.WebActivity;
import com.pellevik.activity.view.primary.BaseActivity;
import com.pellevik.activity.utils.ServerConfig;

public class MyIntegrationActivity extends BaseActivity {

    private ActivityMyIntegrationBinding binding;
    private UserSession userInfo;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        binding = DataBindingUtil.setContentView(this, R.layout.activity_my_integration);
        binding.setActivity(this);

        toolbar = binding.toolBar;
        titleView = binding.title;
        setToolbar("我的积分", true);
        userInfo = new UserSession(this);
        // The value comes from the local session, not from a server request made here.
        binding.integration.setText(userInfo.getPoints());

        initSystemBar();

        binding.detail.setOnClickListener(this::openIntegrationList);
        // The exchange button uses onBackClick, which opens the points mall rather than closing
        // the screen.
        binding.exchangeButton.setOnClickListener(this::onBackClick);
    }

    void onBackClick(View view) {
        // The user id is appended after ServerConfig.url returns, so it lands after the trailing
        // "userid=" of the built address.
        startActivity(new Intent(MyIntegrationActivity.this, WebActivity.class).putExtra("title", "积分商城").putExtra("url", ServerConfig.url("portal/web/getstaticpage.action?type=6&userid=") + userInfo.getUserId()));
    }

    void openIntegrationList(View v) {
        startActivity(new Intent(this, IntegrationListActivity.class));
    }
}
