/*
 * Holds the views of the select-score layout, which are the toolbar and title, a radio group with
 * two buttons, a search box with its icon, the list with its empty image, and a bottom bar with a
 * check box and a submit text. All of them are found once in the constructor. mapBindings fills a
 * 14-slot array in which the root sits in slot 0 and every other view is placed by id through the
 * static table. The root is kept private, unlike the other views. Nothing is data-bound, so the
 * dirty flags only drive hasPendingBindings and are cleared by executeBindings.
 */
package com.pellevik.activity.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.v7.widget.AppCompatRadioButton;
import android.support.v7.widget.Toolbar;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.pellevik.activity.R;
import com.pellevik.activity.view.activity.grade.SelectScoreActivity;

public class SelectScoreActivityBinding extends ViewDataBinding {

    /**
     * Slots 1 to 13 each get one id; a slot at or above 14 would fall outside the array that
     * mapBindings builds.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;

    public final RelativeLayout bottomView;

    public final CheckBox cbCheck;

    public final EditText content;

    public final ImageView emptyView;

    public final ImageView ivSearch;

    public final ListView listview;

    public final AppCompatRadioButton radioAll;

    public final AppCompatRadioButton radioDoc;

    public final RadioGroup radioGroup;

    public final RelativeLayout searchView;

    public final TextView submit;

    public final TextView title;

    public final Toolbar toolBar;

    private final LinearLayout rootLayout;

    private SelectScoreActivity activity;

    /**
     * -1 marks every bit dirty until the first executeBindings pass.
     */
    private long dirtyFlags = -1;

    static {
        sViewsWithIds.put(R.id.tool_bar, 1);
        sViewsWithIds.put(R.id.title, 2);
        sViewsWithIds.put(R.id.radioGroup, 3);
        sViewsWithIds.put(R.id.radio_all, 4);
        sViewsWithIds.put(R.id.radio_doc, 5);
        sViewsWithIds.put(R.id.search_view, 6);
        sViewsWithIds.put(R.id.content, 7);
        sViewsWithIds.put(R.id.iv_search, 8);
        sViewsWithIds.put(R.id.listview, 9);
        sViewsWithIds.put(R.id.empty_view, 10);
        sViewsWithIds.put(R.id.bottom_view, 11);
        sViewsWithIds.put(R.id.cb_check, 12);
        sViewsWithIds.put(R.id.submit, 13);
    }

    public SelectScoreActivityBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        // A size of 14 covers the root in slot 0 plus the thirteen id slots.
        Object[] bindings = ViewDataBinding.mapBindings(bindingComponent, root, 14, sIncludes, sViewsWithIds);
        this.bottomView = (RelativeLayout) bindings[11];
        this.cbCheck = (CheckBox) bindings[12];
        this.content = (EditText) bindings[7];
        this.emptyView = (ImageView) bindings[10];
        this.ivSearch = (ImageView) bindings[8];
        this.listview = (ListView) bindings[9];
        // The cast to LinearLayout means this layout's root must be a LinearLayout, or the
        // constructor throws ClassCastException.
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.radioAll = (AppCompatRadioButton) bindings[4];
        this.radioDoc = (AppCompatRadioButton) bindings[5];
        this.radioGroup = (RadioGroup) bindings[3];
        this.searchView = (RelativeLayout) bindings[6];
        this.submit = (TextView) bindings[13];
        this.title = (TextView) bindings[2];
        this.toolBar = (Toolbar) bindings[1];
        setRootTag(root);
        // Marks the binding dirty and asks the base class for a later rebind pass.
        invalidateAll();
    }

    public static SelectScoreActivityBinding bind(View view, DataBindingComponent bindingComponent) {
        // Only a root tagged with this layout's tag string is bound; a view from another layout,
        // or one with no tag, throws.
        if ("layout/activity_select_score_0".equals(view.getTag())) {
            return new SelectScoreActivityBinding(bindingComponent, view);
        }
        throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
    }

    public void setActivity(SelectScoreActivity activity) {
        // Keeps the activity only; executeBindings never reads it.
        this.activity = activity;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // No variable id is recognised, so this always reports false.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The super call registers 0 observable fields, so there is never a field change to
        // handle.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            // Swapped out under the lock that invalidateAll uses, so the flags drop to 0 and
            // hasPendingBindings reports false afterwards.
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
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
            // Replaces whatever was set before with the invalidate bit 2.
            this.dirtyFlags = 2;
        }
        // Asks the base class to run executeBindings on a later pass rather than at once.
        requestRebind();
    }
}
