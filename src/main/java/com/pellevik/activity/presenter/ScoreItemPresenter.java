package com.pellevik.activity.presenter;

import android.app.Dialog;
import android.content.Context;
import android.databinding.DataBindingUtil;
import android.view.View;

import com.pellevik.activity.R;
import com.pellevik.activity.databinding.DialogSelectAttachmentBinding;
import com.pellevik.activity.model.HttpData;
import com.pellevik.activity.model.rxentity.XScores;
import com.pellevik.activity.network.HttpSubscriber;
import com.pellevik.activity.network.RequestParams;
import com.pellevik.activity.view.primary.BaseAddressPresenter;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * 功能: 班级评分项 (loads and submits the score sheet of one or more classes, and offers the
 * attachment pickers)
 */
public class ScoreItemPresenter extends BaseAddressPresenter {

    private ScoreItemView view;
    private ScoreItemFileView fileView;
    private DialogSelectAttachmentBinding binding;
    private Dialog dialog;

    /**
     * The context must implement both ScoreItemView and ScoreItemFileView.
     */
    public ScoreItemPresenter(Context context) {
        super(context);
        this.view = (ScoreItemView) context;
        this.fileView = (ScoreItemFileView) context;

        binding = DataBindingUtil.inflate(inflater, R.layout.dialog_select_attachment, null, false);
        dialog = new Dialog(context, R.style.MDialog);

        binding.btnCancel.setOnClickListener(this::onCancelClick);
        binding.file.setOnClickListener(this::onFileClick);
        binding.image.setOnClickListener(this::onImageClick);

        dialog.setContentView(binding.getRoot());
    }

    private void onCancelClick(View v) {
        dialog.dismiss();
    }

    private void onFileClick(View v) {
        fileView.openFilePicker();
        dialog.dismiss();
    }

    private void onImageClick(View v) {
        fileView.openImagePicker();
        dialog.dismiss();
    }

    void onScoresLoaded(XScores scores) {
        view.showScoreData(scores);
    }

    void onScoresSubmitted(HttpData result) {
        if (result.code == 200) {
            view.onScoreSubmitted(result.message);
        } else {
            view.onErrorMessage(result.message);
        }
    }

    /**
     * sourceType 0 is batch scoring (ids joined with commas), 1 a single class; filterType 0 lists
     * deductions, 1 additions. Dates are the range to total over.
     */
    public void loadScores(String objectIds, int sourceType, int filterType, String startDate, String endDate) {
        // RequestParams sends a null id or date as "".
        RequestParams request = new RequestParams("getclassscoreitemlist");
        request.addParam("userid", session.getUserId());
        request.addParam("objectids", objectIds);
        request.addIntParam("type", sourceType);
        request.addIntParam("filter", filterType);
        request.addParam("startdate", startDate);
        request.addParam("enddate", endDate);
        api.getScores(request.params)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new HttpSubscriber<>(context, this::onScoresLoaded));
    }

    /**
     * content is the URL-encoded {"contentlist":[...]} sheet and comment the URL-encoded comment;
     * fullScore is the score a class starts from.
     */
    public void submitScores(int sourceType, String objectIds, String content, int fullScore, String comment, String date) {
        RequestParams request = new RequestParams("submitclassscore");
        request.addParam("userid", session.getUserId());
        request.addIntParam("type", sourceType);
        request.addParam("objectids", objectIds);
        request.addParam("data", content);
        request.addIntParam("fullscore", fullScore);
        request.addParam("comment", comment);
        request.addParam("date", date);
        api.getHttpData(request.params)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new HttpSubscriber<>(context, this::onScoresSubmitted));
    }

    /**
     * Asks whether to attach a file or images.
     */
    public void pickImages() {
        if (dialog != null)
            dialog.show();
    }

    public interface ScoreItemView {
        void showScoreData(XScores scores);

        void onScoreSubmitted(String message);

        void onErrorMessage(String message);
    }

    public interface ScoreItemFileView {
        void openFilePicker();

        void openImagePicker();
    }
}
