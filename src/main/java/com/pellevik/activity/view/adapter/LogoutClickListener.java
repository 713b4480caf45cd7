/*
 * Forwards a click to MineAdapter.onLogoutClick, which starts the chat-client logout; MineAdapter
 * attaches a new instance to its logout button on each bind.
 */
package com.pellevik.activity.view.adapter;

import android.view.View;

final class LogoutClickListener implements View.OnClickListener {
    private final MineAdapter adapter;

    private LogoutClickListener(MineAdapter adapter) {
        this.adapter = adapter;
    }

    public static View.OnClickListener create(MineAdapter adapter) {
        return new LogoutClickListener(adapter);
    }

    @Override
    public void onClick(View v) {
        adapter.onLogoutClick(v);
    }
}
