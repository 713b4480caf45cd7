/*
 * Fills a notice detail header from a Notice. It writes the user name, date and title, plus three
 * labels that join string resources with the notice's sign, reply and assist values. setNotice
 * stores the notice, sets bit 1 and requests a rebind. executeBindings() then calls each getter
 * once and writes all six text views in one pass. The head image, web view, image list, video,
 * praise and sign buttons and the radio group are only located and exposed. Nothing observes the
 * notice, so changed content shows only after another setNotice or invalidateAll call.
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
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.pellevik.activity.R;
import com.pellevik.activity.model.entity.Notice;
import com.pellevik.activity.view.widget.CircleImageView;

public class NoticeDetailHeadBinding extends ViewDataBinding {
  private static final ViewDataBinding.IncludedLayouts sIncludes;
  private static final SparseIntArray sViewsWithIds;
  public final TextView assistText;
  public final RadioButton commentRadio;
  public final TextView dateText;
  public final TextView fromLabel;
  public final TextView fromTagText;
  public final CircleImageView headImage;
  public final RecyclerView imageList;
  public final ImageButton ivPraise;
  public final ImageButton ivSign;
  private Notice notice;
  private long mDirtyFlags;
  public final TextView signLabel;
  private final LinearLayout rootLayout;
  public final TextView nameText;
  public final RadioGroup radioGroup;
  public final RadioButton signRadio;
  public final RelativeLayout topBar;
  public final TextView titleText;
  public final ImageView videoView;
  public final WebView webView;

  static {
    sIncludes = null;
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.rl_top, 7);
    sViewsWithIds.put(R.id.iv_head, 8);
    sViewsWithIds.put(R.id.from, 9);
    sViewsWithIds.put(R.id.from_tag, 10);
    sViewsWithIds.put(R.id.webView, 11);
    sViewsWithIds.put(R.id.image_list, 12);
    sViewsWithIds.put(R.id.video, 13);
    sViewsWithIds.put(R.id.ib_praise, 14);
    sViewsWithIds.put(R.id.ib_sign, 15);
    sViewsWithIds.put(R.id.sign, 16);
    sViewsWithIds.put(R.id.radioGroup, 17);
  }

  public NoticeDetailHeadBinding(DataBindingComponent bindingComponent, View root) {
    super(bindingComponent, root, 0);
    // Replaced by invalidateAll() with bit 4 (full rebind). setNotice adds bit 1, and executeBindings() tests the
    // mask 5 covering both.
    this.mDirtyFlags = -1;
    // Eighteen slots: 0 is the root, and 1 to 6 are the six text views this binding writes, found
    // by tag and cleared below. Slots 7 to 17 come from sViewsWithIds.
    Object[] bindings = ViewDataBinding.mapBindings(bindingComponent, root, 18, sIncludes, sViewsWithIds);
    this.assistText = (TextView) bindings[4];
    this.assistText.setTag(null);
    this.commentRadio = (RadioButton) bindings[5];
    this.commentRadio.setTag(null);
    this.dateText = (TextView) bindings[2];
    this.dateText.setTag(null);
    this.fromLabel = (TextView) bindings[9];
    this.fromTagText = (TextView) bindings[10];
    this.headImage = (CircleImageView) bindings[8];
    this.imageList = (RecyclerView) bindings[12];
    this.ivPraise = (ImageButton) bindings[14];
    this.ivSign = (ImageButton) bindings[15];
    this.rootLayout = (LinearLayout) bindings[0];
    this.rootLayout.setTag(null);
    this.nameText = (TextView) bindings[1];
    this.nameText.setTag(null);
    this.radioGroup = (RadioGroup) bindings[17];
    this.signRadio = (RadioButton) bindings[6];
    this.signRadio.setTag(null);
    this.signLabel = (TextView) bindings[16];
    this.topBar = (RelativeLayout) bindings[7];
    this.titleText = (TextView) bindings[3];
    this.titleText.setTag(null);
    this.videoView = (ImageView) bindings[13];
    this.webView = (WebView) bindings[11];
    setRootTag(root);
    invalidateAll();
  }

  public void invalidateAll() {
    synchronized (this) {
      this.mDirtyFlags = 4;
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

  public void setNotice(Notice notice) {
    this.notice = notice;
    synchronized (this) {
      this.mDirtyFlags |= 1;
    }
    // The same id that setVariable matches, so both routes update one variable.
    notifyPropertyChanged(24);
    super.requestRebind();
  }

  @Override
  protected void executeBindings() {
    String dateTextgetString = null;
    CharSequence title = null;
    String nameTextgetString = null;
    String signRadioandroidStringCSignsignRadio = null;
    String commentRadiogetStringCCommentreply = null;
    String assistTextgetStringCAssistPerson = null;
    long dirtyFlags;
    synchronized (this) {
      dirtyFlags = this.mDirtyFlags;
      // Flags are taken and cleared atomically, so a setNotice during this pass is not lost and
      // schedules another.
      this.mDirtyFlags = 0;
    }
    // Copied once so all six texts in a pass come from the same notice.
    Notice notice = this.notice;
    // Any change, whether a new notice or a full rebind, recomputes every text together. No text
    // is updated on its own.
    if ((5 & dirtyFlags) != 0) {
      String sign = null;
      String reply = null;
      String assist = null;
      if (notice != null) {
        nameTextgetString = notice.getUsername();
        sign = notice.getSign();
        dateTextgetString = notice.getDatetime();
        title = notice.getTitle();
        reply = notice.getReply();
        assist = notice.getAssist();
      }
      // Example: if c_sign resolved to "Sign " and getSign() returned "x", the radio would show
      // "Sign x". A null notice leaves sign null, so the resource text is followed by "null".
      signRadioandroidStringCSignsignRadio = this.signRadio.getResources().getString(R.string.c_sign) + sign;
      // Built like the sign label: the comment resource comes first, then the reply value.
      commentRadiogetStringCCommentreply = this.commentRadio.getResources().getString(R.string.c_comment) + reply;
      // Here the resource text follows the value, the reverse of the sign and comment labels, so a
      // null assist yields "null" before the resource text.
      assistTextgetStringCAssistPerson = assist + this.assistText.getResources().getString(R.string.c_assist_person);
    }
    if ((5 & dirtyFlags) != 0) {
      // Title, date and name come straight from the getters, so a null notice sets these three to
      // null and clears them.
      TextViewBindingAdapter.setText(this.titleText, title);
      TextViewBindingAdapter.setText(this.assistText, assistTextgetStringCAssistPerson);
      TextViewBindingAdapter.setText(this.commentRadio, commentRadiogetStringCCommentreply);
      TextViewBindingAdapter.setText(this.signRadio, signRadioandroidStringCSignsignRadio);
      TextViewBindingAdapter.setText(this.dateText, dateTextgetString);
      TextViewBindingAdapter.setText(this.nameText, nameTextgetString);
    }
  }

  @Override
  public boolean setVariable(int variableId, Object variable) {
    switch (variableId) {
      case 24:
        // The cast throws for a non-Notice value. Null is accepted and clears the texts on the
        // next pass.
        setNotice((Notice) variable);
        return true;
    }
    return false;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  public static NoticeDetailHeadBinding bind(View view, DataBindingComponent bindingComponent) {
    // A missing or different tag throws, and the message names the tag found.
    if ("layout/notice_detail_head_0".equals(view.getTag())) {
      return new NoticeDetailHeadBinding(bindingComponent, view);
    }
    throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
  }
}
