/*
 * The constructor maps fifteen view slots into final fields, tags the root and calls
 * invalidateAll, which sets 0x2 and requests a rebind. setVariable accepts no id, onFieldChange
 * reports no change and setActivity only stores its argument. dirtyFlags is read and written under
 * synchronized(this), so hasPendingBindings stays true from invalidateAll until the next
 * executeBindings pass.
 */
package com.pellevik.activity.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.v7.widget.Toolbar;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import com.pellevik.activity.R;
import com.pellevik.activity.view.activity.mine.ScoreDetailActivity;
import com.pellevik.activity.view.widget.SourcePanelListView;

/**
 * Holds the score detail screen's views by id. No data is bound, so executeBindings() only clears flags.
 */
public class ScoreDetailActivityBinding extends ViewDataBinding {
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;

  /**
   * Indices 1 to 14 are looked up by id. Slot 0 is the root layout.
   */
  private static final SparseIntArray sViewsWithIds = new SparseIntArray();

  static {
    sViewsWithIds.put(R.id.tool_bar, 1);
    sViewsWithIds.put(R.id.title, 2);
    sViewsWithIds.put(R.id.scrollView, 3);
    sViewsWithIds.put(R.id.listview, 4);
    sViewsWithIds.put(R.id.comment_view, 5);
    sViewsWithIds.put(R.id.comment, 6);
    sViewsWithIds.put(R.id.rater, 7);
    sViewsWithIds.put(R.id.reply_layout, 8);
    sViewsWithIds.put(R.id.tv_reply, 9);
    sViewsWithIds.put(R.id.sender, 10);
    sViewsWithIds.put(R.id.reply_view, 11);
    sViewsWithIds.put(R.id.reply_tag, 12);
    sViewsWithIds.put(R.id.reply, 13);
    sViewsWithIds.put(R.id.btn_reply, 14);
  }

  public final TextView commentText;

  public final RelativeLayout commentLayout;

  /**
   * All bits are set until the constructor's invalidateAll replaces them with 0x2.
   */
  private long dirtyFlags = -1L;

  private ScoreDetailActivity activity;

  public final SourcePanelListView listView;

  public final TextView raterText;

  public final EditText replyEdit;

  public final RelativeLayout replyLayout;

  public final Button replyButton;

  public final TextView replyTagText;

  public final RelativeLayout replyView;

  public final RelativeLayout rootLayout;

  public final ScrollView scrollView;

  public final TextView senderText;

  public final TextView replyLabel;

  public final TextView titleText;

  public final Toolbar toolBar;

  public ScoreDetailActivityBinding(DataBindingComponent bindingComponent, View root) {
    super(bindingComponent, root, 0);
    // The array size 15 gives slots 0 to 14, which fits the highest index 14 above.
    final Object[] bindings = mapBindings(bindingComponent, root, 15, sIncludes, sViewsWithIds);
    this.commentText = (TextView) bindings[6];
    this.commentLayout = (RelativeLayout) bindings[5];
    this.listView = (SourcePanelListView) bindings[4];
    this.raterText = (TextView) bindings[7];
    this.replyButton = (Button) bindings[14];
    this.replyTagText = (TextView) bindings[12];
    this.replyEdit = (EditText) bindings[13];
    this.replyLayout = (RelativeLayout) bindings[8];
    this.replyView = (RelativeLayout) bindings[11];
    this.rootLayout = (RelativeLayout) bindings[0];
    // The root is the only view whose tag is cleared. setRootTag then stores this binding on it.
    this.rootLayout.setTag(null);
    this.scrollView = (ScrollView) bindings[3];
    this.senderText = (TextView) bindings[10];
    this.replyLabel = (TextView) bindings[9];
    this.titleText = (TextView) bindings[2];
    this.toolBar = (Toolbar) bindings[1];
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public boolean setVariable(int variableId, Object variable) {
    // No variables are declared, so false is returned for every id.
    return false;
  }

  @Override
  protected boolean onFieldChange(int index, Object object, int fieldId) {
    // The super call registers 0 observed fields, so there is never a change.
    return false;
  }

  public static ScoreDetailActivityBinding bind(View view, DataBindingComponent bindingComponent) {
    // Any other tag, or a null tag, throws before a binding is built.
    if (!"layout/activity_score_detail_0".equals(view.getTag())) {
      throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
    }
    return new ScoreDetailActivityBinding(bindingComponent, view);
  }

  public void setActivity(ScoreDetailActivity activity) {
    // Stored only. It sets no dirty bit and triggers no rebind.
    this.activity = activity;
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    // Snapshot and clear happen under the same lock hasPendingBindings() reads with, so hasPendingBindings() turns false after this
    // pass.
    synchronized(this) {
      dirtyFlags = this.dirtyFlags;
      this.dirtyFlags = 0;
    }
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
      return dirtyFlags != 0;
    }
  }

  public void invalidateAll() {
    synchronized(this) {
        // Assigns 0x2 and replaces the initial -1 or any other pending value.
        dirtyFlags = 0x2L;
    }
    requestRebind();
}
}
