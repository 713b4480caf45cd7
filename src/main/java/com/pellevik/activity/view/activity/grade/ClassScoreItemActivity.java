/*
 * Shows the scoring items for one class or a batch of classes, lets the user edit scores, a
 * comment and attachments, and submits them. initViews reads the launch extras, joins the target
 * ids into objectIds, and asks ScoreItemPresenter for items filtered by filterType. The presenter
 * replies through showScoreData, which keeps the result in scoreData and rebuilds the list. The
 * two radio buttons reload with filterType 0 or 1, and a successful submit flips that filter and
 * reloads. Picker results feed attachmentAdapter, capped at four attachments, and the upload
 * callbacks close the screen with RESULT_OK.
 */
package com.pellevik.activity.view.activity.grade;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v4.app.ActivityCompat;
import android.support.v4.widget.NestedScrollView;
import android.support.v7.widget.AppCompatEditText;
import android.support.v7.widget.AppCompatRadioButton;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.RadioGroup;
import android.widget.TextView;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.pellevik.activity.R;
import com.pellevik.activity.model.entity.FileEntity;
import com.pellevik.activity.model.entity.Score;
import com.pellevik.activity.model.entity.ScoreObject;
import com.pellevik.activity.model.entity.UploadAttachment;
import com.pellevik.activity.model.rxentity.XScores;
import com.pellevik.activity.presenter.AttachmentUploader;
import com.pellevik.activity.presenter.ScoreItemPresenter;
import com.pellevik.activity.utils.ProgressDialogHelper;
import com.pellevik.activity.utils.PermissionChecker;
import com.pellevik.activity.view.activity.message.PickFileActivity;
import com.pellevik.activity.view.adapter.AttachmentAdapter;
import com.pellevik.activity.view.adapter.ScoreItemAdapter;
import com.pellevik.activity.view.primary.BaseActivity;

import java.lang.reflect.Type;
import java.net.URLEncoder;
import java.util.ArrayList;
import java.util.List;

import me.nereo.multi_image_selector.MultiImageSelectorActivity;

public class ClassScoreItemActivity extends BaseActivity implements ScoreItemPresenter.ScoreItemView, ScoreItemPresenter.ScoreItemFileView, AttachmentUploader.UploadListener, ScoreItemAdapter.ScoreItemListener, AttachmentAdapter.AttachmentListener {
    private ScoreItemPresenter scoreItemPresenter;
    private AppCompatEditText commentInput;
    /**
     * Comma-separated ids of the classes being scored. It starts empty so the batch loop can
     * append to it, and it stays empty when a batch launch carries no selection.
     */
    private String objectIds="";
    private TextView totalScoreView;
    private RecyclerView recyclerView;
    private RadioGroup radioGroup;
    private AppCompatRadioButton allRadio;
    private AppCompatRadioButton docRadio;
    /**
     * 0 matches radio_all1 and 1 matches radio_doc1; showScoreData also uses it to pick the label
     * for the total.
     */
    private int filterType;
    private Button submitButton;
    private int sourceType; //来源标识,0表示批量评分，1表示单条评分
    private int viewMode; //1是只读状态，否则可编辑
    /**
     * Latest result from showScoreData; submit does nothing until it is set.
     */
    private XScores scoreData;
    private AttachmentUploader attachmentUploader;
    private String startDate="";
    private String endDate="";
    private AttachmentAdapter attachmentAdapter;
    private ScoreItemAdapter scoreAdapter;
    /**
     * Day chosen on the selection screen. It is sent with the submission and fills startDate and
     * endDate when those extras are absent.
     */
    private String selectDate="";
    private List<ScoreObject> selectedScores;

    //过滤状态发生改变
    private void onFilterChanged(RadioGroup group,int checkedId) {
        // Both branches clear the current rows before reloading, so stale items never sit beside
        // the new filter's results; any other checked id is ignored.
        switch (checkedId) {
            case R.id.radio_all1:
                filterType = 0;
                if (scoreAdapter != null) scoreAdapter.clear();
                scoreItemPresenter.loadScores(objectIds,sourceType,filterType,startDate,endDate);
                break;
            case R.id.radio_doc1:
                filterType = 1;
                if (scoreAdapter != null) scoreAdapter.clear();
                scoreItemPresenter.loadScores(objectIds,sourceType,filterType,startDate,endDate);
                break;
        }
    }

    /**
     * 初始化
     */
    private void initViews() {
        //由于没有使用contentView,手工实例化控件
        toolbar = (Toolbar) findViewById(R.id.tool_bar);
        titleView = (TextView) findViewById(R.id.title);
        setToolbar("评分",true);
        commentInput = (AppCompatEditText) findViewById(R.id.et_comment);
        allRadio = (AppCompatRadioButton) findViewById(R.id.radio_all1);
        docRadio = (AppCompatRadioButton) findViewById(R.id.radio_doc1);
        attachmentUploader = new AttachmentUploader(this);
        attachmentAdapter = new AttachmentAdapter(this,null);
        recyclerView = (RecyclerView) findViewById(R.id.recyclerView);
        totalScoreView = (TextView) findViewById(R.id.total_score);
        recyclerView.setAdapter(attachmentAdapter);

        radioGroup = (RadioGroup) findViewById(R.id.radioGroup);
        submitButton = (Button) findViewById(R.id.submit);

        // The presenter is created before the radio listener is bound and before the first load,
        // since both call it.
        scoreItemPresenter = new ScoreItemPresenter(this);
        filterType = 0;

        Intent intent = getIntent();
        // A missing type extra falls back to 0, which is batch mode.
        sourceType = intent.getIntExtra("type",0);
        viewMode = intent.getIntExtra("isView",0); //默认是可编辑状态
        startDate = intent.getStringExtra("startDate");
        endDate = intent.getStringExtra("endDate");
        selectDate = intent.getStringExtra("selectDate");
        // Launches from SelectClassScoreActivity carry only selectDate, so it fills both range
        // bounds; launches from ClassScoreActivity carry the range itself.
        if(startDate == null) {
            startDate = selectDate;
        }
        if(endDate == null) {
            endDate = selectDate;
        }
        //绑定过滤监听器
        radioGroup.setOnCheckedChangeListener(this::onFilterChanged);

        if(sourceType == 0) {
            selectedScores = (ArrayList<ScoreObject>) intent.getSerializableExtra("selects");
            //得到objectids
            if(selectedScores!=null&&selectedScores.size()>0) {
                // Joins the ids with commas and no trailing separator: ids "7" and "9" give "7,9".
                int n = selectedScores.size();
                for(int i =0;i< n;++i){
                    objectIds += selectedScores.get(i).getId();
                    if (i<n-1) {
                        objectIds+=",";
                    }
                }
            }
        }else {
            // Single mode takes the one id from the objectid extra.
            String singleId = intent.getStringExtra("objectid");
            objectIds = singleId;
        }
        scoreItemPresenter.loadScores(objectIds,sourceType,filterType,startDate,endDate);
        // Read-only launches hide submit at once; showScoreData may also hide it later, based on
        // the loaded data.
        if (viewMode == 1) {
            submitButton.setVisibility(View.GONE);
        }
    }

    @Override
    protected void onCreate(Bundle savedStateInstance) {
        super.onCreate(savedStateInstance);
        setContentView(R.layout.activity_class_score_item);
        initViews();
    }

    //点击事件
    public void onClick(View v) {
        // Submission needs at least one target id and a loaded scoreData. The comment and the JSON
        // body {"contentlist":[...]} are each URL-encoded as UTF-8; if encoding throws, the stack
        // trace is printed and the unencoded text is sent instead.
        if(v.getId() == R.id.submit) {
            if(TextUtils.isEmpty(objectIds)) {
                showToast("没有评分对象");
            }else if(scoreData != null) {
                String comment = commentInput.getText().toString().trim();
                try {
                    comment = URLEncoder.encode(comment,"UTF-8");
                } catch (Exception e) {
                    e.printStackTrace();
                }
                Gson gson = new Gson();
                // The TypeToken keeps the element type Score, so Gson serialises contentlist as a
                // list of Score objects.
                Type scoreType = new TypeToken<ArrayList<Score>>(){}.getType();
                String content = "{\"contentlist\":"+gson.toJson(scoreData.contentlist,scoreType)+"}";
                try {
                    content = URLEncoder.encode(content,"UTF-8");
                } catch (Exception e) {
                    e.printStackTrace();
                }
                // sourceType tells the presenter whether objectIds holds a batch or a single id,
                // and selectDate goes along with the scores.
                scoreItemPresenter.submitScores(sourceType,objectIds,content,100,comment,selectDate);
            }
        }
    }


    @Override
    public void openFilePicker() {
        // Request code 0 routes the picked file to the file branch of onActivityResult.
        startActivityForResult(new Intent(this,PickFileActivity.class),0);
    }

    @Override
    public void openImagePicker() {
        // Request code 1 routes the chosen image paths to the image branch of onActivityResult.
        Intent intent = new Intent(this,MultiImageSelectorActivity.class);
        // 是否显示拍摄图片
        intent.putExtra(MultiImageSelectorActivity.EXTRA_SHOW_CAMERA,false);
        // 最大可选择图片个数
        intent.putExtra(MultiImageSelectorActivity.EXTRA_SELECT_COUNT,4);
        //选择模式
        intent.putExtra(MultiImageSelectorActivity.EXTRA_SELECT_MODE,MultiImageSelectorActivity.MODE_MULTI);

        startActivityForResult(intent,1);
    }


    @Override
    protected void onActivityResult(int requestCode,int resultCode,Intent data) {
        // Only successful results are handled, and the limit checks return early, which skips the
        // super call. The adapter's item count minus one is taken as the current attachment count:
        // with a count of 3, two are attached, so adding three images gives 5, which exceeds 4 and
        // is refused.
        if(resultCode == RESULT_OK) {
            switch (requestCode) {
                case 0: //文件
                    FileEntity file = (FileEntity) data.getSerializableExtra("file");
                    if(file!=null) {
                        if(attachmentAdapter.getItemCount()-1+1>4) {
                            showToast("附件总数不能超过4个");
                            return;
                        }
                        // Files are marked with type 1, while images leave type unset.
                        UploadAttachment uploadAttachment = new UploadAttachment();
                        uploadAttachment.filePath = file.filePath;
                        uploadAttachment.type = 1;
                        attachmentAdapter.addAttachment(uploadAttachment);
                    }
                    break;
                case 1: //图片采集入口
                    List<String> images = data.getStringArrayListExtra("select_result");
                    if(images != null && images.size() > 0) {
                        if(attachmentAdapter.getItemCount()-1+images.size()>4) {
                            showToast("附件总数不能超过4个");
                            return;
                        }
                        // The images are added in one call, and only after the whole batch has
                        // passed the limit check.
                        List<UploadAttachment> list = new ArrayList<>();
                        for (String path: images
                             ) {
                            UploadAttachment uploadAttachment = new UploadAttachment();
                            uploadAttachment.filePath = path;
                            list.add(uploadAttachment);
                        }
                        attachmentAdapter.addAttachments(list);
                    }
                    break;
            }
        }

        super.onActivityResult(requestCode,resultCode,data);
    }

    /**
     * Builds a new score adapter on every load and puts it on recyclerView, replacing whatever
     * adapter was there, including the attachmentAdapter set in initViews.
     */
    @Override
    public void showScoreData(XScores scores) {
        scoreData = scores;
        scoreAdapter= new ScoreItemAdapter(this,scoreData.contentlist,viewMode);
        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        layoutManager.setSmoothScrollbarEnabled(true);
        layoutManager.setAutoMeasureEnabled(true);
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.setHasFixedSize(true);
        // Nested scrolling is off so the surrounding NestedScrollView drives scrolling, and with
        // auto-measure the list takes its full height.
        recyclerView.setNestedScrollingEnabled(false);
        recyclerView.setAdapter(scoreAdapter);
        commentInput.setText(scoreData.comment);

        //是否可编辑
        if(scoreData.isedit == 0&&sourceType == 1) {
            //只读状态
            submitButton.setVisibility(View.GONE);
        }
        // The total appears only for single-item or read-only views. Filter 0 labels it a total
        // deduction and filter 1 a total addition.
        if(sourceType ==1||viewMode == 1) {
            if(filterType == 0) {
                totalScoreView.setText("总扣分："+scoreData.totalscore+"分");
            }else {
                totalScoreView.setText("总加分："+scoreData.totalscore+"分");
            }
        }
        // Returns to the top after the content has been replaced.
        NestedScrollView scrollView = (NestedScrollView) findViewById(R.id.scrollView);
        scrollView.smoothScrollTo(0,0);
    }

    /**
     * Request code 3 ties the permission dialog to onRequestPermissionsResult. When both storage
     * reading and camera are already granted, the image picker opens straight away.
     */
    @SuppressLint("NewApi")
    @Override
    public void requestStoragePermissions() {
        String[] permissions = {android.Manifest.permission.READ_EXTERNAL_STORAGE, android.Manifest.permission.CAMERA};
        if(new PermissionChecker(getApplicationContext()).lacksPermissions(permissions)) {
            ActivityCompat.requestPermissions(this,permissions,3);
        }else {
            scoreItemPresenter.pickImages();
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode,@NonNull String[] permissions,@NonNull int[] grantResults) {
        // After a grant, calling requestStoragePermissions again finds nothing lacking and
        // proceeds to pickImages; a refusal only shows a toast.
        if(requestCode == 3) {
            if(allPermissionsGranted(grantResults)) {
                requestStoragePermissions();
            }else {
                showToast("你拒绝了");
            }
        }

        super.onRequestPermissionsResult(requestCode,permissions,grantResults);
    }

    /**
     * After a successful submit, the filter flips to the other tab, the radio buttons follow it
     * and the list reloads. sourceType is then set to 1, so later loads and submissions run in
     * single mode.
     */
    @Override
    public void onScoreSubmitted(String message) {
        showToast("提交成功");
        if(filterType ==0) {
            filterType = 1;
            scoreAdapter.clear();
            docRadio.setChecked(true);
            allRadio.setChecked(false);
            scoreItemPresenter.loadScores(objectIds,sourceType,filterType,startDate,endDate);
        }else {
            filterType = 0;
            scoreAdapter.clear();
            docRadio.setChecked(false);
            allRadio.setChecked(true);
            scoreItemPresenter.loadScores(objectIds,sourceType,filterType,startDate,endDate);
        }

        sourceType = 1;
    }

    @Override
    public void onUploadProgress(int progress) {

    }

    /**
     * Upload success and upload result both dismiss the progress dialog, report RESULT_OK to the
     * caller and close the screen.
     */
    @Override
    public void onUploadSucceeded() {
        ProgressDialogHelper.dismissProgressDialog();
        showToast("附件上传成功");
        setResult(RESULT_OK);
        finish();
    }

    /**
     * Follows the same closing path as onUploadSucceeded but shows the message it receives.
     */
    @Override
    public void onUploadResult(String message) {
        ProgressDialogHelper.dismissProgressDialog();
        showToast(message);
        setResult(RESULT_OK);
        finish();
    }

    /**
     * Keeps the screen open after dismissing the dialog.
     */
    @Override
    public void onErrorMessage(String message) {
        ProgressDialogHelper.dismissProgressDialog();
        showToast(message);
    }

    @Override
    protected void onDestroy() {
        // Releases the presenter before the activity is torn down.
        scoreItemPresenter.release();
        super.onDestroy();
    }
}
