/*
 * Stateless dialog button listener shared as one instance, forwarding each click to the static
 * MainActivity.dismissAndStay, so it holds no reference to any activity.
 */
package com.pellevik.activity.view.activity;

import android.content.DialogInterface;

final class SingletonClickListener implements DialogInterface.OnClickListener {
    private static final SingletonClickListener INSTANCE = new SingletonClickListener();

    private SingletonClickListener() {
    }

    public static DialogInterface.OnClickListener instance() {
        return INSTANCE;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        MainActivity.dismissAndStay(dialog, which);
    }
}
