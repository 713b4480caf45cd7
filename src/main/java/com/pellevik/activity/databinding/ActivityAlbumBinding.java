/*
 * Binds an album screen layout to an AlbumActivity. The constructor maps the layout's views into
 * public fields, setActivity stores the activity, and executeBindings copies the activity's
 * observable title, count, datetime and content into three text views. Each source of change owns
 * one bit in dirtyFlags, set under the object's lock by setActivity, by the onChange handlers that
 * onFieldChange dispatches to, or by invalidateAll. executeBindings takes and clears all bits at
 * once and rewrites only the views whose mask meets a taken bit. On each pass that reads them, the
 * observables are registered again in slots 0 to 3, and this is what routes their later changes
 * back through onFieldChange.
 */
package com.pellevik.activity.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ObservableField;
import android.databinding.ObservableInt;
import android.databinding.ViewDataBinding;
import android.databinding.adapters.TextViewBindingAdapter;
import android.support.v7.widget.Toolbar;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.orangegangsters.github.swipyrefreshlayout.library.SwipyRefreshLayout;
import com.pellevik.activity.R;
import com.pellevik.activity.view.activity.grade.AlbumActivity;
import com.pellevik.activity.view.widget.EmptyRecyclerView;

public class ActivityAlbumBinding extends ViewDataBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps view ids to their index in the array that mapBindings returns. The static block below
     * fills it before any constructor can run.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    public final RelativeLayout rootLayout;
    public final TextView subtitleView;
    public final RelativeLayout emptyView;
    public final LinearLayout contentLayout;
    public final TextView countView;
    public final EmptyRecyclerView recyclerView;
    public final SwipyRefreshLayout refreshLayout;
    public final TextView titleView;
    public final TextView titleLabel;
    public final Toolbar toolBar;
    /**
     * Bits of pending work: 0x1 title, 0x2 datetime, 0x4 content, 0x8 count, 0x10 activity
     * replaced, 0x20 full refresh. It starts at -1 (every bit set), but invalidateAll in the
     * constructor overwrites it with 0x20.
     */
    private long dirtyFlags = -1;
    private AlbumActivity activity;

    static {
        sViewsWithIds.put(R.id.tool_bar, 4);
        sViewsWithIds.put(R.id.title, 5);
        sViewsWithIds.put(R.id.ll_content, 6);
        sViewsWithIds.put(R.id.refresh_layout, 7);
        sViewsWithIds.put(R.id.recyclerView, 8);
        sViewsWithIds.put(R.id.empty_view, 9);
    }

    public ActivityAlbumBinding(DataBindingComponent bindingComponent, View root) {
        // The 4 is the number of observable slots (0 to 3) that updateRegistration and
        // onFieldChange use.
        super(bindingComponent, root, 4);
        // Returns 10 views. Indices 0 to 3 are the views the layout marks for binding, and 4 to 9
        // are the ids registered above. Only the views that executeBindings writes, plus the root,
        // have their tags cleared below.
        final Object[] bindings = ViewDataBinding.mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds);
        this.rootLayout = (RelativeLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.subtitleView = (TextView) bindings[3];
        this.subtitleView.setTag(null);
        this.emptyView = (RelativeLayout) bindings[9];
        this.contentLayout = (LinearLayout) bindings[6];
        this.countView = (TextView) bindings[1];
        this.countView.setTag(null);
        this.recyclerView = (EmptyRecyclerView) bindings[8];
        this.refreshLayout = (SwipyRefreshLayout) bindings[7];
        this.titleView = (TextView) bindings[2];
        this.titleView.setTag(null);
        this.titleLabel = (TextView) bindings[5];
        this.toolBar = (Toolbar) bindings[4];
        setRootTag(root);
        // Sets the full-refresh bit, so the first pass fills every text view even before
        // setActivity is called. With no activity, countView then shows "null(0)" and the other
        // two views get null text.
        invalidateAll();
    }

    /**
     * Accepts only a root whose tag equals this layout's marker string. A null or different tag
     * throws RuntimeException with the tag in the message.
     */
    public static ActivityAlbumBinding bind(View view, DataBindingComponent bindingComponent) {
        if (!"layout/activity_album_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ActivityAlbumBinding(bindingComponent, view);
    }

    /**
     * Handler for slot 0. fieldId 0 means the observable itself changed, so the handler sets the
     * slot's bit and returns true, which tells the base class to schedule a rebind. Any other
     * fieldId is ignored and returns false. The three handlers below follow the same pattern.
     */
    private boolean onChangeTitle(ObservableField<String> Title, int fieldId) {
        switch (fieldId) {
            case 0:
                synchronized (this) {
                    dirtyFlags |= 0x1;
                }
                return true;
            default:
        }
        return false;
    }

    /**
     * Slot 3 is registered with activity.count. Bit 0x8 lies in mask 0x39, which rebuilds
     * countView's text.
     */
    private boolean onChangeCount(ObservableInt Count, int fieldId) {
        switch (fieldId) {
            case 0:
                synchronized (this) {
                    dirtyFlags |= 0x8;
                }
                return true;
            default:
        }
        return false;
    }

    /**
     * Slot 1 is registered with activity.datetime. Bit 0x2 lies in mask 0x32, whose value goes to
     * titleView.
     */
    private boolean onChangeSearchText(ObservableField<String> SearchText, int fieldId) {
        switch (fieldId) {
            case 0:
                synchronized (this) {
                    dirtyFlags |= 0x2;
                }
                return true;
            default:
        }
        return false;
    }

    /**
     * Slot 2 is registered with activity.content. Bit 0x4 lies in mask 0x34, whose value goes to
     * subtitleView.
     */
    private boolean onChangeSubtitle(ObservableField<String> Subtitle, int fieldId) {
        switch (fieldId) {
            case 0:
                synchronized (this) {
                    dirtyFlags |= 0x4;
                }
                return true;
            default:
        }
        return false;
    }

    /**
     * Bit 0x10 lies in all three masks, so the next pass re-reads and re-registers every
     * observable of the new activity. notifyPropertyChanged(1) uses the same id that setVariable
     * accepts.
     */
    public void setActivity(AlbumActivity Activity) {
        this.activity = Activity;
        synchronized (this) {
            dirtyFlags |= 0x10;
        }
        notifyPropertyChanged(1);
        super.requestRebind();
    }

    /**
     * Only variable id 1 is handled, and the object is cast to AlbumActivity, so a value of
     * another type throws ClassCastException. Any other id returns false and changes nothing.
     */
    @Override
    public boolean setVariable(int variableId, Object variable) {
        switch (variableId) {
            case 1:
                setActivity((AlbumActivity) variable);
                return true;
        }
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Slot numbers follow the updateRegistration calls in executeBindings(): 0 title, 1 datetime, 2 content,
        // 3 count. The casts depend on that pairing.
        switch (localFieldId) {
            case 0:
                return onChangeTitle((ObservableField<String>) object, fieldId);
            case 1:
                return onChangeSearchText((ObservableField<String>) object, fieldId);
            case 2:
                return onChangeSubtitle((ObservableField<String>) object, fieldId);
            case 3:
                return onChangeCount((ObservableInt) object, fieldId);
        }
        return false;
    }

    /**
     * Runs when a rebind is requested. The locals start at null or 0, so a missing activity or
     * observable produces null text or a count of 0.
     */
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        String activityCountActivity = null;
        // Copies and clears the flags in one locked step. A change that arrives during the pass
        // sets fresh bits and requests another pass, so it is not lost.
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        String activitySubtitleActivity = null;
        String activityTitleActivityCount1 = null;
        int activityCountGet = 0;
        String activityTitleGet = null;
        AlbumActivity Activity = this.activity;
        java.lang.String activityTitleActivityCount = null;
        ObservableField<String> activityTitle = null;
        String activityTitleActivity = null;
        ObservableInt activityCount = null;
        ObservableField<String> activitySubtitle = null;
        ObservableField<String> activityContent = null;

        // 0x3f covers every bit. When none is set, no value is read, and the setText checks below
        // also fail.
        if ((dirtyFlags & 0x3f) != 0) {


            // 0x39 = title 0x1 + count 0x8 + activity 0x10 + full 0x20. Both observables are read
            // together because countView shows them combined.
            if ((dirtyFlags & 0x39) != 0) {

                if (Activity != null) {
                    // read activity.title
                    activityTitle = Activity.title;
                    // read activity.count
                    activityCount = Activity.count;
                }
                // Registering again, with null when there is no activity, moves each slot's
                // listener to the current observable. After that, changes to a replaced activity's
                // fields stop reaching onFieldChange.
                updateRegistration(0, activityTitle);
                updateRegistration(3, activityCount);


                if (activityTitle != null) {
                    // read activity.title.get()
                    activityTitleGet = activityTitle.get();
                }
                if (activityCount != null) {
                    // read activity.count.get()
                    activityCountGet = activityCount.get();
                }


                // Builds "title(count)" by string concatenation. Title "Trip" and count 12 give
                // "Trip(12)", and a null title is written as "null".
                activityTitleActivity = (activityTitleGet) + (("("));
                // read activity.title + ("(")
                activityTitleActivityCount = (activityTitleActivity) + (activityCountGet);
                // read activity.title + ("(") + activity.count
                activityTitleActivityCount1 = (activityTitleActivityCount) + ((")"));
                // read activity.title + ("(") + activity.count + (")")
            }
            // 0x32 = datetime 0x2 + activity + full. The datetime string ends up in titleView.
            if ((dirtyFlags & 0x32) != 0) {

                if (Activity != null) {
                    // read activity.datetime
                    activitySubtitle = Activity.datetime;
                }
                updateRegistration(1, activitySubtitle);


                if (activitySubtitle != null) {
                    // read activity.datetime.get()
                    activitySubtitleActivity = activitySubtitle.get();
                }
            }
            // 0x34 = content 0x4 + activity + full. The content string is held in
            // activityCountActivity and ends up in subtitleView.
            if ((dirtyFlags & 0x34) != 0) {

                if (Activity != null) {
                    // read activity.content
                    activityContent = Activity.content;
                }
                updateRegistration(2, activityContent);


                if (activityContent != null) {
                    // read activity.content.get()
                    activityCountActivity = activityContent.get();
                }
            }
        }
        // Views are written only after every read, each under the same mask that computed its
        // value. A view is therefore only touched when one of its inputs changed.
        if ((dirtyFlags & 0x34) != 0) {
            TextViewBindingAdapter.setText(this.subtitleView, activityCountActivity);
        }
        if ((dirtyFlags & 0x39) != 0) {
            TextViewBindingAdapter.setText(this.countView, activityTitleActivityCount1);
        }
        if ((dirtyFlags & 0x32) != 0) {
            TextViewBindingAdapter.setText(this.titleView, activitySubtitleActivity);
        }
    }

    /**
     * Returns true while any bit is set, including bits that a change added after the last pass
     * took its snapshot.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * Assigns rather than ORs. The other bits are not needed, because 0x20 lies in all three masks
     * and the next pass rebinds every text.
     */
    public void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 0x20;
        }
        requestRebind();
    }
}
