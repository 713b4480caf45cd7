/*
 * Binds the notice detail layout and routes clicks on its button and image button to the bound
 * activity's click method. setActivity marks bit 1 dirty, notifies property id 1 and requests a
 * rebind; executeBindings then wraps the activity in a single reused ClickHandler and installs it
 * on both buttons, or installs null when no activity is set. The other views, such as the input
 * field, refresh layout and two lists, are only looked up once in the constructor and handed out
 * as public fields.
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
import com.pellevik.activity.view.activity.grade.NoticeDetailActivity;

public class NoticeDetailActivityBinding extends ViewDataBinding {
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds;
    private NoticeDetailActivity activity;
    /**
     * Created lazily on the first binding that has an activity and reused afterwards, so a rebind
     * swaps the activity inside it instead of allocating a new listener.
     */
    private ClickHandler clickHandler;
    public final RelativeLayout rootLayout;
    public final Button button;
    public final EditText inputEditText;
    public final ImageButton imageButton;
    public final RelativeLayout overFlowLayout;
    public final RecyclerView recyclerView;
    public final SwipyRefreshLayout refreshLayout;
    public final RelativeLayout bottomLayout;
    public final RecyclerView selectImageList;
    public final TextView titleText;
    public final Toolbar toolBar;
    private long dirtyFlags = -1L;

    public void setActivity(NoticeDetailActivity activity) {
        this.activity = activity;
        synchronized (this) {
            this.dirtyFlags |= 1L;
        }
        this.notifyPropertyChanged(1);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0L;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }
        NoticeDetailActivity activity = this.activity;
        ClickHandler activityClickHandler = null;
        // Mask 3 covers bit 1 from setActivity and bit 2 from invalidateAll. With activity null,
        // as right after the constructor, the handler stays null and the buttons get no listener.
        if (((dirtyFlags & 3L) != 0 && activity != null)) {
            if (this.clickHandler == null) {
                this.clickHandler = new ClickHandler();
            }
            activityClickHandler = this.clickHandler.setActivity(activity);
        }
        if ((dirtyFlags & 3L) != 0) {
            // Runs even when the handler is null, so setting a null activity removes the listeners
            // from both buttons.
            this.button.setOnClickListener(activityClickHandler);
            this.imageButton.setOnClickListener(activityClickHandler);
        }
    }

    public static NoticeDetailActivityBinding bind(View view, DataBindingComponent bindingComponent) {
        if ("layout/activity_notice_detail_0".equals(view.getTag())) {
            return new NoticeDetailActivityBinding(bindingComponent, view);
        }
        throw new RuntimeException(
                new StringBuilder().append("view tag isn't correct on view:").append(view.getTag()).toString());
    }


    static {
        sViewsWithIds = new SparseIntArray();
        // Slots 1 and 2 are the image button and button, which mapBindings finds by their binding
        // tags rather than by id, so the listed ids start at slot 3 and run to 10.
        sViewsWithIds.put(R.id.tool_bar, 3);
        sViewsWithIds.put(R.id.title, 4);
        sViewsWithIds.put(R.id.rl_bottom, 5);
        sViewsWithIds.put(R.id.et_input, 6);
        sViewsWithIds.put(R.id.refresh_layout, 7);
        sViewsWithIds.put(R.id.recyclerView, 8);
        sViewsWithIds.put(R.id.over_flow, 9);
        sViewsWithIds.put(R.id.select_image_list, 10);
    }

    public NoticeDetailActivityBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);

        final Object[] bindings = mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds);
        this.rootLayout = (RelativeLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.button = (Button) bindings[2];
        // Clears the binding tag that mapBindings used to find this view, leaving the view's tag
        // free for other use.
        this.button.setTag(null);
        this.inputEditText = (EditText) bindings[6];
        this.imageButton = (ImageButton) bindings[1];
        this.imageButton.setTag(null);
        this.overFlowLayout = (RelativeLayout) bindings[9];
        this.recyclerView = (RecyclerView) bindings[8];
        this.refreshLayout = (SwipyRefreshLayout) bindings[7];
        this.bottomLayout = (RelativeLayout) bindings[5];
        this.selectImageList = (RecyclerView) bindings[10];
        this.titleText = (TextView) bindings[4];
        this.toolBar = (Toolbar) bindings[3];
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
            // Bit 2 falls inside the mask 3 that executeBindings tests, so a full invalidation
            // reattaches the listeners from the current activity.
            this.dirtyFlags = 2L;
        }
        this.requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        switch (variableId) {
            // Id 1 is the same id setActivity notifies; any other id is rejected with false.
            case 1:
                setActivity((NoticeDetailActivity) variable);
                return true;
        }
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    public static class ClickHandler implements View.OnClickListener {
        private NoticeDetailActivity activity;

        // Returns null without an activity so the views get no listener.
        public ClickHandler setActivity(NoticeDetailActivity activity) {
            this.activity = activity;
            return this.activity == null ? null : this;
        }

        @Override
        public void onClick(View view) {
            // Relies on setActivity having received a non-null activity; executeBindings installs
            // this handler only after such a call.
            this.activity.click(view);
        }
    }

}
