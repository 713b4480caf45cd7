package com.pellevik.activity.view.activity.grade;

import java.lang.invoke.LambdaForm$Hidden;

final class ResponseBodyMapper implements rx.b.e {
    /**
     * Holds no state, so one eagerly created instance is shared by every caller.
     */
    private static final ResponseBodyMapper instance = new ResponseBodyMapper();

    private ResponseBodyMapper() {
    }

    public static rx.b.e getInstance() {
        return instance;
    }

    @Override
    @LambdaForm$Hidden
    public Object a(Object object) {
        return PublishSpaceActivity.parseResultId((okhttp3.z) object);
    }
}
