/*
 * Three linked pickers choose a province, city and district from a built-in table and are shown in
 * a dialog. initDialog builds the pickers and the dialog and must run before showAddressDialog.
 * Moving the province picker refills the city picker, which in turn refills the district picker,
 * so the three indexes always point into the table. Confirming stores the joined names in
 * selectedAddress and sets confirmed; closing the dialog another way leaves confirmed false.
 */
package com.pellevik.activity.view.primary;

import android.app.Dialog;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;

import com.pellevik.activity.view.widget.QNumberPicker;

/**
 * 类：PickAddressActivity
 * 功能：省、市、区三级地区选择对话框
 */
public class PickAddressActivity extends BaseActivity {

    /**
     * 内置的地区表：省 → 市 → 区
     */
    private static final String[] PROVINCES = {"北京市", "广东省", "四川省"};
    /**
     * CITIES[p] lists province p's cities and DISTRICTS[p][c] lists the districts of city c in it,
     * so the three arrays must stay aligned by index.
     */
    private static final String[][] CITIES = {
            {"北京市"},
            {"广州市", "深圳市"},
            {"成都市", "绵阳市"}};
    private static final String[][][] DISTRICTS = {
            {{"东城区", "西城区", "朝阳区", "海淀区"}},
            {{"天河区", "越秀区", "海珠区"}, {"福田区", "南山区", "宝安区"}},
            {{"锦江区", "青羊区", "武侯区"}, {"涪城区", "游仙区"}}};

    /**
     * Reset in showAddressDialog and set only by onConfirmClick.
     */
    protected boolean confirmed;

    protected String selectedAddress;

    protected Dialog dialog;

    private QNumberPicker provincePicker;

    private QNumberPicker cityPicker;

    private QNumberPicker districtPicker;

    protected void initDialog() {
        provincePicker = newPicker();
        cityPicker = newPicker();
        districtPicker = newPicker();
        setValues(provincePicker, PROVINCES);
        // Listeners go on before the first fill, which is done by calling onProvinceChanged
        // directly.
        provincePicker.setOnValueChangedListener((picker, oldVal, newVal) -> onProvinceChanged());
        cityPicker.setOnValueChangedListener((picker, oldVal, newVal) -> onCityChanged());
        // Needs cityPicker and districtPicker to exist already, which is why all three pickers are
        // built first.
        onProvinceChanged();

        LinearLayout pickers = new LinearLayout(this);
        pickers.setOrientation(LinearLayout.HORIZONTAL);
        // Width 0 with weight 1 splits the row into three equal columns.
        pickers.addView(provincePicker, new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.WRAP_CONTENT, 1));
        pickers.addView(cityPicker, new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.WRAP_CONTENT, 1));
        pickers.addView(districtPicker, new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.WRAP_CONTENT, 1));

        Button confirmButton = new Button(this);
        confirmButton.setText("确定");
        confirmButton.setOnClickListener(PickAddressClickListener.create(this));

        LinearLayout content = new LinearLayout(this);
        content.setOrientation(LinearLayout.VERTICAL);
        content.setGravity(Gravity.CENTER_HORIZONTAL);
        content.addView(pickers);
        content.addView(confirmButton);
        content.setOnTouchListener(PickAddressTouchListener.create(this));

        dialog = new Dialog(this);
        dialog.setTitle("选择地区");
        dialog.setContentView(content);
    }

    private QNumberPicker newPicker() {
        QNumberPicker picker = new QNumberPicker(this);
        // Blocks focus on the picker's child views, so its text field cannot take focus.
        picker.setDescendantFocusability(QNumberPicker.FOCUS_BLOCK_DESCENDANTS);
        return picker;
    }

    private static void setValues(QNumberPicker picker, String[] values) {
        // Labels are cleared before the range changes, so old labels never have to fit the new
        // range, for example when going from two cities to one. The new labels are set once max is
        // values.length - 1.
        picker.setDisplayedValues(null);
        picker.setMinValue(0);
        picker.setMaxValue(values.length - 1);
        picker.setDisplayedValues(values);
        // Resetting to index 0 keeps the index valid for the shorter lists that follow.
        picker.setValue(0);
    }

    private void onProvinceChanged() {
        // Picking 广东省 (index 1) loads {广州市, 深圳市} and resets the city to 0; onCityChanged then
        // loads the districts of 广州市.
        setValues(cityPicker, CITIES[provincePicker.getValue()]);
        onCityChanged();
    }

    private void onCityChanged() {
        setValues(districtPicker, DISTRICTS[provincePicker.getValue()][cityPicker.getValue()]);
    }

    /**
     * 显示地区选择框
     */
    protected void showAddressDialog() {
        confirmed = false;
        dialog.show();
    }

    void onConfirmClick(View view) {
        int province = provincePicker.getValue();
        int city = cityPicker.getValue();
        // With indexes 1, 1 and 2 the result is "广东省深圳市宝安区": the names are joined with no
        // separator.
        selectedAddress = PROVINCES[province] + CITIES[province][city]
                + DISTRICTS[province][city][districtPicker.getValue()];
        confirmed = true;
        dialog.dismiss();
    }

    /**
     * 触摸选择框空白处时关闭，不改变已选地区
     */
    boolean onOutsideTouch(View view, MotionEvent event) {
        // ACTION_DOWN must be claimed so that the ACTION_UP of the same gesture is delivered here.
        // Other actions return false. Dismissing this way leaves confirmed as showAddressDialog
        // reset it, which is false.
        if (event.getAction() == MotionEvent.ACTION_UP) {
            dialog.dismiss();
            return true;
        }
        return event.getAction() == MotionEvent.ACTION_DOWN;
    }
}
