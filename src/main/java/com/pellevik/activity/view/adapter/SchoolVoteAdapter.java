/*
 * Shows one school's vote page: a header at position 0 with the school's picture pager, total vote
 * count, description, and follow and share buttons, followed by one row per vote entry. Row
 * positions are offset by one from indexes in the vote list, both when binding and when a vote
 * result comes back. Tapping the vote button sends a signed "tovote" request through Retrofit and
 * RxJava. On a 200 response the entry is marked as voted, its count and the school total each go
 * up by one, and the list is redrawn. Sharing is handed to the hosting context, which must
 * implement ShareListener.
 */
package com.pellevik.activity.view.adapter;

import android.content.Context;
import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.net.Uri;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.Toast;

import com.bumptech.glide.Glide;
import com.pellevik.activity.R;
import com.pellevik.activity.databinding.SchoolVoteItemBinding;
import com.pellevik.activity.databinding.VoteListHeadBinding;
import com.pellevik.activity.model.HttpData;
import com.pellevik.activity.model.entity.Image;
import com.pellevik.activity.model.entity.Vote;
import com.pellevik.activity.model.rxentity.XVoteSchool;
import com.pellevik.activity.network.ApiService;
import com.pellevik.activity.network.HttpSubscriber;
import com.pellevik.activity.utils.HttpClients;
import com.pellevik.activity.utils.RequestSigner;
import com.pellevik.activity.view.activity.VoteDetailActivity;
import com.pellevik.activity.view.activity.WebActivity;
import com.pellevik.activity.view.primary.App;
import com.pellevik.activity.view.adapter.base.BaseRecyclerAdapter;
import com.pellevik.activity.utils.ServerConfig;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import retrofit2.Retrofit;
import retrofit2.adapter.rxjava.RxJavaCallAdapterFactory;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class SchoolVoteAdapter extends BaseRecyclerAdapter<RecyclerView.ViewHolder> {

    private Context context;
    private ShareListener listener;
    private XVoteSchool school;
    /**
     * The same list object as school.votelist, so addVotes changes the school's list too.
     */
    private List<Vote> votes;

    public SchoolVoteAdapter(Context context, XVoteSchool school) {
        this.context = context;
        // The cast throws ClassCastException at construction when the context does not implement
        // ShareListener.
        this.listener = (ShareListener) context;
        this.school = school;
        this.votes = school.votelist;
        setAnimationType(0);
    }

    private void handleVoteResult(int position, HttpData data) {
        // The server's message is shown whatever the code is; only a 200 changes local state.
        Toast.makeText(context, data.message, Toast.LENGTH_SHORT).show();
        if (data.code == 200) {
            // Position 0 is the header, so votes are offset by one
            Vote vote = votes.get(position - 1);
            vote.setIsvote("1");
            // count and total are decimal strings: a count of "41" becomes "42", and the school
            // total rises the same way. Setting isvote to "1" makes the next bind show the voted
            // button.
            vote.setCount(String.valueOf(Integer.parseInt(vote.getCount()) + 1));
            school.total = String.valueOf(Integer.parseInt(school.total) + 1);
            notifyDataSetChanged();
        }
    }

    final void onVoteClick(Vote vote, int position, View v) {
        // The position is the adapter position captured at bind time, header included.
        vote(vote.getId(), position);
    }

    private void openVoteDetail(Vote vote, View v) {
        context.startActivity(new Intent(context, VoteDetailActivity.class)
                .putExtra("voteId", vote.getId()));
    }

    private void onShareClick(View v) {
        // Uses the first of the school's images as the shared picture.
        listener.onShare(school.shareurl, school.images.get(0).getImagepath(), school.name, school.description);
    }

    final void onFollowClick(View v) {
        context.startActivity(new Intent(context, WebActivity.class)
                .putExtra("title", "家校互联")
                .putExtra("url", school.followurl));
    }

    public void vote(String voteId, int position) {
        // A new ApiService is built for every vote, against the "service/api/" path of the
        // configured server, with the RxJava call adapter and Gson conversion.
        ApiService api = new Retrofit.Builder()
                .baseUrl(ServerConfig.url("service/api/"))
                .addCallAdapterFactory(RxJavaCallAdapterFactory.create())
                .addConverterFactory(retrofit2.converter.gson.GsonConverterFactory.create())
                .client(HttpClients.getLoggingClient()).build().create(ApiService.class);
        Map<String, String> params = new HashMap<>();
        params.put("acttype", "tovote");
        // sign runs while the map holds only acttype, and userid and voteid are added after it, so
        // moving these puts changes what sign sees.
        RequestSigner.sign(params);
        params.put("userid", App.getInstance().appHelper.getUserId());
        params.put("voteid", voteId);
        // The request runs on an io thread and the result is delivered on the main thread, where
        // handleVoteResult can show the toast and redraw the list.
        api.getHttpData(params).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .subscribe(new HttpSubscriber(context, o -> handleVoteResult(position, (HttpData) o)));
    }

    public void addVotes(List<Vote> votes, boolean clear) {
        // Clears the list that is shared with school.
        if (clear) this.votes.clear();
        this.votes.addAll(votes);
        notifyDataSetChanged();
    }

    // One extra item for the header
    @Override
    public int getItemCount() {
        // A null list still yields the header row.
        return votes == null ? 1 : votes.size() + 1;
    }

    @Override
    public int getItemViewType(int position) {
        // View type 0 is the header and 1 is a vote row; onCreateViewHolder picks the layout by
        // this value.
        return 0 == position ? 0 : 1;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        if (holder instanceof VoteHeadViewHolder) {
            VoteListHeadBinding binding = ((VoteHeadViewHolder) holder).getBinding();
            binding.setSchool(school);
            List<Image> images = school.images;
            List<ImageView> imageViews = new ArrayList<>();
            // Each header bind builds new ImageViews and a new AdAdapter for the pager, one view
            // per school image.
            for (int i = 0; i < images.size(); i++) {
                ImageView imageView = new ImageView(context);
                imageView.setScaleType(ImageView.ScaleType.FIT_XY);
                Glide.with(context).load(Uri.parse(images.get(i).getImagepath())).thumbnail(0.1f).into(imageView);
                imageViews.add(imageView);
            }
            AdAdapter adapter = new AdAdapter(imageViews);
            binding.pager.setAdapter(adapter);
            binding.votesCount.setText(school.total);
            binding.description.setText(school.description);
            binding.followButton.setOnClickListener(v -> onFollowClick(v));
            binding.shareButton.setOnClickListener(v -> onShareClick(v));
        } else if (holder instanceof VoteViewHolder) {
            SchoolVoteItemBinding binding = ((VoteViewHolder) holder).getBinding();
            // Position 1 shows votes index 0.
            Vote vote = votes.get(position - 1);
            Glide.with(context).load(Uri.parse(vote.getImagepath())).thumbnail(0.1f).into(binding.image);
            binding.setVote(vote);
            // isvote "0" means this user has not voted yet; any other value shows the voted state.
            if (vote.getIsvote().equals("0")) {
                binding.btnVote.setText("投票");
                binding.btnVote.setBackgroundDrawable(context.getResources().getDrawable(R.drawable.red_round));
                binding.btnVote.setOnClickListener(v -> onVoteClick(vote, position, v));
            } else {
                binding.btnVote.setText("已投票");
                binding.btnVote.setBackgroundDrawable(context.getResources().getDrawable(R.drawable.pressed_round));
                // The empty listener replaces any vote listener a recycled holder still carries
                // from an unvoted row, so a voted row cannot send another vote.
                binding.btnVote.setOnClickListener(v -> {
                });
            }
            binding.getRoot().setOnClickListener(v -> openVoteDetail(vote, v));
        }
        // Runs for both the header and the vote rows.
        startAnimation(holder.itemView, position);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        RecyclerView.ViewHolder holder;
        if (viewType == 0) {
            VoteListHeadBinding binding = DataBindingUtil.inflate(LayoutInflater.from(context), R.layout.vote_list_head, parent, false);
            VoteHeadViewHolder viewHolder = new VoteHeadViewHolder(binding.getRoot());
            viewHolder.setBinding(binding);
            holder = viewHolder;
        } else {
            SchoolVoteItemBinding binding = DataBindingUtil.inflate(LayoutInflater.from(context), R.layout.item_school_vote, null, false);
            VoteViewHolder viewHolder = new VoteViewHolder(binding.getRoot());
            viewHolder.setBinding(binding);
            holder = viewHolder;
        }
        return holder;
    }

    class VoteHeadViewHolder extends RecyclerView.ViewHolder {

        VoteListHeadBinding binding;

        public VoteHeadViewHolder(View itemView) {
            super(itemView);
        }

        public VoteListHeadBinding getBinding() {
            return binding;
        }

        public void setBinding(VoteListHeadBinding binding) {
            this.binding = binding;
        }
    }

    class VoteViewHolder extends RecyclerView.ViewHolder {

        SchoolVoteItemBinding binding;

        public VoteViewHolder(View itemView) {
            super(itemView);
        }

        public SchoolVoteItemBinding getBinding() {
            return binding;
        }

        public void setBinding(SchoolVoteItemBinding binding) {
            this.binding = binding;
        }
    }

    public interface ShareListener {
        void onShare(String url, String pic, String title, String description);
    }
}
