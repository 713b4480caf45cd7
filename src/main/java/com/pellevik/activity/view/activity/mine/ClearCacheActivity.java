/*
 * Scans for cache files, lists them and then deletes them from one action button whose meaning
 * follows the state field. A click in state 0 checks storage permissions and starts
 * FileScanPresenter; onFileCount, onFileFound and onScanComplete then build the list, the total
 * size and the progress, ending in state 1. A click in state 1 removes the top row every 10 ms
 * while onFileDeleted lowers the remaining size, and state 2 lets the next click close the screen.
 */
package com.pellevik.activity.view.activity.mine;

import android.Manifest;
import android.annotation.SuppressLint;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v4.app.ActivityCompat;
import android.support.v7.widget.LinearLayoutManager;
import android.view.View;

import com.pellevik.activity.R;
import com.pellevik.activity.databinding.ActivityClearCacheBinding;
import com.pellevik.activity.model.entity.FileEntity;
import com.pellevik.activity.presenter.FileScanPresenter;
import com.pellevik.activity.utils.FileSizeUtils;
import com.pellevik.activity.utils.PermissionChecker;
import com.pellevik.activity.view.adapter.FileAdapter;
import com.pellevik.activity.view.primary.BaseActivity;
import com.pellevik.activity.view.widget.MyItemAnimator;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class ClearCacheActivity extends BaseActivity implements FileScanPresenter.FileScanListener, FileAdapter.FileListener {
    private ActivityClearCacheBinding binding;

    /**
     * The summed size of the found files: raised in onFileFound, lowered in onFileDeleted, and
     * clamped to 0 once it reaches or passes 0.
     */
    private long remainingSize;
    /**
     * Counts up by one per found file, up to the progress bar's max, then down by one per deleted
     * file.
     */
    private int progress;

    /**
     * 设置按钮状态
     */
    private int state=0;   // 0表示扫描，1表示删除，2表示返回，3表示正在扫描，4表示正在删除

    /**
     * Set once the completion branch of onFileDeleted has run, which stops that branch from
     * repeating and keeps refreshAdapter from changing the state again.
     */
    private boolean cleaned=false;

    private FileAdapter adapter;

    private FileScanPresenter presenter;

    /**
     * 缓存文件删除回调
     */
    @Override
    public void onFileDeleted(String filename, long filesize) {
        // Example: with 300 left, a file of 100 leaves 200 and moves progress down one step; a
        // later file of 250 gives -50, which is clamped to 0 and ends the run.
        remainingSize -= filesize;
        if (remainingSize <= 0) {
            // After cleaned is set, further deletions keep remainingSize at or below 0 and change
            // nothing.
            if (!cleaned) {
                remainingSize = 0;
                binding.sizeText.setText(FileSizeUtils.formatSize(remainingSize));
                binding.fileNameText.setText("删除完成");
                binding.tipsText.setText("COOL,您的手机现在是干净的");
                progress = 0;
                binding.progressBar.setProgress(progress);
                binding.tipsText.setVisibility(View.VISIBLE);
                setState(2);
                cleaned = true;
            }
        } else {
            binding.sizeText.setText(FileSizeUtils.formatSize(remainingSize));
            binding.fileNameText.setText("正在删除" + filename);
            progress-=1;
            binding.progressBar.setProgress(progress);
        }
    }

    @Override
    public void onDeleteFailed(String message) {
        showToast(message);
    }


    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        if (requestCode == 0) {
            // Request code 0 matches checkPermissionsAndScan, which runs again after a grant and
            // this time starts the scan.
            if (allPermissionsGranted(grantResults)) {
                // 开始扫描
                checkPermissionsAndScan();
            } else {
                showToast("您拒绝了授权");
            }
        }
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
    }

    @Override
    public void onScanError(String message) {
        showToast(message);
    }

    /**
     * 缓存扫描完成回调
     */
    @Override
    public void onScanComplete() {
        setState(1);
        binding.fileNameText.setText("扫描完毕");
        // New files are inserted at position 0, so the top row holds the latest find.
        binding.recyclerView.scrollToPosition(0);
    }

    /**
     * 已扫描到需要删除的文件的个数
     *
     * @param count 文件个数
     */
    @Override
    public void onFileCount(int count) {
        setState(3);
        progress = 0;
        remainingSize = 0;
        // The max is the reported count, so three files move the bar to 1, 2 and 3 during the scan
        // and back down during deletion.
        binding.progressBar.setMax(count);
        binding.progressBar.setProgress(progress);
        binding.progressBar.show();
    }

    /**
     * 文件扫描到回调
     *
     * @param entity 缓存文件实体类
     */
    @Override
    public void onFileFound(FileEntity entity) {
        progress += 1;
        binding.progressBar.setProgress(progress);
        remainingSize += entity.size;
        binding.sizeText.setText(FileSizeUtils.formatSize(remainingSize));
        binding.fileNameText.setText(entity.title);
        // The list is set up lazily on the first found file; if no file is found, adapter stays
        // null, and startDelete checks for that.
        if (adapter == null) {
            List<FileEntity> list = new ArrayList<>();
            list.add(entity);
            adapter = new FileAdapter(this, list);
            LinearLayoutManager layoutManager=new LinearLayoutManager(this);
            layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
            binding.recyclerView.setLayoutManager(layoutManager);
            MyItemAnimator itemAnimator=new MyItemAnimator();
            // Every animation lasts 5 ms, shorter than the 10 ms removal interval in startDelete.
            itemAnimator.setAddDuration(5L);
            itemAnimator.setRemoveDuration(5L);
            itemAnimator.setChangeDuration(5L);
            itemAnimator.setMoveDuration(5L);
            binding.recyclerView.setItemAnimator(itemAnimator);
            binding.recyclerView.setAdapter(adapter);
        } else {
            adapter.addFile(entity, 0);
        }
    }





    /**
     * 根据状态码显示不同的提示
     *
     * @param state 按钮状态码
     */
    private void setState(int state) {
        // The field is updated before the button; a value outside 0 to 4 is stored without
        // touching the button.
        this.state = state;
        switch (state) {
            case 0:
                binding.actionButton.setText("扫描");
                binding.actionButton.setBackgroundDrawable(getResources().getDrawable(R.drawable.btn_clear));
                break;
            case 1:
                binding.actionButton.setText("删除");
                binding.actionButton.setBackgroundDrawable(getResources().getDrawable(R.drawable.btn_clear));
                break;
            case 2:
                binding.actionButton.setText("返回");
                binding.actionButton.setBackgroundDrawable(getResources().getDrawable(R.drawable.btn_clear));
                break;
            case 3:
                binding.actionButton.setText("正在扫描...");
                binding.actionButton.setBackgroundDrawable(getResources().getDrawable(R.drawable.rectangle_corner_pressed));
                break;
            case 4:
                binding.actionButton.setText("正在删除...");
                binding.actionButton.setBackgroundDrawable(getResources().getDrawable(R.drawable.rectangle_corner_pressed));
                break;
        }
    }

    /**
     * 检查文件读写权限，已授权则开始扫描
     */
    @SuppressLint("NewApi")
    private void checkPermissionsAndScan(){
        String[] permissions = new String[] {Manifest.permission.READ_EXTERNAL_STORAGE,
                Manifest.permission.WRITE_EXTERNAL_STORAGE};
        PermissionChecker checker=new PermissionChecker(getApplicationContext());
        // When lacksPermissions is true, both permissions are requested with code 0, and the scan
        // waits for onRequestPermissionsResult.
        if (checker.lacksPermissions(permissions)) {
            ActivityCompat.requestPermissions(this, permissions, 0);
        } else {
            // The tips line is hidden during the scan; the completion branch of onFileDeleted
            // shows it again.
            binding.tipsText.setVisibility(View.GONE);
            presenter.scanFiles();
        }
    }

    private void refreshAdapter(Long tick) {
        // The tick value is not used; each call removes the current top row. A run that leaves
        // size behind (a file that could not be deleted) ends with its last row.
        adapter.deleteFile(0);
        // If the rows run out before onFileDeleted has reached zero, the button still moves to
        // state 2 so the screen can be left.
        if (adapter.getItemCount() == 0 && !cleaned) {
            setState(2);
        }
    }

    /**
     * 按钮点击事件分发
     */
    private void onBackClick(View v) {
        // Only states 0, 1 and 2 act; in states 3 and 4 clicks are ignored while work runs.
        switch (state) {
            case 0:
                checkPermissionsAndScan();
                break;
            case 1:
                startDelete();
                break;
            case 2:
                finish();
                break;
        }
    }

    // 供监听器类调用的入口
    static void onBackClick(ClearCacheActivity activity, View view) {
        activity.onBackClick(view);
    }

    static void refreshAdapter(ClearCacheActivity activity, Long tick) {
        activity.refreshAdapter(tick);
    }

    /**
     * 逐一删除缓存文件
     */
    private void startDelete() {
        if (adapter == null) {
            // The scan found nothing: the screen ends as after a delete.
            onFileDeleted("", 0);
            return;
        }
        setState(4);
        // The row count is fixed before removal starts, so the stream emits exactly one tick per
        // row.
        int total = adapter.getItemCount();
        // The first tick comes at once and the rest follow every 10 ms, so 50 rows take 50 ticks,
        // about 490 ms; ticks are delivered on the main thread, where view changes must happen.
        Observable.interval(0L, 10L, TimeUnit.MILLISECONDS)
                .take(total).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .subscribe(ClearCacheResultCallback.create(this));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_clear_cache);
        binding.setActivity(this);
        toolbar = binding.toolbar;
        titleView = binding.titleText;
        setToolbar("清除缓存", true);
        setupListeners();
    }

    /**
     * 初始化 presenter 并设置按钮点击事件
     */
    private void setupListeners() {
        // The presenter exists before the button can be clicked, so a click in state 0 always
        // finds it.
        presenter = new FileScanPresenter(this);
        binding.actionButton.setOnClickListener(ClearCacheClickListener.create(this));
    }



    @Override
    protected void onDestroy() {
        presenter.release();
        presenter = null;
        super.onDestroy();
    }


}
