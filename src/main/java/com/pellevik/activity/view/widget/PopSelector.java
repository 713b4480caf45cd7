package com.pellevik.activity.view.widget;

import android.app.Activity;
import android.graphics.drawable.ColorDrawable;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.PopupWindow;

import com.pellevik.activity.R;
import com.pellevik.activity.model.entity.Choose;
import com.pellevik.activity.view.adapter.ChooseAdapter;

import java.util.List;

/**
 * Popup listing the given choices (e.g. the approval types), the same as PopStateSelector. It
 * fills the screen below the parent view, and a tap on a row or anywhere else closes it.
 */
public class PopSelector {

    public interface OnSelectListener {
        void select(Choose choose);
    }

    public interface OnDismissListener {
        void onDismiss();
    }

    private View                              parent;
    private Activity                          activity;
    private PopupWindow                       window;
    private ListView                          listView;
    private ChooseAdapter                     adapter;
    private List<Choose>                      chooses;
    private OnDismissListener                 onDismissListener;
    private OnSelectListener                  onSelectListener;

    public PopSelector(Activity activity, View parent, List<Choose> chooses) {
        this.activity = activity;
        this.parent = parent;
        this.chooses = chooses;
        initWindow();
    }

    private void initWindow() {
        View view = View.inflate(activity, R.layout.popup_type, null);
        window = new PopupWindow(view, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        // Any touch on the full-screen root that no list row takes closes the popup.
        view.setOnTouchListener((v, event) -> {
            window.dismiss();
            return true;
        });

        listView = (ListView) view.findViewById(R.id.listView);
        adapter = new ChooseAdapter(activity, chooses);
        listView.setAdapter(adapter);
        // The row is marked in the adapter before the listener gets the Choose.
        listView.setOnItemClickListener((parent, view1, position, id) -> {
            adapter.select(position);
            if (onSelectListener != null) {
                onSelectListener.select(chooses.get(position));
            }
            window.dismiss();
        });

        window.setOutsideTouchable(true);
        window.setFocusable(true);
        window.setBackgroundDrawable(new ColorDrawable(0x55555555));
        window.setAnimationStyle(android.R.style.Animation_Translucent);
        window.setOnDismissListener(() -> {
            if (onDismissListener != null)
                onDismissListener.onDismiss();
        });
    }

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
