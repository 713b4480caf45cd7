/*
 * Runs one chat conversation screen on top of the base chat fragment, for single chats, regular
 * groups and parent-meeting ("family") groups. onCreate copies the conversation details from the
 * fragment arguments into fields, so it must run before setUpView, which reads them to pick robot
 * mode, the title, the right-hand menu and whether input is hidden. Small static listener classes
 * hold the fragment and forward each dialog, menu or click callback to a package-private method
 * here. Pickers launched from the extend menu return through onActivityResult, which sends files
 * or videos. Presenter callbacks such as showStatus and showStopSuccess update the shared
 * groupStatus field and hide the input menu.
 */
package com.pellevik.activity.view.fragment;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.media.ThumbnailUtils;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.provider.MediaStore;
import android.support.annotation.Nullable;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.PopupMenu;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.Toast;

import com.hyphenate.chat.EMClient;
import com.hyphenate.chat.EMGroup;
import com.hyphenate.chat.EMMessage;
import com.hyphenate.chat.EMTextMessageBody;
import com.hyphenate.easeui.EaseConstant;
import com.hyphenate.easeui.ui.EaseChatFragment;
import com.hyphenate.easeui.widget.chatrow.EaseChatRow;
import com.hyphenate.easeui.widget.chatrow.EaseCustomChatRowProvider;
import com.hyphenate.util.EasyUtils;
import com.hyphenate.util.PathUtil;
import com.pellevik.activity.R;
import com.pellevik.activity.helper.AppSession;
import com.pellevik.activity.helper.ChatDataManager;
import com.pellevik.activity.model.entity.Contact;
import com.pellevik.activity.model.entity.RobotUser;
import com.pellevik.activity.model.entity.VideoEntity;
import com.pellevik.activity.presenter.ParentMeetingPresenter;
import com.pellevik.activity.utils.ClipboardHelper;
import com.pellevik.activity.utils.ProgressDialogHelper;
import com.pellevik.activity.utils.UserSession;
import com.pellevik.activity.view.activity.MainActivity;
import com.pellevik.activity.view.activity.grade.ImageGridActivity;
import com.pellevik.activity.view.activity.message.ContactListActivity;
import com.pellevik.activity.view.activity.message.FileManagerActivity;
import com.pellevik.activity.view.activity.message.GroupMembersActivity;
import com.pellevik.activity.view.activity.message.MembersActivity;
import com.pellevik.activity.view.activity.message.RecorderVideoActivity;
import com.pellevik.activity.view.activity.mine.PersonHomeActivity;

import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action1;
import rx.functions.Func1;
import rx.schedulers.Schedulers;

/**
 * 聊天会话详情
 */
public class ChatFragment extends EaseChatFragment implements EaseChatFragment.EaseChatFragmentHelper, ParentMeetingPresenter.ParentMeetingView {
    /**
     * Display data for single chats; onSetMessageAttributes copies these onto each outgoing
     * message so the receiver can render names and avatars.
     */
    private String userName, otherHead;
    /**
     * Filled from arguments in onCreate; groupId comes from the "setId" argument and marks a
     * regular group, while familyId marks a parent-meeting group, and setUpView and
     * onSetMessageAttributes check groupId first. groupStatus "0" means the meeting is closed.
     */
    private String userHead,groupId, nickName,
            familyId, groupHead, selfUserId, groupName, groupStatus;
    /**
     * 是否为机器人聊天，默认为否
     */
    private boolean isRobotChat;
    /**
     * Created in onCreate; no other method here reads it.
     */
    private ChatDataManager chatDataManager;
    //群聊
    private ParentMeetingPresenter groupPresenter;
    //家长群创建人ID
    private String createUserId = "";
    /**
     * Gives the current user's id and type; both decide which right-hand menu is shown.
     */
    private UserSession userInfoHelper;
    /**
     * Created lazily on the first copy action in onMessageMenuClick.
     */
    private ClipboardHelper clipboardHelper;

    /**
     * Used for family groups when the user type is "1" (see setupRightMenu): the creator, whose id
     * equals createUserId, gets the menu that can also close the meeting, and everyone else gets
     * the members-only menu. The popup is anchored to the title bar's right layout, not to the
     * clicked view.
     */
    void showRightMenu(View view) {
        PopupMenu popupMenu = new PopupMenu(getActivity(), titleBar.getRightLayout());
        if (createUserId.equals(userInfoHelper.getUserId())) {
            popupMenu.inflate(R.menu.family_right_creator);
            popupMenu.setOnMenuItemClickListener(ChatMessageMenuListener.create(this));
        } else {
            popupMenu.inflate(R.menu.family_right);
            popupMenu.setOnMenuItemClickListener(ChatOptionMenuListener.create(this));
        }
        popupMenu.show();
    }

    /**
     * Handles the non-creator family menu; its only action opens the contact list in "family"
     * mode, and it reports every item as consumed.
     */
    boolean onFamilyMenuItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            case R.id.meeting_members:
                startActivity(new Intent(getActivity(), ContactListActivity.class).putExtra("type", "family"));
                break;
        }
        return true;
    }

    /**
     * Right-layout click for family groups when the user type is not "1": it skips the popup and
     * opens the family contact list directly.
     */
    void onInviteFamilyClick(View view) {
        startActivity(new Intent(getActivity(), ContactListActivity.class).putExtra("type", "family"));
    }

    /**
     * Creator menu: closing an already closed meeting (groupStatus "0") shows a toast and returns
     * false instead of calling the presenter. Otherwise stopMeeting runs, and success comes back
     * through showStopSuccess, which sets groupStatus to "0".
     */
    boolean onCreatorMenuItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            case R.id.meeting_members:
                startActivity(new Intent(getActivity(), ContactListActivity.class).putExtra("type", "family"));
                break;
            case R.id.close_meeting:
                if ("0".equals(groupStatus)) {
                    Toast.makeText(getContext(), "家长会已关闭", Toast.LENGTH_SHORT).show();
                    return false;
                } else {
                    groupPresenter.stopMeeting(familyId);
                }
                break;
        }
        return true;
    }

    /**
     * 设置头像点击监听
     */
    @Override
    public void onAvatarClick(String s) {
        // Shows the raw id, then opens the profile screen with every "ywt" substring removed from
        // it; for example "ywt42" is passed as "42".
        Toast.makeText(getActivity(), s, Toast.LENGTH_SHORT).show();
        Intent intent = new Intent(getActivity(), PersonHomeActivity.class);
        intent.putExtra("userid", s.replace("ywt", ""));
        startActivity(intent);
    }

    @Override
    public void onAvatarLongClick(String s) {
        // A long press on an avatar inserts that user into the input through the base class's
        // inputAtUsername.
        inputAtUsername(s);
    }

    @Override
    public boolean onMessageBubbleClick(EMMessage emMessage) {
        //消息框点击事件，demo这里不做覆盖，如需覆盖，return true
        return false;
    }

    /**
     * Offers two actions whose indexes 0 and 1 match the cases in onMessageMenuClick; the listener
     * captures the pressed message.
     */
    @Override
    public void onMessageBubbleLongClick(final EMMessage emMessage) {
        //消息框长按
        new AlertDialog.Builder(getActivity())
                .setItems(new String[]{"复制", "删除"}, ChatMessageDialogListener.create(this, emMessage))
                .create().show();
    }

    /**
     * Index 0 copies only text messages, and other types are ignored silently. Index 1 removes the
     * message from the local conversation behind a progress dialog and then refreshes the list.
     */
    final void onMessageMenuClick(EMMessage emMessage, DialogInterface dialog, int which) {
        switch (which) {
            case 0: {
                if (null == clipboardHelper) {
                    clipboardHelper = new ClipboardHelper(getContext());
                }
                if (emMessage.getType() == EMMessage.Type.TXT) {
                    String text = ((EMTextMessageBody) emMessage.getBody()).getMessage();
                    clipboardHelper.copyText(text);
                }
            }
            break;
            case 1: {
                String emMessageId = emMessage.getMsgId();
                ProgressDialogHelper.showProgressDialog(getActivity(), "正在删除消息...");
                // Because observeOn comes before flatMap, the mapper, and with it deleteMessage,
                // runs on the main thread; only the just() emission is subscribed on the io
                // scheduler.
                Observable.just(emMessageId)
                        .subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .flatMap(ChatStringMapper.create(this))
                        .subscribe(ChatBooleanConsumer.create(this));
            }
            break;
        }
    }

    /**
     * Removes the message from the local conversation object and always reports true; the mapper
     * wraps this value into the stream.
     */
    Boolean deleteMessage(String emMessageId) {
        conversation.removeMessage(emMessageId);
        return true;
    }

    /**
     * Closes the dialog opened in onMessageMenuClick and redraws the message list so the removed
     * row disappears; the value is not examined.
     */
    void onDeleteMessageDone(Boolean value) {
        ProgressDialogHelper.dismissProgressDialog();
        messageList.refresh();
    }

    /**
     * 设置消息扩展属性
     */
    @Override
    public void onSetMessageAttributes(EMMessage message) {
        //设置扩展属性
        if (isRobotChat) {
            // Marks outgoing messages in chats with users found in the robot list (see setUpView).
            message.setAttribute("em_robot_message", isRobotChat);
        }
        //判断是否为群聊
        if (chatType == EaseConstant.CHATTYPE_GROUP) {
            //判断groupId为null还是familyId为null
            if (!TextUtils.isEmpty(groupId)) {
                // The groupId field is sent under the key "setId", while the "groupId" attribute
                // below carries the conversation id (toChatUsername).
                message.setAttribute("setId", groupId);
            } else if (!TextUtils.isEmpty(familyId)) {
                message.setAttribute("familyId", familyId);
                // Family messages also carry the creator id, taken from the "createUserID"
                // argument.
                message.setAttribute("createUserID", createUserId);
            }
            message.setAttribute("groupName", groupName);
            message.setAttribute("groupHead", groupHead);
            message.setAttribute("userHead", userHead);
            message.setAttribute("nickName", nickName);
            // Set on every group message, whether it is a regular or a family group.
            message.setAttribute("groupId", toChatUsername);
        } else if (chatType == EaseConstant.CHATTYPE_SINGLE) {
            //单聊
            message.setAttribute("userId", selfUserId);
            // The peer id comes from toChatUsername; "userId" holds selfUserId, which onCreate
            // also set from toChatUsername.
            message.setAttribute("otherId", toChatUsername);
            message.setAttribute("userHead", userHead);
            message.setAttribute("nickName", nickName);
            message.setAttribute("otherHead", otherHead);
            message.setAttribute("userName", userName);
        }
    }

    /**
     * Adds the video and file items after the base items; their ids 11 and 12 go to
     * onExtendMenuItemClick, and 12 is also the request code pickFile uses.
     */
    @Override
    protected void registerExtendMenuItem() {
        super.registerExtendMenuItem();
        // Extend menu ids 11 (video) and 12 (file picker) are handled in onExtendMenuItemClick.
        inputMenu.registerExtendMenuItem(R.string.attach_video, R.drawable.em_chat_video_selector, 11, extendMenuItemClickListener);
        inputMenu.registerExtendMenuItem(R.string.attach_file, R.drawable.em_chat_video_selector, 12, extendMenuItemClickListener);
    }

    /**
     * Classifies call-record text messages into row types; getCustomChatRow returns null for all
     * of them.
     */
    private final class ChatRowProvider implements EaseCustomChatRowProvider {
        @Override
        public int getCustomChatRowTypeCount() {
            // Declares 8 custom types, though getCustomChatRowType only returns 0 to 4.
            return 8;
        }

        @Override
        public int getCustomChatRowType(EMMessage message) {
            // Only text messages are checked. The voice flag takes priority: sent gives 1 and
            // received gives 2. The video flag gives 3 sent or 4 received, so a received message
            // with is_video_call true maps to 4. Anything else maps to 0.
            if (message.getType() == EMMessage.Type.TXT) {
                if (message.getBooleanAttribute("is_voice_call", false)) {
                    return message.direct() == EMMessage.Direct.RECEIVE ? 2 : 1;
                } else if (message.getBooleanAttribute("is_video_call", false)) {
                    return message.direct() == EMMessage.Direct.RECEIVE ? 4 : 3;
                }
            }
            return 0;
        }

        @Override
        public EaseChatRow getCustomChatRow(EMMessage message, int position, BaseAdapter adapter) {
            return null;
        }
    }

    /**
     * Binds the long-pressed message to the copy/delete dialog so the chosen index can be handled
     * with that message.
     */
    static final class ChatMessageDialogListener implements DialogInterface.OnClickListener {

        private final ChatFragment fragment;
        private final EMMessage emMessage;

        private ChatMessageDialogListener(ChatFragment fragment, EMMessage emMessage) {
            this.fragment = fragment;
            this.emMessage = emMessage;
        }

        public static ChatMessageDialogListener create(ChatFragment fragment, EMMessage emMessage) {
            return new ChatMessageDialogListener(fragment, emMessage);
        }

        @Override
        public void onClick(DialogInterface dialog, int which) {
            fragment.onMessageMenuClick(emMessage, dialog, which);
        }
    }

    /**
     * Right-layout click for regular groups (set in setUpView); it leads to the group popup menu.
     */
    static final class ChatClickListener implements View.OnClickListener {
        private final ChatFragment fragment;

        private ChatClickListener(ChatFragment fragment) {
            this.fragment = fragment;
        }

        public static ChatClickListener create(ChatFragment fragment) {
            return new ChatClickListener(fragment);
        }

        @Override
        public void onClick(View view) {
            fragment.onRightMenuClick(view);
        }
    }

    /**
     * Back arrow handler; see onBackClick.
     */
    static final class ChatViewClickListener implements View.OnClickListener {

        private final ChatFragment fragment;

        private ChatViewClickListener(ChatFragment fragment) {
            this.fragment = fragment;
        }

        public static ChatViewClickListener create(ChatFragment fragment) {
            return new ChatViewClickListener(fragment);
        }

        @Override
        public void onClick(View view) {
            fragment.onBackClick(view);
        }
    }

    /**
     * Item handler for the regular-group popup built in showGroupMenu.
     */
    static final class ChatPopupMenuListener implements PopupMenu.OnMenuItemClickListener {

        private final ChatFragment fragment;

        private ChatPopupMenuListener(ChatFragment fragment) {
            this.fragment = fragment;
        }

        public static ChatPopupMenuListener create(ChatFragment fragment) {
            return new ChatPopupMenuListener(fragment);
        }

        @Override
        public boolean onMenuItemClick(MenuItem item) {
            return fragment.onGroupMenuItemSelected(item);
        }
    }

    /**
     * Despite the name, handles the creator's family menu (the close-meeting option).
     */
    static final class ChatMessageMenuListener implements PopupMenu.OnMenuItemClickListener {

        private final ChatFragment fragment;

        private ChatMessageMenuListener(ChatFragment fragment) {
            this.fragment = fragment;
        }

        public static ChatMessageMenuListener create(ChatFragment fragment) {
            return new ChatMessageMenuListener(fragment);
        }

        @Override
        public boolean onMenuItemClick(MenuItem menuItem) {
            return fragment.onCreatorMenuItemSelected(menuItem);
        }
    }

    /**
     * Handles the non-creator family menu.
     */
    static final class ChatOptionMenuListener implements PopupMenu.OnMenuItemClickListener {

        private final ChatFragment fragment;

        private ChatOptionMenuListener(ChatFragment fragment) {
            this.fragment = fragment;
        }

        public static ChatOptionMenuListener create(ChatFragment fragment) {
            return new ChatOptionMenuListener(fragment);
        }

        @Override
        public boolean onMenuItemClick(MenuItem menuItem) {
            return fragment.onFamilyMenuItemSelected(menuItem);
        }
    }

    /**
     * Family right-layout click for user type "1": opens the popup chosen by showRightMenu.
     */
    static final class ChatButtonClickListener implements View.OnClickListener {

        private final ChatFragment fragment;

        private ChatButtonClickListener(ChatFragment fragment) {
            this.fragment = fragment;
        }

        public static ChatButtonClickListener create(ChatFragment fragment) {
            return new ChatButtonClickListener(fragment);
        }

        @Override
        public void onClick(View view) {
            fragment.showRightMenu(view);
        }
    }

    /**
     * Family right-layout click for other user types: goes straight to the family contact list.
     */
    static final class ChatActionClickListener implements View.OnClickListener {

        private final ChatFragment fragment;

        private ChatActionClickListener(ChatFragment fragment) {
            this.fragment = fragment;
        }

        public static ChatActionClickListener create(ChatFragment fragment) {
            return new ChatActionClickListener(fragment);
        }

        @Override
        public void onClick(View view) {
            fragment.onInviteFamilyClick(view);
        }
    }

    /**
     * flatMap step of the delete stream: turns a message id into a single-item Observable holding
     * deleteMessage's result.
     */
    private static final class ChatStringMapper implements Func1<String, Observable<Boolean>> {
        private final ChatFragment chatFragment;

        private ChatStringMapper(final ChatFragment fragment) {
            chatFragment = fragment;
        }


        public static ChatStringMapper create(final ChatFragment fragment) {
            return new ChatStringMapper(fragment);
        }

        @Override
        public Observable<Boolean> call(String emMessageId) {
            return Observable.just(
                    chatFragment.deleteMessage(emMessageId)
            );
        }
    }

    /**
     * Subscriber of the delete stream; passes the result to onDeleteMessageDone.
     */
    private static final class ChatBooleanConsumer implements Action1<Boolean> {
        private final ChatFragment chatFragment;

        private ChatBooleanConsumer(final ChatFragment fragment) {
            chatFragment = fragment;
        }


        public static ChatBooleanConsumer create(final ChatFragment fragment) {
            return new ChatBooleanConsumer(fragment);
        }

        @Override
        public void call(Boolean value) {
            chatFragment.onDeleteMessageDone(value);
        }
    }


    /**
     * Forwards the record/choose choice from showVideoChoiceDialog to onMediaChoiceClick.
     */
    static final class ChatDialogListener implements DialogInterface.OnClickListener {

        private final ChatFragment fragment;

        private ChatDialogListener(ChatFragment fragment) {
            this.fragment = fragment;
        }

        public static ChatDialogListener create(ChatFragment fragment) {
            return new ChatDialogListener(fragment);
        }

        @Override
        public void onClick(DialogInterface dialog, int which) {
            fragment.onMediaChoiceClick(dialog, which);
        }
    }

    @Override
    protected void setUpView() {
        //设置聊天室附属消息监听，点击相关菜单时接受回调，用于做一些相对应的业务操作
        setChatFragmentListener(this);
        //判断如果是单聊的话判断是否为机器人聊天，这里需要从其他地方传值判断是否为机器人聊天
        if (chatType == EaseConstant.CHATTYPE_SINGLE) {
            // A single chat counts as robot chat only when the robot map exists and is keyed by
            // the peer id; isRobotChat is read only when sending messages.
            Map<String, RobotUser> robotMap = AppSession.getInstance().getRobotList();
            //如果机器人列表不为null，并且其中包含该用户
            if (robotMap != null && robotMap.containsKey(toChatUsername)) {
                isRobotChat = true;
            }
        }
        // The title bar and input menu are configured only after the base setup has run.
        super.setUpView();
        if (chatType == EaseConstant.CHATTYPE_SINGLE) {
            if (!TextUtils.isEmpty(userName)) {
                titleBar.setTitle(userName);
            }
            // Conversations whose id contains any of the three fixed labels are made read-only:
            // showForbiddenTip(null) hides input without a toast.
            if (toChatUsername.contains("评分消息") || toChatUsername.contains("公告消息") || toChatUsername.contains("审批消息")) {
                showForbiddenTip(null);
            }
        } else if (chatType == EaseConstant.CHATTYPE_GROUP) {
            //显示群聊昵称
            titleBar.setTitle(groupName);
            // A regular group (groupId set) always gets the menu icon and the group popup; a
            // family group gets a click handler that depends on the user type; a group with
            // neither id gets no right-side handler.
            if (!TextUtils.isEmpty(groupId)) {
                titleBar.setRightImageResource(R.drawable.right_menu);
                titleBar.setRightLayoutClickListener(ChatClickListener.create(this));
            } else if (!TextUtils.isEmpty(familyId)) {
                setupRightMenu();
            }
        }
        titleBar.setLeftLayoutClickListener(ChatViewClickListener.create(this));
        // A known closed status hides input immediately. A family chat with no status passed asks
        // the presenter, whose answer arrives in showStatus. A non-empty status other than "0"
        // does neither.
        if (groupStatus != null && groupStatus.equals("0")) {
            showForbiddenTip("当前家长会已关闭，禁止聊天");
        } else if (!TextUtils.isEmpty(familyId) && TextUtils.isEmpty(groupStatus)) {
            //判断家长群状态
            groupPresenter.fetchMeetingStatus(toChatUsername);
        }
        /**
         * 修改标题栏背景
         */
        titleBar.setBackgroundColor(getResources().getColor(R.color.top_bar));
    }

    /**
     * When this activity is the only one in its task, MainActivity is started first so that going
     * back does not leave the app empty.
     */
    void onBackClick(View view) {
        if (EasyUtils.isSingleActivity(getActivity())) {
            Intent intent = new Intent(getActivity(), MainActivity.class);
            startActivity(intent);
        }
        onBackPressed();
    }

    /**
     * Hides the input menu for the rest of this view; the toast appears only for a non-empty
     * message.
     */
    private void showForbiddenTip(String str) {
        //隐藏chatmenu菜单栏
        inputMenu.setVisibility(View.GONE);
        if (!TextUtils.isEmpty(str)) {
            Toast.makeText(getContext(), str, Toast.LENGTH_SHORT).show();
        }
    }

    @Override
    public void onEnterToChatDetails() {
        // Only group chats are checked, against the locally known groups; single chats do nothing.
        if (chatType == EaseConstant.CHATTYPE_GROUP) {
            EMGroup group = EMClient.getInstance().groupManager().getGroup(toChatUsername);
            if (group == null) {
                Toast.makeText(getActivity(), R.string.gorup_not_found, Toast.LENGTH_SHORT).show();
                return;
            } else {
                Toast.makeText(getActivity(), "onEnterToChatDetails", Toast.LENGTH_SHORT).show();
            }
        }
    }

    /**
     * Returns false for every id, including 11 and 12.
     */
    @Override
    public boolean onExtendMenuItemClick(int itemId, View view) {
        switch (itemId) {
            case 11:
                showVideoChoiceDialog();
                break;
            case 12:
                //选择文件
                pickFile();
            default:
                break;
        }
        return false;
    }

    /**
     * Request code 0 (recording) and 1 (gallery) pick the branch in onActivityResult; other
     * indexes do nothing.
     */
    final void onMediaChoiceClick(DialogInterface dialog, int which) {
        if (which == 0) {
            //录制视频
            startActivityForResult(new Intent(getActivity(), RecorderVideoActivity.class), 0);
        } else if (which == 1) {
            //选择本地视频
            startActivityForResult(new Intent(getActivity(), ImageGridActivity.class), 1);
        }
    }

    /**
     * Every action works on the regular group: the screens get the groupId field, while exitGroup
     * gets the conversation id. An invite returns with request code 272, and exiting finishes
     * through showExitSuccess.
     */
    boolean onGroupMenuItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            case R.id.file_manager:
                startActivity(new Intent(getActivity(), FileManagerActivity.class).putExtra("groupId", groupId));
                break;
            case R.id.member_list:
                startActivity(new Intent(getActivity(), MembersActivity.class).putExtra("groupId", groupId));
                break;
            case R.id.invite_member:
                //邀请群成员
                startActivityForResult(new Intent(getActivity(), GroupMembersActivity.class).putExtra("groupId", groupId), 272);
                break;
            case R.id.exit_group:
                groupPresenter.exitGroup(toChatUsername);
                break;
        }
        return true;
    }

    final void onRightMenuClick(View view) {
        showGroupMenu();
    }

    private void showGroupMenu() {
        PopupMenu popupMenu = new PopupMenu(getActivity(), titleBar.getRightLayout());
        popupMenu.inflate(R.menu.chat_group_right);
        popupMenu.setOnMenuItemClickListener(ChatPopupMenuListener.create(this));
        popupMenu.show();
    }

    private void setupRightMenu() {
        // User type "1" keeps the right layout without an icon and opens a popup; other types get
        // the menu icon and a direct invite action.
        if ("1".equals(userInfoHelper.getUserType())) {
            titleBar.setRightLayoutClickListener(ChatButtonClickListener.create(this));
        } else {
            titleBar.setRightImageResource(R.drawable.right_menu);
            titleBar.setRightLayoutClickListener(ChatActionClickListener.create(this));
        }
    }

    private void showVideoChoiceDialog() {
        AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
        // Item order matches onMediaChoiceClick: index 0 records, index 1 picks an existing file.
        builder.setTitle("请选择").setItems(new String[]{"录制视频", "选择视频文件"}, ChatDialogListener.create(this));
        builder.create().show();
    }

    protected void pickFile() {
        Intent intent = null;
        // Below API 19 any openable file type is offered; from API 19 on, the picker lists only
        // images in external media. Both return through request code 12.
        if (Build.VERSION.SDK_INT < 19) {
            intent = new Intent(Intent.ACTION_GET_CONTENT);
            intent.setType("*/*");
            intent.addCategory(Intent.CATEGORY_OPENABLE);
        } else {
            intent = new Intent(Intent.ACTION_PICK, MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
        }
        startActivityForResult(intent, 12);
    }

    /**
     * 显示群状态
     */
    @Override
    public void showStatus(int status) {
        // Only status 0 changes the screen; other values leave chat enabled.
        if (status == 0) {
            //家长会被关闭
            showForbiddenTip("当前家长会已关闭，禁止聊天");
        }
    }

    /**
     * 显示错误信息
     */
    @Override
    public void showError(String errMsg) {
        Toast.makeText(getContext(), errMsg, Toast.LENGTH_SHORT).show();
    }

    /**
     * 家长会关闭成功回调
     */
    @Override
    public void showStopSuccess() {
        // Recording "0" makes a later close attempt show the already-closed toast instead of
        // calling the presenter again.
        groupStatus = "0";
        showForbiddenTip("当前家长会已关闭，禁止聊天");
    }

    /**
     * 退出群成功回调
     */
    @Override
    public void showExitSuccess() {
        // Returns RESULT_OK to the hosting activity's caller before closing the screen.
        Toast.makeText(getContext(), "退出群成功", Toast.LENGTH_SHORT).show();
        // Tells the caller the user left the group.
        getActivity().setResult(Activity.RESULT_OK);
        getActivity().finish();
    }

    /**
     * 加入群聊成功回调
     */
    @Override
    public void showJoinSuccess() {
        Toast.makeText(getContext(), "加入群成功", Toast.LENGTH_SHORT).show();
    }

    @Override
    public void onCmdMessageReceived(List<EMMessage> messages) {
        // Adds nothing to the base handling.
        super.onCmdMessageReceived(messages);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only successful results are handled; cancelled pickers are ignored for every request
        // code.
        if (resultCode == Activity.RESULT_OK) {
            switch (requestCode) {
                // Request code 12 comes from pickFile; the picked Uri is passed on as a file
                // message.
                case 12:
                    if (null != data) {
                        Uri uri = data.getData();
                        if (null != uri) {
                            sendFileByUri(uri);
                        }
                    }
                    break;
                case 272:
                    if (null != data) {
                        // Builds a comma-separated id list with no trailing comma: contacts with
                        // ids 5, 8 and 9 give "5,8,9", and an empty list gives "". The result is
                        // sent with the conversation id.
                        List<Contact> contactList = (ArrayList<Contact>) data.getSerializableExtra("contacts");
                        if (contactList != null) {
                            int length = contactList.size();
                            String members = "";
                            for (int i = 0; i < length; i++) {
                                members += contactList.get(i).getUserid();
                                if (i < contactList.size() - 1) {
                                    members += ",";
                                }
                            }
                            //执行邀请成员加入群接口
                            groupPresenter.joinGroup(toChatUsername, members);
                        }
                    }
                    break;
                case 15:
                    if (null != data) {
                        // Inserts the returned username into the input; the extra flag passed here
                        // is false.
                        String username = data.getStringExtra("username");
                        inputAtUsername(username, false);
                    }
                    break;
                // Result from the recorder screen: the "video" path and "duration" extras describe
                // the new clip, and duration defaults to 0.
                case 0:
                    String filePath = data.getStringExtra("video");
                    int duration = data.getIntExtra("duration", 0);
                    if (null != filePath) {
                        // The thumbnail is stored under the image path with a millisecond-stamped
                        // name, so repeated sends get separate files.
                        File file = new File(PathUtil.getInstance().getImagePath(), "thvideo" + System.currentTimeMillis());
                        try {
                            FileOutputStream fos = new FileOutputStream(file);
                            try {
                                // Writes a micro-size JPEG frame at quality 100; the stream is
                                // closed in finally even if compression throws.
                                Bitmap bitmap = ThumbnailUtils.createVideoThumbnail(filePath, MediaStore.Images.Thumbnails.MICRO_KIND);
                                bitmap.compress(Bitmap.CompressFormat.JPEG, 100, fos);
                            } finally {
                                fos.close();
                            }
                            // Sent only after the thumbnail is written; any exception skips the
                            // send and is just printed.
                            sendVideoMessage(filePath, file.getAbsolutePath(), duration);
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                    break;
                case 1:
                    //如果这个intent返回值不为空即为选择的视频
                    if (null != data) {
                        // Result from the gallery screen: a serialized entity carries the path and
                        // duration.
                        VideoEntity entity = (VideoEntity) data.getSerializableExtra("video");
                        if (null != entity) {
                            //视频文件时长
                            int videoLength = entity.duration;
                            String videoFilePath = entity.filePath;
                            //获取缩略图
                            File file = new File(PathUtil.getInstance().getImagePath(), "thvideo" + System.currentTimeMillis());
                            // The limit is 1024 * 1024 * 10 = 10,485,760 bytes; larger files show
                            // a toast and return before any thumbnail is written, since only the
                            // File object exists so far.
                            if (new File(videoFilePath).length() > 1024 * 1024 * 10) {
                                Toast.makeText(getContext(), "选取的视频文件不能超过10M", Toast.LENGTH_SHORT).show();
                                return;
                            }
                            try {
                                FileOutputStream fos = new FileOutputStream(file);
                                try {
                                    // Same thumbnail-then-send sequence as the recorded-video
                                    // branch.
                                    Bitmap bitmap = ThumbnailUtils.createVideoThumbnail(videoFilePath, MediaStore.Images.Thumbnails.MICRO_KIND);
                                    bitmap.compress(Bitmap.CompressFormat.JPEG, 100, fos);
                                } finally {
                                    fos.close();
                                }
                                //发送消息
                                sendVideoMessage(videoFilePath, file.getAbsolutePath(), videoLength);
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                        }
                    }
                    break;
                default:
                    break;
            }
        }
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Every field is read from the arguments here, so setUpView and the message attributes
        // depend on this running first; missing keys leave fields null.
        Bundle bundle = getArguments();
        userInfoHelper = new UserSession(getContext());
        userName = bundle.getString("userName");
        otherHead = bundle.getString("otherHead");
        userHead = bundle.getString("userHead");
        groupId = bundle.getString("setId");
        nickName = bundle.getString("nickName");
        familyId = bundle.getString("familyId");
        groupHead = bundle.getString("groupHead");
        groupName = bundle.getString("groupName");
        groupStatus = bundle.getString("status");
        createUserId = bundle.getString("createUserID");
        // Takes whatever value toChatUsername holds when onCreate runs.
        selfUserId = toChatUsername;
        // The presenter reports back through the view callbacks below (showStatus,
        // showStopSuccess, showExitSuccess, showJoinSuccess, showError).
        groupPresenter = new ParentMeetingPresenter(getActivity(), this);
        chatDataManager = new ChatDataManager(getActivity());
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return super.onCreateView(inflater, container, savedInstanceState);
    }

    @Override
    public void onDestroy() {
        // Releases the presenter before the base teardown and drops the reference.
        groupPresenter.release();
        groupPresenter = null;
        super.onDestroy();
    }

    @Override
    public EaseCustomChatRowProvider onSetCustomChatRowProvider() {
        // A new provider is made for each call; it keeps no state.
        return new ChatRowProvider();
    }

}
