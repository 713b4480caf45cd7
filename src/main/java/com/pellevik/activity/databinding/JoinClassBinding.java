/*
 * Wraps the layout tagged fragment_join_class: a header with title and logo, two text views and a
 * button under a root layout, all found by id and exposed as fields. No variables are bound, so a
 * binding pass changes no view. The dirty flags serve only to report pending work through
 * hasPendingBindings.
 */
package com.pellevik.activity.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.pellevik.activity.R;

public class JoinClassBinding extends ViewDataBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Filled in the static block before any constructor can run, with slots 1 to 6.
     */
    private static final SparseIntArray sViewsWithIds;
    public final Button btnApplyJoin;
    public final ImageView logo;
    private final RelativeLayout rootLayout;
    public final RelativeLayout rlHead;
    public final TextView title;
    public final TextView tvNoClass;
    public final TextView tvSecurity;
    private long mDirtyFlags = -1L;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.rl_head, 1);
        sViewsWithIds.put(R.id.title, 2);
        sViewsWithIds.put(R.id.logo, 3);
        sViewsWithIds.put(R.id.tv_no_class, 4);
        sViewsWithIds.put(R.id.tv_security, 5);
        sViewsWithIds.put(R.id.btn_apply_join, 6);
    }

    public JoinClassBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        // Uses seven slots: the root at 0 and the six id-mapped views at 1 to 6.
        Object[] _0_fields = mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds);
        this.btnApplyJoin = (Button) _0_fields[6];
        this.logo = (ImageView) _0_fields[3];
        this.rootLayout = (RelativeLayout) _0_fields[0];
        // Only the root carried a lookup tag, so only its tag is cleared.
        this.rootLayout.setTag((Object) null);
        this.rlHead = (RelativeLayout) _0_fields[1];
        this.title = (TextView) _0_fields[2];
        this.tvNoClass = (TextView) _0_fields[4];
        this.tvSecurity = (TextView) _0_fields[5];
        setRootTag(root);
        // Leaves bit 1 set, so hasPendingBindings returns true until the first pass.
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return this.mDirtyFlags != 0;
        }
    }

    public static JoinClassBinding bind(View view, DataBindingComponent bindingComponent) {
        // Throws RuntimeException for a root without this layout's tag.
        if ("layout/fragment_join_class_0".equals(view.getTag())) {
            return new JoinClassBinding(bindingComponent, view);
        }
        throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
    }

    /**
     * Uses the value 2 even though no variable owns bit 0; any non-zero value counts as pending.
     */
    public void invalidateAll() {
        synchronized (this) {
            this.mDirtyFlags = 2;
        }
        requestRebind();
    }

    /**
     * No variable ids are accepted.
     */
    @Override
    public boolean setVariable(int variableId, Object variable) {
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        // No bound variables; only the dirty flags are cleared.
        long started;
        synchronized (this) {
            started = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }
    }
}
