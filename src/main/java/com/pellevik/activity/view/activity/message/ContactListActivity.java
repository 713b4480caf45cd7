package com.pellevik.activity.view.activity.message;

import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;

import com.pellevik.activity.R;
import com.pellevik.activity.databinding.ActivityContactListBinding;
import com.pellevik.activity.model.entity.Contact;
import com.pellevik.activity.presenter.ContactListPresenter;
import com.pellevik.activity.view.adapter.ContactAdapter;
import com.pellevik.activity.view.primary.BaseActivity;

import java.util.List;

/**
 * 功    能:通讯录，点击联系人进入单聊；extra "type" 为 "family" 时是家长会成员
 */
public class ContactListActivity extends BaseActivity {

    private ActivityContactListBinding binding;
    private ContactListPresenter presenter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_contact_list);
        binding.setActivity(this);
        toolbar = binding.toolbar;
        titleView = binding.titleText;
        setToolbar("family".equals(getIntent().getStringExtra("type")) ? "家长会成员" : "通讯录", true);
        binding.listView.setEmptyView(binding.emptyView);
        binding.scrollTopButton.setOnClickListener(ContactListClickListener.create(this));
        presenter = new ContactListPresenter(this);
        presenter.setCallback(this::showContacts);
        // 不分组，取全部联系人
        presenter.loadContacts("");
    }

    void onBackClick(View view) {
        binding.listView.smoothScrollToPosition(0);
    }

    private void showContacts(List<Contact> contacts, String message) {
        binding.listView.setAdapter(new ContactAdapter(this, contacts));
        // 点击监听持有与适配器相同的列表，位置即对应显示的联系人
        binding.listView.setOnItemClickListener(ContactListItemClickListener.create(this, contacts));
    }

    /**
     * 单聊：聊天 id 为 "ywt" + 对方用户 id
     */
    void onItemClick(List contacts, AdapterView parent, View view, int position, long id) {
        Contact contact = (Contact) contacts.get(position);
        if (appHelper.getUserId().equals(contact.getUserid())) {
            showToast(getString(R.string.Cant_chat_with_yourself));
            return;
        }
        Intent intent = new Intent(this, ChatActivity.class);
        intent.putExtra("userId", "ywt" + contact.getUserid());
        intent.putExtra("userName", contact.getUsername());
        intent.putExtra("otherHead", contact.getHeadphoto());
        intent.putExtra("userHead", appHelper.getHeadPhoto());
        intent.putExtra("nickName", appHelper.getNickname());
        startActivity(intent);
    }

    @Override
    protected void onDestroy() {
        presenter.release();
        presenter = null;
        super.onDestroy();
    }
}
