/*
 * Binds one album catalog row from an Album: datetime, username and a combined title-with-count
 * string go into three text views. setAlbum stores the album, sets bit 0 of the dirty flags and
 * schedules a rebind, and invalidateAll sets bit 1. executeBindings snapshots and clears the flags
 * under the lock, reads the album once, and writes the three texts when either bit is set. The
 * other views are only located by id and exposed as fields.
 */
package com.pellevik.activity.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.databinding.adapters.TextViewBindingAdapter;
import android.support.v7.widget.AppCompatTextView;
import android.support.v7.widget.RecyclerView;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.pellevik.activity.R;
import com.pellevik.activity.model.entity.Album;
import com.pellevik.activity.view.widget.CircleImageView;

public class AlbumCatalogItemBinding extends ViewDataBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Supplies slots 4 to 11 by id; slots 0 to 3 are the root and the three bound text views,
     * found by their lookup tags.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    public final TextView datetime;
    public final View dot;
    public final CircleImageView head;
    public final RelativeLayout left;
    public final View line1;
    public final View line2;
    private final RelativeLayout rootLayout;
    public final RelativeLayout middle;
    public final AppCompatTextView title;
    public final RecyclerView recyclerView;
    public final LinearLayout right;
    public final TextView count;
    private Album album;
    /**
     * Starts at -1 so every bit is set; the constructor's invalidateAll then narrows it to bit 1.
     */
    private long mDirtyFlags = -1L;

    static {
        sViewsWithIds.put(R.id.left, 4);
        sViewsWithIds.put(R.id.head, 5);
        sViewsWithIds.put(R.id.middle, 6);
        sViewsWithIds.put(R.id.line1, 7);
        sViewsWithIds.put(R.id.dot, 8);
        sViewsWithIds.put(R.id.line2, 9);
        sViewsWithIds.put(R.id.right, 10);
        sViewsWithIds.put(R.id.recyclerView, 11);
    }

    public AlbumCatalogItemBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        // Uses 12 slots: 0 is the root, 1 to 3 are the bound texts and 4 to 11 are the id-mapped
        // views.
        Object[] _0_fields = mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds);
        this.datetime = (TextView) _0_fields[3];
        // Clears the lookup tag left on each bound view once mapping has found it.
        this.datetime.setTag((Object) null);
        this.dot = (View) _0_fields[8];
        this.head = (CircleImageView) _0_fields[5];
        this.left = (RelativeLayout) _0_fields[4];
        this.line1 = (View) _0_fields[7];
        this.line2 = (View) _0_fields[9];
        this.rootLayout = (RelativeLayout) _0_fields[0];
        this.rootLayout.setTag((Object) null);
        this.middle = (RelativeLayout) _0_fields[6];
        this.title = (AppCompatTextView) _0_fields[1];
        this.title.setTag((Object) null);
        this.recyclerView = (RecyclerView) _0_fields[11];
        this.right = (LinearLayout) _0_fields[10];
        this.count = (TextView) _0_fields[2];
        this.count.setTag((Object) null);
        setRootTag(root);
        invalidateAll();
    }

    /**
     * A non-zero value means a binding pass is still owed.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return this.mDirtyFlags != 0;
        }
    }

    /**
     * Rejects any root without this layout's tag by throwing RuntimeException, and a null tag is
     * rejected too.
     */
    public static AlbumCatalogItemBinding bind(View view, DataBindingComponent bindingComponent) {
        if ("layout/item_album_catalog_0".equals(view.getTag())) {
            return new AlbumCatalogItemBinding(bindingComponent, view);
        }
        throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
    }

    /**
     * Accepts null, after which the next pass leaves the datetime and title views with null text.
     * Bit 0 is ORed in under the lock so a concurrent pass cannot drop it.
     */
    public void setAlbum(Album album) {
        this.album = album;
        synchronized (this) {
            this.mDirtyFlags |= 1;
        }
        // Property id 3 matches the id that setVariable accepts.
        notifyPropertyChanged(3);
        super.requestRebind();
    }

    /**
     * Only id 3 is handled, with its value cast to Album; every other id returns false.
     */
    @Override
    public boolean setVariable(int variableId, Object variable) {
        switch (variableId) {
            case 3:
                setAlbum((Album) variable);
                return true;
        }
        return false;
    }

    /**
     * No observable fields are tracked, so this never requests a rebind.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        String albumCount;
        synchronized (this) {
            // Snapshot and clear happen together under the lock, so a setAlbum during the pass is
            // kept for the next one.
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }
        Album album = this.album;
        String username = null;
        String datetimeText = null;
        String titleText = null;
        // Mask 3 is the album bit plus the bit set by invalidateAll.
        if ((dirtyFlags & 3) != 0) {
            if (album != null) {
                titleText = album.getTitle();
                albumCount = album.getCount();
                datetimeText = album.getDatetime();
                username = album.getUsername();
            } else {
                albumCount = null;
            }
            // Shown as "title(count)"
            titleText = titleText + "(";
            // For example, title "Spring" and count "12" end as "Spring(12)".
            titleText = titleText + albumCount;
            titleText = titleText + ")";
        } else {
            albumCount = null;
            datetimeText = null;
        }
        // Views are written only when a bit is set, so a pass with clear flags leaves them as they
        // were.
        if ((dirtyFlags & 3) != 0) {
            TextViewBindingAdapter.setText(this.datetime, datetimeText);
            TextViewBindingAdapter.setText(this.title, username);
            TextViewBindingAdapter.setText(this.count, titleText);
        }
    }

    /**
     * Overwrites the flags with bit 1 alone and schedules a pass; because the mask is 3, this
     * refreshes all three texts.
     */
    public void invalidateAll() {
        synchronized (this) {
            this.mDirtyFlags = 2;
        }
        requestRebind();
    }
}
