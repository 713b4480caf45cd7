/*
 * Backs a single-choice list where each row shows an image loaded with Glide and a check box
 * labelled with the item's name. The constructor clears every item's chosen flag. select() then
 * moves the flag from the remembered row to the new one and asks the list to redraw, so getView
 * only mirrors the flags held in the Choose objects.
 */
package com.pellevik.activity.view.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.CheckBox;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.pellevik.activity.R;
import com.pellevik.activity.model.entity.Choose;

import java.util.List;

public class ChooseAdapter extends BaseAdapter {


    /**
     * Index of the row whose chosen flag is set; -1 means nothing has been selected since
     * construction.
     */
    private int selectedPosition = -1;
    private Context context;
    private LayoutInflater inflater;
    private List<Choose> chooses;

    public ChooseAdapter(Context context, List<Choose> chooses) {
        this.context = context;
        this.chooses = chooses;
        inflater = LayoutInflater.from(this.context);
        // Flags are reset here because select only clears the one row it remembers, so a flag left
        // true from earlier use would stay checked. A null list is accepted and shows zero rows.
        if (this.chooses != null) {
            for (int i = 0; i < this.chooses.size(); i++) {
                this.chooses.get(i).setChosen(false);
            }
        }
    }

    public void select(int position) {
        // The old row is cleared before selectedPosition moves. For example, select(2) then
        // select(5) sets row 2, then clears 2 and sets 5, leaving only row 5 checked. The position
        // must be inside the list.
        if (selectedPosition == -1) {
            chooses.get(position).setChosen(true);
        } else {
            chooses.get(selectedPosition).setChosen(false);
            chooses.get(position).setChosen(true);
        }
        selectedPosition = position;
        // A redraw is required because rows read isChosen only inside getView.
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        return chooses == null ? 0 : chooses.size();
    }

    @Override
    public Object getItem(int i) {
        return chooses.get(i);
    }

    @Override
    public long getItemId(int i) {
        return i;
    }

    @Override
    public View getView(int i, View view, ViewGroup viewGroup) {
        ChooseViewHolder holder;
        // A recycled row already carries its holder in its tag, so findViewById runs only once per
        // inflated view.
        if (view == null) {
            holder = new ChooseViewHolder();
            view = inflater.inflate(R.layout.item_type, null);
            holder.imageView = (ImageView) view.findViewById(R.id.iv);
            holder.checkBox = (CheckBox) view.findViewById(R.id.checkbox);
            view.setTag(holder);
        } else {
            holder = (ChooseViewHolder) view.getTag();
        }

        Choose choose = chooses.get(i);

        // thumbnail(0.1f) first shows the image at a tenth of its size while the full image loads.
        Glide.with(context).load(choose.getImagepath())
                .thumbnail(0.1f).into(holder.imageView);

        holder.checkBox.setText(choose.getName());
        holder.checkBox.setChecked(choose.isChosen());


        return view;
    }

    class ChooseViewHolder {
        ImageView imageView;
        CheckBox checkBox;
    }
}
