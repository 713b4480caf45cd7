/*
 * Binds a test layout of nine buttons plus a toolbar and title, and sends clicks on every button
 * to the activity's click method. The buttons occupy slots 1 to 9 of a twelve-slot array and are
 * found by their binding tags, which the constructor clears; the toolbar and title come by id into
 * slots 10 and 11. setActivity stores the activity, sets dirty bit 1 and requests a rebind.
 * executeBindings then gives all nine buttons the same ClickHandler, or null when there is no
 * activity, and it does the same after invalidateAll sets bit 2.
 */
package com.pellevik.activity.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.v7.widget.AppCompatButton;
import android.support.v7.widget.AppCompatTextView;
import android.support.v7.widget.Toolbar;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import com.pellevik.activity.R;
import com.pellevik.activity.view.test.TestActivity;

public class TestActivityBinding extends ViewDataBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;

    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    public final LinearLayout rootLayout;

    public final AppCompatButton button1;

    public final AppCompatButton button3;

    public final AppCompatButton button5;

    public final AppCompatButton button8;

    public final AppCompatButton button7;

    public final AppCompatButton button9;

    public final AppCompatButton button2;

    public final AppCompatButton button4;

    public final AppCompatButton button6;

    public final AppCompatTextView title;

    public final Toolbar toolBar;

    private TestActivity activity;

    /**
     * Created lazily once and then reused, so all nine buttons share one listener object.
     */
    private ClickHandler clickHandler;

    /**
     * Starts with all bits set, so the first pass installs listeners even before setActivity is
     * called.
     */
    private long dirtyFlags = -1;

    /**
     * Forwards each click with its source view, leaving the activity to branch on which button was
     * pressed.
     */
    public static class ClickHandler implements View.OnClickListener {

        private TestActivity activity;

        /**
         * Returns itself for a real activity and null otherwise, so one call both updates the
         * handler and chooses the listener.
         */
        public ClickHandler setActivity(TestActivity value) {
            this.activity = value;
            if (value == null) {
                return null;
            }
            return this;
        }

        @Override // android.view.View.OnClickListener
        public void onClick(View view) {
            // Called only after executeBindings installed this handler, which it does only for a
            // non-null activity.
            this.activity.click(view);
        }
    }

    static {
        // Only two views are looked up by id; slots 1 to 9 are filled from the buttons' binding
        // tags.
        sViewsWithIds.put(R.id.tool_bar, 10);
        sViewsWithIds.put(R.id.title, 11);
    }

    public TestActivityBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        // 12 covers the root, nine buttons, the toolbar and the title.
        Object[] bindings = ViewDataBinding.mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds);
        this.rootLayout = (LinearLayout) bindings[0];
        // The tag is cleared on the root here and, below, on each button once mapBindings has used
        // it to place them.
        this.rootLayout.setTag(null);
        this.button1 = (AppCompatButton) bindings[1];
        this.button1.setTag(null);
        this.button3 = (AppCompatButton) bindings[3];
        this.button3.setTag(null);
        this.button5 = (AppCompatButton) bindings[5];
        this.button5.setTag(null);
        this.button8 = (AppCompatButton) bindings[8];
        this.button8.setTag(null);
        this.button7 = (AppCompatButton) bindings[7];
        this.button7.setTag(null);
        this.button9 = (AppCompatButton) bindings[9];
        this.button9.setTag(null);
        this.button2 = (AppCompatButton) bindings[2];
        this.button2.setTag(null);
        this.button4 = (AppCompatButton) bindings[4];
        this.button4.setTag(null);
        this.button6 = (AppCompatButton) bindings[6];
        this.button6.setTag(null);
        // The title and toolbar were found by id, so their tags are left alone.
        this.title = (AppCompatTextView) bindings[11];
        this.toolBar = (Toolbar) bindings[10];
        setRootTag(root);
        invalidateAll();
    }

    public static TestActivityBinding bind(View view, DataBindingComponent bindingComponent) {
        if ("layout/activity_test_0".equals(view.getTag())) {
            return new TestActivityBinding(bindingComponent, view);
        }
        throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
    }

    public void setActivity(TestActivity activity) {
        this.activity = activity;
        synchronized (this) {
            // Flags of 0 become 1 and flags of 2 become 3; either way the mask in executeBindings
            // catches the change.
            this.dirtyFlags |= 1;
        }
        notifyPropertyChanged(1);
        // Schedules the pass that moves the handler onto the buttons.
        super.requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Id 1 routes to setActivity, and any other id is refused with false.
        switch (variableId) {
            case 1:
                setActivity((TestActivity) variable);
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
        TestActivity testActivity = this.activity;
        // Without bit 1 or 2, or with a null activity, the listener is null.
        if ((3 & dirtyFlags) == 0 || testActivity == null) {
            listener = null;
        } else {
            if (this.clickHandler == null) {
                handler = new ClickHandler();
                this.clickHandler = handler;
            } else {
                handler = this.clickHandler;
            }
            listener = handler.setActivity(testActivity);
        }
        // Runs on any pass where bit 1 or 2 was set, and the nine calls reassign the same
        // listener, so with a null activity every button loses its click handling.
        if ((dirtyFlags & 3) != 0) {
            this.button1.setOnClickListener(listener);
            this.button3.setOnClickListener(listener);
            this.button5.setOnClickListener(listener);
            this.button8.setOnClickListener(listener);
            this.button7.setOnClickListener(listener);
            this.button9.setOnClickListener(listener);
            this.button2.setOnClickListener(listener);
            this.button4.setOnClickListener(listener);
            this.button6.setOnClickListener(listener);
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
            // The plain assignment drops a pending bit 1, but bit 2 passes the same mask, so the
            // rebind still wires the buttons.
            this.dirtyFlags = 2;
        }
        requestRebind();
    }
}
