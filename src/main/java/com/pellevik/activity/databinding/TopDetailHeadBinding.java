/*
 * Binds the head section of a topic detail view. A Topic's username, datetime and title go
 * straight into text views, while its reply and assist values are combined with string resources
 * into two labels. setTopic stores the topic, sets bit 0x1 and requests a rebind, and
 * invalidateAll sets 0x2 for a full pass. executeBindings recomputes and applies all five texts
 * whenever either bit is set. The web view, list, praise and share buttons and the remaining views
 * are only exposed as fields.
 */
package com.pellevik.activity.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.databinding.adapters.TextViewBindingAdapter;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.RecyclerView;
import android.util.SparseIntArray;
import android.view.View;
import android.webkit.WebView;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.pellevik.activity.R;
import com.pellevik.activity.model.entity.Topic;
import com.pellevik.activity.view.widget.CircleImageView;

public class TopDetailHeadBinding extends ViewDataBinding {

    private static final ViewDataBinding.IncludedLayouts includedLayouts = null;

    /**
     * Slots 6 to 12 are found by id. Slots 0 to 5 hold the root and the five text views that
     * receive bound text.
     */
    private static final SparseIntArray viewIds;
    static {
        viewIds = new SparseIntArray();
        viewIds.put(R.id.head, 6);
        viewIds.put(R.id.webView, 7);
        viewIds.put(R.id.recyclerView, 8);
        viewIds.put(R.id.video, 9);
        viewIds.put(R.id.ib_praise, 10);
        viewIds.put(R.id.ib_share, 11);
        viewIds.put(R.id.share, 12);
    }

    // views
    @NonNull
    public final TextView dateTimeText;
    @NonNull
    public final CircleImageView head;
    @NonNull
    public final ImageButton praiseButton;
    @NonNull
    public final ImageButton shareButton;
    @NonNull
    private final LinearLayout rootLayout;
    @NonNull
    private final TextView replyText;
    @NonNull
    public final TextView assistText;
    @NonNull
    public final RecyclerView recyclerView;
    @NonNull
    public final TextView shareText;
    @NonNull
    public final TextView titleText;
    @NonNull
    public final TextView usernameText;
    @NonNull
    public final ImageView video;
    @NonNull
    public final WebView webView;
    // variables
    @Nullable
    private Topic topic;
    // runtime
    private long dirtyFlags = -1;


    public TopDetailHeadBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        // Walks the view tree once into 13 slots, and each cast below depends on its slot matching
        // the layout.
        final Object[] components = mapBindings(bindingComponent, root, 13, includedLayouts, viewIds);

        this.dateTimeText = (TextView) components[2];
        // Views carrying bound text have their lookup tags cleared after mapping, while views
        // found by id keep theirs.
        this.dateTimeText.setTag(null);
        this.head = (CircleImageView) components[6];
        this.praiseButton = (ImageButton) components[10];
        this.shareButton = (ImageButton) components[11];
        this.rootLayout = (LinearLayout) components[0];
        this.rootLayout.setTag(null);
        this.replyText = (TextView) components[5];
        this.replyText.setTag(null);
        this.assistText = (TextView) components[4];
        this.assistText.setTag(null);
        this.recyclerView = (RecyclerView) components[8];
        this.shareText = (TextView) components[12];
        this.titleText = (TextView) components[3];
        this.titleText.setTag(null);
        this.usernameText = (TextView) components[1];
        this.usernameText.setTag(null);
        this.video = (ImageView) components[9];
        this.webView = (WebView) components[7];
        setRootTag(root);

        invalidateAll();
    }

    public void invalidateAll() {
        synchronized (this) {
            // A plain assignment of the full-rebind bit. Since 0x2 is inside the 0x3 mask, the
            // next pass refreshes everything.
            dirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return dirtyFlags != 0;
        }
    }

    public static TopDetailHeadBinding bind(@NonNull View view, @NonNull DataBindingComponent bindingComponent) {
        // A root tagged for another layout, or not tagged at all, is rejected before any cast.
        if (!"layout/top_detail_head_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new TopDetailHeadBinding(bindingComponent, view);
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Only id 35 maps to setTopic. Other ids return false, and a non-Topic value throws
        // ClassCastException.
        switch (variableId) {
            case 35:
                setTopic((Topic) variable);
                return true;
        }
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observables are registered, so field changes never cause a rebind.
        return false;
    }

    public void setTopic(@Nullable Topic topic) {
        this.topic = topic;
        synchronized (this) {
            // Sets the topic bit. Observers of property 35 are notified before the rebind is
            // requested.
            dirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(35);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            // Copies and clears the flags under one lock, so a setTopic during the pass schedules
            // a new one.
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        String topicReply = null;
        String topicAssist = null;
        String topicDatetime = null;
        String topicUsername = null;
        String replyLabel = null;
        String assistLabel = null;
        String topicTitle = null;
        Topic topic = this.topic;

        if ((dirtyFlags & 0x3L) != 0) {
            // With a null topic, all five values stay null.
            if (topic != null) {
                topicUsername = topic.getUsername();
                topicDatetime = topic.getDatetime();
                topicReply = topic.getReply();
                topicAssist = topic.getAssist();
                topicTitle = topic.getTitle();
            }
            // Both labels are built whenever the mask matches, whether or not topic is null, and
            // each label reads its resource through its own view. Example: a reply of "12" gives
            // the c_comment string followed by "12", and an assist of "3" gives "3" followed by
            // the c_assist_person string.
            replyLabel = replyText.getResources().getString(R.string.c_comment) + topicReply;
            assistLabel = topicAssist + assistText.getResources().getString(R.string.c_assist_person);
        }

        // Always writes all five views together, because there is no separate mask per field.
        if ((dirtyFlags & 0x3L) != 0) {
            TextViewBindingAdapter.setText(this.dateTimeText, topicDatetime);
            TextViewBindingAdapter.setText(this.replyText, replyLabel);
            TextViewBindingAdapter.setText(this.assistText, assistLabel);
            TextViewBindingAdapter.setText(this.titleText, topicTitle);
            TextViewBindingAdapter.setText(this.usernameText, topicUsername);
        }
    }
}
