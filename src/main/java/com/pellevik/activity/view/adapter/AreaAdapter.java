/*
 * Shows a two-level list of areas in a RecyclerView, with each parent area row followed by its
 * child rows, and each row carrying three check flags that are toggled by checkboxes. The
 * constructor flattens the parent list once into rows and builds maps from ids to positions.
 * Binding, check handling and id collection all work on that flat list of shared SelectArea
 * objects. A parent checkbox copies its state down to all of that parent's children, and a child
 * checkbox copies its state up to its parent row; both then queue a full refresh through a handler
 * message. getSelectedIds reads parent rows or child rows, chosen by type, into a comma-separated
 * id|column string.
 */
package com.pellevik.activity.view.adapter;

import android.content.Context;
import android.databinding.DataBindingUtil;
import android.os.Handler;
import android.os.Message;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CompoundButton;

import com.pellevik.activity.R;
import com.pellevik.activity.databinding.NoticeAreaTeacherContentBinding;
import com.pellevik.activity.databinding.NoticeAreaTeacherTitleBinding;
import com.pellevik.activity.model.entity.ChildArea;
import com.pellevik.activity.model.entity.ParentArea;
import com.pellevik.activity.model.entity.SelectArea;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class AreaAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /**
     * Handler bound to the looper of the thread that builds the adapter; message 0 calls
     * notifyDataSetChanged. The check callbacks post to it instead of notifying directly, so the
     * redraw runs after the callback that changed the flags has returned.
     */
    Handler handler = new Handler() {
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case 0://刷新
                    notifyDataSetChanged();
                    break;
            }
        }
    };
    private Context context;
    private LayoutInflater inflater;
    /**
     * Source parent list; the values in parentPositions are indexes into this list, not row
     * positions in rows.
     */
    private List<ParentArea> parents;
    /**
     * Flat display rows built by flatten. getItemCount, getItemViewType and binding read this
     * list, and the check callbacks change the flags on these same SelectArea objects.
     */
    private List<SelectArea> rows;

    /**
     * Maps a parent id to its index in parents. onParentCheck and onParentCheckChanged unbox this
     * value, so an unknown id throws a NullPointerException.
     */
    private Map<String, Integer> parentPositions;
    /**
     * Maps a parent id to the same SelectArea child objects that appear in rows, so a flag set
     * through this list changes the displayed rows. A parent whose child list is null gets no
     * entry.
     */
    private Map<String, List<SelectArea>> childrenByParent;
    /**
     * Row positions in rows, keyed by "p" plus the id for parents and "c" plus the id for
     * children. The prefix stops a parent and a child that share an id from overwriting each
     * other; duplicate ids of the same kind keep only the last position.
     */
    private Map<String, Integer> childPositions;

    /**
     * Compared with "2" and "4" to choose which rows getSelectedIds reports, and with "2" to hide
     * the third checkbox; equals is called on it, so it must not be null.
     */
    private String type;

    public AreaAdapter(Context context, List<ParentArea> parents, String type) {
        this.context = context;
        this.inflater = LayoutInflater.from(context);
        this.parents = parents;
        this.type = type;
        this.parentPositions = new HashMap<>();
        this.childPositions = new HashMap<>();
        this.childrenByParent = new HashMap<>();
        // Must run after the three maps are created, because flatten fills them as it builds the
        // rows.
        this.rows = flatten(this.parents);
    }

    // Builds one flat row list: each parent (view type 0) followed by its children (view type 1)
    private List<SelectArea> flatten(List<ParentArea> parents) {
        List<SelectArea> result = new ArrayList<>();
        // Holds the index the next row will have in result, so the positions stored in
        // childPositions match rows. Example: parent A with children a1 and a2, then parent B,
        // gives A=0, a1=1, a2=2, B=3.
        int currentPosition = 0;
        for (int pp = 0; pp < parents.size(); pp++) {
            ParentArea parent = parents.get(pp);
            SelectArea parentRow = new SelectArea();
            parentRow.viewType = 0;
            parentRow.id = parent.getId();
            parentRow.name = parent.getName();
            // Stores pp, the index in parents rather than the row position, which the parent
            // callbacks use to fetch the ParentArea back.
            parentPositions.put(parentRow.id, pp);
            result.add(parentRow);
            childPositions.put("p" + parentRow.id, currentPosition);
            currentPosition++;
            List<ChildArea> childs = parent.getChildlist();
            // A null child list adds only the parent row and no childrenByParent entry; an empty
            // list adds an empty entry.
            if (childs != null) {
                List<SelectArea> children = new ArrayList<>();
                for (int cp = 0; cp < childs.size(); ++cp) {
                    ChildArea child = childs.get(cp);
                    SelectArea childRow = new SelectArea();
                    childRow.viewType = 1;
                    childRow.id = child.getId();
                    childRow.name = child.getName();
                    childPositions.put("c" + childRow.id, currentPosition);
                    currentPosition++;
                    result.add(childRow);
                    children.add(childRow);
                }
                // Keyed by the same id as parentRow.id, which is the key the parent callbacks look
                // up.
                childrenByParent.put(parent.getId(), children);
            }

        }
        return result;
    }

    /**
     * Click handler for parent-row checkboxes. It reads the new state from the clicked view,
     * writes it to the matching flag of the parent row and of every child row, and then queues a
     * refresh so the child rows redraw with the copied state.
     */
    final void onParentCheck(String parentId, SelectArea parent, View view) {
        int pp = parentPositions.get(parentId);
        ParentArea p = parents.get(pp);
        List<SelectArea> children = childrenByParent.get(p.getId());
        // The cast requires a CompoundButton; onBindViewHolder attaches this handler only to the
        // three parent checkboxes.
        boolean checked = ((CompoundButton) view).isChecked();
        // A view id other than the three checkboxes changes no flag but still triggers the refresh
        // below.
        switch (view.getId()) {
            case R.id.checkbox1:

                parent.isCheck1 = checked;
                if (children != null) {
                    for (SelectArea child : children) {
                        child.isCheck1 = checked;
                    }
                }
                break;

            case R.id.checkbox2:

                parent.isCheck2 = checked;
                if (children != null) {
                    for (SelectArea child : children) {
                        child.isCheck2 = checked;
                    }
                }
                break;

            case R.id.checkbox3:

                parent.isCheck3 = checked;
                if (children != null) {
                    for (SelectArea child : children) {
                        child.isCheck3 = checked;
                    }
                }
                break;
        }
        handler.sendEmptyMessage(0);
    }

    /**
     * Check-change handler for child rows. It sets the child's flag for the changed box and gives
     * the parent row's flag the same value, so checking any child checks the parent and unchecking
     * any child unchecks it. Example: with rows A(0), a1(1), a2(2), unchecking a2's first box
     * looks up position 2, walks up to 0 and clears A.isCheck1, while a1 keeps its value.
     */
    final void onChildCheck(String childId, SelectArea child, CompoundButton view, boolean checked) {
        try {
            // An unknown childId makes get return null; the unboxing NullPointerException is
            // caught below, which skips the flag updates but still refreshes.
            int cp = childPositions.get("c" + childId);
            // the parent row is the nearest type-0 row above the child
            while (rows.get(cp).viewType != 0) cp--;
            SelectArea parent = rows.get(cp);

            switch (view.getId()) {
                case R.id.checkbox1:
                    child.isCheck1 = checked;
                    if (parent != null) {
                        parent.isCheck1 = checked;
                    }
                    break;

                case R.id.checkbox2:
                    child.isCheck2 = checked;
                    if (parent != null) {
                        parent.isCheck2 = checked;
                    }
                    break;

                case R.id.checkbox3:
                    child.isCheck3 = checked;
                    if (parent != null) {
                        parent.isCheck3 = checked;
                    }
                    break;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        handler.sendEmptyMessage(0);
    }

    /**
     * Applies the same downward copy as onParentCheck, but it uses the state passed in by a
     * check-change callback instead of reading it from the view.
     */
    final void onParentCheckChanged(String parentId, SelectArea parent, CompoundButton view, boolean checked) {
        int pp = parentPositions.get(parentId);
        ParentArea p = parents.get(pp);
        List<SelectArea> children = childrenByParent.get(p.getId());

        switch (view.getId()) {
            case R.id.checkbox1:

                parent.isCheck1 = checked;
                if (children != null) {
                    for (SelectArea child : children) {
                        child.isCheck1 = checked;
                    }
                }
                break;

            case R.id.checkbox2:

                parent.isCheck2 = checked;
                if (children != null) {
                    for (SelectArea child : children) {
                        child.isCheck2 = checked;
                    }
                }
                break;

            case R.id.checkbox3:

                parent.isCheck3 = checked;
                if (children != null) {
                    for (SelectArea child : children) {
                        child.isCheck3 = checked;
                    }
                }
                break;
        }
        handler.sendEmptyMessage(0);
    }


    /**
     * Builds a comma-separated list of id|column entries, with column 1 to 3 for each set flag, in
     * row order. When type is "2" or "4" only parent rows are read; otherwise only child rows are
     * read. Example with type "1": child 7 with boxes 1 and 3 checked and child 9 with box 2
     * checked gives "7|1,7|3,9|2". No checked rows gives an empty string.
     */
    public String getSelectedIds() {
        StringBuilder ids = new StringBuilder();
        for (SelectArea area : rows) {
            if (type.equals("2")
                    || type.equals("4")) {
                if (area.viewType == 0) {
                    if (area.isCheck1)
                        ids.append(area.id).append("|").append("1").append(",");
                    if (area.isCheck2)
                        ids.append(area.id).append("|").append("2").append(",");
                    if (area.isCheck3)
                        ids.append(area.id).append("|").append("3").append(",");
                }
            } else {
                if (area.viewType == 1) {
                    if (area.isCheck1)
                        ids.append(area.id).append("|").append("1").append(",");
                    if (area.isCheck2)
                        ids.append(area.id).append("|").append("2").append(",");
                    if (area.isCheck3)
                        ids.append(area.id).append("|").append("3").append(",");
                }
            }
        }
        String val = ids.toString();
        // Every entry ends with a comma, so only the last one is trimmed.
        if (val.endsWith(",")) {
            val = val.substring(0, val.length() - 1);
        }
        return val;
    }

    /**
     * Sets one flag on every row, parents and children alike. selectKey 0, 1 and 2 pick isCheck1,
     * isCheck2 and isCheck3; any other key changes nothing but still refreshes. Unlike the check
     * callbacks, this notifies directly rather than through the handler.
     */
    public void selectAll(int selectKey, boolean value) {
        for (SelectArea area : rows) {
            switch (selectKey) {
                case 0:
                    area.isCheck1 = value;
                    break;
                case 1:
                    area.isCheck2 = value;
                    break;
                case 2:
                    area.isCheck3 = value;
                    break;
                default:
                    break;

            }
        }
        notifyDataSetChanged();
    }


    @Override
    public int getItemCount() {
        return rows.size();
    }

    @Override
    public int getItemViewType(int position) {
        // Returns 0 for parent rows and 1 for child rows, which is the value onCreateViewHolder
        // branches on.
        return rows.get(position).viewType;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        final SelectArea model = rows.get(position);
        String model_id = model.id;
        if (holder instanceof AreaTitleViewHolder) {
            NoticeAreaTeacherTitleBinding binding = ((AreaTitleViewHolder) holder).getBinding();
            binding.setArea(model);
            // Parent checkboxes get click listeners, so only user taps change the flags.
            // setChecked below fires no click, which lets a recycled row restore its stored state
            // without calling onParentCheck.
            View.OnClickListener listener = AreaParentClickListener.create(this, model_id, model);
            CompoundButton.OnCheckedChangeListener ckListener = ParentAreaCheckListener.create(this, model_id, model);
            binding.checkbox1.setChecked(model.isCheck1);
            binding.checkbox2.setChecked(model.isCheck2);
            binding.checkbox3.setChecked(model.isCheck3);
            binding.checkbox1.setOnClickListener(listener);
            binding.checkbox2.setOnClickListener(listener);
            binding.checkbox3.setOnClickListener(listener);
            if (type.equals("2")) {
                binding.checkbox3.setVisibility(View.GONE);
            }
        } else if (holder instanceof AreaContentViewHolder) {
            NoticeAreaTeacherContentBinding binding = ((AreaContentViewHolder) holder).getBinding();
            binding.setArea(model);
            CompoundButton.OnCheckedChangeListener listener = ChildAreaCheckListener.create(this, model_id, model);
            // A recycled holder still carries the previous row's listener. Restoring the state
            // while that listener is attached would call onChildCheck for the wrong row and also
            // rewrite that row's parent, so the listeners are cleared first.
            binding.checkbox1.setOnCheckedChangeListener(null);
            binding.checkbox2.setOnCheckedChangeListener(null);
            binding.checkbox3.setOnCheckedChangeListener(null);
            binding.checkbox1.setChecked(model.isCheck1);
            binding.checkbox2.setChecked(model.isCheck2);
            binding.checkbox3.setChecked(model.isCheck3);
            // Reattached only after the stored state has been restored, so only user changes reach
            // onChildCheck.
            binding.checkbox1.setOnCheckedChangeListener(listener);
            binding.checkbox2.setOnCheckedChangeListener(listener);
            binding.checkbox3.setOnCheckedChangeListener(listener);
            if (type.equals("2")) {
                binding.checkbox3.setVisibility(View.GONE);
            }
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        RecyclerView.ViewHolder holder;
        // View type 0 gets the parent title layout; any other value gets the child content layout.
        if (viewType == 0) {
            NoticeAreaTeacherTitleBinding binding = DataBindingUtil.inflate(inflater,
                    R.layout.notice_area_teacher_title, null, false);
            holder = new AreaTitleViewHolder(binding.getRoot());
            ((AreaTitleViewHolder) holder).setBinding(binding);
        } else {
            NoticeAreaTeacherContentBinding binding = DataBindingUtil.inflate(inflater,
                    R.layout.notice_area_teacher_content, null, false);
            holder = new AreaContentViewHolder(binding.getRoot());
            ((AreaContentViewHolder) holder).setBinding(binding);
        }
        return holder;
    }

    /**
     * Holds the title binding that onCreateViewHolder sets right after construction; getBinding
     * returns null before that.
     */
    private class AreaTitleViewHolder extends RecyclerView.ViewHolder {
        NoticeAreaTeacherTitleBinding binding;

        public AreaTitleViewHolder(View itemView) {
            super(itemView);
        }

        public NoticeAreaTeacherTitleBinding getBinding() {
            return binding;
        }

        public void setBinding(NoticeAreaTeacherTitleBinding binding) {
            this.binding = binding;
        }
    }

    /**
     * Holds the child content binding, which onCreateViewHolder sets right after construction.
     */
    private class AreaContentViewHolder extends RecyclerView.ViewHolder {
        NoticeAreaTeacherContentBinding binding;

        public AreaContentViewHolder(View itemView) {
            super(itemView);
        }

        public NoticeAreaTeacherContentBinding getBinding() {
            return binding;
        }

        public void setBinding(NoticeAreaTeacherContentBinding binding) {
            this.binding = binding;
        }
    }

}
