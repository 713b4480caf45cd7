/*
 * Hosts the four home tabs by hiding and showing fragments that are created once in onCreate and
 * added to the container only the first time their tab is picked. Two badges are kept current: the
 * class badge from the server's unread counts on each resume, and the message badge from the chat
 * client's local conversations on resume and on incoming messages. onCreate also asks for an
 * update check, whose answer may offer an APK download handled by UpdateService. Chat listeners
 * and both presenters are set up in onCreate and released in onDestroy, and a disconnect for
 * another-device login or account removal sends the user back to LoginActivity.
 */
package com.pellevik.activity.view.activity;

import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentTransaction;
import android.support.v7.app.AlertDialog;
import android.text.TextUtils;
import android.view.View;
import android.widget.RadioGroup;

import com.hyphenate.EMConnectionListener;
import com.hyphenate.EMError;
import com.hyphenate.chat.EMClient;
import com.hyphenate.chat.EMConversation;
import com.hyphenate.chat.EMMessageListener;
import com.pellevik.activity.R;
import com.pellevik.activity.databinding.ActivityMainBinding;
import com.pellevik.activity.model.rxentity.XCount;
import com.pellevik.activity.model.rxentity.XUpdate;
import com.pellevik.activity.model.service.UpdateService;
import com.pellevik.activity.network.HttpSubscriber;
import com.pellevik.activity.presenter.HomeUnreadPresenter;
import com.pellevik.activity.presenter.UpdatePresenter;
import com.pellevik.activity.view.activity.user.LoginActivity;
import com.pellevik.activity.view.fragment.ClassFragment;
import com.pellevik.activity.view.fragment.CommunityFragment;
import com.pellevik.activity.view.fragment.JoinClassFragment;
import com.pellevik.activity.view.fragment.MessageFragment;
import com.pellevik.activity.view.fragment.MineFragment;
import com.pellevik.activity.view.primary.App;
import com.pellevik.activity.view.primary.BaseActivity;

/**
 * 主页：班级、社区、消息、我的 四个标签
 */
public class MainActivity extends BaseActivity implements JoinClassFragment.OnJoinedListener,
        UpdatePresenter.UpdateCallback {

    private ActivityMainBinding binding;

    private UpdatePresenter updatePresenter;

    private HomeUnreadPresenter unreadPresenter;

    /**
     * Typed as Fragment because it holds JoinClassFragment when no class id is stored and
     * ClassFragment otherwise.
     */
    private Fragment classFragment;

    private CommunityFragment communityFragment;

    private MessageFragment messageFragment;

    private MineFragment mineFragment;

    /**
     * The visible tab's fragment; null until the first tab is shown, and showFragment hides it
     * before showing the next one.
     */
    private Fragment currentFragment;

    /**
     * The chat client calls this for each batch of new messages; the work is posted through
     * runOnUiThread because it touches views.
     */
    private final EMMessageListener messageListener = messages -> runOnUiThread(RunnableCallback.create(this));

    /**
     * Only disconnects are acted on; onChatDisconnected picks a dialog by error code.
     */
    private final EMConnectionListener connectionListener = new EMConnectionListener() {
        @Override
        public void onConnected() {
        }

        @Override
        public void onDisconnected(int errorCode) {
            runOnUiThread(() -> onChatDisconnected(errorCode));
        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_main);
        binding.setActivity(this);
        // TextUtils.isEmpty treats both null and "" as not having joined a class, which selects
        // the join screen.
        if (TextUtils.isEmpty(appHelper.getClassId())) {
            classFragment = JoinClassFragment.newInstance("", "");
        } else {
            classFragment = ClassFragment.newInstance("", "");
        }
        communityFragment = CommunityFragment.newInstance("");
        messageFragment = MessageFragment.newInstance("", "");
        mineFragment = new MineFragment();
        // The listener is set before checking the class tab, so the check goes through
        // onTabChecked and the container gets its first fragment.
        binding.radioGroup.setOnCheckedChangeListener(CheckedChangeListener.create(this));
        binding.radioClass.setChecked(true);
        updatePresenter = new UpdatePresenter(this);
        updatePresenter.checkUpdate();
        unreadPresenter = new HomeUnreadPresenter(this);
        // Both listeners are removed in onDestroy; each pair must stay matched so the client keeps
        // no reference to a destroyed activity.
        EMClient.getInstance().addConnectionListener(connectionListener);
        EMClient.getInstance().chatManager().addMessageListener(messageListener);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Reloaded on every resume so the class badge reflects what was read on other screens.
        unreadPresenter.loadNoReadCount(new HttpSubscriber<XCount>(this, false, ResponseCallback.create(this)));
        refreshMessageBadge();
    }

    /**
     * Any other id shows nothing new.
     */
    void onTabChecked(RadioGroup group, int checkedId) {
        switch (checkedId) {
            case R.id.radio_class:
                showFragment(classFragment);
                break;
            case R.id.radio_community:
                showFragment(communityFragment);
                break;
            case R.id.radio_message:
                showFragment(messageFragment);
                break;
            case R.id.radio_mine:
                showFragment(mineFragment);
                break;
        }
    }

    private void showFragment(Fragment fragment) {
        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
        if (currentFragment != null) {
            transaction.hide(currentFragment);
        }
        if (fragment.isAdded()) {
            transaction.show(fragment);
        } else {
            transaction.add(R.id.container, fragment);
        }
        transaction.commit();
        currentFragment = fragment;
    }

    /**
     * 班级未读数 = 未读公告 + 未读空间
     */
    void updateUnreadBadge(XCount count) {
        // For example noticecount "3" and spacecount "" give 3 + 0 = 3; a total of 0 hides the
        // badge.
        int total = parseCount(count.noticecount) + parseCount(count.spacecount);
        showBadge(binding.classCount, total);
    }

    private static int parseCount(String count) {
        // Null or "" counts as 0; text that is not a number makes parseInt throw
        // NumberFormatException.
        return TextUtils.isEmpty(count) ? 0 : Integer.parseInt(count);
    }

    private void showBadge(android.widget.TextView badge, int count) {
        badge.setText(String.valueOf(count));
        // The text is set even at 0, but the view is GONE, so no badge shows.
        badge.setVisibility(count > 0 ? View.VISIBLE : View.GONE);
    }

    void refreshMessages() {
        refreshMessageBadge();
        // The conversation list is refreshed only if the message tab has been opened once and its
        // fragment added.
        if (messageFragment.isAdded()) {
            messageFragment.refreshConversations();
        }
    }

    private void refreshMessageBadge() {
        int unread = 0;
        // Sums the unread counts of every conversation the chat client holds, so no network call
        // is made here.
        for (EMConversation conversation : EMClient.getInstance().chatManager().getAllConversations().values()) {
            unread += conversation.getUnreadMsgCount();
        }
        showBadge(binding.msgCount, unread);
    }

    @Override
    public void onJoined(String message) {
        showToast(message);
    }

    /**
     * 服务器上的版本号大于本机版本时提示下载
     */
    @Override
    public void onUpdateChecked(XUpdate update) {
        // A missing result or an empty version code means no prompt.
        if (update.result == null || TextUtils.isEmpty(update.result.getVercode())) {
            return;
        }
        // Compared as integers: a server "12" against installed 11 shows the dialog, and 11 or
        // lower shows nothing.
        if (Integer.parseInt(update.result.getVercode()) > getVersionCode()) {
            new AlertDialog.Builder(this)
                    .setTitle("版本更新")
                    .setMessage("发现新版本，是否下载更新？")
                    .setPositiveButton("下载", ClickListenerWithTitle.create(this, update.result.getApkurl()))
                    .setNegativeButton("以后再说", UpdateCancelListener.getInstance())
                    .create().show();
        }
    }

    private int getVersionCode() {
        try {
            // Looks up this app's own package; on NameNotFoundException 0 is returned, so any
            // positive server code would prompt.
            return getPackageManager().getPackageInfo(getPackageName(), 0).versionCode;
        } catch (PackageManager.NameNotFoundException e) {
            return 0;
        }
    }

    void onDownloadConfirmed(String url, DialogInterface dialog, int which) {
        confirmDownload(url, dialog, which);
    }

    void confirmDownload(String url, DialogInterface dialog, int which) {
        // The dialog is dismissed first, then the APK URL goes to UpdateService under the extra
        // "url".
        dialog.dismiss();
        startService(new Intent(this, UpdateService.class).putExtra("url", url));
    }

    /**
     * Like dismissAndStay, only closes the dialog and does nothing else.
     */
    static void dismissDialog(DialogInterface dialog, int which) {
        dialog.dismiss();
    }

    static void dismissAndStay(DialogInterface dialog, int which) {
        dialog.dismiss();
    }

    /**
     * 账号在其他设备登录或被移除时提示，确定后回到登录页
     */
    void onChatDisconnected(int errorCode) {
        // Other error codes leave the screen unchanged.
        if (errorCode == EMError.USER_LOGIN_ANOTHER_DEVICE) {
            showOfflineDialog("您的账号已在其他设备登录", CreateClickListener.create(this));
        } else if (errorCode == EMError.USER_REMOVED) {
            showOfflineDialog("您的账号已被移除", RecordClickListener.create(this));
        }
    }

    /**
     * Not cancelable, so neither back nor a touch outside closes it; only the 确定 button continues.
     */
    private void showOfflineDialog(String message, DialogInterface.OnClickListener listener) {
        new AlertDialog.Builder(this)
                .setTitle("下线通知")
                .setMessage(message)
                .setCancelable(false)
                .setPositiveButton("确定", listener)
                .create().show();
    }

    void goToLoginAfterConflict(DialogInterface dialog, int which) {
        goToLogin(dialog);
    }

    void goToLoginAfterRemoval(DialogInterface dialog, int which) {
        goToLogin(dialog);
    }

    /**
     * Both offline dialogs end here: dismiss, clear appHelper, close the activities App tracks,
     * then open LoginActivity.
     */
    private void goToLogin(DialogInterface dialog) {
        dialog.dismiss();
        appHelper.clear();
        App.getInstance().finishAll();
        startActivity(new Intent(this, LoginActivity.class));
    }

    /**
     * Same closing as goToLogin but without clearing data or opening the login screen.
     */
    void exitWithoutDialog(DialogInterface dialog, int which) {
        dialog.dismiss();
        App.getInstance().finishAll();
    }

    @Override
    public void onBackPressed() {
        // super.onBackPressed is not called, so back never leaves directly; only the dialog's 退出
        // exits.
        new AlertDialog.Builder(this)
                .setMessage("确定要退出吗？")
                .setPositiveButton("退出", SendClickListener.create(this))
                .setNegativeButton("取消", SingletonClickListener.instance())
                .create().show();
    }

    @Override
    protected void onDestroy() {
        // Undoes the registrations from onCreate, and the presenters are released before
        // super.onDestroy runs.
        EMClient.getInstance().removeConnectionListener(connectionListener);
        EMClient.getInstance().chatManager().removeMessageListener(messageListener);
        updatePresenter.release();
        unreadPresenter.release();
        super.onDestroy();
    }
}
