/*
 * Lists the user's receiver addresses in a RecyclerView that has an empty view. ReceiverPresenter2
 * delivers the list to showReceivers. Adapter callbacks for default, delete and edit go back to
 * the presenter, and each success reloads the list. Adding and editing open AddAddressActivity for
 * a result, and a RESULT_OK reply also reloads.
 */
package com.pellevik.activity.view.activity.mine;

import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.v7.util.DiffUtil;
import android.support.v7.widget.LinearLayoutManager;
import android.view.View;

import com.pellevik.activity.R;
import com.pellevik.activity.databinding.AddressesActivityBinding;
import com.pellevik.activity.model.entity.Receiver;
import com.pellevik.activity.presenter.ReceiverPresenter2;
import com.pellevik.activity.utils.diff.DiffCallback;
import com.pellevik.activity.view.adapter.ReceiverAdapter;
import com.pellevik.activity.view.primary.BaseActivity;
import com.pellevik.activity.view.widget.MyItemAnimator;

import java.util.List;

public class AddressesActivity extends BaseActivity implements ReceiverPresenter2.ReceiverView, ReceiverAdapter.ReceiverListener {
    private AddressesActivityBinding binding;
    private ReceiverPresenter2 presenter;
    private ReceiverAdapter adapter;

    /**
     * 接收数据源更新回调并刷新列表
     */
    @Override
    public void showReceivers(List<Receiver> receivers) {
        List<Receiver> oldReceivers = adapter.getReceivers();
        // The diff is taken against the adapter's current list before that list is replaced, with
        // move detection on; DiffCallback decides which items count as the same.
        DiffUtil.DiffResult diffResult=DiffUtil.calculateDiff(new DiffCallback(oldReceivers,receivers),true);
        // The new list is set before the updates are dispatched, so the adapter's counts already
        // match when the insert and remove notifications arrive.
        adapter.setReceivers(receivers);
        diffResult.dispatchUpdatesTo(adapter);
    }

    /**
     * 跳转到添加收货地址界面
     */
    private void onBackClick(View view) {
        // Request code 0 marks an add; onActivityResult reloads on RESULT_OK.
        startActivityForResult(new Intent(this, AddAddressActivity.class), 0);
    }

    // 供监听器类调用的入口
    static void onBackClick(AddressesActivity activity, View view) {
        activity.onBackClick(view);
    }

    /**
     * 更新默认收货地址
     */
    @Override
    public void onDefaultChanged(String id, boolean defaultIs) {
        // The list reloads only after onUpdateSuccess confirms the update.
        presenter.updateReceiver(id, defaultIs);
    }

    /**
     * 更新默认地址成功回调
     */
    @Override
    public void onUpdateSuccess() {
        showToast("设置默认地址成功");
        presenter.loadReceivers();
    }

    /**
     * 删除收货地址成功回调并刷新列表
     */
    @Override
    public void onDeleteSuccess() {
        showToast("删除成功");
        presenter.loadReceivers();
    }

    /**
     * 删除某个收货地址
     */
    @Override
    public void onReceiverDelete(Receiver receiver) {
        presenter.deleteReceiver(receiver.getId());
    }

    /**
     * 携带收货地址跳转到编辑界面
     */
    @Override
    public void onReceiverEdit(String id) {
        // A linear search by id over the shown list: an unknown id opens nothing, and duplicate
        // ids would open one editor per match.
        for (Receiver receiver : adapter.getReceivers()) {
            if (receiver.getId().equals(id)) {
                // The receiver travels as the "receiver" extra, which puts AddAddressActivity into
                // edit mode; request code 1 marks an edit.
                startActivityForResult(new Intent(this, AddAddressActivity.class).putExtra("receiver", receiver), 1);
            }
        }
    }

    @Override
    public void showError(String message) {
        showToast(message);
    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Canceled results change nothing, and both request codes reload in the same way.
        if (resultCode == RESULT_OK) {
            if(requestCode == 0){
                presenter.loadReceivers();
            }else if(requestCode == 1){
                presenter.loadReceivers();
            }
        }
        super.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_addresses);
        binding.setActivity(this);
        toolbar = binding.toolBar;
        titleView = binding.titleText;
        setToolbar("收货地址", true);
        presenter = new ReceiverPresenter2(this);
        LinearLayoutManager layoutManager=new LinearLayoutManager(this);
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        binding.emptyRecyclerView.setLayoutManager(layoutManager);
        binding.emptyRecyclerView.setEmptyView(binding.emptyViewLayout);
        adapter=new ReceiverAdapter(this);
        binding.emptyRecyclerView.setAdapter(adapter);
        MyItemAnimator itemAnimator=new MyItemAnimator();
        binding.emptyRecyclerView.setItemAnimator(itemAnimator);
        binding.addAddressButton.setOnClickListener(AddressesClickListener.create(this));
        // Loading starts last, after the adapter is attached, because showReceivers reads the
        // adapter's current list.
        presenter.loadReceivers();
    }



    @Override
    protected void onDestroy() {
        // The presenter is released before both references are cleared.
        presenter.release();
        adapter = null;
        presenter = null;
        super.onDestroy();
    }
}
