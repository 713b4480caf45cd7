/*
 * Shows a full-screen popup below a given view that lists five fixed approval states and reports
 * the one the user taps. The constructor builds everything through initWindow, which fills the
 * states list before the adapter and the click handler read from it by position; pop only displays
 * the prepared window. A tap on a row passes the position to the adapter, calls the select
 * listener and then dismisses, so the dismiss listener fires after the selection. A touch that
 * reaches the root view dismisses without any selection.
 */
package com.pellevik.activity.view.widget;

import android.app.Activity;
import android.graphics.drawable.ColorDrawable;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.PopupWindow;

import com.pellevik.activity.R;
import com.pellevik.activity.model.entity.State;
import com.pellevik.activity.view.adapter.StateAdapter;

import java.util.ArrayList;
import java.util.List;

public class PopStateSelector {

    public interface OnSelectListener {
        void select(State type);
    }

    public interface OnDismissListener {
        void onDismiss();
    }

    private View                              parent;
    private Activity                          activity;
    private PopupWindow                       window;
    private ListView                          listView;
    private StateAdapter                      adapter;
    private List<State>                       states;
    private OnDismissListener                 onDismissListener;
    private OnSelectListener                  onSelectListener;

    public PopStateSelector(Activity activity, View parent) {
        this.activity = activity;
        this.parent = parent;
        initWindow();
    }

    /**
     * Ids run from 0 to 4 in list order, so each state's id equals its row position, and every
     * state starts with its flag false.
     */
    private void generateData() {
        State all = new State(0, "全部", R.mipmap.icon_all, false);
        State pending = new State(1, "待审批", R.mipmap.icon_examining, false);
        State agree = new State(2, "同意", R.mipmap.icon_agree, false);
        State reject = new State(3, "不同意", R.mipmap.icon_reject, false);
        State rollback = new State(4, "已撤回", R.mipmap.icon_rollback, false);

        states = new ArrayList<>();
        states.add(all);
        states.add(pending);
        states.add(agree);
        states.add(reject);
        states.add(rollback);
    }

    private void initWindow() {
        generateData();

        View view = View.inflate(activity, R.layout.popup_type, null);
        window = new PopupWindow(view, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        // The window fills the screen, so touches on the root outside the list close it; returning
        // true consumes them.
        view.setOnTouchListener((v, event) -> {
            window.dismiss();
            return true;
        });

        listView = (ListView) view.findViewById(R.id.listView);
        adapter = new StateAdapter(activity, states);
        listView.setAdapter(adapter);
        // Position indexes states directly, which holds because the adapter was built from the
        // same list.
        listView.setOnItemClickListener((parent, view1, position, id) -> {
            adapter.select(position);
            if (onSelectListener != null) {
                onSelectListener.select(states.get(position));
            }
            window.dismiss();
        });

        window.setOutsideTouchable(true);
        window.setFocusable(true);
        window.setBackgroundDrawable(new ColorDrawable(0x55555555));
        window.setAnimationStyle(android.R.style.Animation_Translucent);
        // Every dismissal, whether from a row tap, a root touch or an outside touch, goes to the
        // optional listener, which is read at dismissal time and so may be set after construction.
        window.setOnDismissListener(() -> {
            if (onDismissListener != null)
                onDismissListener.onDismiss();
        });
    }

    /**
     * Can be called again after a dismissal; the same window and adapter are reused rather than
     * rebuilt.
     */
    public void pop() {
        window.showAsDropDown(parent);
    }

    public void setOnDismissListener(OnDismissListener onDismissListener) {
        this.onDismissListener = onDismissListener;
    }

    public void setOnSelectListener(OnSelectListener onSelectListener) {
        this.onSelectListener = onSelectListener;
    }
}
