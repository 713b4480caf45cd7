/*
 * Shows ClassItem entries in a RecyclerView through data binding and starts an activity when an
 * item's icon is tapped. onCreateViewHolder builds a bound holder via createHolder, and
 * onBindViewHolder fills it in bind. bind attaches a ClassItemClickListener that calls back into
 * launchItem. launchItem builds an Intent from the class name stored in the item, then adds extras
 * or swaps the target based on the item's name and the user type held in the session.
 */
package com.pellevik.activity.view.adapter;

import android.content.Context;
import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.databinding.ObservableArrayList;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.pellevik.activity.R;
import com.pellevik.activity.databinding.RecyclerItemBinding;
import com.pellevik.activity.model.entity.ClassItem;
import com.pellevik.activity.utils.UserSession;
import com.pellevik.activity.view.activity.community.BBSActivity;
import com.pellevik.activity.view.activity.grade.ParentSchoolActivity;
import com.pellevik.activity.view.activity.grade.ScoreManagerActivity;
import com.pellevik.activity.view.activity.mine.MyScoreActivity;
import com.pellevik.activity.view.primary.App;
import com.pellevik.activity.utils.ServerConfig;

import java.util.List;

public class ClassItemAdapter extends RecyclerView.Adapter {
    private Context context;
    private LayoutInflater inflater;
    private ObservableArrayList<ClassItem> items;

    /**
     * Application-wide session, read by launchItem for the school id, the user id and the user
     * type.
     */
    private UserSession session;

    public ClassItemAdapter(Context context, List<ClassItem> items) {
        this.context = context;
        inflater = LayoutInflater.from(this.context);
        // Items are copied into the adapter's own ObservableArrayList, so later changes to the
        // caller's list are not seen; the list passed in must not be null.
        this.items = new ObservableArrayList<>();
        session = App.getInstance().appHelper;
        this.items.addAll(items);
    }

    /**
     * Does nothing when the item's intent string is empty. Otherwise that string must be a fully
     * qualified activity class name; a name that cannot be resolved is only printed, and nothing
     * is launched.
     */
    void launchItem(ClassItem item, View view) {
        try {
            if (!TextUtils.isEmpty(item.intent.get())) {
                Intent intent = new Intent(context, Class.forName(item.intent.get()));
                // Names are compared exactly, and the first matching branch decides the extras. An
                // item whose name matches no branch starts the class from item.intent with no
                // extras.
                if (item.name.get().equals("微网站")) {
                    intent.putExtra("title", "微网站");
                    // The id is appended to the end of the query string; a school id of 12 yields
                    // "...index.jhtml?schoolId=12".
                    intent.putExtra("url", ServerConfig.url("campus/web/index.jhtml?schoolId=") + session.getSchoolId());
                } else if (item.name.get().equals("监控")||item.name.get().equals("心理室")) {
                    intent.putExtra("title", "监控");
                    intent.putExtra("url", ServerConfig.url("campus/web/getstaticpage.do?type=3&userid=") + session.getUserId());
                } else if (item.name.get().equals("微课程")) {
                    intent.putExtra("title", "微课程");
                    intent.putExtra("url", ServerConfig.url("campus/web/getstaticpage.do?type=4&userid=") + session.getUserId());
                }
                else if (item.name.get().equals("德育")) {
                    // For this name, user type "2" keeps the class from item.intent with type 0,
                    // and type "1" switches to MyScoreActivity. Any other type starts the original
                    // intent without extras.
                    if(session.getUserType().equals("2")){
                        intent.putExtra("type",0);
                    }else if(session.getUserType().equals("1")){
                        intent = new Intent(context, MyScoreActivity.class);
                    }
                } else if (item.name.get().equals("绩效")) {
                    // The order here is reversed: user type "2" goes to MyScoreActivity, and every
                    // other type keeps the original class with type 1.
                    if(session.getUserType().equals("2")){
                        intent = new Intent(context, MyScoreActivity.class);
                    }else{
                        intent.putExtra("type", 1);
                    }
                } else if (item.name.get().equals("国学")) {

                    // This branch and the next one ignore the class in item.intent and always open
                    // BBSActivity with a fixed forum id.
                    intent = new Intent(context, BBSActivity.class);
                    intent.putExtra("forumId", "24");
                    intent.putExtra("title", "国学");
                    intent.putExtra("type", 1);
                } else if (item.name.get().equals("校论坛")) {
                    intent = new Intent(context, BBSActivity.class);
                    intent.putExtra("forumId", "23");
                    intent.putExtra("title", "校论坛");

                    intent.putExtra("type", 0);
                }else if (item.name.get().equals("文明班")) {
                    // User type "3" opens ScoreManagerActivity with type 2, and types "1" or "2"
                    // open MyScoreActivity. Other types keep the original intent.
                    if(session.getUserType().equals("3")){
                        intent = new Intent(context, ScoreManagerActivity.class);
                        intent.putExtra("type", 2);
                    }else if(session.getUserType().equals("1")||session.getUserType().equals("2")){
                        intent = new Intent(context, MyScoreActivity.class);
                    }
                }else if (item.name.get().equals("家长校")) {
                    intent = new Intent(context, ParentSchoolActivity.class);
                    intent.putExtra("noticeId", "17");
                    intent.putExtra("title", "家长校");

                    // Here "type" is put as a String, while the other branches put an int, so the
                    // receiving activity has to read it with the matching getter.
                    intent.putExtra("type", "2");
                }
                context.startActivity(intent);
            }
        } catch (ClassNotFoundException e) {
            e.printStackTrace();
        }
    }

    public ClassItemViewHolder createHolder(ViewGroup parent, int id) {
        RecyclerItemBinding viewDataBinding = (RecyclerItemBinding) DataBindingUtil.inflate(inflater,
                R.layout.item_recycler, null, false);
        // The binding is kept on the holder so that bind can reach the generated views of a
        // recycled row.
        ClassItemViewHolder holder = new ClassItemViewHolder(viewDataBinding.getRoot());
        holder.setBinding(viewDataBinding);
        return holder;
    }

    public void bind(ClassItemViewHolder holder, int position) {
        ClassItem item = items.get(position);
        holder.getBinding().setClassItem(item);
        // Icon and name are set directly from the item's observable fields as well as through the
        // binding variable. executePendingBindings applies the binding immediately, so the row is
        // complete before it is drawn rather than on the next frame.
        holder.getBinding().icon.setBackgroundResource(item.background.get());
        holder.getBinding().icon.setImageResource(item.src.get());
        holder.getBinding().name.setText(item.name.get());
        // A fresh listener is created on every bind, so a recycled row launches the item now shown
        // at that position.
        holder.getBinding().icon.setOnClickListener(ClassItemClickListener.create(
                this, item));
        holder.getBinding().executePendingBindings();
    }


    @Override
    public int getItemCount() {
        return items == null ? 0 : items.size();
    }


    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        bind((ClassItemViewHolder) holder, position);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return createHolder(parent, viewType);
    }


    class ClassItemViewHolder extends RecyclerView.ViewHolder {
        private RecyclerItemBinding binding;

        public ClassItemViewHolder(View view) {
            super(view);
        }

        RecyclerItemBinding getBinding() {
            return binding;
        }

        void setBinding(RecyclerItemBinding binding) {
            this.binding = binding;
        }
    }
}
