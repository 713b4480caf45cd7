/*
 * Fetches a scoring sheet through ScoreContentPresenter, lets the user edit it in place and sends
 * it back. The sheet is the list of ScoreContent held by ScoreContentAdapter, and the UI changes
 * those objects directly. TextWatchers in InputHolder and ChildHolder write typed text into the
 * ScoreContent or ScoreItem bound last, and checkbox clicks set ScoreItem's checked flag. Each
 * group's ScoreChildAdapter reports its items through a listener built with the row position, and
 * updateList has the matching shape to store them at that index. onSubmitClick serializes the same
 * objects with Gson, so every edit reaches the submission. The extras read in onCreate are used
 * for both the load and the submit.
 */
package com.pellevik.activity.view.activity.grade;

import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.google.gson.Gson;
import com.pellevik.activity.R;
import com.pellevik.activity.databinding.ItemScoreBinding;
import com.pellevik.activity.databinding.ItemScoreChildBinding;
import com.pellevik.activity.databinding.ScoreItemBinding;
import com.pellevik.activity.databinding.ScoreSubmitActivityBinding;
import com.pellevik.activity.model.entity.ScoreContent;
import com.pellevik.activity.model.entity.ScoreItem;
import com.pellevik.activity.model.rxentity.XScoreContent;
import com.pellevik.activity.presenter.ScoreContentPresenter;
import com.pellevik.activity.view.primary.BaseActivity;

import java.io.UnsupportedEncodingException;
import java.net.URLDecoder;
import java.net.URLEncoder;
import java.util.ArrayList;
import java.util.List;

/**
 * Scores the objects of the "objectids" extra (comma-joined) in the category of "categoryid".
 * "type" is "0" for batch scoring, "1" for one object, whose earlier sheet is loaded. Each sheet
 * entry is a group of checkable items (type 0, layout item_score_0) or one typed value (type 1,
 * layout item_score_1); the sheet is sent back whole with the comment.
 */
public class ScoreSubmitActivity extends BaseActivity<ScoreContentPresenter> implements ScoreContentPresenter.ScoreContentView {

    private ScoreSubmitActivityBinding binding;
    private ScoreContentAdapter adapter;
    private String categoryId;
    private String objectIds;
    private String type;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_score_submit);
        binding.setActivity(this);

        toolbar = binding.toolBar;
        titleView = binding.titleText;
        setToolbar(getIntent().getStringExtra("title"), true);

        categoryId = getIntent().getStringExtra("categoryid");
        objectIds = getIntent().getStringExtra("objectids");
        type = getIntent().getStringExtra("type");

        binding.listView.setLayoutManager(new LinearLayoutManager(this));
        adapter = new ScoreContentAdapter();
        binding.listView.setAdapter(adapter);
        binding.saveButton.setOnClickListener(ScoreSubmitClickListener.create(this));

        // The presenter field comes from BaseActivity. The activity is passed twice, and as the
        // ScoreContentView it receives showContent and onSubmitted.
        presenter = new ScoreContentPresenter(this, this);
        // Only single scoring asks for one object's own sheet.
        presenter.loadContent("1".equals(type) ? objectIds : null, categoryId, type);
    }

    @Override
    public void showContent(XScoreContent content) {
        // Replaces the adapter's list outright, and setContents redraws the sheet.
        adapter.setContents(content.contentlist);
        // The comment arrives URL-encoded and is decoded before it is shown. A malformed escape
        // throws IllegalArgumentException, which is swallowed, leaving the field as it was.
        if (content.comment != null) {
            try {
                binding.contentEdit.setText(URLDecoder.decode(content.comment, "utf-8"));
            } catch (UnsupportedEncodingException | IllegalArgumentException ignored) {
            }
        }
    }

    /**
     * Sends the sheet as URL-encoded {"contentlist":[...]} and the URL-encoded comment. The
     * presenter refuses an empty comment.
     */
    void onSubmitClick(View v) {
        String comment = binding.contentEdit.getText().toString().trim();
        // Gson serializes the same ScoreContent objects the watchers edited, so typed values need
        // no separate read. For example, a one-entry sheet becomes {"contentlist":[{...}]}, and
        // encoding below turns its braces and quotes into percent escapes.
        String data = "{\"contentlist\":" + new Gson().toJson(adapter.contents) + "}";
        try {
            // The comment is trimmed before encoding, and URLEncoder turns spaces into '+', so
            // "good job" is sent as "good+job".
            comment = URLEncoder.encode(comment, "UTF-8");
            data = URLEncoder.encode(data, "UTF-8");
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }
        // type, objectIds and categoryId are the same values used for the load in onCreate.
        presenter.submitComment(type, objectIds, categoryId, data, comment);
    }

    @Override
    public void onSubmitted() {
        showToast("提交成功");
        finish();
    }

    /**
     * Hears a click on one checkable item of a group.
     */
    interface ScoreSubmitItemListener {
        void onItemClick(int position, ItemScoreChildBinding binding, View view);
    }

    /**
     * Hears that the items of one group have changed.
     */
    interface ScoreListLoadListener {
        void onListLoaded(List<ScoreItem> list);
    }

    /**
     * Puts a group's changed items back into the sheet entry at index.
     */
    interface ScoreListUpdater {
        void updateList(int index, List<ScoreItem> list);
    }

    /**
     * The sheet: one row per ScoreContent, its view type being the content's type.
     */
    class ScoreContentAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> implements ScoreListUpdater {

        /**
         * Starts empty, so the sheet has 0 rows until showContent. setContents replaces this
         * reference, and it may set it to null, which getItemCount handles.
         */
        private List<ScoreContent> contents = new ArrayList<>();

        void setContents(List<ScoreContent> contents) {
            this.contents = contents;
            notifyDataSetChanged();
        }

        @Override
        public void updateList(int index, List<ScoreItem> list) {
            // index is the row position captured when the group row was bound, and the list
            // replaces that entry's items.
            contents.get(index).setItemlist(list);
        }

        @Override
        public int getItemViewType(int position) {
            // The view type is the content's type. onCreateViewHolder gives 0 the group layout and
            // any other value the input layout, so both 1 and, say, 2 get item_score_1.
            return contents.get(position).getType();
        }

        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            LayoutInflater inflater = LayoutInflater.from(ScoreSubmitActivity.this);
            if (viewType == 0) {
                ScoreItemBinding groupBinding = DataBindingUtil.inflate(inflater, R.layout.item_score_0, parent, false);
                // The inner list of each group row is laid out vertically.
                groupBinding.gridView.setLayoutManager(new LinearLayoutManager(ScoreSubmitActivity.this));
                return new GroupHolder(groupBinding);
            }
            ItemScoreBinding inputBinding = DataBindingUtil.inflate(inflater, R.layout.item_score_1, parent, false);
            return new InputHolder(inputBinding);
        }

        @Override
        public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
            ScoreContent content = contents.get(position);
            if (holder instanceof GroupHolder) {
                ScoreItemBinding groupBinding = ((GroupHolder) holder).binding;
                groupBinding.tvName.setText(content.getName());
                // A new child adapter is built on each bind over the entry's own item list, so
                // checks and typed values change the sheet's objects directly.
                groupBinding.gridView.setAdapter(new ScoreChildAdapter(content.getItemlist(), content.getUnit(),
                        ScoreSubmitListCallback.create(this, position)));
            } else {
                InputHolder inputHolder = (InputHolder) holder;
                // The content is set before the text, so the watcher writes the same value back.
                inputHolder.content = content;
                inputHolder.binding.name.setText(content.getName());
                inputHolder.binding.input.setText(content.getInput());
                inputHolder.binding.unit.setText(content.getUnit());
            }
        }

        @Override
        public int getItemCount() {
            return contents == null ? 0 : contents.size();
        }
    }

    /**
     * The checkable items of one group; a checked item shows its input with the group's unit.
     */
    class ScoreChildAdapter extends RecyclerView.Adapter<ChildHolder> implements ScoreSubmitItemListener {

        private final List<ScoreItem> items;
        private final String unit;
        private final ScoreListLoadListener loadListener;

        ScoreChildAdapter(List<ScoreItem> items, String unit, ScoreListLoadListener loadListener) {
            this.items = items;
            this.unit = unit;
            this.loadListener = loadListener;
        }

        @Override
        public void onItemClick(int position, ItemScoreChildBinding childBinding, View view) {
            // The checkbox has already toggled when its click arrives, so its current state is the
            // new one. It is stored as the string "1" or "0", the same form onBindViewHolder
            // reads.
            boolean checked = childBinding.checkBox.isChecked();
            items.get(position).setChecked(checked ? "1" : "0");
            // Unchecking only hides the input; the text stays in the item and is still serialized.
            childBinding.inputView.setVisibility(checked ? View.VISIBLE : View.GONE);
            // The whole item list is reported, not just the changed item.
            loadListener.onListLoaded(items);
        }

        @Override
        public ChildHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            ItemScoreChildBinding childBinding = DataBindingUtil.inflate(LayoutInflater.from(ScoreSubmitActivity.this),
                    R.layout.item_score_child_0, parent, false);
            return new ChildHolder(childBinding);
        }

        @Override
        public void onBindViewHolder(ChildHolder holder, int position) {
            ScoreItem item = items.get(position);
            boolean checked = "1".equals(item.getChecked());
            // The item is set before the input text below, so the watcher writes that text back
            // into this item and not into the item a recycled holder showed before.
            holder.item = item;
            holder.binding.checkBox.setText(item.getName());
            holder.binding.checkBox.setChecked(checked);
            holder.binding.inputView.setVisibility(checked ? View.VISIBLE : View.GONE);
            holder.binding.content.setText(item.getInput());
            holder.binding.unit.setText(unit);
            // The click listener is rebuilt on each bind with this row's position and binding.
            holder.binding.checkBox.setOnClickListener(ScoreSubmitItemClickListener.create(this, position, holder.binding));
        }

        @Override
        public int getItemCount() {
            return items == null ? 0 : items.size();
        }
    }

    static class GroupHolder extends RecyclerView.ViewHolder {
        final ScoreItemBinding binding;

        GroupHolder(ScoreItemBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }
    }

    /**
     * Writes what is typed into the ScoreContent bound last.
     */
    static class InputHolder extends RecyclerView.ViewHolder implements TextWatcher {
        final ItemScoreBinding binding;
        ScoreContent content;

        InputHolder(ItemScoreBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
            // Each holder registers the watcher once, and it writes into whatever content the
            // latest bind assigned.
            binding.input.addTextChangedListener(this);
        }

        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {
        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
        }

        @Override
        public void afterTextChanged(Editable s) {
            // content is null until the first bind, and text changes before then are ignored.
            if (content != null) {
                content.setInput(s.toString());
            }
        }
    }

    /**
     * Writes what is typed into the ScoreItem bound last.
     */
    static class ChildHolder extends RecyclerView.ViewHolder implements TextWatcher {
        final ItemScoreChildBinding binding;
        ScoreItem item;

        ChildHolder(ItemScoreChildBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
            // Registered once per holder, like InputHolder's watcher; it follows whatever item was
            // bound last.
            binding.content.addTextChangedListener(this);
        }

        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {
        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
        }

        @Override
        public void afterTextChanged(Editable s) {
            // item is null until the first bind, and text changes before then are not stored.
            if (item != null) {
                item.setInput(s.toString());
            }
        }
    }
}
