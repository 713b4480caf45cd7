package com.pellevik.activity.view.adapter;

import android.content.Context;
import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.databinding.ObservableArrayList;
import android.databinding.ObservableList;
import android.net.Uri;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.bumptech.glide.Glide;
import com.pellevik.activity.R;
import com.pellevik.activity.databinding.NoticeTypeItemBinding;
import com.pellevik.activity.model.entity.NoticeType;
import com.pellevik.activity.view.activity.grade.NoticeListActivity;
import com.pellevik.activity.view.adapter.base.BaseRecyclerAdapter;

import java.util.List;

/**
 * A grid of notice categories. Tapping one opens the notice list for that category.
 */
public class NoticeTypeAdapter extends BaseRecyclerAdapter{
    public ObservableList<NoticeType> noticeTypes = new ObservableArrayList<>();
    private Context context;

    public NoticeTypeAdapter(Context context, List<NoticeType> noticeTypes) {
        this.context = context;
        if (noticeTypes != null){
            this.noticeTypes.addAll(noticeTypes);
        }
        setAnimationType(3);
    }

    private void onTypeClicked(NoticeType type, View view){
        Intent intent = new Intent(context, NoticeListActivity.class);
        // The list screen receives the id under "noticeId", together with the type and the title.
        intent.putExtra("noticeId",type.getId());
        intent.putExtra("type",type.getType());
        intent.putExtra("title",type.getTitle());
        context.startActivity(intent);
    }

    public void bindTypeViewHolder(TypeViewHolder holder, int position){
        final NoticeType type = this.noticeTypes.get(position);
        NoticeTypeItemBinding binding = holder.getBinding();
        binding.setNoticeType(type);

        // 按位置选择背景
        switch (position){
            // The background follows the row position, not the type field. Positions 0, 1 and 4
            // get their own backgrounds, while 2, 3 and 5 onward share the class background, so
            // the order of the list passed in decides the look.
            case 0:binding.rootLayout.setBackgroundResource(R.drawable.layout_education);break;
            case 1:binding.rootLayout.setBackgroundResource(R.drawable.layout_school);break;
            case 4:binding.rootLayout.setBackgroundResource(R.drawable.layout_center_school);break;
            default:binding.rootLayout.setBackgroundResource(R.drawable.layout_class);break;
        }
        Glide.with(context).load(Uri.parse(type.getImagepath())).thumbnail(0.1f).into(binding.icon);
        try {
            // A "0" hides the unread badge. A count above 99 shows "99+" (for example, "150"), and
            // any other count shows the original text, such as "7". A value that is not a number
            // leaves the badge unchanged and only logs the error.
            int noread = Integer.parseInt(type.getNoread());
            if (noread == 0){
                binding.unreadView.setVisibility(View.GONE);
            }else if (noread > 99){
                binding.unreadView.setText("99+");
            }else {
                binding.unreadView.setText(type.getNoread());
            }
        }catch (NumberFormatException e){
            e.printStackTrace();
        }
        binding.getRoot().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                onTypeClicked(type,view);
            }
        });
        startAnimation(holder.itemView,position);
    }

    public TypeViewHolder createTypeViewHolder(ViewGroup parent, int viewType){
        NoticeTypeItemBinding binding = DataBindingUtil.inflate(LayoutInflater.from(context), R.layout.item_notice_type, parent, false);
        TypeViewHolder holder = new TypeViewHolder(binding.getRoot());
        holder.setBinding(binding);
        return holder;
    }

    @Override
    public int getItemCount() {
        return this.noticeTypes.size();
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        bindTypeViewHolder((TypeViewHolder) holder,position);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return createTypeViewHolder(parent,viewType);
    }

    public class TypeViewHolder extends RecyclerView.ViewHolder{
        NoticeTypeItemBinding binding;

        public TypeViewHolder(View itemView) {
            super(itemView);
        }

        public NoticeTypeItemBinding getBinding() {
            return binding;
        }

        public void setBinding(NoticeTypeItemBinding binding) {
            this.binding = binding;
        }
    }
}
