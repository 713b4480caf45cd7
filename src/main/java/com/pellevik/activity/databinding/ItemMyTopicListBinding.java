/*
 * Binds one Topic to an item_my_topic_list row: its title and datetime go into two text views. The
 * image view is exposed but not written by this class. The constructor maps four slots and queues
 * a full pass. setTopic marks bit 0x1 and requests a rebind. executeBindings takes and clears the
 * flags under the lock, and if 0x1 or 0x2 is set, reads both strings through the Topic getters and
 * writes them.
 */
package com.pellevik.activity.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.RelativeLayout;

import com.pellevik.activity.R;

public class ItemMyTopicListBinding extends ViewDataBinding {

    public final android.widget.TextView datetime;
    public final android.widget.ImageView image;
    public final android.widget.TextView title;
    private final RelativeLayout root;
    /**
     * -1 means all bits pending until invalidateAll sets 0x2. 0x1 then records a new topic.
     */
    private long mDirtyFlags = -1;
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Only the image is found by id, at slot 3. Title and datetime come from their layout tags.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(R.id.image, 3);
    }

    public ItemMyTopicListBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        // Four slots: root 0, title 1, datetime 2, image 3.
        final Object[] bindings = mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds);
        this.datetime = (android.widget.TextView) bindings[2];
        // Tag-located views get their tag reset to null. The image keeps its own.
        this.datetime.setTag(null);
        this.image = (android.widget.ImageView) bindings[3];
        this.root = (android.widget.RelativeLayout) bindings[0];
        this.root.setTag(null);
        this.title = (android.widget.TextView) bindings[1];
        this.title.setTag(null);
        setRootTag(root);
        // Guarantees an initial pass, so both text views are written even if no topic arrives.
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Any surviving bit counts as pending, including 0x2 from the constructor.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    public void invalidateAll() {
        synchronized (this) {
            // Assigning 0x2 suffices, because that bit alone passes the 0x3 mask and forces every
            // write.
            mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        switch (variableId) {
            // Id 35 is the only variable handled, and the value must be a Topic. Any other id
            // returns false.
            case 35:
                setTopic((com.pellevik.activity.model.entity.Topic) variable);
                return true;
        }
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Zero observed fields were declared in the super call, so no change is handled.
        switch (localFieldId) {
        }
        return false;
    }

    public static ItemMyTopicListBinding bind(View root, DataBindingComponent bindingComponent) {
        // Throws when the root's tag is not this layout's marker, and reports that tag.
        if (!"layout/item_my_topic_list_0".equals(root.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + root.getTag());
        }
        return new ItemMyTopicListBinding(bindingComponent, root);
    }

      private com.pellevik.activity.model.entity.Topic topic;

    public void setTopic(com.pellevik.activity.model.entity.Topic topic) {
        this.topic = topic;
        synchronized (this) {
            // The OR keeps a pending refresh. Setting a topic before the first pass leaves 0x3.
            mDirtyFlags |= 0x1L;
        }
        // Announces id 35 to property listeners before scheduling the pass.
        notifyPropertyChanged(35);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            // Copied and cleared under the lock, so a setTopic during the pass is not lost and
            // triggers another one.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.pellevik.activity.model.entity.Topic topic = null;
        java.lang.String topicDatetime = null;
        java.lang.String topicTitle = null;

        // For example, flags 0x1 after setTopic give 0x1 & 0x3 = 1, so datetime and title are
        // reread.
        if ((dirtyFlags & 0x3L) != 0) {

                topic = this.topic;

                // A null topic leaves both strings null, and both views are set from null.
                if (topic != null) {
                    // read topic.datetime
                    topicDatetime = topic.getDatetime();
                    // read topic.title
                    topicTitle = topic.getTitle();
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {
            android.databinding.adapters.TextViewBindingAdapter.setText(this.datetime, topicDatetime);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.title, topicTitle);
        }
    }
    /* flag mapping
        flag 0 (0x1L): topic
        flag 1 (0x2L): null
    flag mapping end*/
}
