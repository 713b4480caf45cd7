/*
 * Backs a single-choice list of State rows, each with an image taken from a drawable resource and
 * a check box labelled with the state's name. The constructor clears every state's chosen flag,
 * select() clears the remembered row and sets the new one, and getView copies the flags onto the
 * check boxes.
 */
package com.pellevik.activity.view.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.CheckBox;
import android.widget.ImageView;

import com.pellevik.activity.R;
import com.pellevik.activity.model.entity.State;

import java.util.List;

public class StateAdapter extends BaseAdapter {


    /**
     * -1 until the first select call; afterwards it holds the index of the one chosen row.
     */
    private int selectedPosition = -1;
    private Context context;
    private LayoutInflater inflater;
    private List<State> states;

    public StateAdapter(Context context, List<State> states) {
        this.context = context;
        this.states = states;
        inflater = LayoutInflater.from(this.context);
        if (this.states != null) {
            for (int i = 0; i < this.states.size(); i++) {
                this.states.get(i).setChosen(false);
            }
        }
    }

    /**
     * Clearing the old row before setting the new one keeps at most one flag set. For example,
     * select(1) then select(3) leaves only row 3 checked. The position must be inside the list.
     */
    public void select(int position) {
        if (selectedPosition == -1) {
            states.get(position).setChosen(true);
        } else {
            states.get(selectedPosition).setChosen(false);
            states.get(position).setChosen(true);
        }
        selectedPosition = position;
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        return states == null ? 0 : states.size();
    }

    @Override
    public Object getItem(int i) {
        return states.get(i);
    }

    @Override
    public long getItemId(int i) {
        return i;
    }

    @Override
    public View getView(int i, View view, ViewGroup viewGroup) {
        StateViewHolder holder;
        // Inflation and view lookup happen only for new rows; recycled rows reuse the holder
        // stored in their tag.
        if (view == null) {
            holder = new StateViewHolder();
            view = inflater.inflate(R.layout.item_type, null);
            holder.imageView = (ImageView) view.findViewById(R.id.iv);
            holder.checkBox = (CheckBox) view.findViewById(R.id.checkbox);
            view.setTag(holder);
        } else {
            holder = (StateViewHolder) view.getTag();
        }

        State state = states.get(i);
        // getImagePath is passed as a resource id, so it must name a drawable.
        holder.imageView.setImageResource(state.getImagePath());
        holder.checkBox.setText(state.getName());
        holder.checkBox.setChecked(state.isChosen());


        return view;
    }

    class StateViewHolder {
        ImageView imageView;
        CheckBox checkBox;
    }
}
