/*
 * Records a short MP4 clip from the camera with sound and returns its file path and length to the
 * caller. The camera opens and previews once the surface exists; the start button builds a
 * MediaRecorder around the unlocked camera, and the stop button, a recorder error or the 30-second
 * limit tear down recorder and camera together. Sending hands the file to the media scanner, and
 * the result is set and the screen closed when the scan completes. Permission requests return
 * through onRequestPermissionsResult, which resumes the step that asked for them.
 */
package com.pellevik.activity.view.activity;

import android.Manifest;
import android.annotation.SuppressLint;
import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.graphics.PixelFormat;
import android.hardware.Camera;
import android.media.MediaRecorder;
import android.media.MediaScannerConnection;
import android.net.Uri;
import android.os.Bundle;
import android.os.PowerManager;
import android.os.SystemClock;
import android.support.annotation.NonNull;
import android.support.v4.app.ActivityCompat;
import android.text.TextUtils;
import android.util.Log;
import android.view.SurfaceHolder;
import android.view.View;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.Chronometer;
import android.widget.ImageView;
import android.widget.Toast;
import android.widget.VideoView;

import com.hyphenate.util.EMLog;
import com.pellevik.activity.R;
import com.pellevik.activity.utils.PermissionChecker;
import com.pellevik.activity.utils.RequestSigner;
import com.pellevik.activity.utils.StorageUtils;
import com.pellevik.activity.view.primary.BaseActivity;

import java.io.IOException;
import java.util.Collections;
import java.util.List;

/**
 * Acts as its own listener for the recorder, the preview surface and the buttons, so every
 * callback shares the camera, recorder and holder fields below.
 */
@SuppressWarnings("deprecation")
public class VideoRecordActivity extends BaseActivity implements MediaRecorder.OnErrorListener,
        MediaRecorder.OnInfoListener, SurfaceHolder.Callback, View.OnClickListener {

    private ImageView startButton;
    private Button switchButton;
    private ImageView stopButton;
    private android.hardware.Camera camera;
    private MediaRecorder mediaRecorder;
    private SurfaceHolder surfaceHolder;
    /**
     * Empty until prepareRecorder builds a timestamped path; sendVideo does nothing while it is
     * still empty.
     */
    String outputPath = "";
    private VideoView videoView;
    /**
     * Used when chooseBestPreviewSize finds no supported sizes; otherwise replaced before a
     * recording is prepared.
     */
    private int videoWidth = 480;
    private int videoHeight = 480;
    /**
     * Held while the screen is in front: acquired in onCreate and onResume, released and nulled in
     * onPause and onDestroy, so null means not held.
     */
    private PowerManager.WakeLock wakeLock;
    /**
     * Holds the facing constant, which also serves as the index for Camera.open, back being 0 and
     * front 1.
     */
    private int cameraId = android.hardware.Camera.CameraInfo.CAMERA_FACING_BACK;
    Camera.Parameters cameraParameters = null;
    /**
     * -1 means no preview rate was chosen, and prepareRecorder then leaves the recorder's frame
     * rate unset.
     */
    int frameRate = -1;
    /**
     * Created on the first send and reused afterwards, like progressDialog below.
     */
    MediaScannerConnection scanner = null;
    private Chronometer chronometer;
    ProgressDialog progressDialog = null;

    private PermissionChecker permissionHelper;

    /**
     * The dialog handlers below are passed as method references; these two only close the screen.
     */
    void closeOnConfirm(DialogInterface dialog, int which) {
        finish();
    }

    final void closeOnCancel(DialogInterface dialog, int which) {
        finish();
    }

    final void sendVideoOnConfirm(DialogInterface dialog, int which) {
        dialog.dismiss();
        sendVideo(null);
    }

    /**
     * Runs when the user declines a finished clip. stopRecording released the camera, so it is
     * reopened here before the preview restarts; if openCamera returns false the error dialog is
     * shown instead.
     */
    final void retryPreview(DialogInterface dialog, int which) {
        dialog.dismiss();
        if (camera == null && !openCamera()) {
            showCameraError();
            return;
        }
        try {
            camera.setPreviewDisplay(surfaceHolder);
            camera.startPreview();
            chooseBestPreviewSize();
        } catch (IOException e) {
            EMLog.e("video", "start preview fail " + e.getMessage());
        }
    }

    final void sendVideoOnPrompt(DialogInterface dialog, int which) {
        dialog.dismiss();
        sendVideo(null);
    }

    /**
     * Wires the buttons to onClick and registers for surface events; the camera itself is opened
     * later, in surfaceCreated.
     */
    private void initViews() {
        setTitle("录制视频");
        switchButton = (Button) findViewById(R.id.switch_btn);
        switchButton.setOnClickListener(this);
        switchButton.setVisibility(View.VISIBLE);
        videoView = (VideoView) findViewById(R.id.mVideoView);
        startButton = (ImageView) this.findViewById(R.id.recorder_start);
        stopButton = (ImageView) this.findViewById(R.id.recorder_stop);
        startButton.setOnClickListener(this);
        stopButton.setOnClickListener(this);
        surfaceHolder = videoView.getHolder();
        surfaceHolder.addCallback(this);
        // The push-buffers type is deprecated and ignored on newer platforms but is needed for
        // camera preview on old ones.
        surfaceHolder.setType(SurfaceHolder.SURFACE_TYPE_PUSH_BUFFERS);
        chronometer = (Chronometer) findViewById(R.id.chronometer);
    }

    @SuppressLint("NewApi")
    private boolean openCamera() {
        // Without camera permission the request goes out with code 255 and false is returned;
        // onRequestPermissionsResult calls surfaceCreated again once it is granted.
        if (permissionHelper.lacksPermissions(Manifest.permission.CAMERA)) {
            ActivityCompat.requestPermissions(this,
                    new String[]{Manifest.permission.CAMERA},
                    255);
            return false;
        } else {
            try {
                if (cameraId == 0) {
                    camera = android.hardware.Camera.open(0);
                } else {
                    camera = android.hardware.Camera.open(1);
                }
                // The parameter read and lock run inside the try, so a RuntimeException from open
                // or from either call becomes a false return.
                camera.getParameters();
                camera.lock();
                surfaceHolder = videoView.getHolder();
                surfaceHolder.addCallback(this);
                surfaceHolder.setType(SurfaceHolder.SURFACE_TYPE_PUSH_BUFFERS);
                // Rotates only the on-screen preview for portrait use; the recorded file gets its
                // rotation from setOrientationHint.
                camera.setDisplayOrientation(90);
                return true;
            } catch (RuntimeException e) {
                Log.i("video", "init Camera fail " + e.getMessage());
            }
            return false;
        }

    }

    /**
     * Picks the preview frame rate and the recording size. Rates are sorted ascending and 15 is
     * used if listed, else the lowest: for [30, 24, 10] the result is 10. Then 640x480 is taken if
     * the camera offers it; otherwise the middle entry of the sorted size list, index 2 of five
     * sizes, is used.
     */
    private void chooseBestPreviewSize() {
        // Reached from the preview paths; without a camera there is nothing to show, so the screen
        // closes.
        if (camera == null) {
            finish();
            return;
        }
        Camera.Parameters parameters = camera.getParameters();
        List<Integer> frameRates = parameters.getSupportedPreviewFrameRates();
        if (frameRates != null && frameRates.size() > 0) {
            Collections.sort(frameRates);
            if (frameRates.contains(15)) {
                frameRate = 15;
            } else {
                frameRate = frameRates.get(0);
            }
        }
        List<android.hardware.Camera.Size> previewSizes = RequestSigner.getSupportedVideoSizes(camera);
        // With no size list the previous width and height stay in use.
        if (previewSizes == null || previewSizes.size() <= 0) {
            return;
        }
        Collections.sort(previewSizes, new RequestSigner.CameraSizeComparator());
        boolean hasSize = false;
        for (int i = 0; i < previewSizes.size(); i++) {
            android.hardware.Camera.Size s = previewSizes.get(i);
            if (s != null && s.width == 640 && s.height == 480) {
                hasSize = true;
                videoWidth = s.width;
                videoHeight = s.height;
                break;
            }
        }
        if (!hasSize) {
            int mid = previewSizes.size() / 2;
            if (mid >= previewSizes.size()) {
                mid = previewSizes.size() - 1;
            }
            android.hardware.Camera.Size s = previewSizes.get(mid);
            videoWidth = s.width;
            videoHeight = s.height;
        }
    }

    @SuppressLint("NewApi")
    private boolean prepareRecorder() {
        // Missing storage or audio permission sends request 254; once granted,
        // onRequestPermissionsResult calls this method again.
        if (permissionHelper.lacksPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.RECORD_AUDIO)) {
            ActivityCompat.requestPermissions(this,
                    new String[]{
                            Manifest.permission.WRITE_EXTERNAL_STORAGE,
                            Manifest.permission.RECORD_AUDIO
                    }
                    ,
                    254);
            return false;
        } else {
            if (!RequestSigner.hasSdCard()) {
                showNoSdCardError();
                return false;
            } else if (camera == null && !openCamera()) {
                showCameraError();
                return false;
            } else {
                videoView.setVisibility(View.VISIBLE);
                // Preview stops and the camera is unlocked before it is handed to the recorder,
                // which must take it over to record.
                camera.stopPreview();

                mediaRecorder = new MediaRecorder();
                camera.unlock();
                mediaRecorder.setCamera(camera);
                // Step 2: Set sources
                mediaRecorder.setAudioSource(0);
                // Audio source 0 is MediaRecorder's default microphone and video source 1 is the
                // camera.
                mediaRecorder.setVideoSource(1);
                if (cameraId == 1) {
                    // 如果是前置摄像头拍摄，设置mediarecorder的相应属性，保证最后视频方向正确
                    mediaRecorder.setOrientationHint(270);
                } else {
                    // Back-camera clips are tagged 90 degrees, matching the portrait preview
                    // rotation.
                    mediaRecorder.setOrientationHint(90);
                }
                mediaRecorder.setOutputFormat(MediaRecorder.OutputFormat.MPEG_4);
                mediaRecorder.setAudioEncoder(MediaRecorder.AudioEncoder.AAC);
                mediaRecorder.setVideoEncoder(MediaRecorder.VideoEncoder.H264);
                // Step 3.1：Set config videosize and bitrate
                mediaRecorder.setVideoSize(videoWidth, videoHeight);
                // 384 * 1024 = 393,216 bits per second.
                mediaRecorder.setVideoEncodingBitRate(384 * 1024);
                // Only a rate found by chooseBestPreviewSize is applied; -1 leaves the recorder's
                // default.
                if (frameRate != -1) {
                    mediaRecorder.setVideoFrameRate(frameRate);
                }
                // Step 4: Set output file
                outputPath = StorageUtils.getStorageDir() + "/" + System.currentTimeMillis() + ".mp4";
                // Each recording gets a new file named by the current time in milliseconds, and
                // outputPath keeps it for sendVideo.
                mediaRecorder.setOutputFile(outputPath);
                // 设置最大录制时间
                mediaRecorder.setMaxDuration(30000);
                // Step 5: Set the preview output
                mediaRecorder.setPreviewDisplay(surfaceHolder.getSurface());

                // On either failure the recorder is released and the camera relocked so this app
                // can use it again; mediaRecorder ends null, so the next start prepares afresh.
                try {
                    mediaRecorder.prepare();
                } catch (IllegalStateException e) {
                    e.printStackTrace();
                    releaseRecorder();
                    camera.lock();
                    return false;
                } catch (IOException e) {
                    e.printStackTrace();
                    releaseRecorder();
                    camera.lock();
                    return false;
                }
                return true;
            }

        }
    }

    /**
     * Nulling the field matters: startRecording prepares a new recorder only when it is null.
     */
    private void releaseRecorder() {
        if (mediaRecorder != null) {
            mediaRecorder.release();
            mediaRecorder = null;
        }
    }

    private void showCameraError() {
        new AlertDialog.Builder(VideoRecordActivity.this).setTitle(R.string.prompt)
                .setMessage(R.string.Open_the_equipment_failure).setPositiveButton(R.string.ok, this::closeOnConfirm)
                .setCancelable(false).show();
    }

    private void showNoSdCardError() {
        new AlertDialog.Builder(VideoRecordActivity.this).setTitle(R.string.prompt)
				.setMessage("No sd card!")
				.setPositiveButton(R.string.ok, this::closeOnCancel)
				.setCancelable(false).show();
    }

    /**
     * Reuses a recorder that is already prepared, or prepares one now; listeners are attached
     * before start so the 30-second limit and errors reach onInfo and onError.
     */
    public boolean startRecording() {
        if (mediaRecorder == null && !prepareRecorder()) {
            return false;
        }
        mediaRecorder.setOnInfoListener(this);
        mediaRecorder.setOnErrorListener(this);

        mediaRecorder.start();
        return true;
    }

    /**
     * Listeners are cleared before stop so no callback re-enters this method during teardown. A
     * RuntimeException from stop, thrown when too little was recorded, is only logged. The camera,
     * if open, is released afterwards, so the next preview must reopen it.
     */
    public void stopRecording() {
        if (mediaRecorder != null) {
            mediaRecorder.setOnErrorListener(null);
            mediaRecorder.setOnInfoListener(null);
            try {
                mediaRecorder.stop();
            } catch (RuntimeException e) {
                EMLog.e("video", "stopRecording error:" + e.getMessage());
            }

        }
        releaseRecorder();
        if (camera != null) {
            camera.stopPreview();
            releaseCamera();
        }
    }

    /**
     * Called by onBackPressed with a null view; frees recorder and camera before finishing.
     */
    public void back(View v) {
        releaseRecorder();
        releaseCamera();
        finish();
    }

    /**
     * Any exception from stopping or releasing is swallowed, and camera is nulled only after
     * release returns.
     */
    protected void releaseCamera() {
        try {
            if (camera != null) {
                camera.stopPreview();
                camera.release();
                camera = null;
            }
        } catch (Exception e) {
        }
    }

    @SuppressLint("NewApi")
    public void switchCamera() {
        if (camera == null || Camera.getNumberOfCameras() < 2) {
            return;
        }

        switchButton.setEnabled(false);
        if (camera != null) {
            camera.stopPreview();
            camera.release();
            camera = null;
        }

        // cameraId flips between back (0) and front (1); the new camera is locked, rotated,
        // previewed on the same holder and given a freshly chosen size.
        switch (cameraId) {
            case Camera.CameraInfo.CAMERA_FACING_BACK:
                camera = android.hardware.Camera.open(1);
                cameraId = Camera.CameraInfo.CAMERA_FACING_FRONT;
                break;
            case Camera.CameraInfo.CAMERA_FACING_FRONT:
                camera = android.hardware.Camera.open(0);
                cameraId = Camera.CameraInfo.CAMERA_FACING_BACK;
                break;
        }

        try {
            camera.lock();
            camera.setDisplayOrientation(90);
            camera.setPreviewDisplay(videoView.getHolder());
            camera.startPreview();
            chooseBestPreviewSize();

        } catch (IOException e) {
            camera.release();
            camera = null;
        }
        switchButton.setEnabled(true);
    }

    @Override
    public void onBackPressed() {
        back(null);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.recorder_start:
                // The controls and timer change only when recording really started; the
                // chronometer restarts from zero so its text later gives the clip length.
                if (startRecording()) {
                    Toast.makeText(VideoRecordActivity.this, R.string.The_video_to_start,
                            Toast.LENGTH_SHORT).show();
                    switchButton.setVisibility(View.INVISIBLE);
                    startButton.setVisibility(View.INVISIBLE);
                    stopButton.setVisibility(View.VISIBLE);
                    chronometer.setBase(SystemClock.elapsedRealtime());
                    chronometer.start();
                }

                break;
            case R.id.recorder_stop:
                // Every stop asks for confirmation: OK sends the clip, and Cancel reopens the
                // camera and preview for a new take.
                stopRecording();

                switchButton.setVisibility(View.VISIBLE);
                chronometer.stop();
                startButton.setVisibility(View.VISIBLE);
                stopButton.setVisibility(View.INVISIBLE);
                new AlertDialog.Builder(VideoRecordActivity.this)
						.setMessage("录制完成，是否确认？")
						.setPositiveButton(R.string.ok, this::sendVideoOnConfirm)
						.setNegativeButton(R.string.cancel, this::retryPreview)
						.setCancelable(false).show();
				break;
            case R.id.switch_btn:
                switchCamera();
                break;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);
        getWindow().setFlags(
                WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);

        getWindow().setFormat(PixelFormat.TRANSLUCENT);

        setContentView(R.layout.activity_video_record);

        PowerManager pm = (PowerManager) getSystemService(Context.POWER_SERVICE);
        // SCREEN_BRIGHT_WAKE_LOCK keeps the screen on at full brightness; it is deprecated, hence
        // the suppressed warning.
        wakeLock = pm.newWakeLock(PowerManager.SCREEN_BRIGHT_WAKE_LOCK, "RecordActivity");
        wakeLock.acquire();

        // Created before the surface callbacks can run, since openCamera checks permissions
        // through it.
        permissionHelper = new PermissionChecker(this);
        initViews();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Frees the camera in case the screen closes without stopping or backing out, and the wake
        // lock if onPause did not already.
        releaseCamera();
        if (wakeLock != null) {
            wakeLock.release();
            wakeLock = null;
        }

    }

    @Override
    public void onError(MediaRecorder mr, int what, int extra) {
        EMLog.e("video", "recording onError:");
        stopRecording();
        switchButton.setVisibility(View.VISIBLE);
        chronometer.stop();
        startButton.setVisibility(View.VISIBLE);
        stopButton.setVisibility(View.INVISIBLE);
        Toast.makeText(this,
                "Recording error has occurred. Stopping the recording", Toast.LENGTH_SHORT)
                .show();
    }

    @Override
    public void onInfo(MediaRecorder mr, int what, int extra) {
        EMLog.v("video", "onInfo");
        // Only the max-duration event, fired after the 30,000 ms set in prepareRecorder, is
        // handled; it ends the recording and offers to send, with Cancel just closing the dialog.
        if (what == MediaRecorder.MEDIA_RECORDER_INFO_MAX_DURATION_REACHED) {
            EMLog.v("video", "max duration reached");
            stopRecording();
            switchButton.setVisibility(View.VISIBLE);
            chronometer.stop();
            startButton.setVisibility(View.VISIBLE);
            stopButton.setVisibility(View.INVISIBLE);
            chronometer.stop();
            if (outputPath != null) {
                String str1 = getResources().getString(R.string.Whether_to_send);
                new AlertDialog.Builder(this).setMessage(str1).setPositiveButton(R.string.ok, this::sendVideoOnPrompt)
						.setNegativeButton(R.string.cancel, null).setCancelable(false).show();
			}
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        if (wakeLock != null) {
            wakeLock.release();
            wakeLock = null;
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        // 255 is the camera request from openCamera and 254 the storage and audio request from
        // prepareRecorder; denial of either closes the screen.
        switch (requestCode) {
            case 255:
                if (allPermissionsGranted(grantResults)) {
                    Log.i("permission", "get all permissions");
                    surfaceCreated(surfaceHolder);
                } else {
                    finish();
                    Log.i("permission", "you denied");
                }
                break;
            case 254:
                if (allPermissionsGranted(grantResults)) {
                    prepareRecorder();
                } else {
                    finish();
                    Log.i("permission", "you denied");
                }
                break;
        }
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
    }

    @SuppressWarnings("deprecation")
    @Override
    protected void onResume() {
        super.onResume();
        if (wakeLock == null) {
            PowerManager pm = (PowerManager) getSystemService(Context.POWER_SERVICE);
            wakeLock = pm.newWakeLock(PowerManager.SCREEN_BRIGHT_WAKE_LOCK, "RecordActivity");
            wakeLock.acquire();
        }
    }

    /**
     * Turns chronometer text into seconds by folding each colon-separated part in base 60: "01:05"
     * gives 1*60+5 = 65, and "1:02:03" gives 3723. A part that is not a number throws
     * NumberFormatException.
     */
    private static int parseDuration(String text) {
        int seconds = 0;
        for (String part : text.split(":")) {
            seconds = seconds * 60 + Integer.parseInt(part.trim());
        }
        return seconds;
    }

    /**
     * Registers the new file with the media scanner first; the result is set only in
     * onScanCompleted, after the scan has reached the file.
     */
    public void sendVideo(View view) {
        if (TextUtils.isEmpty(outputPath)) {
            EMLog.e("Recorder", "recorder fail please try again!");
            return;
        }
        if (scanner == null) {
            scanner = new MediaScannerConnection(this, new MediaScannerConnection.MediaScannerConnectionClient() {
                public void onMediaScannerConnected() {
                    scanner.scanFile(outputPath, "video/*");
                }

                public void onScanCompleted(String path1, Uri uri) {
                    System.out.println("scanner completed");
                    scanner.disconnect();
                    progressDialog.dismiss();
                    // Read from the chronometer, which was stopped when the recording ended.
                    int duration = parseDuration(chronometer.getText().toString());
                    // Returns the launching intent itself, with the path under "video" and the
                    // seconds under "duration".
                    setResult(RESULT_OK, getIntent().putExtra("video", outputPath).putExtra("duration", duration));
                    finish();
                }
            });
        }
        if (progressDialog == null) {
            progressDialog = new ProgressDialog(this);
            progressDialog.setMessage("processing...");
            progressDialog.setCancelable(false);
        }
        // The dialog is shown before connecting, so it exists when onScanCompleted dismisses it.
        progressDialog.show();
        scanner.connect();
    }

    @Override
    public void surfaceChanged(SurfaceHolder holder, int format, int width, int height) {
        // Keeps the current holder for preview and recorder setup.
        surfaceHolder = holder;
    }

    @Override
    public void surfaceCreated(SurfaceHolder holder) {
        // A false openCamera means either a pending permission request, where no error is shown
        // and the result handler calls this again, or a camera that failed to open.
        if (camera == null && !openCamera()) {
            if (!permissionHelper.lacksPermissions(Manifest.permission.CAMERA)) {
                showCameraError();
            }
        } else {

            try {
                camera.setPreviewDisplay(surfaceHolder);
                camera.startPreview();
                chooseBestPreviewSize();

            } catch (Exception ex) {
                EMLog.e("video", "start preview fail " + ex.getMessage());
                showCameraError();
            }

        }
    }

    @Override
    public void surfaceDestroyed(SurfaceHolder holder) {
        EMLog.v("video", "surfaceDestroyed");
    }
}
