/*
 * Shows a full-screen popup list of class names under a checkbox and reports which entry was
 * picked. The constructor inflates the layout and builds a name array that runs parallel to the
 * entity list, so one list position indexes both. Item clicks set the checkbox text, flip its
 * checked state and notify the listener given through setOnSelectListener. drop opens or closes
 * the popup, and touches on the popup's root view call it to close.
 */
package com.pellevik.activity.view.widget;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.View.OnTouchListener;
import android.view.ViewGroup.LayoutParams;
import android.widget.AdapterView;
import android.widget.AdapterView.OnItemClickListener;
import android.widget.ArrayAdapter;
import android.widget.CheckBox;
import android.widget.ListView;
import android.widget.PopupWindow;

import com.pellevik.activity.R;
import com.pellevik.activity.model.entity.ClassEntity;

import java.util.List;

public class ChooseClassModel {
	public interface OnClassSelectListener {
		void selectClass(ClassEntity c);
	}

	private Context mContext;
	private CheckBox mCheckBox;
	private List<ClassEntity> entities;
	private PopupWindow mPopupWindow;
	private OnClassSelectListener selectListener;

	public ChooseClassModel(Context context, final CheckBox checkBox,
			final List<ClassEntity> entities) {
		mContext = context;
		mCheckBox = checkBox;
		this.entities = entities;
		View mView = LayoutInflater.from(mContext).inflate(
				R.layout.choose_class, null);
		mPopupWindow = new PopupWindow(mView, LayoutParams.MATCH_PARENT,
				LayoutParams.MATCH_PARENT);

		ListView listView = (ListView) mView.findViewById(R.id.listView);
		// Names are copied once here, so rows keep showing these names even if the entity list
		// changes later.
		final String[] ss = new String[entities.size()];
		for (int i = 0; i < entities.size(); i++) {
			ss[i] = entities.get(i).getClassname();
		}
		listView.setAdapter(new ArrayAdapter<String>(mContext,
				R.layout.item_choose_class, ss));
		listView.setOnItemClickListener(new OnItemClickListener() {

			@Override
			public void onItemClick(AdapterView<?> parent, View view,
					int position, long id) {
				checkBox.setText(ss[position]);
				// The checked state flips on every pick, even a repeat of the same row, and the
				// popup is left open here.
				checkBox.setChecked(!checkBox.isChecked());
				if (selectListener != null) {
					selectListener.selectClass(entities.get(position));
				}
			}
		});
		// Touching outside the list closes the popup
		mView.setOnTouchListener(new OnTouchListener() {

			@Override
			public boolean onTouch(View v, MotionEvent event) {
				drop();
				return true;
			}
		});
	}

	public void destroy() {
		mContext = null;
	}

	public void drop() {
		// With one entity or none there is nothing to choose, so the popup never opens or closes
		// through this method.
		if (entities.size() > 1) {
			if (mPopupWindow.isShowing()) {
				mPopupWindow.dismiss();
			} else {
				mPopupWindow.showAsDropDown(mCheckBox);
			}
		}
	}

	public void setOnSelectListener(OnClassSelectListener selectListener) {
		this.selectListener = selectListener;
	}

}
