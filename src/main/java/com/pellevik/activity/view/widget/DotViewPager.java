/*
 * Extends ViewPager so that, after the normal draw pass, an indicator row is painted over the
 * pages, one dot per adapter page with the current item darker.
 */
package com.pellevik.activity.view.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;

import com.pellevik.activity.view.adapter.AdAdapter;

import java.util.List;

public class DotViewPager extends ViewPager {
	private Paint paint;
	private Context context;
	private AdAdapter mAdAdapter;
	@SuppressWarnings("unused")
	private List<String> urls;

	public DotViewPager(Context context) {
		super(context);
		this.context = context;
		this.paint = new Paint();
	}

	public DotViewPager(Context context, AttributeSet attrs) {
		super(context, attrs);
		this.context = context;
		this.paint = new Paint();
	}

	// Draws one page indicator dot per page, the current one highlighted
	private void drawCycle(Canvas canvas) {
		canvas.save();
		// Shifting by the scroll offset keeps the dots fixed on screen while pages scroll; restore
		// undoes the shift.
		canvas.translate(getScrollX(), getScrollY());
		int ct = 0;
		if (getAdapter() != null) {
			ct = getAdapter().getCount();
		}
		int cp = getCurrentItem();
		int scale = (int) (11 * getContext().getResources()
				.getDisplayMetrics().density);
		int r = scale / 2;
		// Dots sit in 11dp cells centred horizontally, e.g. width 1080, 3 pages, density 3 gives
		// scale 33 and left (1080 - 99) / 2 = 490.
		int left = (getWidth() - ct * scale) / 2;
		int cy = getHeight() - scale;
		// The radius is 80% of half a cell, which leaves a gap between neighbouring dots.
		r = (int) (r * 0.8f);
		paint.setAntiAlias(true);
		paint.setStyle(Paint.Style.FILL);
		for (int i = 0; i < ct; i++) {
			if (cp == i) {
				paint.setColor(0xffbdbdbd);
				canvas.drawCircle(left + i * scale + scale / 2, cy, r, paint);
			} else {
				paint.setColor(0xffe6e6e6);
				canvas.drawCircle(left + i * scale + scale / 2, cy, r, paint);
			}
		}
		canvas.restore();
	}

	@Override
	public void draw(Canvas canvas) {
		super.draw(canvas);
		drawCycle(canvas);
	}
}
