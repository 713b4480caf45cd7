package com.pellevik.activity.view.activity.message;

import android.os.Bundle;

import com.pellevik.activity.R;
import com.pellevik.activity.view.fragment.ChatFragment;
import com.pellevik.activity.view.primary.BaseActivity;

/**
 * 功    能:聊天页面，承载 ChatFragment；启动时的 extras（chatType、userId、setId、familyId 等）原样作为
 * fragment 的参数
 */
public class ChatActivity extends BaseActivity {

    private ChatFragment chatFragment;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.message_chat_activity);
        if (savedInstanceState == null) {
            chatFragment = new ChatFragment();
            chatFragment.setArguments(getIntent().getExtras());
            getSupportFragmentManager().beginTransaction().add(R.id.container, chatFragment).commit();
        } else {
            chatFragment = (ChatFragment) getSupportFragmentManager().findFragmentById(R.id.container);
        }
    }

    @Override
    public void onBackPressed() {
        // 返回键交给聊天页处理（先收起扩展菜单）
        chatFragment.onBackPressed();
    }
}
