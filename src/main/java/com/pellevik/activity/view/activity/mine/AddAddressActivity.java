/*
 * Shows one form that either adds a receiver address or edits the one passed in the launching
 * intent. onCreate sets mode from the "receiver" extra, lets the area field open the inherited
 * address dialog, and routes presenter results to onSaveResult. Name, area and address are
 * URL-encoded as UTF-8 before reaching ReceiverPresenter. A server code of 200 returns RESULT_OK
 * so the caller can reload.
 */
package com.pellevik.activity.view.activity.mine;

import android.content.DialogInterface;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import com.pellevik.activity.R;
import com.pellevik.activity.databinding.AddAddressActivityBinding;
import com.pellevik.activity.model.HttpData;
import com.pellevik.activity.model.entity.Receiver;
import com.pellevik.activity.presenter.ReceiverPresenter;
import com.pellevik.activity.view.primary.PickAddressActivity;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;

public class AddAddressActivity extends PickAddressActivity {
    private ReceiverPresenter presenter;
    private AddAddressActivityBinding binding;

    /**
     * Becomes 1 in onCreate only when a receiver extra is present, and then sends saves to
     * submitUpdate instead of submitNew.
     */
    private int mode = 0; // 0表示添加，1表示编辑
    /**
     * The address being edited, or null in add mode; submitUpdate compares the form with it and
     * sends its id.
     */
    private Receiver receiver;

    /**
     * 地址项选中，更新输入框里的地址
     */
    private void onDialogDismiss(DialogInterface dialog) {
        // confirmed and selectedAddress are inherited from PickAddressActivity; while confirmed is
        // false, the area field keeps its current text.
        if (confirmed) {
            binding.etArea.setText(selectedAddress);
        }
    }

    /**
     * 显示地址选择对话框
     */
    private void onConfirm(View v) {
        showAddressDialog();
        // The dismiss listener is attached each time the dialog opens, so the area field changes
        // only when the dialog closes.
        dialog.setOnDismissListener(AddAddressDismissListener.create(this));
    }

    /**
     * 提交添加或修改地址信息
     */
    private void onBackClick(View v) {
        // Any mode other than 0 takes the update path, and that path needs receiver to be
        // non-null.
        if (mode == 0) submitNew(); else submitUpdate();
    }

    private void onSaveResult(HttpData data, String message) {
        showToast(data.message);
        // code is unboxed, so a null code throws; any code other than 200 keeps the screen open
        // after the toast.
        if (data.code.intValue() == 200) {
            // RESULT_OK is what makes AddressesActivity.onActivityResult reload its list.
            setResult(RESULT_OK);
            finish();
        }
    }

    // 供监听器类调用的入口
    static void onDialogDismiss(AddAddressActivity activity, DialogInterface dialog) {
        activity.onDialogDismiss(dialog);
    }

    static void onConfirm(AddAddressActivity activity, View view) {
        activity.onConfirm(view);
    }

    static void onSaveResult(AddAddressActivity activity, HttpData data, String message) {
        activity.onSaveResult(data, message);
    }

    static void onBackClick(AddAddressActivity activity, View view) {
        activity.onBackClick(view);
    }

    /**
     * 绑定点击事件并初始化 presenter
     */
    private void bindListeners() {
        binding.etArea.setOnClickListener(AddAddressViewClickListener.create(this));

        // The presenter and its callback exist before the save button gets its listener, so a save
        // click never finds presenter null.
        presenter = new ReceiverPresenter(this);
        presenter.setCallback(AddAddressResultCallback.create(this));
        binding.btnSave.setOnClickListener(AddAddressClickListener.create(this));
    }

    /**
     * 修改地址信息
     */
    private void submitUpdate() {
        String consignee = binding.etConsignee.getText().toString().trim();
        // Each field equal to the stored value is set to null to mark it unchanged; unlike
        // submitNew, this path checks no field for emptiness.
        if (consignee.equals(receiver.getConsignee())) consignee = null;

        String phone = binding.etPhone.getText().toString().trim();
        if (phone.equals(receiver.getPhone())) phone = null;

        String areaname = binding.etArea.getText().toString().trim();
        if (areaname.equals(receiver.getAreaname())) areaname = null;

        String address = binding.etAddress.getText().toString().trim();
        if (address.equals(receiver.getAddress())) address = null;

        String encode1 = "";
        String encode2 = "";
        String encode3 = "";

        // For a null field, encode throws NullPointerException; it is caught here and encode1
        // stays "". A changed value such as "Main St 5" becomes "Main+St+5".
        try {
            encode1 = URLEncoder.encode(consignee,"UTF-8");
        } catch (Exception e) {
            e.printStackTrace();
        }

        try {
            encode2 = URLEncoder.encode(areaname,"UTF-8");
        } catch (Exception e) {
            e.printStackTrace();
        }

        try {
            encode3 = URLEncoder.encode(address,"UTF-8");
        } catch (Exception e) {
            e.printStackTrace();
        }

        // phone is sent unencoded, and as null when unchanged; the id comes from the receiver
        // passed in.
        presenter.updateReceiver(receiver.getId(), encode1, phone, encode2, encode3);
    }

    /**
     * 添加新地址
     */
    private void submitNew() {
        String consignee = binding.etConsignee.getText().toString().trim();
        // Fields are checked in form order, and the first empty one stops with its toast; because
        // of trim, whitespace-only input counts as empty.
        if (TextUtils.isEmpty(consignee)) {
            showToast("请输入收货人姓名");
            return;
        }

        String phone = binding.etPhone.getText().toString().trim();
        if (TextUtils.isEmpty(phone)) {
            showToast("请输入收货人电话");
            return;
        }

        String area = binding.etArea.getText().toString().trim();
        if (TextUtils.isEmpty(area)) {
            showToast("请选择地区");
            return;
        }

        String address = binding.etAddress.getText().toString().trim();
        if (TextUtils.isEmpty(address)) {
            showToast("请输入详细地址");
            return;
        }

        // These defaults remain only if encode throws, and UTF-8 is a charset every Java platform
        // must support.
        String encode1 = "Default consignee";
        String encode2 = "Default area name";
        String encode3 = "Default address";

        try {
            encode1 = URLEncoder.encode(consignee,"UTF-8");
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }
        try {
            encode2 = URLEncoder.encode(area,"UTF-8");
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }
        try {
            encode3 = URLEncoder.encode(address,"UTF-8");
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }

        presenter.addReceiver(encode1,phone,encode2,encode3);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_add_adress);
        binding.setActivity(this);
        initSystemBar();

        // The inherited toolbar and titleView are filled from the binding before setToolbar runs.
        toolbar = binding.toolBar;
        titleView = binding.tvTitle;
        setToolbar("添加收货地址", true);
        initDialog();

        // AddressesActivity sends this Serializable "receiver" extra for edits; without it,
        // receiver is null and the form starts as an add.
        receiver = (Receiver) getIntent().getSerializableExtra("receiver");
        binding.setReceiver(receiver);
        if (receiver != null) mode = 1;
        bindListeners();
    }

    @Override
    protected void onDestroy() {
        // The presenter is released before the activity is torn down, then dropped.
        presenter.release();
        presenter = null;
        super.onDestroy();
    }
}
