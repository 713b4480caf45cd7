/*
 * Binds the space-detail layout and wires its button and image button to the activity's click
 * method. The constructor fills eleven slots: the two buttons are found through their binding tags
 * in slots 1 and 2, and slots 3 to 10 come from the id table. setActivity, or setVariable with id
 * 1, stores the activity, sets dirty bit 1 and requests a rebind. executeBindings then gives both
 * buttons one reused ClickHandler pointing at that activity, or null when there is none. The bit 2
 * that invalidateAll sets triggers the same wiring.
 */
package com.pellevik.activity.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.orangegangsters.github.swipyrefreshlayout.library.SwipyRefreshLayout;
import com.pellevik.activity.R;
import com.pellevik.activity.view.activity.grade.SpaceDetailActivity;

public class SpaceDetailActivityBinding extends ViewDataBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;

    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    public final RelativeLayout rootLayout;

    public final Button button;

    public final EditText etInput;

    public final ImageButton imageButton;

    public final RelativeLayout overFlow;

    public final RecyclerView recyclerView;

    public final SwipyRefreshLayout refreshLayout;

    public final RelativeLayout rlBottom;

    public final RecyclerView selectImageList;

    public final TextView title;

    public final Toolbar toolBar;

    private SpaceDetailActivity activity;

    /**
     * Created on the first pass that has an activity and reused afterwards, so both buttons keep
     * receiving the same listener object.
     */
    private ClickHandler clickHandler;

    /**
     * -1 sets bit 1 (activity) and bit 2 (invalidate) among all others, so the first pass always
     * wires the buttons.
     */
    private long dirtyFlags = -1;

    /**
     * A listener that forwards every click, with the clicked view, to the activity's click method.
     */
    public static class ClickHandler implements View.OnClickListener {

        private SpaceDetailActivity activity;

        /**
         * Returns null for a null activity, so the result can go straight to setOnClickListener
         * and clear the listener.
         */
        public ClickHandler setActivity(SpaceDetailActivity value) {
            this.activity = value;
            if (value == null) {
                return null;
            }
            return this;
        }

        @Override // android.view.View.OnClickListener
        public void onClick(View view) {
            // Relies on a non-null activity, and executeBindings installs this handler only in
            // that case.
            this.activity.click(view);
        }
    }

    static {
        // Ids start at slot 3 because the two tagged buttons take slots 1 and 2.
        sViewsWithIds.put(R.id.tool_bar, 3);
        sViewsWithIds.put(R.id.title, 4);
        sViewsWithIds.put(R.id.rl_bottom, 5);
        sViewsWithIds.put(R.id.et_input, 6);
        sViewsWithIds.put(R.id.refresh_layout, 7);
        sViewsWithIds.put(R.id.recyclerView, 8);
        sViewsWithIds.put(R.id.over_flow, 9);
        sViewsWithIds.put(R.id.select_image_list, 10);
    }

    public SpaceDetailActivityBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        // The 11 slots hold the root, two tagged buttons and eight views found by id.
        Object[] bindings = ViewDataBinding.mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds);
        this.rootLayout = (RelativeLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.button = (Button) bindings[2];
        // The buttons' tags are cleared like the root's, since they only served as markers for
        // mapBindings.
        this.button.setTag(null);
        this.etInput = (EditText) bindings[6];
        this.imageButton = (ImageButton) bindings[1];
        this.imageButton.setTag(null);
        this.overFlow = (RelativeLayout) bindings[9];
        this.recyclerView = (RecyclerView) bindings[8];
        this.refreshLayout = (SwipyRefreshLayout) bindings[7];
        this.rlBottom = (RelativeLayout) bindings[5];
        this.selectImageList = (RecyclerView) bindings[10];
        this.title = (TextView) bindings[4];
        this.toolBar = (Toolbar) bindings[3];
        setRootTag(root);
        invalidateAll();
    }

    public static SpaceDetailActivityBinding bind(View view, DataBindingComponent bindingComponent) {
        if ("layout/activity_space_detail_0".equals(view.getTag())) {
            return new SpaceDetailActivityBinding(bindingComponent, view);
        }
        throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
    }

    public void setActivity(SpaceDetailActivity activity) {
        this.activity = activity;
        synchronized (this) {
            // The OR keeps a pending invalidate bit, so flags of 2 become 3 and flags of 0 become
            // 1.
            this.dirtyFlags |= 1;
        }
        notifyPropertyChanged(1);
        // Schedules executeBindings so the new activity reaches the buttons' listeners.
        super.requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Id 1 is the only variable, and the cast throws ClassCastException if some other type is
        // passed for it.
        switch (variableId) {
            case 1:
                setActivity((SpaceDetailActivity) variable);
                return true;
        }
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        ClickHandler listener;
        ClickHandler handler;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        SpaceDetailActivity spaceDetailActivity = this.activity;
        // If neither bit 1 nor bit 2 is set, or the activity is null, the listener stays null;
        // otherwise the shared handler is pointed at the activity.
        if ((3 & dirtyFlags) == 0 || spaceDetailActivity == null) {
            listener = null;
        } else {
            if (this.clickHandler == null) {
                handler = new ClickHandler();
                this.clickHandler = handler;
            } else {
                handler = this.clickHandler;
            }
            listener = handler.setActivity(spaceDetailActivity);
        }
        // The buttons are touched only when bit 1 or 2 was set, and a null listener then removes
        // any earlier one, for example after setActivity(null).
        if ((dirtyFlags & 3) != 0) {
            this.button.setOnClickListener(listener);
            this.imageButton.setOnClickListener(listener);
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.dirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    public void invalidateAll() {
        synchronized (this) {
            // Replaces the flags with 2, which the mask 3 in executeBindings treats like an
            // activity change.
            this.dirtyFlags = 2;
        }
        requestRebind();
    }
}
