package com.pellevik.activity.view.widget;

import android.support.v7.widget.DefaultItemAnimator;

/**
 * The list's item animator: DefaultItemAnimator's fade and move animations, whose durations the
 * callers set.
 */
public class MyItemAnimator extends DefaultItemAnimator {
}
