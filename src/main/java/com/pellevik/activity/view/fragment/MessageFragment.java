/*
 * Shows the signed-in user's chat conversations newest first and sends taps to a chat screen and
 * long presses to deletion. onCreate logs into the chat server, and onCreateView loads
 * conversations on an io thread and installs the adapter on the main thread. After that, onResume
 * and deletions reload through refreshConversations, which does nothing until that first load has
 * set the adapter. The conversations field is the list handed to the adapter, and each reload
 * clears and refills it in place before notifyDataSetChanged. Taps build ChatActivity extras from
 * the last message's string attributes, and deletion passes through a choice dialog and then a
 * confirm dialog.
 */
package com.pellevik.activity.view.fragment;

import android.content.DialogInterface;
import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v7.app.AlertDialog;
import android.text.TextUtils;
import android.util.Log;
import android.util.Pair;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.Toast;

import com.hyphenate.EMCallBack;
import com.hyphenate.chat.EMClient;
import com.hyphenate.chat.EMConversation;
import com.hyphenate.chat.EMMessage;
import com.pellevik.activity.R;
import com.pellevik.activity.databinding.MessageFragmentBinding;
import com.pellevik.activity.utils.ProgressDialogHelper;
import com.pellevik.activity.utils.UserSession;
import com.pellevik.activity.view.activity.message.ChatActivity;
import com.pellevik.activity.view.activity.message.ContactListActivity;
import com.pellevik.activity.view.adapter.ConversationListAdapter;
import com.pellevik.activity.view.primary.App;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;

import rx.Observable;
import rx.Subscriber;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * 信息
 */
public class MessageFragment extends Fragment {

    /**
     * 会话密码
     */
    private static final String PASSWORD = "YOUR_CHAT_PASSWORD";

    /**
     * 参数1
     */
    private String mParam1;

    /**
     * 参数2
     */
    private String mParam2;

    /**
     * 绑定
     */
    private MessageFragmentBinding binding;

    /**
     * 用户缓存信息
     */
    private UserSession userInfo;

    /**
     * 会话列表适配器
     */
    private ConversationListAdapter adapter;

    /**
     * 消息列表
     */
    private List<EMConversation> conversations;

    /**
     * 加载列表订阅
     */
    private Subscription loadSubscription;

    public MessageFragment() {
    }

    /**
     * 创建
     */
    public static MessageFragment newInstance(String param1, String param2) {

        // Arguments go into a Bundle under param1 and param2 so that onCreate can read them back,
        // including after the system recreates the fragment.
        MessageFragment fragment = new MessageFragment();
        Bundle args = new Bundle();
        args.putString("param1", param1);
        args.putString("param2", param2);
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * 登录聊天服务器
     */
    private void loginChatServer(String userName, String password) {

        // Login is asynchronous. On success the callback asks the SDK to load all groups and
        // conversations. On failure the code and message are only logged, so the fragment keeps
        // running and lists whatever conversations the SDK already holds.
        EMClient.getInstance().login(userName, password, new EMCallBack() {

            public void onSuccess() {

                EMClient.getInstance().groupManager().loadAllGroups();
                EMClient.getInstance().chatManager().loadAllConversations();
                Log.d("main", "登录聊天服务器成功！");
            }

            public void onProgress(int progress, String status) {

            }

            public void onError(int code, String message) {

                Log.d("main", "登录聊天服务器失败！");
            }
        });
    }

    /**
     * 排序（列表）
     */
    private void sortConversations(List<Pair<Long, EMConversation>> list) {

        // Sorts in place, so the caller's list itself is reordered.
        Collections.sort(list, MessageFragment::compareByTime);
    }

    /**
     * 按时间排序（新的在前）
     */
    static int compareByTime(Pair<Long, EMConversation> o1, Pair<Long, EMConversation> o2) {

        // Compares the Long timestamps by value. Equal times give 0, and a larger second time
        // gives 1. For times 100 and 200 the result is 1, so the 200 entry sorts first and the
        // order is newest first.
        return o1.first.equals(o2.first) ? 0 : o2.first > o1.first ? 1 : -1;
    }

    /**
     * 构造列表
     */
    private List<EMConversation> loadConversations() {

        // 获取所有会话
        Map<String, EMConversation> conversations = EMClient.getInstance().chatManager().getAllConversations();
        // 过滤掉messages size为0的conversation
        // 排序
        List<Pair<Long, EMConversation>> sortList = new ArrayList<>();

        // 按照最后一条消息的时间排序
        synchronized (conversations) {

            // Iterates while holding the map's monitor, so code that locks the same map cannot
            // change it mid-loop. Each conversation's last message time is read inside the lock as
            // its sort key.
            for (EMConversation conversation : conversations.values()) {

                // Conversations with no messages are left out of the list entirely.
                if (conversation.getAllMessages().size() != 0) {

                    sortList.add(new Pair<>(conversation.getLastMessage().getMsgTime(), conversation));
                }
            }
        }

        // A sort failure is only printed. The list is still returned in whatever order it then
        // has, so the load does not fail.
        try {

            sortConversations(sortList);
        } catch (Exception e) {

            e.printStackTrace();
        }

        // Strips the time keys and keeps the sorted order.
        List<EMConversation> list = new ArrayList<>();

        for (Pair<Long, EMConversation> sortItem : sortList) {

            list.add(sortItem.second);
        }

        return list;
    }

    /**
     * 更新列表
     */
    void updateConversationList(List list) {

        // Clears and refills the existing list instead of replacing the field, because the adapter
        // was constructed with this same list object; notifyDataSetChanged then redraws the rows.
        // Called on the main thread by refreshConversations.
        conversations.clear();
        conversations.addAll(list);
        adapter.notifyDataSetChanged();
    }

    /**
     * 聊天
     */
    void openConversation(AdapterView<?> parent, View view, int position, long id) {

        // position indexes straight into conversations, so the list rows must match that list one
        // to one.
        EMConversation conversation = conversations.get(position);
        String conversationId = conversation.getUserName();

        // A conversation id equal to the logged-in user means a chat with oneself, which is
        // refused with a toast.
        if (conversationId.equals(EMClient.getInstance().getCurrentUser())) {

            Toast.makeText(getActivity(), R.string.Cant_chat_with_yourself, Toast.LENGTH_SHORT).show();
        } else {

            // Reads the session from App again, the same source onCreate assigns to the userInfo
            // field; it supplies the current user's own nickname and avatar.
            UserSession userInfo = App.getInstance().appHelper;
            EMMessage lastMessage = conversation.getLastMessage();
            String userName, otherHead, userHead, setId, nickName, familyId, groupHead, groupName, status, createUserID;

            // 读取最后一条消息的扩展属性
            if (lastMessage != null) {

                // Each attribute falls back to an empty string when the last message lacks it, so
                // the TextUtils.isEmpty checks below see empty rather than null.
                userName = lastMessage.getStringAttribute("userName", "");
                otherHead = lastMessage.getStringAttribute("otherHead", "");
                userHead = lastMessage.getStringAttribute("userHead", "");
                setId = lastMessage.getStringAttribute("setId", "");
                nickName = lastMessage.getStringAttribute("nickName", "");
                familyId = lastMessage.getStringAttribute("familyId", "");
                groupHead = lastMessage.getStringAttribute("groupHead", "");
                groupName = lastMessage.getStringAttribute("groupName", "");
                status = lastMessage.getStringAttribute("status", "");
                lastMessage.getStringAttribute("userId", "");
                createUserID = lastMessage.getStringAttribute("createUserID", "");
            } else {

                // A conversation with no last message opens nothing.
                return;
            }

            Intent intent2 = new Intent(getActivity(), ChatActivity.class);
            Bundle bundle = new Bundle();

            // 聊天传参
            if (conversation.isGroup()) {

                // Chat rooms get chatType 3 and no other extras, while every other group
                // conversation gets chatType 2 plus its group details.
                if (conversation.getType() == EMConversation.EMConversationType.ChatRoom) {

                    bundle.putInt("chatType", 3);
                } else {

                    // 群聊，设置聊天类型为2，并携带群id
                    bundle.putInt("chatType", 2);

                    // setId takes priority: when both ids are present only setId is sent. status
                    // and createUserID are sent only alongside familyId.
                    if (!TextUtils.isEmpty(setId)) {

                        bundle.putString("setId", setId);
                    } else if (!TextUtils.isEmpty(familyId)) {

                        bundle.putString("familyId", familyId);
                        bundle.putString("status", status);
                        bundle.putString("createUserID", createUserID);
                    }

                    bundle.putString("groupHead", groupHead);
                    bundle.putString("groupName", groupName);
                    // The current user's own avatar and nickname come from the session, while the
                    // group name and image come from the message attributes.
                    bundle.putString("userHead", userInfo.getHeadPhoto());
                    bundle.putString("nickName", userInfo.getNickname());
                }
            } else {

                // In one-to-one chats the peer's details depend on who sent the last message. If
                // it was received, the sender's own nickName and userHead attributes describe the
                // peer. If it was sent, the userName and otherHead attributes do. Any other
                // direction adds no peer extras.
                EMMessage.Direct direct = lastMessage.direct();

                if (direct == EMMessage.Direct.RECEIVE) {

                    bundle.putString("userName", nickName);
                    bundle.putString("nickName", userInfo.getNickname());
                    bundle.putString("userHead", userInfo.getHeadPhoto());
                    bundle.putString("otherHead", userHead);
                } else if (direct == EMMessage.Direct.SEND) {

                    bundle.putString("userName", userName);
                    bundle.putString("nickName", userInfo.getNickname());
                    bundle.putString("userHead", userInfo.getHeadPhoto());
                    bundle.putString("otherHead", otherHead);
                }
            }

            // userId is always the conversation id, whatever the chat type.
            bundle.putString("userId", conversationId);

            intent2.putExtras(bundle);
            startActivity(intent2);
        }
    }

    /**
     * 长按弹出删除
     */
    final boolean onConversationLongClick(AdapterView<?> parent, View view, int position, long id) {

        EMConversation conversation = conversations.get(position);
        showDeleteDialog(conversation);

        // Returning true consumes the long press, so no item click follows it.
        return true;
    }

    /**
     * 删除会话弹窗（对话）
     */
    private void showDeleteDialog(EMConversation conversation) {

        // Item 0 deletes only the conversation, and item 1 also deletes its chat history. The
        // tapped index goes on to onDeleteDialogClick.
        new AlertDialog.Builder(getActivity()).setItems(new String[] {"删除会话", "删除会话和聊天记录"}, (dialog, which) -> onDeleteDialogClick(conversation, dialog, which)).create().show();
    }

    final void onDeleteDialogClick(EMConversation conversation, DialogInterface dialog, int which) {

        // which is the tapped item's index, so 1 means delete the messages too and 0 means keep
        // them.
        boolean deleteMessages = (which == 1);
        confirmDelete(conversation, deleteMessages);
    }

    /**
     * 确定删除
     */
    private void confirmDelete(EMConversation conversation, boolean deleteMessages) {

        // Only the positive button deletes. The cancel button has no listener and just closes the
        // dialog.
        new AlertDialog.Builder(getActivity()).setMessage("确定删除吗？").setNegativeButton("取消", null).setPositiveButton("确定", (dialog, which) -> onConfirmDelete(conversation, deleteMessages, dialog, which)).create().show();
    }

    final void onConfirmDelete(EMConversation conversation, boolean deleteMessages, DialogInterface dialog, int which) {

        deleteConversation2(conversation, deleteMessages);
    }

    /**
     * 删除会话
     */
    private void deleteConversation2(EMConversation conversation, boolean deleteMessages) {

        String conversationId = conversation.getUserName();
        // The second argument tells the SDK whether to delete the stored messages as well. The
        // list is then reloaded from the SDK so the removed entry disappears.
        EMClient.getInstance().chatManager().deleteConversation(conversationId, deleteMessages);
        refreshConversations();
    }

    /**
     * 绑定监听
     */
    private void bindListeners() {

        // 打开联系人列表
        binding.groupButton.setOnClickListener(this::openContactList);
        // 列表长按事件
        binding.list.setOnItemLongClickListener(this::onConversationLongClick);
        // 列表点击事件
        binding.list.setOnItemClickListener(this::openConversation);
    }

    /**
     * 开始聊天
     */
    private void openContactList(View view) {

        Intent i = new Intent(getActivity(), ContactListActivity.class);
        startActivity(i);
    }

    /**
     * 设置列表数据
     */
    final void setupAdapter(List list) {

        // Runs on the main thread with the first load's result, so it ends the spinner shown in
        // onCreateView.
        ProgressDialogHelper.dismissProgressDialog();

        // Keeps the same list object the adapter receives, so later in-place updates through this
        // field reach the adapter.
        conversations = list;
        adapter = new ConversationListAdapter(getActivity(), 0, list);
        // Each unread callback only shows its badge. hideBadges, at the start of every refresh, is
        // what hides them again.
        adapter.setListener(new ConversationListAdapter.MessageListener() {

            @Override
            public void onUnreadKindOne() {

                binding.systemUnread.setVisibility(View.VISIBLE);
            }

            @Override
            public void onUnreadKindTwo() {

                binding.noticeUnread.setVisibility(View.VISIBLE);
            }

            @Override
            public void onUnreadKindThree() {

                binding.examineUnread.setVisibility(View.VISIBLE);
            }
        });

        binding.list.setAdapter(adapter);
        // The empty view shows when the list has no rows, for example when every conversation has
        // no messages.
        binding.list.setEmptyView(binding.emptyView);
    }

    /**
     * 隐藏气泡
     */
    private void hideBadges() {

        // GONE rather than INVISIBLE, so hidden badges take no space.
        binding.systemUnread.setVisibility(View.GONE);
        binding.noticeUnread.setVisibility(View.GONE);
        binding.examineUnread.setVisibility(View.GONE);
    }

    /**
     * 刷新会话（列表）
     */
    public void refreshConversations() {

        // Badges are hidden first; only the adapter's listener shows them again.
        hideBadges();

        // Before the first load finishes, the adapter is null, so a call from onResume or a
        // deletion does nothing and the initial load in onCreateView fills the list instead.
        if (adapter != null) {

            // The list is emptied at once so the old rows vanish while the reload runs on an io
            // thread. updateConversationList applies the result on the main thread.
            conversations.clear();
            adapter.notifyDataSetChanged();
            Observable.create(new Observable.OnSubscribe<List<EMConversation>>() {

                @Override
                public void call(Subscriber<? super List<EMConversation>> subscriber) {

                    subscriber.onNext(loadConversations());
                }
            })
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(this::updateConversationList);
        }
    }

    /**
     * 访问聊天
     */
    private void openChat(String typeName) {

        // typeName becomes the userId extra, so each system message type opens ChatActivity keyed
        // by its type name.
        Intent intent = new Intent(getActivity(), ChatActivity.class);
        intent.putExtra("userId", typeName);
        startActivity(intent);
    }

    /**
     * 消息类型
     */
    public void onMessageTypeClick(View view) {

        // Any id other than the three listed keeps this default type name.
        String typeName = "评分消息";

        switch (view.getId()) {

        case R.id.rl_system_message:

            typeName = "评分消息";
            break;
        case R.id.rl_notice_message:

            typeName = "公告消息";
            break;
        case R.id.rl_examine_message:

            typeName = "审批消息";
            break;
        }

        openChat(typeName);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Arguments are absent when the fragment is built with the empty constructor rather than
        // newInstance.
        if (getArguments() != null) {

            mParam1 = getArguments().getString("param1");
            mParam2 = getArguments().getString("param2");
        }

        // 获取用户信息
        userInfo = App.getInstance().appHelper;

        // 登录聊天服务器
        if (!TextUtils.isEmpty(userInfo.getUserId())) {

            // The chat login name is the app user id with a ywt prefix. A user with an empty id is
            // not logged in, but the conversation load in onCreateView still runs.
            loginChatServer("ywt" + userInfo.getUserId(), PASSWORD);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_message, container, false);
        // Gives the layout's binding expressions access to this fragment.
        binding.setFragment(this);

        // 列表显示的时候，显示转圈
        ProgressDialogHelper.showProgressDialog(getActivity(), "");

        // 启用线程刷新数据（会话列表）
        loadSubscription = Observable.create(new Observable.OnSubscribe<List<EMConversation>>() {

            @Override
            public void call(Subscriber<? super List<EMConversation>> subscriber) {

                // Copies the result into a fresh list, which becomes the adapter's backing list in
                // setupAdapter.
                List<EMConversation> list = new ArrayList<>();
                list.addAll(loadConversations());
                subscriber.onNext(list);
            }
        }).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(this::setupAdapter);

        // Listeners attach immediately, while the list contents arrive later from the io thread.
        bindListeners();

        return binding.getRoot();
    }

    @Override
    public void onResume() {
        super.onResume();

        // Each return to the fragment reloads the list so deletions and new messages from other
        // screens show. On the first resume the adapter may still be unset, and then this does
        // nothing.
        refreshConversations();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();

        // Unsubscribing stops a load that finishes after the view is gone from calling
        // setupAdapter on a dead binding. The spinner is dismissed in case that load never
        // delivered.
        if (loadSubscription != null) {
            loadSubscription.unsubscribe();
        }
        ProgressDialogHelper.dismissProgressDialog();
    }
}
