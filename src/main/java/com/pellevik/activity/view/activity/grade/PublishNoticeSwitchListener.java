/*
 * Connects a switch in the area-selection dialog to the static
 * PublishNoticeActivity.applyCheckedChange. It hands over the dialog's
 * DialogSelectAreaTeacherBinding, the AreaAdapter, the toggled button and its new checked state.
 */
package com.pellevik.activity.view.activity.grade;

import android.widget.CompoundButton;

import com.pellevik.activity.databinding.DialogSelectAreaTeacherBinding;
import com.pellevik.activity.view.adapter.AreaAdapter;

final class PublishNoticeSwitchListener implements CompoundButton.OnCheckedChangeListener {
    private final DialogSelectAreaTeacherBinding binding;
    private final AreaAdapter adapter;

    private PublishNoticeSwitchListener(DialogSelectAreaTeacherBinding binding,
                                        AreaAdapter adapter) {
        this.binding = binding;
        // Binding and adapter are captured once, so the listener must be made for the dialog
        // instance it is attached to.
        this.adapter = adapter;
    }

    public static CompoundButton.OnCheckedChangeListener create(DialogSelectAreaTeacherBinding
                                                                        binding,
                                                                AreaAdapter adapter) {
        return new PublishNoticeSwitchListener(binding, adapter);
    }

    @Override
    public void onCheckedChanged(CompoundButton compoundButton, boolean b) {
        // b is the checked state CompoundButton reports after the toggle, passed on unchanged.
        PublishNoticeActivity.applyCheckedChange(binding, adapter, compoundButton, b);
    }

}
