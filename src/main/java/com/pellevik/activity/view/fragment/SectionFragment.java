/*
 * Shows one numbered section as a horizontal strip of named icon buttons, plus a pager of
 * advertisement images. newInstance stores the section index in the arguments, onCreate reads it
 * back and takes the user session, and onCreateView builds that section's icons, wires the adapter
 * and asks AdvertisementPresenter for ads. The presenter's callback, loadAds, fills the pager. A
 * tap on an icon is routed by the icon's name, and for some names by the session's user type, to
 * an activity started with extras; onDestroy releases the presenter.
 */
package com.pellevik.activity.view.fragment;

import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import com.bumptech.glide.Glide;
import com.pellevik.activity.R;
import com.pellevik.activity.databinding.ItemSectionBinding;
import com.pellevik.activity.databinding.SectionFragmentBinding;
import com.pellevik.activity.model.entity.Advertisement;
import com.pellevik.activity.model.entity.SectionItem;
import com.pellevik.activity.presenter.AdvertisementPresenter;
import com.pellevik.activity.utils.RequestSigner;
import com.pellevik.activity.utils.UserSession;
import com.pellevik.activity.view.activity.WebActivity;
import com.pellevik.activity.view.activity.attendance.AttendanceListActivity;
import com.pellevik.activity.view.activity.community.BBSActivity;
import com.pellevik.activity.view.activity.examine.ExamineHomeActivity;
import com.pellevik.activity.view.activity.grade.NoticeActivity;
import com.pellevik.activity.view.activity.grade.OfficeGroupActivity;
import com.pellevik.activity.view.activity.grade.ParentSchoolActivity;
import com.pellevik.activity.view.activity.grade.ScoreManagerActivity;
import com.pellevik.activity.view.activity.grade.SpaceActivity;
import com.pellevik.activity.view.activity.message.FamilyMeetingActivity;
import com.pellevik.activity.view.activity.mine.MyScoreActivity;
import com.pellevik.activity.view.activity.psychology.PsychologyRoomActivity;
import com.pellevik.activity.view.adapter.AdAdapter;
import com.pellevik.activity.view.primary.App;
import com.pellevik.activity.utils.ServerConfig;

import java.util.ArrayList;
import java.util.List;

public class SectionFragment extends Fragment {
    /**
     * Bundle key under which newInstance stores the section index and onCreate reads it back; both
     * sides must use this constant.
     */
    private static final String SECTION_PARAM = "param1";

    /**
     * Section index passed to buildSections; it stays 0 when the fragment has no arguments. Only
     * 0, 1 and 2 produce icons.
     */
    private int section;
    /**
     * Session read at tap time for the school id, user id and user type that choose the
     * destination and build its URL.
     */
    private UserSession userSession;
    /**
     * Assigned in onCreateView before the presenter exists, so loadAds, which writes into the
     * pager, only runs once the binding is set.
     */
    private SectionFragmentBinding binding;
    /**
     * Created in onCreateView and released in onDestroy.
     */
    private AdvertisementPresenter presenter;

    /**
     * Inner, non-static adapter for the icon strip. It calls the fragment's getActivity,
     * startActivity and session directly, so it must not outlive the fragment.
     */
    class SectionAdapter extends RecyclerView.Adapter<SectionAdapter.ItemViewHolder> {
        /**
         * May be null for a section index with no icons; getItemCount then reports zero.
         */
        private List<SectionItem> items;

        /**
         * Keeps the item's data binding so onBindViewHolder can reach it without another lookup.
         * It is set right after construction in onCreateViewHolder.
         */
        class ItemViewHolder extends RecyclerView.ViewHolder {
            private ItemSectionBinding binding;

            public ItemViewHolder(View itemView) {
                super(itemView);
            }

            public ItemSectionBinding getBinding() {
                return binding;
            }

            public void setBinding(ItemSectionBinding binding) {
                this.binding = binding;
            }
        }

        public SectionAdapter(List<SectionItem> items) {
            this.items = items;
        }

        /**
         * Maps a tapped item to an activity by comparing its name with the literal strings that
         * buildSections also assigns; the first matching branch builds the intent. A name with no
         * branch, or a user type that a branch does not cover, leaves the intent null, and the tap
         * then does nothing.
         */
        void handleItemClick(SectionItem item, View view) {
            Intent intent = null;
            if (item.name.get().equals("\u5fae\u7f51\u7ad9")) {
                intent = new Intent(getActivity(), WebActivity.class);
                intent.putExtra("title", "\u5fae\u7f51\u7ad9");
                // The school id is concatenated onto the string ServerConfig.url returns for a
                // path ending in schoolId=, so the id becomes that query parameter's value.
                intent.putExtra("url", ServerConfig.url("portal/web/index.jhtml?schoolId=")
                        + userSession.getSchoolId());
           }else if (item.name.get().equals("\u76d1\u63a7")){
                intent = new Intent(getActivity(), WebActivity.class);
                intent.putExtra("title", "\u76d1\u63a7");
                // Same pattern with the user id as the trailing userid value; this branch and the
                // next differ only in the type query value and the title.
                intent.putExtra("url", ServerConfig.url("portal/web/getstaticpage.do?type=3&userid=")
                        + userSession.getUserId());
            }
            else if (item.name.get().equals("\u5fae\u8bfe\u7a0b")){
               intent = new Intent(getActivity(), WebActivity.class);
               intent.putExtra("title", "\u5fae\u8bfe\u7a0b");
               intent.putExtra("url", ServerConfig.url("portal/web/getstaticpage.do?type=4&userid=")
                       + userSession.getUserId());
           }

            else if (item.name.get().equals("\u5fb7\u80b2")) {
                // The destination depends on the user type. Type 2 opens ScoreManagerActivity with
                // type 0, type 1 opens MyScoreActivity, and any other type leaves the intent null.
                if (userSession.getUserType().equals("2")) {
                    intent = new Intent(getActivity(), ScoreManagerActivity.class);
                    intent.putExtra("type", 0);
                } else if (userSession.getUserType().equals("1")) {
                    intent = new Intent(getActivity(), MyScoreActivity.class);
                }
            } else if (item.name.get().equals("\u7ee9\u6548")) {
                // The else branch covers every user type other than 2, so this name always starts
                // an activity.
                if (userSession.getUserType().equals("2")) {
                    intent = new Intent(getActivity(), MyScoreActivity.class);
                } else {
                    intent = new Intent(getActivity(), ScoreManagerActivity.class);
                    intent.putExtra("type", 1);
                }
            } else if (item.name.get().equals("\u56fd\u5b66")) {
                // BBSActivity receives a forum id string, a title and an int type; the next branch
                // differs only in its forum id and type value.
                intent = new Intent(getActivity(), BBSActivity.class);
                intent.putExtra("forumId", "24");
                intent.putExtra("title", "\u56fd\u5b66");
                intent.putExtra("type", 1);
            } else if (item.name.get().equals("\u6821\u8bba\u575b")) {
                intent = new Intent(getActivity(), BBSActivity.class);
                intent.putExtra("forumId", "23");
                intent.putExtra("type", 0);
                intent.putExtra("title", "\u6821\u8bba\u575b");
            } else if (item.name.get().equals("\u6587\u660e\u73ed")) {
                // User type 3 gets ScoreManagerActivity with type 2, types 1 and 2 get
                // MyScoreActivity, and any other type starts nothing.
                if (userSession.getUserType().equals("3")) {
                    intent = new Intent(getActivity(), ScoreManagerActivity.class);
                    intent.putExtra("type", 2);
                } else if (userSession.getUserType().equals("1") ||
                        userSession.getUserType().equals("2")) {
                    intent = new Intent(getActivity(), MyScoreActivity.class);
                }
            }else if (item.name.get().equals("\u5bb6\u957f\u6821")){
                intent = new Intent(getActivity(), ParentSchoolActivity.class);
                intent.putExtra("noticeId", "17");
                intent.putExtra("title", "\u5bb6\u957f\u6821");
                // The type extra here is put as the string "2", not an int, so the receiving
                // activity must read it as a string.
                intent.putExtra("type", "2");

           }

            else if (item.name.get().equals("\u516c\u544a")) {
                intent = new Intent(getActivity(), NoticeActivity.class);
            }else if (item.name.get().equals("\u7a7a\u95f4")) {
                intent = new Intent(getActivity(), SpaceActivity.class);
            }else if (item.name.get().equals("\u8003\u52e4")) {
                intent = new Intent(getActivity(), AttendanceListActivity.class);
            }else if (item.name.get().equals("\u5ba1\u6279")) {
                intent = new Intent(getActivity(), ExamineHomeActivity.class);
            }else if (item.name.get().equals("\u529e\u516c\u7fa4")) {
                intent = new Intent(getActivity(), OfficeGroupActivity.class);
            }else if (item.name.get().equals("\u5bb6\u957f\u4f1a")) {
                intent = new Intent(getActivity(), FamilyMeetingActivity.class);
            }else if (item.name.get().equals("\u5fc3\u7406\u5ba4")) {
                intent = new Intent(getActivity(), PsychologyRoomActivity.class);
            }
            // A null intent means no branch matched for this name and user type, so nothing is
            // launched.
            if (intent != null) {
                startActivity(intent);
            }
        }

        @Override
        public ItemViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            // Inflated without a parent, so the root's layout params are set by hand below instead
            // of coming from the layout.
            ItemSectionBinding binding = DataBindingUtil.inflate(LayoutInflater.from(getActivity()),
                    R.layout.item_section, null, false);

            DisplayMetrics metrics = new DisplayMetrics();
            getActivity().getWindowManager().getDefaultDisplay().getMetrics(metrics);
            // Each cell is a quarter of the display width, so four icons fit across; on a
            // 1080-pixel-wide display a cell is 270 px.
            int width = metrics.widthPixels / 4;

            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(width, RecyclerView.LayoutParams.WRAP_CONTENT);
            binding.getRoot().setLayoutParams(params);

            // The square image is the cell width minus 20 dp converted to pixels. For example, if
            // that conversion gives 60 px, a 270 px cell holds a 210 px image.
            int padding = RequestSigner.dpToPx(getActivity(), 20.0F);
            RelativeLayout.LayoutParams imageParams = new RelativeLayout.LayoutParams(width - padding, width - padding);
            binding.image.setLayoutParams(imageParams);

            ItemViewHolder holder = new ItemViewHolder(binding.getRoot());
            holder.setBinding(binding);

            return holder;
        }

        @Override
        public void onBindViewHolder(ItemViewHolder viewHolder, int position) {
            ItemSectionBinding binding = viewHolder.getBinding();
            SectionItem item = items.get(position);
            binding.setItem(item);
            // src holds the drawable or mipmap resource id assigned in buildSections.
            binding.image.setImageResource(item.src.get());
            // The listener is set on every bind rather than once per holder, so a recycled holder
            // always acts on the item now at its position.
            binding.image.setOnClickListener(v -> handleItemClick(item, v));
        }

        @Override
        public int getItemCount() {
            // A null list, which buildSections returns for an unknown section, is treated as
            // empty.
            if (items == null) {
                return 0;
            } else {
                return items.size();
            }
        }
    }

    /**
     * Callback for AdvertisementPresenter. Each advertisement becomes an ImageView that Glide
     * loads from its image path, first showing a thumbnail at 0.2 of full size; the views keep the
     * order of data and replace the pager's adapter. The message argument is not read.
     */
    void loadAds(List<Advertisement> data, String message) {
        List<ImageView> views = new ArrayList<>();
        for (int i = 0, size = data.size(); i < size; i++) {
            ImageView imageView = new ImageView(getActivity());
            Glide.with(getActivity())
                    .load(data.get(i).getImagepath())
                    .thumbnail(0.2f)
                    .into(imageView);
            views.add(imageView);
        }

        AdAdapter adapter = new AdAdapter(views);
        binding.viewPager.setAdapter(adapter);
    }

    /**
     * Use this factory method to create a new instance of
     * this fragment using the provided parameters.
     *
     * @param value Parameter 1.
     * @return A new instance of fragment SectionFragment.
     */
    public static SectionFragment newInstance(int value) {
        // The index travels in the arguments Bundle rather than a constructor argument, because
        // the framework recreates fragments through the no-argument constructor and restores their
        // arguments.
        SectionFragment fragment = new SectionFragment();
        Bundle args = new Bundle();
        args.putInt(SECTION_PARAM, value);
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * Builds a section's icons from parallel name and resource arrays, so entry k gets names[k]
     * and srcs[k]. Sections 0, 1 and 2 give 7, 4 and 5 items, and any other id returns null.
     */
    private List<SectionItem> buildSections(int id) {
        List<SectionItem> items = new ArrayList<>();

        String[] names = null;
        int[] srcs = null;
        switch (id) {
            case 0:
                names = new String[]{"\u516c\u544a", "\u5fb7\u80b2",
                        "\u529e\u516c\u7fa4", "\u6587\u660e\u73ed",
                        "\u7ee9\u6548", "\u8003\u52e4", "\u5ba1\u6279"};
                srcs = new int[]{R.mipmap.notice, R.drawable.icon_sore_158, R.drawable.office_group,
                        R.drawable.civilized_class, R.drawable.icon_performance, R.drawable.attendance,R.drawable.examine};
                break;
            case 1:
                names = new String[]{"\u5fae\u7f51\u7ad9", "\u6821\u8bba\u575b",
                        "\u529e\u516c\u7fa4", "\u5bb6\u957f\u6821"};
                srcs = new int[]{R.drawable.micro_net, R.drawable.school_bbs, R.drawable.office_group,
                        R.drawable.parent_school};
                break;
            case 2:
                names = new String[]{"\u6821\u8bba\u575b", "\u5fc3\u7406\u5ba4",
                        "\u5bb6\u957f\u4f1a","\u5fb7\u80b2","\u7a7a\u95f4"};
                srcs = new int[]{R.drawable.school_bbs, R.drawable.phsychology_room,
                        R.drawable.family_meeting,R.drawable.icon_sore_158,R.mipmap.space};
                break;
        }

        if (names == null) {
            return null;
        }

        // items.size() equals the loop position, so it indexes srcs in step with names; the two
        // arrays must have equal length or this throws.
        for (String name : names) {
            SectionItem item = new SectionItem();
            item.name.set(name);
            item.src.set(srcs[items.size()]);
            items.add(item);
        }

        return items;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        if (getArguments() != null) {
            section = getArguments().getInt(SECTION_PARAM);
        }

        // The session is taken once from the application object and reused for every tap.
        userSession = App.getInstance().appHelper;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_section, null, false);
        // Exposes this fragment as a layout variable so the layout can refer to it.
        binding.setFragment(this);

        List<SectionItem> items = buildSections(section);
        SectionAdapter adapter = new SectionAdapter(items);
        LinearLayoutManager layoutManager = new LinearLayoutManager(getActivity());
        // A horizontal LinearLayoutManager makes the icons scroll sideways in a single row.
        layoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        binding.recyclerView.setLayoutManager(layoutManager);
        binding.recyclerView.setAdapter(adapter);

        presenter = new AdvertisementPresenter(getActivity());
        // The callback is set before loadAds so that the results of this request reach loadAds.
        presenter.setCallback(this::loadAds);
        presenter.loadAds();

        return binding.getRoot();
    }

    @Override
    public void onDestroy() {
        // Releases the presenter created in onCreateView, if the view was ever created, before
        // dropping the reference.
        if (presenter != null) {
            presenter.release();
        }
        presenter = null;
        super.onDestroy();
    }

}
