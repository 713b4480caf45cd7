/*
 * Submits an approval request and drives a small attachment-choice dialog, reporting both to the
 * hosting context through ApproveListener. The constructor inflates the dialog layout once, wires
 * its three buttons and keeps the dialog for reuse, and showDialog displays it. addApprove sends
 * the signed request on the io scheduler. handleApproveResult splits the reply by its code into
 * success, carrying the content id, or failure, carrying the server's message.
 */
package com.pellevik.activity.presenter;

import android.app.Dialog;
import android.content.Context;
import android.databinding.DataBindingUtil;
import android.view.View;

import com.pellevik.activity.R;
import com.pellevik.activity.databinding.DialogSelectAttachmentBinding;
import com.pellevik.activity.model.rxentity.XCreateApprove;
import com.pellevik.activity.network.HttpSubscriber;
import com.pellevik.activity.utils.RequestSigner;
import com.pellevik.activity.view.primary.BaseAddressPresenter;

import java.util.HashMap;
import java.util.Map;

import rx.schedulers.Schedulers;

public class ApprovePresenter extends BaseAddressPresenter {

    private ApproveListener listener;
    private DialogSelectAttachmentBinding binding;
    private Dialog dialog;

    public ApprovePresenter(Context context) {
        super(context);
        // The context must implement ApproveListener, or this cast throws ClassCastException
        // before the dialog is built.
        listener = (ApproveListener) context;

        // The inflater comes from the base presenter. The binding and dialog are kept in fields,
        // so the same wired view is shown on every showDialog call.
        binding = DataBindingUtil.inflate(inflater, R.layout.dialog_select_attachment, null, false);
        dialog = new Dialog(context, R.style.MDialog);

        binding.btnCancel.setOnClickListener(this::onCancelClick);
        binding.file.setOnClickListener(this::onSubmitClick);
        binding.image.setOnClickListener(this::onConfirmClick);

        dialog.setContentView(binding.getRoot());
    }

    private void onConfirmClick(View view){
        listener.onCancel();
        dialog.dismiss();
    }

    private void handleApproveResult(XCreateApprove result){
        // Only code 200 counts as success; any other code, including other 2xx values, goes to
        // onApproveFailed with the message.
        if (result.code==200){
            listener.onApproveSuccess(result.contentid);
        } else {
            listener.onApproveFailed(result.message);
        }
    }

    final void onSubmitClick(View view){
        listener.onSubmit();
        dialog.dismiss();
    }

    final void onCancelClick(View view){
        dialog.dismiss();
    }

    public void addApprove(String typeId, String approveId, String content){
        Map<String, String> params = new HashMap<>();
        params.put("acttype", "addapprove");
        RequestSigner.sign(params);
        params.put("userid", session.getUserId());
        // This method always sends tag as "0".
        params.put("tag", "0");
        params.put("typeid",typeId);
        params.put("content", content);
        params.put("approveid", approveId);
        api.createApprove(params)
                .subscribeOn(Schedulers.io())
                .observeOn(rx.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(new HttpSubscriber<>(context,this::handleApproveResult));
    }

    public void showDialog(){
        if (dialog!=null)
            dialog.show();
    }

    public interface ApproveListener{
        void onCancel();
        void onApproveSuccess(String contentId);
        void onSubmit();
        void onApproveFailed(String errReason);
    }
}
