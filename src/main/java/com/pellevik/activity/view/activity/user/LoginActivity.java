/*
 * Presents the login screen and ties three flows together. On creation it reads the app helper's
 * stored username and password on a new thread and goes straight to MainActivity if both exist,
 * while an io-thread database query fills a spinner with saved accounts plus a final clear-all
 * entry. A login attempt validates the fields and lets LoginPresenter authenticate; on success the
 * account is optionally saved to the local database before a Hyphenate chat login, and
 * MainActivity opens whether that chat login succeeds or fails. The small listener and action
 * classes call back into the package-private methods here.
 */
package com.pellevik.activity.view.activity.user;

import android.content.DialogInterface;
import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.v7.app.AlertDialog;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.CompoundButton;

import com.hyphenate.EMCallBack;
import com.hyphenate.chat.EMClient;
import com.pellevik.activity.R;
import com.pellevik.activity.databinding.ActivityLoginBinding;
import com.pellevik.activity.presenter.LoginPresenter;
import com.pellevik.activity.model.db.DBOperator;
import com.pellevik.activity.model.entity.LoginUser;
import com.pellevik.activity.utils.ProgressDialogHelper;
import com.pellevik.activity.view.activity.MainActivity;
import com.pellevik.activity.view.primary.App;
import com.pellevik.activity.view.primary.BaseActivity;

import java.util.ArrayList;
import java.util.List;

import rx.Observable;
import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class LoginActivity extends BaseActivity implements LoginPresenter.LoginView {
  private ActivityLoginBinding binding;
  /**
   * Created on demand by the database paths and dropped in onDestroy.
   */
  private DBOperator dbOperator;
  private ArrayAdapter<LoginUser> accountAdapter;
  /**
   * Saved accounts followed by one extra clear-all entry, so its last index is never a real
   * account.
   */
  private List<LoginUser> savedAccounts;
  private LoginPresenter viewModel;

  private void initRememberCheckBox(){
    binding.checkbox.setChecked(appHelper.isRememberPassword());
    binding.checkbox.setOnCheckedChangeListener(LoginRememberListener.create(this));
  }

  /**
   * Runs after the dialog is confirmed; empties the database table, the in-memory list including
   * the clear-all entry, and both input fields, then refreshes the spinner.
   */
  void clearSavedAccounts(DialogInterface dialog, int which) {
    if (dbOperator == null) {
      dbOperator = new DBOperator(LoginActivity.this);
    }
    dbOperator.clearRecords();
    savedAccounts.clear();
    binding.etName.setText("");
    binding.password.setText("");
    accountAdapter.notifyDataSetChanged();
  }

  void saveRememberState(CompoundButton buttonView, boolean isChecked) {
    appHelper.setRememberPassword(isChecked);
  }

  /**
   * Receives whether credentials are stored; false leaves the login form showing.
   */
  void navigateToMain(Boolean result) {
    if (result) {
      startActivity(new Intent(LoginActivity.this, MainActivity.class));
      finish();
    }
  }

  /**
   * Does nothing for an empty list, so the spinner gets no adapter. With two saved accounts the
   * list holds three items: index 2 opens the clear dialog, while indices 0 and 1 read the
   * original list, whose positions match.
   */
  void showSavedAccounts(final List accounts) {
    if (accounts.size() > 0) {
      LoginUser delete = new LoginUser();
      delete.setUsername("清除所有记录");
      savedAccounts = new ArrayList<LoginUser>();
      savedAccounts.addAll(accounts);
      savedAccounts.add(delete);
      accountAdapter = new ArrayAdapter<LoginUser>(this, R.layout.spinner_item, savedAccounts);
      binding.spinner.setAdapter(accountAdapter);
      binding.spinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
        @Override
        public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
          if (position == savedAccounts.size() - 1) {
            showClearConfirmDialog();
          } else {
            String name = ((LoginUser) accounts.get(position)).getUsername();
            String pass = ((LoginUser) accounts.get(position)).getPassword();
            binding.etName.setText(name);
            // A saved account without a password fills only the username.
            if (!TextUtils.isEmpty(pass)) {
              binding.password.setText(pass);
            }
          }
        }

        @Override
        public void onNothingSelected(AdapterView<?> parent) {

        }
      });
    }
  }

  /**
   * Reads the stored credentials off the main thread and handles the boolean result on it.
   */
  private void checkSavedLogin() {
    Observable.create(LoginStateSubscriber.instance()).subscribeOn(Schedulers.newThread())
        .observeOn(AndroidSchedulers.mainThread())
        .subscribe(LoginResultAction.create(this));
  }

  /**
   * Runs on the io scheduler and emits the account list once without completing.
   */
  void queryAccounts(Subscriber subscriber) {
    if (dbOperator == null) {
      dbOperator = new DBOperator(LoginActivity.this);
    }
    dbOperator = new DBOperator(LoginActivity.this);
    subscriber.onNext(dbOperator.query());
  }

  private void loadSavedAccounts() {
    Observable.create(SavedAccountsSubscriber.create(this)).subscribeOn(Schedulers.io())
        .observeOn(AndroidSchedulers.mainThread())
        .subscribe(LoginUserListAction.create(this));
  }

  /**
   * Static because it reads only app-wide settings; emits true only when both stored username and
   * password are non-empty.
   */
  static void emitHasSavedCredentials(Subscriber<? super Boolean> subscriber) {
    String name = App.getInstance().appHelper.getUsername();
    String pass = App.getInstance().appHelper.getPassword();
    subscriber.onNext(!TextUtils.isEmpty(name) && !TextUtils.isEmpty(pass));
  }

  private void showClearConfirmDialog() {
    new AlertDialog.Builder(LoginActivity.this)
        .setMessage("这样做会清除所有保存的登录账号，确定这样做吗？")
        .setNegativeButton("不清除", null)
        .setPositiveButton("清除", ClearAccountsClickListener.create(this)).create().show();

  }

  /**
   * Stops at the first empty field with an inline error; the progress dialog shown here is
   * dismissed by showError or by the chat login callback.
   */
  private void attemptLogin(){
    String username = binding.etName.getText().toString().trim();
    if (TextUtils.isEmpty(username)) {
      binding.etName.setError("请输入用户名");
      return;
    }
    String password = binding.password.getText().toString().trim();
    if (TextUtils.isEmpty(password)) {
      binding.password.setError("请输入密码");
      return;
    }
    viewModel.account.set(username);
    viewModel.password.set(password);
    ProgressDialogHelper.showProgressDialog(this, "正在登录...");
    viewModel.login();
  }

  @Override
  public void showError(String error) {
    ProgressDialogHelper.dismissProgressDialog();
    showToast(error);
  }

  @Override
  public void onLoginSuccess(final String name, final String pwd,final String userId) {
    // Only a checked remember box saves the account; an existing username is updated rather than
    // inserted, keeping one row per name.
    if (binding.checkbox.isChecked()) {
      if (dbOperator == null) {
        dbOperator = new DBOperator(LoginActivity.this);
      }
      LoginUser user = new LoginUser();
      user.setUsername(name);
      user.setPassword(pwd);
      if (dbOperator.exist(name)) {
        dbOperator.update(user);
      } else {
        dbOperator.insert(user);
      }
    }
    // The chat account name is the server user id prefixed with "ywt".
    EMClient.getInstance().login("ywt" + userId, "CHAT_PASSWORD_PLACEHOLDER", new EMCallBack() {//回调
      @Override
      public void onSuccess() {
        ProgressDialogHelper.dismissProgressDialog();
        EMClient.getInstance().groupManager().loadAllGroups();
        EMClient.getInstance().chatManager().loadAllConversations();
        Log.d("main", "登录聊天服务器成功！");
        startActivity(new Intent(LoginActivity.this, MainActivity.class));
        finish();
      }

      @Override
      public void onProgress(int progress, String status) {

      }

      @Override
      public void onError(int code, String message) {
        ProgressDialogHelper.dismissProgressDialog();
        Log.d("main", "登录聊天服务器失败！" + ":" + message);
        startActivity(new Intent(LoginActivity.this, MainActivity.class));
        finish();
      }
    });
  }

  public void click(View v){
    switch (v.getId()){
      case R.id.btn_login:
        attemptLogin();
        break;
      case R.id.btn_register:
        startActivity(new Intent(this, RegisterActivity.class));
        break;
      // Opens the shared change-password screen under a forgotten-password title and finishes this
      // screen.
      case R.id.forget:
        Intent forgetPassword = new Intent(this, ChangePasswordActivity.class);
        forgetPassword.putExtra("title", "忘记密码");
        startActivity(forgetPassword);
        finish();
        break;
    }
  }

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    if (savedInstanceState != null && savedInstanceState.containsKey("key")) {
      binding.checkbox.setChecked(savedInstanceState.getBoolean("isChecked"));
    }
    binding = DataBindingUtil.setContentView(this, R.layout.activity_login);
    binding.setActivity(this);
    toolbar = binding.toolBar;
    titleView = binding.title;
    setToolbar("登录", false);
    viewModel = new LoginPresenter(this);
    // The listener is attached after the stored value is applied, so setting the initial state
    // does not write back to settings.
    initRememberCheckBox();
    checkSavedLogin();
    loadSavedAccounts();
  }

  @Override
  protected void onDestroy() {
    dbOperator = null;
    viewModel.detach();
    viewModel = null;
    super.onDestroy();
  }

  @Override
  protected void onSaveInstanceState(Bundle outState) {
    super.onSaveInstanceState(outState);
    outState.putBoolean("isChecked", binding.checkbox.isChecked());
  }

}
