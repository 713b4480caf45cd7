package com.pellevik.activity.view.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ListView;

/**
 * 改变ListView属性 heightMeasureSpec属性更改为MeasureSpec.AT_MOST (the ListView twin of
 * SourcePanelGridView)
 */
public class SourcePanelListView extends ListView {

  public SourcePanelListView(Context context) {
    super(context);
  }

  public SourcePanelListView(Context context, AttributeSet attrs) {
    super(context, attrs);
  }

  public SourcePanelListView(Context context, AttributeSet attrs, int defStyle) {
    super(context, attrs, defStyle);
  }

  @Override
  public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
    // With AT_MOST and the largest size a MeasureSpec holds, every row gets measured, so the list
    // grows to full height inside a scrolling parent instead of scrolling itself.
    heightMeasureSpec = MeasureSpec.makeMeasureSpec(Integer.MAX_VALUE >> 2, MeasureSpec.AT_MOST);
    super.onMeasure(widthMeasureSpec, heightMeasureSpec);
  }
}
