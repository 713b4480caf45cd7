/*
 * Fills the three-column menu grid inside MineAdapter's header, with one data-bound cell per
 * MineItem. Each bind sets the cell's top icon from the item's drawable id and attaches a
 * MineItemClickListener that holds that item. A tap comes back into openItem, which turns the
 * item's action string into an activity class and starts it. Three entries, matched by title, also
 * get a page URL that ends with the current user id.
 */
package com.pellevik.activity.view.adapter;

import android.content.Context;
import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.graphics.drawable.Drawable;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.pellevik.activity.R;
import com.pellevik.activity.databinding.ItemMineMainBinding;
import com.pellevik.activity.model.entity.MineItem;
import com.pellevik.activity.utils.UserSession;
import com.pellevik.activity.view.adapter.base.BaseRecyclerAdapter;
import com.pellevik.activity.view.primary.App;
import com.pellevik.activity.utils.ServerConfig;

import java.util.List;

public class MineItemAdapter extends BaseRecyclerAdapter{
    private Context context;
    private List<MineItem> items;
    private LayoutInflater inflater;
    private UserSession prefs;

    public MineItemAdapter(Context context, List<MineItem> items) {
        this.context = context;
        inflater = LayoutInflater.from(this.context);
        // Uses the session held by App rather than building a new one as MineAdapter does.
        prefs = App.getInstance().appHelper;
        this.items = items;
        setAnimationType(0);
    }

    // The item's action holds the class name of the activity to open
    void openItem(MineItem mineItem,View v) {
        Class class_ = null;
        try {
            // Class.forName needs the fully qualified class name, which is the form MineAdapter
            // stores in each item's action.
            class_ = Class.forName(mineItem.action.get());
            Intent intent = new Intent(context,class_);
            intent.putExtra("title",mineItem.title.get());
            intent.putExtra("from","mine");
            if(mineItem.title.get().equals("我的订单")){
                // Puts the same title again; the lines that matter in each branch are the url
                // extras.
                intent.putExtra("title","我的订单");
                intent.putExtra("url", ServerConfig.url("portal/web/getstaticpage.action?type=5&userid=")+ prefs.getUserId());
            }else if(mineItem.title.get().equals("积分商城")) {
                intent.putExtra("title","积分商城");
                intent.putExtra("url", ServerConfig.url("portal/web/getstaticpage.action?type=6&userid=")+ prefs.getUserId());
            }else if(mineItem.title.get().equals("我的兑换")){
                intent.putExtra("title", "我的兑换");
                intent.putExtra("url", ServerConfig.url("portal/web/getstaticpage.action?type=7&userid=")+ prefs.getUserId());
            }
            context.startActivity(intent);
        } catch (ClassNotFoundException e) {
            e.printStackTrace();
        }
    }

    public MineItemViewHolder createHolder(ViewGroup parent,int viewType) {
        ItemMineMainBinding binding = DataBindingUtil.inflate(inflater, R.layout.item_mine_main, null, false);
        MineItemViewHolder holder = new MineItemViewHolder(binding.getRoot());
        holder.setBinding(binding);
        return holder;
    }

    public void bindHolder(MineItemViewHolder holder, int i) {
        ItemMineMainBinding binding = holder.getBinding();
        MineItem item = items.get(i);
        binding.setMineItem(item);

        // The item's img holds a drawable resource id, so every MineItem must set a valid one
        // before it is bound.
        Drawable drawable = context.getResources().getDrawable(item.img.get());
        // setCompoundDrawables draws only within the drawable's bounds, so they are set to the
        // drawable's minimum size; without them the icon would not appear above the title.
        drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
        binding.title.setCompoundDrawables(null, drawable, null, null);
        // A new listener on each bind captures this cell's item, so a recycled cell opens the
        // entry it now shows.
        binding.title.setOnClickListener(MineItemClickListener.create(this, item));

        // Runs the animation set up by setAnimationType(0) in the constructor, using the cell
        // position.
        startAnimation(holder.itemView, i);
    }


    @Override
    public int getItemCount() {
        return items.size();
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        MineItemViewHolder viewHolder = (MineItemViewHolder) holder;
        bindHolder(viewHolder, position);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return createHolder(parent, viewType);
    }

    class MineItemViewHolder extends RecyclerView.ViewHolder {
        ItemMineMainBinding binding;

        public ItemMineMainBinding getBinding() {
            return binding;
        }

        public void setBinding(ItemMineMainBinding binding) {
            this.binding = binding;
        }

        public MineItemViewHolder(View itemView) {
            super(itemView);
        }
    }
}
