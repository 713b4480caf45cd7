/*
 * Runs a two-step password change: request an SMS code for a phone number, confirm the code, then
 * enter a new password twice. click validates input and delegates to ForgetPasswordPresenter,
 * whose captcha field holds the code the server sent. A one-second Rx interval delivered through
 * ChangePasswordTickAction drives the resend-button countdown until onDestroy cancels it.
 */
package com.pellevik.activity.view.activity.user;

import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import com.pellevik.activity.R;
import com.pellevik.activity.databinding.ActivityChangePasswordBinding;
import com.pellevik.activity.presenter.ForgetPasswordPresenter;
import com.pellevik.activity.utils.RegexUtils;
import com.pellevik.activity.view.primary.BaseActivity;

import java.util.concurrent.TimeUnit;

import rx.Observable;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class ChangePasswordActivity extends BaseActivity {

  private ActivityChangePasswordBinding binding;
  /**
   * Seconds left before the code button is re-enabled; decremented on every tick.
   */
  private int countdown;
  private ForgetPasswordPresenter viewModel;
  private Subscription countdownSubscription;

  @Override protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    binding = DataBindingUtil.setContentView(this, R.layout.activity_change_password);
    toolbar = binding.toolBar;
    titleView = binding.titleText;
    String title = getIntent().getStringExtra("title");
    // Callers may pass a title extra, as the login screen does for a forgotten password; otherwise
    // the default title is used.
    setToolbar(TextUtils.isEmpty(title) ? "修改密码" : title, true);
    binding.setActivity(this);
    viewModel = new ForgetPasswordPresenter(this);
    binding.setViewModel(viewModel);
  }

  private void startCountdown(int delay) {
    countdown = delay;
    // take(delay + 1) gives delay + 1 ticks starting at time zero: for 60 the button shows 60 down
    // to 1, and the 61st tick, with the counter at 0, re-enables it.
    countdownSubscription = Observable.interval(0L, 1L, TimeUnit.SECONDS).take(delay + 1).subscribeOn(Schedulers.io())
        .observeOn(AndroidSchedulers.mainThread())
        .subscribe(ChangePasswordTickAction.create(this));
  }

  @Override protected void onDestroy() {
    if (countdownSubscription != null) {
      countdownSubscription.unsubscribe();
    }
    super.onDestroy();
  }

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

  private void submitNewPassword() {
    String password = binding.newPasswordEdit.getText().toString().trim();
    String newPassword = binding.ensurePasswordEdit.getText().toString().trim();
    if (TextUtils.isEmpty(password) || TextUtils.isEmpty(newPassword) || !password.equals(newPassword)) {
      showToast("请输入正确的密码格式");
      return;
    }
    String code = binding.codeEdit.getText().toString().trim();
    // The typed code must equal the one held by the presenter, the same test verifyCaptcha uses
    // before showing step two.
    if (!viewModel.captcha.get().equals(code)) {
      showToast("请输入正确的验证码");
      return;
    }
    viewModel.updatePassword(password, code);
  }

  /**
   * Reveals the password step only when a code was typed, one was received and the two match; each
   * failure gets its own toast.
   */
  public void verifyCaptcha(){
    String captcha = binding.codeEdit.getText().toString().trim();
    if (TextUtils.isEmpty(captcha)) {
      showToast("请填写证码");
    } else if (TextUtils.isEmpty(viewModel.captcha.get())) {
      showToast("请先获取验证码");
    } else if (!captcha.equals(viewModel.captcha.get())) {
      showToast("您输入的验证码不正确");
    } else {
      binding.stepOneLayout.setVisibility(View.GONE);
      binding.stepTwoLayout.setVisibility(View.VISIBLE);
    }
  }

  public void click(View v) {
    switch (v.getId()) {
      case R.id.btn_change_password:
        submitNewPassword();
        break;
      case R.id.btn_next:
        verifyCaptcha();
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
        // requestCaptcha takes no argument, so the number is set on the presenter first.
        viewModel.username.set(phone);
        startCountdown(60);
        viewModel.requestCaptcha();
        break;
    }
  }

}
