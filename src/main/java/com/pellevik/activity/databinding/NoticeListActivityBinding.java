/*
 * Binds the notice list layout, looking up the toolbar, title, refresh layout, list, empty view
 * and scroll-to-top button once in the constructor and exposing them as public fields. The layout
 * binds no expressions, so executeBindings only resets the dirty flags. setPresenter and
 * setActivity store their arguments without marking anything dirty or requesting a rebind, and
 * because setVariable rejects every id, these setters are the only way to set the two references.
 */
package com.pellevik.activity.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.v7.widget.AppCompatImageButton;
import android.support.v7.widget.Toolbar;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.orangegangsters.github.swipyrefreshlayout.library.SwipyRefreshLayout;
import com.pellevik.activity.R;
import com.pellevik.activity.presenter.NoticeListPresenter;
import com.pellevik.activity.view.activity.grade.NoticeListActivity;
import com.pellevik.activity.view.widget.EmptyRecyclerView;

public class NoticeListActivityBinding extends ViewDataBinding {
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds;
    private NoticeListActivity activity;
    private NoticeListPresenter presenter;
    public final RelativeLayout rootLayout;
    public final RelativeLayout emptyViewLayout;
    public final EmptyRecyclerView emptyRecyclerView;
    public final SwipyRefreshLayout refreshLayout;
    public final AppCompatImageButton scrollTop;
    public final TextView titleText;
    public final Toolbar toolBar;
    /**
     * All bits set at creation, so a pending binding is reported until executeBindings first runs.
     */
    private long dirtyFlags = -1L;

    public void setPresenter(NoticeListPresenter presenter) {
        this.presenter = presenter;
    }

    public void setActivity(NoticeListActivity activity) {
        this.activity = activity;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0L;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }
    }

    public static NoticeListActivityBinding bind(View view, DataBindingComponent bindingComponent) {
        // A root whose tag names any other layout, or that has no tag, is refused with a
        // RuntimeException carrying that tag.
        if ("layout/activity_notice_list_0".equals(view.getTag())) {
            return new NoticeListActivityBinding(bindingComponent, view);
        }
        throw new RuntimeException(
                new StringBuilder().append("view tag isn't correct on view:").append(view.getTag()).toString());
    }


    static {
        // Six ids fill slots 1 to 6 and the root takes slot 0, which is why mapBindings is asked
        // for seven entries.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.tool_bar, 1);
        sViewsWithIds.put(R.id.title, 2);
        sViewsWithIds.put(R.id.refresh_layout, 3);
        sViewsWithIds.put(R.id.recyclerView, 4);
        sViewsWithIds.put(R.id.empty_view, 5);
        sViewsWithIds.put(R.id.scroll_top, 6);
    }

    public NoticeListActivityBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);

        final Object[] bindings = mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds);
        this.rootLayout = (RelativeLayout) bindings[0];
        // Clears the root's layout tag before setRootTag stores this binding on it.
        this.rootLayout.setTag(null);
        this.emptyViewLayout = (RelativeLayout) bindings[5];
        this.emptyRecyclerView = (EmptyRecyclerView) bindings[4];
        this.refreshLayout = (SwipyRefreshLayout) bindings[3];
        this.scrollTop = (AppCompatImageButton) bindings[6];
        this.titleText = (TextView) bindings[2];
        this.toolBar = (Toolbar) bindings[1];
        setRootTag(root);
        this.invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    public void invalidateAll() {
        synchronized (this) {
            // Any non-zero value marks the binding pending; bit 4 matches no check in
            // executeBindings, which touches no views.
            this.dirtyFlags = 4L;
        }
        this.requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Returns false for every id, so callers binding by id get no effect and must use the
        // typed setters instead.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

}
