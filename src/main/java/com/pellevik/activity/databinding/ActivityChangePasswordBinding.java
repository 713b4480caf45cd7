/*
 * Binds the change-password layout and routes clicks on its three buttons to the activity. The
 * buttons occupy slots 1 to 3 of the mapBindings array and are found by their binding tags rather
 * than by ids, so the static table starts at 4. setActivity sets dirty bit 0x1 and requests a
 * rebind. executeBindings then passes the activity to one reusable ClickHandler and attaches the
 * same listener to all three buttons. The dirty flags are the only mutable state shared between
 * the setters, hasPendingBindings and executeBindings, and each of them accesses the flags under
 * the instance lock.
 */
package com.pellevik.activity.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.v7.widget.Toolbar;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.pellevik.activity.R;
import com.pellevik.activity.presenter.ForgetPasswordPresenter;
import com.pellevik.activity.view.activity.user.ChangePasswordActivity;

public class ActivityChangePasswordBinding extends ViewDataBinding  {

    private static final IncludedLayouts sIncludes = null;
    /**
     * The ids are numbered from 4 because slots 1 to 3 are taken by the buttons, which are located
     * through their binding tags.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    public final Button thirdButton;
    public final Button firstButton;
    public final Button secondButton;
    public final EditText codeEdit;
    public final TextView countryText;
    public final EditText ensurePasswordEdit;
    public final EditText newPasswordEdit;
    public final EditText phoneEdit;
    // views
    public final RelativeLayout rootLayout;
    // variables
    private ChangePasswordActivity activity;
    /**
     * Only stored by setViewModel; no dirty bit and no rebind is tied to it.
     */
    private ForgetPasswordPresenter viewModel;
    /**
     * Created lazily in executeBindings and then reused, so every rebind updates the same listener
     * object instead of creating a new one.
     */
    private ClickHandler clickHandler;
    // runtime
	private long mDirtyFlags = -1;
    public final LinearLayout contentLayout;
    public final LinearLayout stepOneLayout;
    public final LinearLayout stepTwoLayout;
    public final RelativeLayout codeLayout;
    public final RelativeLayout phoneLayout;
    public final TextView titleText;
    public final Toolbar toolBar;
    public final View verticalLine1;
    public final View verticalLine2;

    static {
        sViewsWithIds.put(R.id.tool_bar, 4);
        sViewsWithIds.put(R.id.title, 5);
        sViewsWithIds.put(R.id.ll_content, 6);
        sViewsWithIds.put(R.id.ll_step_one, 7);
        sViewsWithIds.put(R.id.rl_phone, 8);
        sViewsWithIds.put(R.id.country, 9);
        sViewsWithIds.put(R.id.vertical_line1, 10);
        sViewsWithIds.put(R.id.et_phone, 11);
        sViewsWithIds.put(R.id.rl_code, 12);
        sViewsWithIds.put(R.id.vertical_line2, 13);
        sViewsWithIds.put(R.id.code, 14);
        sViewsWithIds.put(R.id.ll_step_two, 15);
        sViewsWithIds.put(R.id.et_new_password, 16);
        sViewsWithIds.put(R.id.et_ensure_password, 17);
    }

	public ActivityChangePasswordBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        // 18 slots: root 0, buttons 1 to 3, and the ids 4 to 17; for example
        // R.id.et_ensure_password (17) becomes ensurePasswordEdit.
        final Object[] bindings = mapBindings(bindingComponent, root, 18, sIncludes, sViewsWithIds);
        this.rootLayout = (RelativeLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.thirdButton = (Button) bindings[3];
        // Clears each button's binding tag once the button has been mapped into the array.
        this.thirdButton.setTag(null);
        this.firstButton = (Button) bindings[1];
        this.firstButton.setTag(null);
        this.secondButton = (Button) bindings[2];
        this.secondButton.setTag(null);
        this.codeEdit = (EditText) bindings[14];
        this.countryText = (TextView) bindings[9];
        this.ensurePasswordEdit = (EditText) bindings[17];
        this.newPasswordEdit = (EditText) bindings[16];
        this.phoneEdit = (EditText) bindings[11];
        this.contentLayout = (LinearLayout) bindings[6];
        this.stepOneLayout = (LinearLayout) bindings[7];
        this.stepTwoLayout = (LinearLayout) bindings[15];
        this.codeLayout = (RelativeLayout) bindings[12];
        this.phoneLayout = (RelativeLayout) bindings[8];
        this.titleText = (TextView) bindings[5];
        this.toolBar = (Toolbar) bindings[4];
        this.verticalLine1 = (View) bindings[10];
        this.verticalLine2 = (View) bindings[13];
        setRootTag(root);
		invalidateAll();
    }
	public void invalidateAll() {
        synchronized(this) {
            // 0x4 is the full-rebind bit; it is written over the flags, so any earlier 0x1 is
            // dropped, but 0x4 alone still satisfies the 0x5 test in executeBindings.
            mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Id 1 is the only variable accepted; a value that is not a ChangePasswordActivity makes
        // the cast throw a ClassCastException, and every other id returns false.
        switch (variableId) {
            case 1:
                setActivity((ChangePasswordActivity) variable);
                return true;
        }
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
            return false;
        }
    @Override
	public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }
    public static ActivityChangePasswordBinding bind(View root, DataBindingComponent bindingComponent) {
  
        if (!"layout/activity_change_password_0".equals(root.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + root.getTag());
        }
        return new ActivityChangePasswordBinding(bindingComponent, root);
    }
    public void setActivity(ChangePasswordActivity activity) {
        this.activity = activity;
        synchronized(this) {
            // ORed rather than assigned, so a pending full-rebind bit survives; after the
            // constructor the flags go from 0x4 to 0x5.
            mDirtyFlags |= 0x1L;
        }
        // Notifies property listeners first, then asks the base class to schedule executeBindings.
        notifyPropertyChanged(1);
        super.requestRebind();
    }
    public void setViewModel(ForgetPasswordPresenter viewModel) {
        // Unlike setActivity, this sets no flag and requests no rebind.
        this.viewModel = viewModel;
    }
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Stays null when the activity is null, so the listeners below are cleared rather than
        // left pointing at an earlier activity.
        ClickHandler activityClickAndroidViewViewOnClickListener = null;
        ChangePasswordActivity activity = this.activity;

        // 0x1: activity changed, 0x4: full rebind
        if ((dirtyFlags & 0x5L) != 0 && activity != null) {
            // Only created once a non-null activity needs it; later rebinds reuse this instance.
            if (clickHandler == null) {
                clickHandler = new ClickHandler();
            }
            // setActivity returns the handler itself for a non-null activity, so the listener
            // becomes the shared handler.
            activityClickAndroidViewViewOnClickListener = clickHandler.setActivity(activity);
        }
        // Runs even when the activity is null, so that the buttons then receive a null listener.
        if ((dirtyFlags & 0x5L) != 0) {
            this.thirdButton.setOnClickListener(activityClickAndroidViewViewOnClickListener);
            this.firstButton.setOnClickListener(activityClickAndroidViewViewOnClickListener);
            this.secondButton.setOnClickListener(activityClickAndroidViewViewOnClickListener);
        }
    }
    /**
     * A single listener shared by the three buttons; the activity's click method receives the
     * clicked view and must tell the buttons apart from it.
     */
    public static class ClickHandler implements android.view.View.OnClickListener{
        private ChangePasswordActivity activity;
        public ClickHandler setActivity(ChangePasswordActivity activity) {
            this.activity = activity;
            // Returning null for a null activity means no button is given a listener that would
            // later call click on a null reference.
            return (activity == null) ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            // Forwards the clicked view unchanged, so the activity sees which of the three buttons
            // was pressed.
            this.activity.click(arg0);
        }
    }

}
