/*
 * Validates an attendance form and sends either a create request or an edit request for it.
 * saveAttendance stops at the first failed check and shows a toast. It then picks the action by
 * whether an existing Attendance was passed, adds the shared fields and subscribes on the IO
 * scheduler. On a result the server message is shown as a toast and the view is told through
 * onSaved.
 */
package com.pellevik.activity.presenter;

import android.content.Context;
import android.text.TextUtils;

import com.pellevik.activity.model.HttpData;
import com.pellevik.activity.model.entity.Attendance;
import com.pellevik.activity.network.HttpSubscriber;
import com.pellevik.activity.network.RequestParams;
import com.pellevik.activity.network.ResultCallback;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class AttendanceEditPresenter extends BasePresenter<AttendanceEditPresenter.AttendanceEditView> {

    public interface AttendanceEditView {
        void onSaved();
    }

    public AttendanceEditPresenter(Context context, AttendanceEditView view) {
        super(context, view);
    }

    @Override
    public void cancel() {
        if (null != subscription) {
            subscription.unsubscribe();
        }
    }

    public void saveAttendance(Attendance attendance, String name, String startDate, String endDate) {
        if (TextUtils.isEmpty(name)) {
            showToast("考勤名称不能为空");
            return;
        }

        // The dates are compared with their placeholder prompt text, so an unpicked date is caught
        // only while the value still reads exactly that prompt.
        if (TextUtils.equals("请选择开始时间", startDate)) {
            showToast("请选择开始时间");
            return;
        }

        if (TextUtils.equals("请选择结束时间", endDate)) {
            showToast("请选择结束时间");
            return;
        }

        // Only user type "3" may save. This check runs after the form checks, so a non-admin with
        // an empty name sees the name toast first.
        if (!"3".equals(userManager.getUserType())) {
            showToast("您不是管理员,不能创建考勤");
            return;
        }

        RequestParams params;
        // A non-null attendance turns the call into an edit of that record's id; null creates a
        // new record.
        if (null != attendance) {
            params = new RequestParams("editsigned");
            params.addParam("signedid", attendance.id);
        } else {
            params = new RequestParams("addsigned");
        }
        params.addParam("name", name);
        params.addParam("starttime", startDate);
        params.addParam("endtime", endDate);
        params.addParam("userid", userManager.getUserId());
        // The new subscription replaces the stored reference, so cancel reaches only the latest
        // request.
        subscription = apiService.getHttpData(params.params)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new HttpSubscriber(context, new ResultCallback<HttpData>() {
                    @Override
                    public void onResult(HttpData response) {
                        showToast(response.message);
                        view.onSaved();
                    }
                }));
    }
}
