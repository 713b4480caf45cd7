/*
 * Registers a new account by phone number. Requesting a code validates the phone, starts a
 * 60-second resend countdown driven by RegisterTickAction and asks RegisterPresenter for an SMS
 * code, which returns through showCaptcha and is kept here. Submitting checks agreement, phone,
 * matching passwords and the code in that order, then calls register; showUser stores the returned
 * user and opens MainActivity.
 */
package com.pellevik.activity.view.activity.user;

import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import com.pellevik.activity.R;
import com.pellevik.activity.databinding.RegisterActivityBinding;
import com.pellevik.activity.presenter.RegisterPresenter;
import com.pellevik.activity.model.entity.User;
import com.pellevik.activity.utils.ProgressDialogHelper;
import com.pellevik.activity.utils.RegexUtils;
import com.pellevik.activity.view.activity.MainActivity;
import com.pellevik.activity.view.activity.WebActivity;
import com.pellevik.activity.view.primary.BaseActivity;
import com.pellevik.activity.utils.ServerConfig;

import java.util.concurrent.TimeUnit;

import rx.Observable;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class RegisterActivity extends BaseActivity implements RegisterPresenter.RegisterView {

  private RegisterActivityBinding binding;
  private int countdown;
  /**
   * Set only by showCaptcha; until then it is null, so any typed code fails the comparison in
   * submitRegistration.
   */
  private String verificationCode;
  private RegisterPresenter viewModel;
  private Subscription countdownSubscription;

  private void submitRegistration(){
    // Checks run in a fixed order and each stops at the first failure, so only one message shows.
    if (!binding.agreeCheckBox.isChecked()) {
      showToast("请同意“示例应用”用户协议");
      return;
    }

    String phone = binding.phoneEdit.getText().toString().trim();
    if (TextUtils.isEmpty(phone)) {
      showToast("请输入手机号码");
      return;
    }
    // Eleven digits: a leading 1, then 3 to 9, then nine more.
    if (!RegexUtils.matches(phone, "^[1](3|4|5|6|7|8|9)[0-9]{9}$")) {
      binding.phoneEdit.setError("手机号码格式不正确");
      return;
    }

    String password = binding.newPasswordEdit.getText().toString().trim();
    String newPassword = binding.ensurePasswordEdit.getText().toString().trim();
    if (TextUtils.isEmpty(password) || TextUtils.isEmpty(newPassword) || !password.equals(newPassword)) {
      showToast("两次密码不一致");
      return;
    }
    String smsCaptcha = binding.codeEdit.getText().toString().trim();
    if (!smsCaptcha.equals(verificationCode)) {
      binding.codeEdit.setError("您输入的验证码不正确");
      return;
    }
    viewModel.register(phone, password, smsCaptcha);
  }

  private void startCountdown(int delay) {
    countdown = delay;
    // Cancels a countdown still running from an earlier request so two intervals do not both
    // decrement the same counter.
    if (countdownSubscription != null) {
      countdownSubscription.unsubscribe();
    }
    // With delay 60 the interval ticks 61 times from zero: the button shows 60 down to 1, and the
    // last tick, at 0, re-enables it.
    countdownSubscription = Observable.interval(0L, 1L, TimeUnit.SECONDS).take(delay + 1).subscribeOn(Schedulers.io())
        .observeOn(AndroidSchedulers.mainThread())
        .subscribe(RegisterTickAction.create(this));
  }

  /**
   * Ignores the tick value; the remaining seconds come from countdown, which ends at -1.
   */
  void updateCountdown(Long value) {
    if (countdown > 0) {
      binding.firstButton.setText(String.format("(%d)秒后再次发送", countdown));
      binding.firstButton.setEnabled(false);
    } else {
      binding.firstButton.setText("点击再次获取");
      binding.firstButton.setEnabled(true);
    }
    countdown--;
  }

  @Override
  public void showUser(User user) {
    appHelper.saveUser(user);
    startActivity(new Intent(RegisterActivity.this, MainActivity.class));
    finish();
  }

  @Override
  public void showCaptcha(String captcha) {
    showToast("获取验证码成功");
    verificationCode = captcha;
  }

  @Override public void showError(String error) {
    ProgressDialogHelper.dismissProgressDialog();
    showToast(error);
  }

  public void click(View v){
    switch (v.getId()){
      case R.id.tv_user_protocol:
        startActivity(new Intent(this, WebActivity.class)
            .putExtra("title", "用户协议")
            .putExtra("url", ServerConfig.url("portal/web/getstaticpage.do?type=0"))
        );
        break;
      case R.id.btn_register:
        submitRegistration();
        break;
      case R.id.btn_get_code:
        String phone = binding.phoneEdit.getText().toString().trim();
        if (TextUtils.isEmpty(phone)) {
          showToast("请输入手机号码");
          return;
        }
        if (!RegexUtils.matches(phone, "^[1](3|4|5|6|7|8|9)[0-9]{9}$")) {
          binding.phoneEdit.setError("手机号码格式不正确");
          return;
        }
        // The countdown starts before the code request, so the button stays locked even if the
        // request fails.
        startCountdown(60);
        viewModel.requestCaptcha(phone);
        break;
    }
  }

  @Override protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    binding = DataBindingUtil.setContentView(this, R.layout.activity_register);
    binding.setActivity(this);
    toolbar = binding.toolBar;
    titleView = binding.title;
    setToolbar("注册", false);
    viewModel = new RegisterPresenter(this);
    binding.setViewModel(viewModel);
  }

  @Override protected void onDestroy() {
    // Stops the interval so no later tick touches the binding after the activity is gone.
    if (countdownSubscription != null) {
      countdownSubscription.unsubscribe();
    }
    super.onDestroy();
  }

}
