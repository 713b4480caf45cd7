/*
 * Shows a join-class screen whose button opens a PerfectInfoDialog. When the dialog reports
 * completion through onPerfected, the role id is passed on to the hosting activity's onJoined.
 * onAttach requires the activity to implement OnJoinedListener, onCreateView creates and wires the
 * dialog, and onDestroy releases it.
 */
package com.pellevik.activity.view.fragment;

import android.app.Activity;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.pellevik.activity.R;
import com.pellevik.activity.databinding.JoinClassBinding;
import com.pellevik.activity.presenter.PerfectInfoDialog;

public class JoinClassFragment extends Fragment implements PerfectInfoDialog.OnPerfectedListener{
    private String mParam1;
    private String mParam2;
    /**
     * The host activity, set in onAttach and cleared in onDestroy.
     */
    private OnJoinedListener listener;
    private PerfectInfoDialog joinPresenter;
    private JoinClassBinding binding;

    public JoinClassFragment() {
    }

    public static JoinClassFragment newInstance(String param1, String param2) {
        JoinClassFragment fragment = new JoinClassFragment();
        Bundle args = new Bundle();
        args.putString("param1", param1);
        args.putString("param2", param2);
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * joinPresenter is created in onCreateView, so this click handler only runs once the view
     * exists.
     */
    void onJoinClick(final View v) {
        joinPresenter.show();
    }

    @Override
    public void onPerfected(String roleId) {
        // Forwards the role id from the dialog unchanged to the host activity.
        listener.onJoined(roleId);
    }

    /**
     * Uses the Activity overload of onAttach. It throws before calling super when the host does
     * not implement OnJoinedListener, so a wrong host fails at attach time rather than at the
     * first join.
     */
    @Override
    public void onAttach(final Activity activity) {
        if (!(activity instanceof OnJoinedListener)){
            throw new RuntimeException("Activity must implements OnJoinedListener");
        }
        listener = (OnJoinedListener) activity;
        super.onAttach(activity);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            mParam1 = getArguments().getString("param1");
            mParam2 = getArguments().getString("param2");
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The dialog is built with the activity as its context and registers this fragment as its
        // completion listener.
        joinPresenter = new PerfectInfoDialog(getActivity());
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_join_class, container, false);
        joinPresenter.setOnPerfectedListener(this);
        binding.btnApplyJoin.setOnClickListener(this::onJoinClick);
        return binding.getRoot();
    }

    @Override
    public void onDestroy() {
        joinPresenter.release();
        joinPresenter = null;
        listener = null;
        binding = null;
        super.onDestroy();
    }

    /**
     * Contract the host activity must implement; it receives the role id reported by the dialog.
     */
    public interface OnJoinedListener{
        void onJoined(String code);
    }
}
