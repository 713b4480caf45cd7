/*
 * Exposes every view of the activity_information layout that carries an id. These include toolbar
 * and title, top and bottom LinearLayouts, a tv_head label and CircleImageView, tag and EditText
 * pairs for name, nick and mobile, an address_tag container, four line views and a save button.
 * The constructor takes nineteen slots from mapBindings, with root in slot 0 and the eighteen ids
 * in slots 1 to 18, and casts each slot to its field. No data is bound, so the dirty flags only
 * track whether invalidateAll has run since the last executeBindings.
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
import com.pellevik.activity.view.activity.mine.InformationActivity;
import com.pellevik.activity.view.widget.CircleImageView;

public class ActivityInformationBinding extends ViewDataBinding {

    private static final IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    private InformationActivity activity;
    public final RelativeLayout root;
    /**
     * Holds the address_tag view from slot 16, cast to RelativeLayout.
     */
    public final RelativeLayout addressContainer;
    public final LinearLayout bottom;
    public final CircleImageView head;
    public final View line1;
    public final View line2;
    public final View line3;
    public final View line4;
    public final EditText mobile;
    public final TextView mobileTag;
    public final EditText name;
    public final TextView nameTag;
    public final EditText nick;
    public final TextView nickTag;
    public final Button save;
    public final TextView title;
    public final Toolbar toolBar;
    public final LinearLayout top;
    /**
     * Assigned from the tv_head view in slot 4, not from head.
     */
    public final TextView headLabel;

    private long mDirtyFlags = -1L;

    static {
        // Each slot here must match the cast in the constructor. For example, moving name from 8
        // without changing bindings[8] would give the field the wrong view or throw
        // ClassCastException.
        sViewsWithIds.put(R.id.tool_bar, 1);
        sViewsWithIds.put(R.id.title, 2);
        sViewsWithIds.put(R.id.top, 3);
        sViewsWithIds.put(R.id.tv_head, 4);
        sViewsWithIds.put(R.id.head, 5);
        sViewsWithIds.put(R.id.line1, 6);
        sViewsWithIds.put(R.id.name_tag, 7);
        sViewsWithIds.put(R.id.name, 8);
        sViewsWithIds.put(R.id.line2, 9);
        sViewsWithIds.put(R.id.nick_tag, 10);
        sViewsWithIds.put(R.id.nick, 11);
        sViewsWithIds.put(R.id.bottom, 12);
        sViewsWithIds.put(R.id.mobile_tag, 13);
        sViewsWithIds.put(R.id.mobile, 14);
        sViewsWithIds.put(R.id.line3, 15);
        sViewsWithIds.put(R.id.address_tag, 16);
        sViewsWithIds.put(R.id.line4, 17);
        sViewsWithIds.put(R.id.save, 18);
    }

    public ActivityInformationBinding(DataBindingComponent bindingComponent, View view) {
        super(bindingComponent, view, 0);
        // 19 is one past save at slot 18.
        final Object[] bindings = mapBindings(bindingComponent, view, 19, sIncludes, sViewsWithIds);
        this.root = (RelativeLayout) bindings[0];
        this.root.setTag(null);
        this.addressContainer = (RelativeLayout) bindings[16];
        this.bottom = (LinearLayout) bindings[12];
        this.head = (CircleImageView) bindings[5];
        // The four line fields are plain View, so the cast does not check the class the layout
        // uses for them.
        this.line1 = (View) bindings[6];
        this.line2 = (View) bindings[9];
        this.line3 = (View) bindings[15];
        this.line4 = (View) bindings[17];
        // The EditText casts also accept subclasses such as AppCompatEditText, since a cast
        // succeeds for any subtype.
        this.mobile = (EditText) bindings[14];
        this.mobileTag = (TextView) bindings[13];
        this.name = (EditText) bindings[8];
        this.nameTag = (TextView) bindings[7];
        this.nick = (EditText) bindings[11];
        this.nickTag = (TextView) bindings[10];
        this.save = (Button) bindings[18];
        this.title = (TextView) bindings[2];
        this.toolBar = (Toolbar) bindings[1];
        this.top = (LinearLayout) bindings[3];
        this.headLabel = (TextView) bindings[4];
        setRootTag(view);
        invalidateAll();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Rejects all ids.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object variable, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            long dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return (this.mDirtyFlags != 0L);
        }
    }

    public static ActivityInformationBinding bind(View view, DataBindingComponent bindingComponent) {
        // A view whose tag is missing or names another layout throws instead of being bound.
        if (!"layout/activity_information_0".equals(view.getTag()))
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        return new ActivityInformationBinding(bindingComponent, view);
    }

    public void setActivity(InformationActivity activity) {
        // Only stores the reference; nothing here reads it back or triggers a rebind.
        this.activity = activity;
    }

    public void invalidateAll() {
        synchronized (this) {
            // Replaces the starting -1; the rebind this requests only clears it again.
            this.mDirtyFlags = 2;
        }
        requestRebind();
    }

}
