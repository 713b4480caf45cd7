package com.pellevik.activity.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.v7.widget.AppCompatTextView;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;

import com.pellevik.activity.R;
import com.pellevik.activity.view.activity.MainActivity;

public class ActivityMainBinding extends ViewDataBinding {
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;

    /**
     * Assigns slots 1 to 13 by view id; only the root, at slot 0, is left to be found by its
     * layout tag.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(R.id.radioGroup, 1);
        sViewsWithIds.put(R.id.radio_class, 2);
        sViewsWithIds.put(R.id.radio_community, 3);
        sViewsWithIds.put(R.id.radio_message, 4);
        sViewsWithIds.put(R.id.radio_mine, 5);
        sViewsWithIds.put(R.id.rl_class, 6);
        sViewsWithIds.put(R.id.class_count, 7);
        sViewsWithIds.put(R.id.rl_community, 8);
        sViewsWithIds.put(R.id.rl_message, 9);
        sViewsWithIds.put(R.id.msg_count, 10);
        sViewsWithIds.put(R.id.rl_mine, 11);
        sViewsWithIds.put(R.id.cut_line1, 12);
        sViewsWithIds.put(R.id.container, 13);
    }

    public final RelativeLayout rootLayout;

    public final AppCompatTextView classCount;

    public final FrameLayout container;

    public final View cutLine1;

    public final AppCompatTextView msgCount;

    public final RadioButton radioClass;

    public final RadioButton radioCommunity;

    public final RadioGroup radioGroup;

    public final RadioButton radioMessage;

    public final RadioButton radioMine;

    public final RelativeLayout rlClass;

    public final RelativeLayout rlCommunity;

    public final RelativeLayout rlMessage;

    public final RelativeLayout rlMine;

    private MainActivity activity;

    /**
     * Starts at -1 so hasPendingBindings is true before the constructor's invalidateAll sets it to
     * 2.
     */
    private long dirtyFlags = -1;

    public void setActivity(MainActivity activity) {
        this.activity = activity;
    }

    /**
     * No variable belongs to this layout, so every id is refused with false.
     */
    @Override
    public boolean setVariable(int variableId, Object variable) {
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object,
                                    int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        // Consuming the bits under the lock is the only work done here; hasPendingBindings returns
        // false after this pass.
        synchronized (this) {
            long dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
    }

    public static ActivityMainBinding bind(View view, DataBindingComponent bindingComponent) {
        // A missing tag, or one from another layout, throws, which stops this class from wrapping
        // an unrelated view.
        if (!"layout/activity_main_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:"
                    + view.getTag());
        }
        return new ActivityMainBinding(bindingComponent, view);
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return dirtyFlags != 0;
        }
    }

    /**
     * Sets the flags to 2 and asks for a rebind; since no bindings run, the only visible effect is
     * on hasPendingBindings until the next pass.
     */
    public void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 2;
        }
        requestRebind();
    }

    public ActivityMainBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        // 14 slots: the root at 0 plus the 13 id-mapped views; the casts below throw a
        // ClassCastException if a view in the layout has a different type.
        final Object[] bindings = mapBindings(bindingComponent,
                root, 14, sIncludes, sViewsWithIds);
        this.rootLayout = (RelativeLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.classCount = (AppCompatTextView) bindings[7];
        this.container = (FrameLayout) bindings[13];
        this.cutLine1 = (View) bindings[12];
        this.msgCount = (AppCompatTextView) bindings[10];
        this.radioClass = (RadioButton) bindings[2];
        this.radioCommunity = (RadioButton) bindings[3];
        this.radioGroup = (RadioGroup) bindings[1];
        this.radioMessage = (RadioButton) bindings[4];
        this.radioMine = (RadioButton) bindings[5];
        this.rlClass = (RelativeLayout) bindings[6];
        this.rlCommunity = (RelativeLayout) bindings[8];
        this.rlMessage = (RelativeLayout) bindings[9];
        this.rlMine = (RelativeLayout) bindings[11];
        // Stores this binding on the root view so it can be looked up from that view later.
        setRootTag(root);
        // rebind dirty flags
        invalidateAll();
    }

}
