/*
 * Backs a list-style view with one data-bound row for each Meeting, reusing converted views
 * through a holder stored in the view's tag. Each getView binds the meeting, sets the title color
 * from its status and loads the image with Glide. updateMeetings appends items or replaces them,
 * then notifies the view.
 */
package com.pellevik.activity.view.adapter;

import android.content.Context;
import android.databinding.DataBindingUtil;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import com.bumptech.glide.Glide;
import com.pellevik.activity.R;
import com.pellevik.activity.databinding.ItemMeetingListBinding;
import com.pellevik.activity.model.entity.Meeting;

import java.util.ArrayList;
import java.util.List;

public class MeetingAdapter extends BaseAdapter {

    private Context context;
    private LayoutInflater inflater;
    /**
     * Holds the caller's list itself when one is given. A null argument leaves it unset, and
     * getCount reports that as zero.
     */
    private List<Meeting> meetings;

    public MeetingAdapter(Context context, List<Meeting> meetings) {
        this.context = context;
        this.inflater = LayoutInflater.from(context);
        if (meetings != null) {
            this.meetings = meetings;
        }
    }

    public List<Meeting> getMeetings() {
        return meetings;
    }

    /**
     * With clear true, the existing list is emptied, or a new one is created if none was set. p
     * must be non-null because addAll is called on it.
     */
    public void updateMeetings(List<Meeting> p, boolean clear) {
        if (clear) {
            if (meetings != null) {
                meetings.clear();
            } else {
                meetings = new ArrayList<>();
            }
        }
        meetings.addAll(p);
        this.notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        return meetings == null ? 0 : meetings.size();
    }

    @Override
    public Object getItem(int i) {
        return meetings.get(i);
    }

    @Override
    public long getItemId(int i) {
        // Uses the position as the id, so an item's id changes when items before it are added or
        // removed.
        return i;
    }

    @Override
    public View getView(int i, View view, ViewGroup viewGroup) {
        ItemMeetingListBinding binding;
        // A new view stores its binding in a holder set as its tag. A recycled view gives its
        // binding back through that tag, which skips inflation.
        if (view == null) {
            binding = DataBindingUtil.inflate(inflater, R.layout.item_meeting_list, null, false);
            MeetingViewHolder holder = new MeetingViewHolder();
            holder.setBinding(binding);
            view = binding.getRoot();
            view.setTag(holder);
        } else {
            binding = ((MeetingViewHolder) view.getTag()).getBinding();
        }
        Meeting meeting = meetings.get(i);
        binding.setMeeting(meeting);
        // Status "1" shows the title in opaque red (ARGB), other statuses in the layout's color; a
        // reused row is set either way.
        binding.title.setTextColor(meeting.getStatus().equals("1") ? 0xffff0000 : 0xff212121);
        Glide.with(context).load(meeting.getImagepath()).thumbnail(0.1f).into(binding.head);
        return view;
    }

    class MeetingViewHolder {

        private ItemMeetingListBinding binding;

        public ItemMeetingListBinding getBinding() {
            return binding;
        }

        public void setBinding(ItemMeetingListBinding binding) {
            this.binding = binding;
        }
    }
}
