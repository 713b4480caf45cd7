/*
 * Runs the system settings screen. onCreate binds the layout, sets up the toolbar, the version
 * name and the switch state, then wires the switch to SystemSettingCheckedListener, which calls
 * back into updateSettingSwitch. click dispatches on the id of the view it receives, opening
 * WebActivity pages built from ServerConfig URLs plus the user id, starting the feedback or
 * clear-cache screens, or dialing the service phone. Dialing asks for the call permission with
 * request code 0, and onRequestPermissionsResult calls callServicePhone again once the user grants
 * it.
 */
package com.pellevik.activity.view.activity.mine;

import android.Manifest;
import android.annotation.SuppressLint;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.databinding.DataBindingUtil;
import android.net.Uri;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v4.app.ActivityCompat;
import android.view.View;
import android.widget.CompoundButton;

import com.pellevik.activity.R;
import com.pellevik.activity.databinding.SystemSettingActivityBinding;
import com.pellevik.activity.helper.AppSession;
import com.pellevik.activity.utils.FileSizeUtils;
import com.pellevik.activity.utils.PermissionChecker;
import com.pellevik.activity.view.activity.WebActivity;
import com.pellevik.activity.view.primary.BaseActivity;
import com.pellevik.activity.utils.ServerConfig;

public class SystemSettingActivity extends BaseActivity {
    private SystemSettingActivityBinding binding;

    public void click(View v) {
        // Ids other than the five listed fall through the switch and do nothing.
        switch (v.getId()) {
            //关于我们
            case R.id.about_us:
                // The current user's id is concatenated onto the trailing userid= query parameter
                // of the URL.
                String aboutUsUrl = ServerConfig.url("portal/web/getstaticpage.do?type=2&userid=") + appHelper.getUserId();
                // The page URL and the title string travel to WebActivity as the url and title
                // extras.
                startActivity(new Intent(SystemSettingActivity.this, WebActivity.class).putExtra("url", aboutUsUrl).putExtra("title","关于我们"));
                break;
            //使用帮助
            case R.id.use_help:
                String useUrl = ServerConfig.url("portal/web/getstaticpage.do?type=1&userid=") + appHelper.getUserId();
                startActivity(new Intent(SystemSettingActivity.this, WebActivity.class).putExtra("url", useUrl).putExtra("title","使用帮助"));
                break;
            //联系我们
            case R.id.contact_us:
                callServicePhone();
                break;
            //建议反馈
            case R.id.suggestion_feedback:
                startActivity(new Intent(SystemSettingActivity.this, FeedbackActivity.class));
                break;
            //清除缓存
            case R.id.clear_cache:
                startActivity(new Intent(this, ClearCacheActivity.class));
                break;
        }
    }

    // Asks for the call permission if it is missing, otherwise dials the service number
    @SuppressLint("NewApi")
    private void callServicePhone() {
        PermissionChecker checker = new PermissionChecker(getApplicationContext());
        String[] permissions = new String[]{Manifest.permission.CALL_PHONE};
        // Request code 0 must match the case in onRequestPermissionsResult, which calls this
        // method again after the user grants the permission.
        if (checker.lacksPermissions(permissions)) {
            ActivityCompat.requestPermissions(this, permissions, 0);
        } else {
            // trim strips surrounding whitespace from the displayed number so the tel: URI holds
            // only the number itself.
            String servicePhone = binding.servicePhone.getText().toString().trim();
            Intent intent = new Intent(Intent.ACTION_CALL);
            intent.setData(Uri.parse("tel:" + servicePhone));
            // ACTION_CALL starts only when the permission is granted at this moment; otherwise the
            // method returns without dialing or asking again.
            if (ActivityCompat.checkSelfPermission(this, Manifest.permission.CALL_PHONE) != PackageManager.PERMISSION_GRANTED) {
                return;
            }
            startActivity(intent);
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        switch (requestCode) {
            case 0:
                // A grant re-enters callServicePhone, which checks the permission again and dials;
                // a refusal shows a toast and nothing else.
                if (allPermissionsGranted(grantResults)) {
                    callServicePhone();
                } else {
                    showToast("您拒绝了授权");
                }
                break;
        }
        // Other request codes skip the switch, and the superclass call runs for every code after
        // the handling above.
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_system_setting);
        binding.setActivity(this);
        // toolbar and titleView are inherited fields assigned from the binding before setToolbar
        // runs.
        toolbar = binding.toolBar;
        titleView = binding.title;
        setToolbar("系统设置", true);
        binding.versionName.setText(FileSizeUtils.getVersionName(this));
        // The stored value is applied before the listener is attached, so this initial setChecked
        // does not trigger updateSettingSwitch.
        binding.checkbox.setChecked(appHelper.isSettingSwitchOn());
        binding.checkbox.setOnCheckedChangeListener(SystemSettingCheckedListener.create(this));
    }

    @Override
    protected void onDestroy() {
        // Clearing binding drops this activity's reference to the inflated views before the
        // superclass teardown.
        binding = null;
        super.onDestroy();
    }

    /**
     * b is the new checked state; it is saved through appHelper first and then applied through the
     * session's setting handler.
     */
    void updateSettingSwitch(CompoundButton view, boolean b) {
        appHelper.setSettingSwitchOn(b);
        AppSession.getInstance().getSettingHandler().applySettingSwitch(b);
    }
}
