/*
 * Orders android.util.Pair elements by delegating to MessageFragment.compareByTime. Elements are
 * cast to Pair without checks, so sorting anything else throws ClassCastException; one shared
 * instance suffices because it holds no state.
 */
package com.pellevik.activity.view.fragment;

import android.util.Pair;

import java.util.Comparator;

/**
 * Implements the pair comparator.
 */
final class MessagePairComparator implements Comparator {
    private final static MessagePairComparator INSTANCE = new MessagePairComparator();

    private MessagePairComparator() {
    }

    /**
     * Gets the comparator.
     */
    public static Comparator getInstance() {
        return INSTANCE;
    }

    @Override
    public int compare(Object left, Object right) {
        return MessageFragment.compareByTime((Pair) left,
                (Pair) right);
    }
}
