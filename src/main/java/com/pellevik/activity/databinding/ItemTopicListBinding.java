/*
 * Binds a topic row so its six labels show a Topic's user name, title, content, date-time, assist
 * and reply text. The avatar, the image gallery list and the calculate container come from the id
 * table and get no data. setTopic or setVariable store the topic, set bit 1 and request a rebind;
 * invalidateAll sets bit 2; executeBindings reads all six getters once under mask 3 and writes
 * every label in the same pass. Changes inside the topic object are not tracked and appear only
 * after another set or invalidation.
 */
package com.pellevik.activity.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.databinding.adapters.TextViewBindingAdapter;
import android.support.v7.widget.RecyclerView;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.pellevik.activity.R;
import com.pellevik.activity.model.entity.Topic;
import com.pellevik.activity.view.widget.CircleImageView;

public class ItemTopicListBinding extends ViewDataBinding {

    private static final ViewDataBinding.IncludedLayouts includes = null;

    private static final SparseIntArray viewsWithIds;
    public final RelativeLayout calculate;
    public final TextView reply;
    public final TextView content;
    public final TextView datetime;
    public final RecyclerView gallery;
    public final CircleImageView ivHead;
    public final TextView username;
    public final TextView assist;
    public final TextView title;
    private final RelativeLayout root;
    private Topic topic;
    private long dirtyFlags = -1L;

    public ItemTopicListBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        // Ten slots: root 0, the six bound labels 1 to 6, then iv_head 7, gallery 8 and calculate
        // 9 from the id table.
        Object[] bindings = mapBindings(bindingComponent, root, 10, includes, viewsWithIds);
        this.calculate = (RelativeLayout) bindings[9];
        this.reply = (TextView) bindings[6];
        // Each data-bound label has its tag cleared after mapping, as the root does.
        this.reply.setTag(null);
        this.content = (TextView) bindings[3];
        this.content.setTag(null);
        this.datetime = (TextView) bindings[4];
        this.datetime.setTag(null);
        this.gallery = (RecyclerView) bindings[8];
        this.ivHead = (CircleImageView) bindings[7];
        this.root = (RelativeLayout) bindings[0];
        this.root.setTag(null);
        this.username = (TextView) bindings[1];
        this.username.setTag(null);
        this.assist = (TextView) bindings[5];
        this.assist.setTag(null);
        this.title = (TextView) bindings[2];
        this.title.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    static {
        viewsWithIds = new SparseIntArray();
        // Only views that take no data have id entries.
        viewsWithIds.put(R.id.iv_head, 7);
        viewsWithIds.put(R.id.gallery, 8);
        viewsWithIds.put(R.id.calculate, 9);
    }

    public static ItemTopicListBinding bind(View view, DataBindingComponent bindingComponent) {
        if ("layout/item_topic_list_0".equals(view.getTag()))
            return new ItemTopicListBinding(bindingComponent, view);
        else throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
    }

    public void setTopic(Topic topic) {
        this.topic = topic;
        synchronized (this) {
            // Bit 1 records a new topic under the lock shared with executeBindings, so a set
            // during a pass lands either before the flags are copied or after they are reset,
            // where it keeps a new pass pending.
            this.dirtyFlags |= 1;
        }
        // setVariable accepts this same id, 35.
        notifyPropertyChanged(35);
        super.requestRebind();
    }

    public void invalidateAll() {
        synchronized (this) {
            // Bit 2 is the full refresh; mask 3 in executeBindings catches both it and bit 1.
            this.dirtyFlags = 2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.dirtyFlags != 0L)
                return true;
            else
                return false;
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        switch (variableId) {
            case 35:
                // A value that is not a Topic fails the cast with ClassCastException; null passes,
                // and the next pass then sends null to every label.
                setTopic((Topic) variable);
                return true;
        }
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0L;
        String topicDatetime = null;
        String topicTitle = null;
        String topicAssist = null;
        String topicUsername = null;
        String topicContent = null;
        String topicReply = null;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }
        Topic topic = this.topic;

        // For example, after invalidateAll alone the flags are 2, and 2 & 3 = 2, so the labels are
        // written, with null if no topic was set.
        if ((dirtyFlags & 3) != 0) {

            if (topic != null) {
                topicDatetime = topic.getDatetime();
                topicTitle = topic.getTitle();
                topicAssist = topic.getAssist();
                topicUsername = topic.getUsername();
                topicContent = topic.getContent();
                topicReply = topic.getReply();
            }
        }
        if ((dirtyFlags & 3) != 0) {
            // All six labels are set in one block, so a single label is never refreshed on its
            // own.
            TextViewBindingAdapter.setText(this.assist, topicAssist);
            TextViewBindingAdapter.setText(this.content, topicContent);
            TextViewBindingAdapter.setText(this.datetime, topicDatetime);
            TextViewBindingAdapter.setText(this.reply, topicReply);
            TextViewBindingAdapter.setText(this.title, topicTitle);
            TextViewBindingAdapter.setText(this.username, topicUsername);
        }
    }

}
