/*
 * A GridView that measures its height in AT_MOST mode with a very large limit, so it sizes itself
 * to its rows rather than to its parent's height.
 */
package com.pellevik.activity.view.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.GridView;

/**
 * 改变GridView属性 heightMeasureSpec属性更改为MeasureSpec.AT_MOST
 */
public class SourcePanelGridView extends GridView {

  public SourcePanelGridView(Context context) {
    super(context);
  }

  public SourcePanelGridView(Context context, AttributeSet attrs) {
    super(context, attrs);
  }

  public SourcePanelGridView(Context context, AttributeSet attrs, int defStyle) {
    super(context, attrs, defStyle);
  }

  @Override
  public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
    // Shifting right by two keeps the size inside MeasureSpec's 30-bit size field.
    heightMeasureSpec = MeasureSpec.makeMeasureSpec(Integer.MAX_VALUE >> 2, MeasureSpec.AT_MOST);
    super.onMeasure(widthMeasureSpec, heightMeasureSpec);
  }
}
