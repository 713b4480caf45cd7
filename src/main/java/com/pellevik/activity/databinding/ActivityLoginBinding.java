/*
 * Holds typed references to the login screen's views and wires its three buttons to a
 * LoginActivity. The constructor resolves the views once through mapBindings, then calls
 * invalidateAll, so the first executeBindings pass always runs. setActivity, or setVariable with
 * id 1, stores the activity, sets dirty bit 1 and requests a rebind. executeBindings then takes
 * the pending bits under the lock and attaches one shared ClickHandler to all three buttons, so
 * each click ends in LoginActivity.click with the pressed view.
 */
package com.pellevik.activity.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.v7.widget.AppCompatButton;
import android.support.v7.widget.AppCompatCheckBox;
import android.support.v7.widget.AppCompatEditText;
import android.support.v7.widget.AppCompatSpinner;
import android.support.v7.widget.Toolbar;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.pellevik.activity.R;
import com.pellevik.activity.view.activity.user.LoginActivity;
import com.pellevik.activity.view.widget.CleanableEditText;

public class ActivityLoginBinding extends ViewDataBinding {
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;

    /**
     * Gives mapBindings the slot for each view found by id, here slots 4 to 13; the root (slot 0)
     * and the three buttons (slots 1 to 3) are not listed and are reached through their layout
     * tags instead.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(R.id.tool_bar, 4);
        sViewsWithIds.put(R.id.title, 5);
        sViewsWithIds.put(R.id.iv_logo, 6);
        sViewsWithIds.put(R.id.spinner, 7);
        sViewsWithIds.put(R.id.etName, 8);
        sViewsWithIds.put(R.id.cut_line1, 9);
        sViewsWithIds.put(R.id.password, 10);
        sViewsWithIds.put(R.id.cut_line2, 11);
        sViewsWithIds.put(R.id.checkbox, 12);
        sViewsWithIds.put(R.id.rl_action, 13);
    }

    public final RelativeLayout rootLayout;

    public final AppCompatButton loginButton;

    public final AppCompatCheckBox checkbox;

    public final View cutLine1;

    public final View cutLine2;

    public final AppCompatEditText etName;

    public final AppCompatButton registerButton;

    public final ImageView logoImage;

    public final CleanableEditText password;

    public final AppCompatButton actionButton;

    public final RelativeLayout actionLayout;

    public final AppCompatSpinner spinner;

    public final TextView title;

    public final Toolbar toolBar;

    private LoginActivity activity;

    private ClickHandler handler;

    /**
     * Bit 1 means the activity changed and bit 2 means a full invalidate; the starting -1 keeps
     * hasPendingBindings true until the constructor's invalidateAll overwrites it with 2.
     */
    private long dirtyFlags = -1;

    public void setActivity(LoginActivity activity) {
        this.activity = activity;
        synchronized (this) {
            dirtyFlags |= 1;
        }
        notifyPropertyChanged(1);
        super.requestRebind();
    }

    /**
     * Accepts only id 1 and returns false for any other id; a value of another type under id 1
     * fails the cast with a ClassCastException.
     */
    @Override
    public boolean setVariable(int variableId, Object variable) {
        switch (variableId) {
            case 1:
                setActivity((LoginActivity) variable);
                return true;
        }
        return false;
    }

    /**
     * The super constructor is given 0 observed fields, so no field listener exists and nothing
     * here asks for a rebind.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object,
                                    int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // The bits are copied and cleared in one locked step, so a bit set by a concurrent setter
        // is either handled in this pass or left pending for the next.
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        LoginActivity activity = this.activity;
        ClickHandler clickListener = null;
        // Mask 3 covers both bits: after setActivity 1 & 3 = 1, and after invalidateAll 2 & 3 = 2,
        // so either one triggers the listener update.
        if ((dirtyFlags & 3) != 0) {

            // With no activity, clickListener stays null, and the block below then removes the
            // buttons' listeners.
            if (activity != null) {
                // read activity::click
                clickListener = (handler == null) ? (handler = new ClickHandler())
                        : handler;

                // Updating the shared handler in place sends clicks on buttons that already hold
                // it to the new activity.
                handler.setActivity(activity);

            }
        }
        if ((dirtyFlags & 3) != 0) {
            this.loginButton
                    .setOnClickListener(clickListener);
            this.registerButton
                    .setOnClickListener(clickListener);
            this.actionButton
                    .setOnClickListener(clickListener);
        }
    }

    /**
     * Rejects a root whose tag is null or names another layout, so only a view inflated from the
     * login layout is wrapped.
     */
    public static ActivityLoginBinding bind(View view, DataBindingComponent bindingComponent) {
        if (!"layout/activity_login_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:"
                    + view.getTag());
        }
        return new ActivityLoginBinding(bindingComponent, view);
    }

    public static class ClickHandler implements View.OnClickListener {
        private LoginActivity activity;

        /**
         * A null activity gives a null result, which a caller can pass straight on as no listener.
         */
        public ClickHandler setActivity(LoginActivity activity) {
            this.activity = activity;
            return (activity == null) ? null : this;
        }

        /**
         * Forwards the pressed view so the activity can tell the three buttons apart;
         * executeBindings installs the handler only after a non-null activity is set.
         */
        @Override
        public void onClick(View view) {
            this.activity.click(view);
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return dirtyFlags != 0;
        }
    }

    /**
     * Overwrites any pending bits with 2; mask 3 treats bits 1 and 2 alike, so a full pass still
     * refreshes the listeners.
     */
    public void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 2;
        }
        requestRebind();
    }

    public ActivityLoginBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        // 14 slots: the root at 0, the tagged buttons at 1 to 3, and the id-mapped views at 4 to
        // 13.
        final Object[] bindings = mapBindings(bindingComponent, root,
                14, sIncludes, sViewsWithIds);
        this.rootLayout = (RelativeLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.loginButton = (AppCompatButton) bindings[1];
        this.loginButton.setTag(null);
        this.checkbox = (AppCompatCheckBox) bindings[12];
        this.cutLine1 = (View) bindings[9];
        this.cutLine2 = (View) bindings[11];
        this.etName = (AppCompatEditText) bindings[8];
        this.registerButton = (AppCompatButton) bindings[3];
        this.registerButton.setTag(null);
        this.logoImage = (ImageView) bindings[6];
        this.password = (CleanableEditText) bindings[10];
        this.actionButton = (AppCompatButton) bindings[2];
        this.actionButton.setTag(null);
        this.actionLayout = (RelativeLayout) bindings[13];
        this.spinner = (AppCompatSpinner) bindings[7];
        this.title = (TextView) bindings[5];
        this.toolBar = (Toolbar) bindings[4];
        setRootTag(root);
        // rebind dirty flags
        invalidateAll();
    }

}
