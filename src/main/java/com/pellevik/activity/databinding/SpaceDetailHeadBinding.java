/*
 * Fills a space detail header from a Space. It writes the user name and date, plus two labels
 * joining string resources with the space's assist and reply values. setSpace stores the space,
 * sets bit 1 and requests a rebind. executeBindings() then reads each getter once and writes all
 * four text views in one pass. The head image, image list, video, web view and praise button are
 * only located and exposed. Nothing observes the space, so later changes need another setSpace or
 * invalidateAll call.
 */
package com.pellevik.activity.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.databinding.adapters.TextViewBindingAdapter;
import android.support.v7.widget.RecyclerView;
import android.util.SparseIntArray;
import android.view.View;
import android.webkit.WebView;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.pellevik.activity.R;
import com.pellevik.activity.model.entity.Space;
import com.pellevik.activity.view.widget.CircleImageView;

public class SpaceDetailHeadBinding extends ViewDataBinding {
  private static final ViewDataBinding.IncludedLayouts sIncludes;
  private static final SparseIntArray sViewsWithIds;
  public final TextView assistText;
  public final TextView commentText;
  public final TextView dateText;
  public final CircleImageView headImage;
  public final RecyclerView imageList;
  public final ImageButton ivPraise;
  private long mDirtyFlags;
  public final TextView nameText;
  private Space space;
  public final RelativeLayout topBar;
  public final ImageView videoView;
  public final WebView webView;

  static {
    sIncludes = null;
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.rl_top, 5);
    sViewsWithIds.put(R.id.iv_head, 6);
    sViewsWithIds.put(R.id.image_list, 7);
    sViewsWithIds.put(R.id.video, 8);
    sViewsWithIds.put(R.id.webView, 9);
    sViewsWithIds.put(R.id.ib_praise, 10);
  }

  public SpaceDetailHeadBinding(DataBindingComponent bindingComponent, View root) {
    super(bindingComponent, root, 0);
    // invalidateAll() replaces this with bit 2. setSpace uses bit 1, and executeBindings() checks both with mask 3.
    this.mDirtyFlags = -1;
    // Eleven slots: 0 is the root, and 1 to 4 are the name, date, assist and comment text views,
    // found by tag and cleared below. Slots 5 to 10 come from sViewsWithIds.
    Object[] bindings = ViewDataBinding.mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds);
    this.assistText = (TextView) bindings[3];
    this.assistText.setTag(null);
    this.commentText = (TextView) bindings[4];
    this.commentText.setTag(null);
    this.dateText = (TextView) bindings[2];
    this.dateText.setTag(null);
    this.headImage = (CircleImageView) bindings[6];
    this.imageList = (RecyclerView) bindings[7];
    this.ivPraise = (ImageButton) bindings[10];
    this.rootLayout = (LinearLayout) bindings[0];
    this.rootLayout.setTag(null);
    this.nameText = (TextView) bindings[1];
    this.nameText.setTag(null);
    this.topBar = (RelativeLayout) bindings[5];
    this.videoView = (ImageView) bindings[8];
    this.webView = (WebView) bindings[9];
    setRootTag(root);
    invalidateAll();
  }

  public void invalidateAll() {
    synchronized (this) {
      this.mDirtyFlags = 2;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized (this) {
      if (this.mDirtyFlags != 0) {
        return true;
      }
      return false;
    }
  }

  public void setSpace(Space space) {
    this.space = space;
    synchronized (this) {
      this.mDirtyFlags |= 1;
    }
    // Uses the same id that setVariable matches for setSpace.
    notifyPropertyChanged(33);
    super.requestRebind();
  }

  @Override
  protected void executeBindings() {
    CharSequence date = null;
    String assistTextgetStringCAssistPerson = null;
    String commentTextgetStringCCommentreply = null;
    String nameTextgetString = null;
    String dateTextgetString = null;
    long dirtyFlags;
    synchronized (this) {
      dirtyFlags = this.mDirtyFlags;
      // Taking and zeroing the flags together means a setSpace during this pass raises a new bit
      // for a later pass.
      this.mDirtyFlags = 0;
    }
    // Read once so every text in this pass comes from the same space.
    Space space = this.space;
    if ((3 & dirtyFlags) != 0) {
      String assist = null;
      String reply = null;
      if (space != null) {
        assist = space.getAssist();
        reply = space.getReply();
        nameTextgetString = space.getUsername();
        dateTextgetString = space.getDatetime();
      }
      // The resource text follows the value, so a null space or null assist gives "null" followed
      // by the resource text.
      assistTextgetStringCAssistPerson = assist + this.assistText.getResources().getString(R.string.c_assist_person);
      // The comment resource comes first, then the reply value, which shows as "null" when the
      // space is missing.
      commentTextgetStringCCommentreply = this.commentText.getResources().getString(R.string.c_comment) + reply;
      // The date passes through unchanged, so a null space sets the date view to null and clears
      // it.
      date = dateTextgetString;
    }
    if ((3 & dirtyFlags) != 0) {
      TextViewBindingAdapter.setText(this.assistText, assistTextgetStringCAssistPerson);
      TextViewBindingAdapter.setText(this.commentText, commentTextgetStringCCommentreply);
      TextViewBindingAdapter.setText(this.dateText, date);
      TextViewBindingAdapter.setText(this.nameText, nameTextgetString);
    }
  }

  @Override
  public boolean setVariable(int variableId, Object variable) {
    switch (variableId) {
      case 33:
        // Any value that is not a Space fails the cast. Null is accepted and clears the texts.
        setSpace((Space) variable);
        return true;
    }
    return false;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  /**
   * Although declared after the methods, this final field is still assigned exactly once, in the
   * constructor.
   */
  private final LinearLayout rootLayout;

  public static SpaceDetailHeadBinding bind(View view, DataBindingComponent bindingComponent) {
    // A missing or different tag throws, and the message shows the tag found.
    if ("layout/space_detail_head_0".equals(view.getTag())) {
      return new SpaceDetailHeadBinding(bindingComponent, view);
    }
    throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
  }
}
