/*
 * Binds the person home layout and fills five text views (nickname, user id, name, point and
 * school) from a User. setUser stores the user, sets bit 2, notifies property id 37 and requests a
 * rebind; invalidateAll sets bit 4, and executeBindings copies the five getters into the views
 * when either bit is set. setActivity only stores the activity and schedules nothing. The rest of
 * the screen's many views, from the back button and head image to the topic block, are only looked
 * up and exposed for the activity to fill.
 */
package com.pellevik.activity.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.databinding.adapters.TextViewBindingAdapter;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.pellevik.activity.R;
import com.pellevik.activity.model.entity.User;
import com.pellevik.activity.view.activity.mine.PersonHomeActivity;
import com.pellevik.activity.view.widget.CircleImageView;

public class PersonHomeActivityBinding extends ViewDataBinding {
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds;
    private PersonHomeActivity activity;
    /**
     * Read once per executeBindings; changes inside the same User object are not observed, so the
     * text refreshes only when setUser is called again.
     */
    private User user;
    public final RelativeLayout rootLayout;
    public final CircleImageView headImage;
    public final ImageButton backButton;
    public final TextView idTagText;
    public final TextView identityTagText;
    public final ImageView image;
    public final RelativeLayout infoLayout;
    public final TextView integrationTagText;
    public final View line1;
    public final View line2;
    public final View line3;
    public final View line4;
    public final LinearLayout nameLayout;
    public final TextView nicknameText;
    public final TextView schoolText;
    public final TextView schoolTagText;
    public final RelativeLayout topicLayout;
    public final TextView topicTimeText;
    public final TextView topicTitleText;
    public final TextView topicTagText;
    public final TextView topicCountText;
    public final TextView userIdText;
    public final TextView nameText;
    public final TextView pointText;
    private long dirtyFlags = -1L;

    public void setUser(User user) {
        this.user = user;
        synchronized (this) {
            this.dirtyFlags |= 2L;
        }
        this.notifyPropertyChanged(37);
        super.requestRebind();
    }

    public void setActivity(PersonHomeActivity activity) {
        this.activity = activity;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0L;
        // Stay null when no user is set, and those nulls are still passed to the text views below.
        String userName = null;
        String userSchool = null;
        String userUserId = null;
        String userNickname = null;
        String userPoint = null;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }
        User user = this.user;
        // Mask 6 covers bit 2 from setUser and bit 4 from invalidateAll; for example the
        // constructor's invalidateAll gives dirtyFlags 4, so 4 & 6 = 4 and the views are written
        // even before any user is set.
        if (((dirtyFlags & 6L) != 0 && user != null)) {
            userName = user.getName();
            userSchool = user.getSchool();
            userUserId = user.getUserid();
            userNickname = user.getNickname();
            userPoint = user.getPoint();
        }
        // Kept apart from the read above so the views are written even when user is null.
        if ((dirtyFlags & 6L) != 0) {
            TextViewBindingAdapter.setText(this.nicknameText, userNickname);
            TextViewBindingAdapter.setText(this.schoolText, userSchool);
            TextViewBindingAdapter.setText(this.userIdText, userUserId);
            TextViewBindingAdapter.setText(this.nameText, userName);
            TextViewBindingAdapter.setText(this.pointText, userPoint);
        }
    }

    public static PersonHomeActivityBinding bind(View view, DataBindingComponent bindingComponent) {
        if ("layout/activity_person_home_0".equals(view.getTag())) {
            return new PersonHomeActivityBinding(bindingComponent, view);
        }
        throw new RuntimeException(
                new StringBuilder().append("view tag isn't correct on view:").append(view.getTag()).toString());
    }


    static {
        sViewsWithIds = new SparseIntArray();
        // Slots 1 to 5 are the five bound text views found by binding tag, so the id-mapped views
        // start at slot 6 and run to 23, making 24 slots with the root.
        sViewsWithIds.put(R.id.ib_back, 6);
        sViewsWithIds.put(R.id.head, 7);
        sViewsWithIds.put(R.id.ll_name, 8);
        sViewsWithIds.put(R.id.info, 9);
        sViewsWithIds.put(R.id.id_tag, 10);
        sViewsWithIds.put(R.id.line1, 11);
        sViewsWithIds.put(R.id.identity_tag, 12);
        sViewsWithIds.put(R.id.line2, 13);
        sViewsWithIds.put(R.id.integration_tag, 14);
        sViewsWithIds.put(R.id.line3, 15);
        sViewsWithIds.put(R.id.school_tag, 16);
        sViewsWithIds.put(R.id.line4, 17);
        sViewsWithIds.put(R.id.topic, 18);
        sViewsWithIds.put(R.id.tv_topic, 19);
        sViewsWithIds.put(R.id.tv_topic_count, 20);
        sViewsWithIds.put(R.id.image, 21);
        sViewsWithIds.put(R.id.topic_title, 22);
        sViewsWithIds.put(R.id.topic_time, 23);
    }

    public PersonHomeActivityBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);

        // Each cast below must match the view class the layout declares at that slot, or
        // construction fails with ClassCastException.
        final Object[] bindings = mapBindings(bindingComponent, root, 24, sIncludes, sViewsWithIds);
        this.rootLayout = (RelativeLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.headImage = (CircleImageView) bindings[7];
        this.backButton = (ImageButton) bindings[6];
        this.idTagText = (TextView) bindings[10];
        this.identityTagText = (TextView) bindings[12];
        this.image = (ImageView) bindings[21];
        this.infoLayout = (RelativeLayout) bindings[9];
        this.integrationTagText = (TextView) bindings[14];
        this.line1 = (View) bindings[11];
        this.line2 = (View) bindings[13];
        this.line3 = (View) bindings[15];
        this.line4 = (View) bindings[17];
        this.nameLayout = (LinearLayout) bindings[8];
        this.nicknameText = (TextView) bindings[1];
        // The tag is cleared on each bound view once mapBindings has used it to find the view.
        this.nicknameText.setTag(null);
        this.schoolText = (TextView) bindings[5];
        this.schoolText.setTag(null);
        this.schoolTagText = (TextView) bindings[16];
        this.topicLayout = (RelativeLayout) bindings[18];
        this.topicTimeText = (TextView) bindings[23];
        this.topicTitleText = (TextView) bindings[22];
        this.topicTagText = (TextView) bindings[19];
        this.topicCountText = (TextView) bindings[20];
        this.userIdText = (TextView) bindings[2];
        this.userIdText.setTag(null);
        this.nameText = (TextView) bindings[3];
        this.nameText.setTag(null);
        this.pointText = (TextView) bindings[4];
        this.pointText.setTag(null);
        setRootTag(root);
        // Runs last so the first executeBindings writes all five text fields, with null text,
        // before any user arrives.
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
            this.dirtyFlags = 4L;
        }
        this.requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        switch (variableId) {
            // Id 37 is the user variable, the same id setUser notifies; the activity has no id
            // here and is set only through setActivity.
            case 37:
                setUser((User) variable);
                return true;
        }
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

}
