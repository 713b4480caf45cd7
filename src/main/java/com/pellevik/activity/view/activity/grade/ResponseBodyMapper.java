/*
 * Stateless Rx Func1 that maps an OkHttp ResponseBody to whatever
 * PublishSpaceActivity.parseResultId returns; one shared instance serves every caller.
 */
package com.pellevik.activity.view.activity.grade;


final class ResponseBodyMapper implements rx.functions.Func1 {
    private static final ResponseBodyMapper instance = new ResponseBodyMapper();

    private ResponseBodyMapper() {
    }

    public static rx.functions.Func1 getInstance() {
        return instance;
    }

    @Override
    public Object call(Object object) {
        return PublishSpaceActivity.parseResultId((okhttp3.ResponseBody) object);
    }
}
