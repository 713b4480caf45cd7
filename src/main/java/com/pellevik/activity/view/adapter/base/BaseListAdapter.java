/*
 * Base for ListView adapters that own a list of items, inflate one fixed layout per row and let
 * subclasses fill it in bindView. After bindView, getView wires the click and long-click listeners
 * registered by child view id, so each callback receives the row view, the child, the position and
 * the item. Items can be added, replaced or cleared, and each change triggers a redraw.
 */
package com.pellevik.activity.view.adapter.base;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * 自定义ListView适配器的基类
 * 规范所有对ListView的操作， 子类只需要完成view和data的绑定。
 */
@SuppressLint("UseSparseArrays")
public abstract class BaseListAdapter<E> extends BaseAdapter {

    /**
     * Public and replaceable through setItems, so it may be a list the caller still holds;
     * getCount treats null as empty.
     */
    public List<E> items;
    private Integer layoutId;

    public LayoutInflater inflater;

    /**
     * Keyed by child view id and created on the first setOnChildClickListener call, so it stays
     * null until then.
     */
    public Map<Integer, ScoreManagerAdapterListener> clickListeners;

    /**
     * Same shape as clickListeners but consulted for long clicks; it stays null unless assigned
     * directly, since it is public.
     */
    public Map<Integer, ScoreManagerAdapterListener> longClickListeners;

    public Context context;


    public BaseListAdapter(Context context, Integer layoutId) {
        this.context = context;
        this.items = new ArrayList<>();
        this.layoutId = layoutId;
        this.inflater = LayoutInflater.from(context);
    }

    /**
     * Binds the item's data to the inflated view
     */
    public abstract void bindView(int position, View convertView, E item);

    public void setOnChildClickListener(Integer resId, ScoreManagerAdapterListener listener) {
        if (clickListeners == null) {
            this.clickListeners = new HashMap<Integer, ScoreManagerAdapterListener>();
        }
        // Registering the same id again replaces the earlier listener.
        clickListeners.put(resId, listener);
    }


    /**
     * For each registered id, looks up the child in this row and skips ids that are absent from
     * the layout or mapped to null. Each listener captures the position and item of this
     * particular bind.
     */
    private void bindListeners(final View parent, final Integer position, final Object item) {
        if (clickListeners != null) {
            Set<Integer> resIds = clickListeners.keySet();
            for (final Integer id : resIds) {
                final View childV = parent.findViewById(id);
                final ScoreManagerAdapterListener listener = clickListeners.get(id);
                if (childV != null && listener != null) {
                    childV.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            listener.onChildClick(parent, v, position, item, false);
                        }
                    });
                }
            }
        }

        if (longClickListeners != null) {
            Set<Integer> resIds = longClickListeners.keySet();
            for (final Integer id : resIds) {
                final View childV = parent.findViewById(id);
                final ScoreManagerAdapterListener listener = longClickListeners.get(id);
                if (childV != null && listener != null) {
                    childV.setOnLongClickListener(new View.OnLongClickListener() {
                        @Override
                        public boolean onLongClick(View v) {
                            listener.onChildClick(parent, v, position, item, true);
                            // Returning false leaves the long click unconsumed, so the view still
                            // goes on to its normal click handling afterwards.
                            return false;
                        }
                    });
                }
            }
        }

    }

    public interface ScoreManagerAdapterListener {
        public void onChildClick(View parent, View child, Integer position, Object item, boolean isLongClick);
    }


    /**
     * Appends to whichever list is current, including one installed by setItems, then redraws.
     */
    public void addItems(List<E> items) {
        this.items.addAll(items);
        notifyDataSetChanged();
    }

    /**
     * Replaces the items with the given list itself (not a copy), then redraws.
     */
    public void setItems(List<E> items) {
        this.items = items;
        notifyDataSetChanged();
    }

    public List<E> getItems() {
        return this.items;
    }

    public void clear() {
        this.items.clear();
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        return (items == null) ? 0 : items.size();
    }

    @Override
    public E getItem(int position) {
        return items.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // A new view is inflated against parent so the layout's params apply, without attaching it
        // to parent.
        if (layoutId != null) {
            View view = inflater.inflate(layoutId.intValue(),
                    parent, false);
            bindView(position, view, items.get(position));
            bindListeners(view, position, items.get(position));
            return view;
        }
        // With a null layoutId, every call to getView throws.
        throw new NullPointerException("layoutId is empty");
    }

}
