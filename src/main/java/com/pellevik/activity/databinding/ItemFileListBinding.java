/*
 * Binds a file list row to a Document and writes the document's name, size and datetime into three
 * text views. setDocument, or setVariable with id 8, stores the document and sets bit 0x1, and
 * invalidateAll, run by the constructor, sets 0x2. executeBindings takes and clears the flags
 * under the lock and, when either bit is set, reads the three strings and writes them together.
 * getDocument returns the stored document. The button, image, tag and progress views are only
 * mapped, and no observable is registered.
 */
package com.pellevik.activity.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.databinding.adapters.TextViewBindingAdapter;
import android.support.v4.widget.ContentLoadingProgressBar;
import android.support.v7.widget.AppCompatButton;
import android.support.v7.widget.AppCompatImageView;
import android.support.v7.widget.AppCompatTextView;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.pellevik.activity.R;
import com.pellevik.activity.model.entity.Document;

public class ItemFileListBinding extends ViewDataBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    public final AppCompatButton countButton;
    public final AppCompatTextView datetimeView;
    public final AppCompatButton downloadButton;
    public final AppCompatImageView imageView;
    public final AppCompatTextView nameView;
    public final ContentLoadingProgressBar progressBar;
    public final AppCompatTextView sizeView;
    public final ImageView tagView;
    private long dirtyFlags = -1;
    private Document document;
    private final RelativeLayout rootLayout;

    static {
        sViewsWithIds.put(R.id.image, 4);
        sViewsWithIds.put(R.id.download, 5);
        sViewsWithIds.put(R.id.count, 6);
        sViewsWithIds.put(R.id.progress_bar, 7);
        sViewsWithIds.put(R.id.tag, 8);
    }

    public ItemFileListBinding(DataBindingComponent bindingComponent, View root) {
        // Zero observable slots are declared, so onFieldChange returns false.
        super(bindingComponent, root, 0);
        // Maps nine views. Indices 0 to 3 are the root, name, size and datetime views, whose tags
        // are cleared. Indices 4 to 8 are the image, download, count, progress and tag views found
        // by the ids above.
        final Object[] bindings = ViewDataBinding.mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds);
        this.countButton = (AppCompatButton) bindings[6];
        this.datetimeView = (AppCompatTextView) bindings[3];
        this.datetimeView.setTag(null);
        this.downloadButton = (AppCompatButton) bindings[5];
        this.imageView = (AppCompatImageView) bindings[4];
        this.rootLayout = (RelativeLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.nameView = (AppCompatTextView) bindings[1];
        this.nameView.setTag(null);
        this.progressBar = (ContentLoadingProgressBar) bindings[7];
        this.sizeView = (AppCompatTextView) bindings[2];
        this.sizeView.setTag(null);
        this.tagView = (ImageView) bindings[8];
        setRootTag(root);
        invalidateAll();
    }

    /**
     * Accepts only a root whose tag equals this layout's marker string. A null or other tag throws
     * RuntimeException.
     */
    public static ItemFileListBinding bind(View view, DataBindingComponent bindingComponent) {
        if (!"layout/item_file_list_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ItemFileListBinding(bindingComponent, view);
    }

    public void setDocument(Document Document) {
        this.document = Document;
        // The bit stays set until executeBindings() takes it, so several sets before a pass bind only the last
        // document.
        synchronized (this) {
            dirtyFlags |= 1;
        }
        notifyPropertyChanged(8);
        super.requestRebind();
    }

    /**
     * Returns the last document passed to setDocument, or null before any call, whether or not a
     * pass has bound it yet.
     */
    public Document getDocument() {
        return document;
    }

    /**
     * Handles only id 8, the id that setDocument notifies. Other ids return false, and a
     * non-Document value throws ClassCastException.
     */
    @Override
    public boolean setVariable(int variableId, Object variable) {
        switch (variableId) {
            case 8:
                setDocument((Document) variable);
                return true;
        }
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    /**
     * Snapshots and clears the flags in one locked step, so a setDocument during the pass triggers
     * another pass.
     */
    @Override
    protected void executeBindings() {
        String documentDatetime = null;
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        String documentName = null;
        String documentSize = null;
        Document Document = this.document;

        if ((dirtyFlags & 0x3) != 0) {


            // With a null document, all three strings stay null, and each view receives null text.
            if (Document != null) {
                // read Document.name
                documentName = Document.getName();
                // read Document.size
                documentSize = Document.getSize();
                // read Document.datetime
                documentDatetime = Document.getDatetime();
            }
        }
        // All three texts are written together under the same 0x3 mask, so they always come from
        // one snapshot of one document.
        if ((dirtyFlags & 0x3) != 0) {
            TextViewBindingAdapter.setText(this.datetimeView, documentDatetime);
            TextViewBindingAdapter.setText(this.nameView, documentName);
            TextViewBindingAdapter.setText(this.sizeView, documentSize);
        }
    }

    /**
     * Returns true while any bit set by setDocument or invalidateAll has not been taken by a pass.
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

    public void invalidateAll() {
        synchronized (this) {
            // Overwrites the initial -1 with 0x2, so the next executeBindings() rebinds all three texts.
            dirtyFlags = 0x2;
        }
        requestRebind();
    }
}
