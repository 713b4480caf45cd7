package com.pellevik.activity.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.v7.widget.Toolbar;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.pellevik.activity.R;
import com.pellevik.activity.view.activity.mine.MyIntegrationActivity;

public class ActivityMyIntegrationBinding extends ViewDataBinding {
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;

    /**
     * Slots 1 to 9 are assigned by id; slot 0, the root, is found by its layout tag.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(R.id.tool_bar, 1);
        sViewsWithIds.put(R.id.title, 2);
        sViewsWithIds.put(R.id.rl_content, 3);
        sViewsWithIds.put(R.id.rl_integration, 4);
        sViewsWithIds.put(R.id.integration, 5);
        sViewsWithIds.put(R.id.integration_tag, 6);
        sViewsWithIds.put(R.id.image, 7);
        sViewsWithIds.put(R.id.detail, 8);
        sViewsWithIds.put(R.id.exchange, 9);
    }

    public final RelativeLayout rootLayout;

    public final TextView detail;

    public final Button exchangeButton;

    public final ImageView imageView;

    public final TextView integration;

    public final TextView integrationTag;

    public final RelativeLayout contentLayout;

    public final RelativeLayout integrationLayout;

    public final TextView title;

    public final Toolbar toolBar;

    private MyIntegrationActivity activity;

    /**
     * The initial -1 makes hasPendingBindings true right after field initialisation; invalidateAll
     * then sets it to 2.
     */
    private long dirtyFlags = -1;

    public void setActivity(MyIntegrationActivity activity) {
        this.activity = activity;
    }

    /**
     * Every id is refused, since the layout declares no variables.
     */
    @Override
    public boolean setVariable(int variableId, Object variable) {
        return false;
    }

    /**
     * No observed fields were registered with the super constructor, so there is no field change
     * to react to.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object,
                                    int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        // Only clears the flags under the lock; no view is updated in this pass.
        synchronized (this) {
            long dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
    }

    public static ActivityMyIntegrationBinding bind(View view, DataBindingComponent bindingComponent) {
        // Throws when the tag is absent or belongs to another layout.
        if (!"layout/activity_my_integration_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:"
                    + view.getTag());
        }
        return new ActivityMyIntegrationBinding(bindingComponent, view);
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return dirtyFlags != 0;
        }
    }

    public void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 2;
        }
        requestRebind();
    }

    public ActivityMyIntegrationBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        // Ten slots, the root plus nine ids; each cast below expects the view type the layout
        // declares for that slot.
        final Object[] bindings = mapBindings(bindingComponent,
                root, 10, sIncludes, sViewsWithIds);
        this.rootLayout = (RelativeLayout) bindings[0];
        // The root alone was located by tag, so only its tag is cleared.
        this.rootLayout.setTag(null);
        this.detail = (TextView) bindings[8];
        this.exchangeButton = (Button) bindings[9];
        this.imageView = (ImageView) bindings[7];
        this.integration = (TextView) bindings[5];
        this.integrationTag = (TextView) bindings[6];
        this.contentLayout = (RelativeLayout) bindings[3];
        this.integrationLayout = (RelativeLayout) bindings[4];
        this.title = (TextView) bindings[2];
        this.toolBar = (Toolbar) bindings[1];
        setRootTag(root);
        // rebind dirty flags
        invalidateAll();
    }

}
