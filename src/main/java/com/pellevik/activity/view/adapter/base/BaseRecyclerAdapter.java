/*
 * Base for RecyclerView adapters that adds a one-time entry animation per position, plus a refresh
 * that runs notifyDataSetChanged through a Handler. Subclasses call startAnimation while binding.
 * It maps animationType to an animation resource and plays it only for positions beyond any
 * animated before. Animations are cleared when a row detaches, so a reused view does not carry one
 * over.
 */
package com.pellevik.activity.view.adapter.base;

import android.os.Handler;
import android.os.Message;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;

import com.pellevik.activity.R;

/**
 * A adapter is the base class for RecyclerView Adapters
 */
public abstract class BaseRecyclerAdapter<T extends RecyclerView.ViewHolder>
        extends RecyclerView.Adapter<T> {
    /**
     * Highest position animated so far; -1 means none yet.
     */
    private int lastPosition = -1;
    private int animationResId = R.anim.push_right_in;
    /**
     * The initial -1 falls into the default branch, which selects push_right_in.
     */
    private int animationType = -1;

    /**
     * allow the item to animate
     */
    protected void startAnimation(View view, int position) {
        selectAnimation(animationType);
        // Only positions greater than lastPosition animate. Binding 0, 1 and 2 animates all three;
        // scrolling back to 1 afterwards plays nothing.
        if (position > lastPosition) {
            Animation anim = AnimationUtils.loadAnimation(view.getContext(),
                    animationResId);
            view.startAnimation(anim);
            lastPosition = position;
        }
    }

    /**
     * set the animation type
     */
    public void setAnimationType(int type) {
        this.animationType = type;
    }

    /**
     * according to the animation type select the animation
     */
    protected void selectAnimation(int type) {
        // Any unlisted type, including the initial -1, uses push_right_in.
        switch (type) {
            case 0: {
                animationResId = R.anim.item_anim;
            }
            break;
            case 1: {
                animationResId = R.anim.push_left_in;
            }
            break;
            case 2: {
                animationResId = R.anim.push_left_out;
            }
            break;
            case 3: {
                animationResId = R.anim.push_right_in;
            }
            break;
            case 4: {
                animationResId = R.anim.push_right_out;
            }
            break;
            case 5: {
                animationResId = R.anim.rotate;
            }
            break;
            case 6: {
                animationResId = R.anim.push_up_in;
            }
            break;
            case 7: {
                animationResId = R.anim.push_down_in;
            }
            break;
            default: {
                animationResId = R.anim.push_right_in;
            }
            break;
        }
    }

    public void refresh() {
        // The message goes through handler, so notifyDataSetChanged runs on the looper of the
        // thread that created the adapter, whichever thread calls refresh.
        handler.sendEmptyMessage(139529);
    }


    protected Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                // Only the code sent by refresh is handled; any other message is ignored.
                case 139529: {
                    notifyDataSetChanged();
                }
                break;
            }
        }
    };

    @Override
    public void onViewDetachedFromWindow(T holder) {
        super.onViewDetachedFromWindow(holder);
        holder.itemView.clearAnimation();
    }
}
