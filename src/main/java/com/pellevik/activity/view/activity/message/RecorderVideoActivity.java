/*
 * Records up to 30 seconds of MPEG-4 video with audio from a device camera and returns the file to
 * the caller. onCreate holds a screen wake lock, sets up the views and asks for camera, storage
 * and audio permission. Once permission is granted, surfaceCreated opens the camera and starts the
 * preview, and configureCamera picks a frame rate and video size. The start button runs
 * prepareRecorder and starts the MediaRecorder, which reads the camera, previewWidth,
 * previewHeight and frameRate. Stopping, an error or the duration limit tears both down, and
 * sendVideo scans the file, then finishes with its path and duration as the result.
 */
package com.pellevik.activity.view.activity.message;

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
import android.view.SurfaceHolder;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.Chronometer;
import android.widget.ImageView;
import android.widget.Toast;
import android.widget.VideoView;

import com.hyphenate.easeui.utils.EaseCommonUtils;
import com.hyphenate.util.EMLog;
import com.hyphenate.util.PathUtil;
import com.pellevik.activity.R;
import com.pellevik.activity.utils.PermissionChecker;
import com.pellevik.activity.utils.RequestSigner;
import com.pellevik.activity.view.primary.BaseActivity;

import java.io.File;
import java.io.IOException;
import java.util.Collections;
import java.util.List;

/**
 * 视频录制
 *
 */
public class RecorderVideoActivity extends BaseActivity implements MediaRecorder.OnErrorListener, MediaRecorder.OnInfoListener, SurfaceHolder.Callback, View.OnClickListener {

	/**
	 * Screen-bright wake lock. It is acquired in onCreate, and in onResume when null; it is
	 * released and nulled in onPause and onDestroy.
	 */
	private PowerManager.WakeLock wakeLock;
	private ImageView startButton;
	private ImageView stopButton;
	private MediaRecorder recorder;
	private VideoView videoView;
	private Camera camera;
	private Chronometer timer;
	private Button switchButton;
	
	private SurfaceHolder holder;


	/**
	 * Output file of the last prepared recording. It stays empty until prepareRecorder runs, and
	 * sendVideo treats empty as a failed recording.
	 */
	String videoPath = "";
	/**
	 * Video size handed to the recorder. These defaults hold only until configureCamera finds a
	 * supported size.
	 */
	private int previewWidth = 720;
	private int previewHeight = 1280;

	/**
	 * Camera in use, 0 or 1. switchCamera toggles it, and prepareRecorder picks the orientation
	 * hint from it.
	 */
	private int cameraId = 0;

	Camera.Parameters cameraParams = null;
	/**
	 * Chosen preview frame rate, or -1 when configureCamera found none; in that case
	 * prepareRecorder leaves the recorder's frame rate unset.
	 */
	int frameRate = -1;


	/**
	 * Gate checked by openCamera and surfaceCreated. It is set at once in askPermissions, or later
	 * in onRequestPermissionsResult.
	 */
	private boolean permissionGranted = false;
	MediaScannerConnection mediaScanner = null;
	ProgressDialog progressDialog = null;

	@SuppressLint("NewApi")
	private void askPermissions(){
		final String[] permissions = new String[]{Manifest.permission.CAMERA, Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.RECORD_AUDIO};
		PermissionChecker checker = new PermissionChecker(getApplicationContext());
		// 判定是否需要动态申请权限
		if (checker.lacksPermissions(permissions)) {
			// Request code 0 is the case handled in onRequestPermissionsResult; the camera is
			// opened from there instead of here.
			ActivityCompat.requestPermissions(this, permissions, 0);
		}else {
			permissionGranted = true;
		}
	}

	private void initViews(){
		switchButton = (Button)findViewById(R.id.switch_btn);
		switchButton.setOnClickListener(this);
		switchButton.setVisibility(View.VISIBLE);

		videoView = (VideoView) findViewById(R.id.mVideoView);
		startButton = (ImageView) findViewById(R.id.recorder_start);
		stopButton = (ImageView) findViewById(R.id.recorder_stop);
		startButton.setOnClickListener(this);
		stopButton.setOnClickListener(this);

		holder = videoView.getHolder();
		holder.addCallback(this);
		holder.setType(SurfaceHolder.SURFACE_TYPE_PUSH_BUFFERS);
		timer = (Chronometer) findViewById(R.id.chronometer);
	}

	@SuppressLint("NewApi")
	private boolean openCamera(){
		boolean result = false;
		// Without permission the camera is not touched and the caller gets false.
		if(!permissionGranted){
			showToast("没有权限");
			return result;
		}
		try {
			// Only ids 0 and 1 are used. Camera.open throws RuntimeException when the camera is
			// missing or busy, which is caught below and yields false.
			if(cameraId == 0)
				camera = Camera.open(0);
			else
				camera = Camera.open(1);
			camera.getParameters();
			camera.lock();
			holder = videoView.getHolder();
			holder.addCallback(this);
			holder.setType(SurfaceHolder.SURFACE_TYPE_PUSH_BUFFERS);
			// Rotates only the on-screen preview by 90 degrees; the rotation stored in the file is
			// set separately with setOrientationHint.
			camera.setDisplayOrientation(90);
			result = true;
		} catch (RuntimeException e) {
			EMLog.e("video", "init Camera fail " + e.getMessage());
		}

		return result;
	}

	private void configureCamera(){
		// Without an open camera there is nothing to configure, so the activity finishes.
		if(camera != null){
			Camera.Parameters params = camera.getParameters();
			List<Integer> fps = params.getSupportedPreviewFrameRates();
			if(fps != null && fps.size() > 0){
				// 15 fps is preferred; otherwise the lowest rate in the sorted list is used. For
				// example, [30, 24, 15] picks 15 and [30, 24] picks 24.
				Collections.sort(fps);
				boolean exist15FPS = false;
				for(int i = 0; i < fps.size(); i++){
					if(fps.get(i) == 15)
						exist15FPS = true;
				}

				if(exist15FPS){
					frameRate = 15;
				}else{
					frameRate = fps.get(0);
				}
			}
		}else{
			finish();
			return;
		}

		// Looks for an exact 640x480 entry in the list from RequestSigner.getSupportedVideoSizes,
		// after ordering it with CameraSizeComparator.
		List<Camera.Size> sizes = RequestSigner.getSupportedVideoSizes(camera);
		if(sizes != null && sizes.size() > 0){
			Collections.sort(sizes, new RequestSigner.CameraSizeComparator());
			boolean okSize = false;
			for(int i = 0; i < sizes.size(); i++){
				Camera.Size eachSize = sizes.get(i);
				if(eachSize != null && eachSize.width == 640 && eachSize.height == 480){
					previewWidth = eachSize.width;
					previewHeight = eachSize.height;
					okSize = true;
					break;
				}
			}

			// With no 640x480 entry, the middle of the sorted list is taken: 5 sizes give index 2,
			// and so do 4. The size check above keeps the index in range.
			if(!okSize){
				int center = sizes.size() / 2;
				Camera.Size size = sizes.get(center >= sizes.size() ? sizes.size() -1 : center);
				previewWidth = size.width;
				previewHeight = size.height;
			}
		}
	}

	@SuppressLint("NewApi")
	private boolean prepareRecorder() {
		// Without external storage only the dialog is shown and false is returned. With storage, a
		// closed camera is opened first.
		if(!EaseCommonUtils.isSdcardExist()){
			showNoSdCardDialog();
		}else{
			if(camera == null){
				if(!openCamera()){
					showOpenFailedDialog();
					return false;
				}
			}
			videoView.setVisibility(View.VISIBLE);
			// MediaRecorder needs this order: stop the preview and unlock the camera before
			// setCamera, and set the sources before the output format. Encoders, size, bit rate
			// and frame rate go after the format, and prepare comes last.
			camera.stopPreview();
			recorder = new MediaRecorder();
			camera.unlock();
			recorder.setCamera(camera);
			recorder.setAudioSource(MediaRecorder.AudioSource.DEFAULT);
			recorder.setVideoSource(MediaRecorder.VideoSource.CAMERA);

			// Rotation hint stored in the file: 270 degrees for camera id 1, 90 for the other.
			if(cameraId == 1)
				recorder.setOrientationHint(270);
			else
				recorder.setOrientationHint(90);

			recorder.setOutputFormat(MediaRecorder.OutputFormat.MPEG_4);
			recorder.setAudioEncoder(MediaRecorder.AudioEncoder.AAC);
			recorder.setVideoEncoder(MediaRecorder.VideoEncoder.H264);

			recorder.setVideoSize(previewWidth, previewHeight);
			// 1 * 1024 * 1024 = 1,048,576 bits per second.
			recorder.setVideoEncodingBitRate(1 * 1024 * 1024);

			if(frameRate != -1){
				recorder.setVideoFrameRate(frameRate);
			}

			// A millisecond timestamp gives each recording a new .mp4 name under the PathUtil
			// video directory.
			videoPath = PathUtil.getInstance().getVideoPath() + "/" + System.currentTimeMillis() + ".mp4";
			recorder.setOutputFile(videoPath);
			// 30000 ms = 30 s; reaching it makes onInfo report
			// MEDIA_RECORDER_INFO_MAX_DURATION_REACHED.
			recorder.setMaxDuration(30000); 
			recorder.setPreviewDisplay(holder.getSurface());
			try {
				recorder.prepare();
				return true;
			} catch (IllegalStateException e) {
				e.printStackTrace();
			} catch (IOException e) {
				e.printStackTrace();
			}
			// When prepare fails, the recorder is dropped and the camera is locked back to this
			// process, so the preview and a later attempt can use it.
			releaseRecorder();
			camera.lock();
		}
		return false;
	}

	private void releaseRecorder() {
		if (recorder != null) {
			recorder.release();
			recorder = null;
		}
	}

	private void showOpenFailedDialog(){
		// Not cancelable; OK finishes the activity, as it does in the no-SD-card dialog below.
		new AlertDialog.Builder(this).setTitle(R.string.prompt).setMessage(R.string.Open_the_equipment_failure)
		.setPositiveButton(R.string.ok, new DialogInterface.OnClickListener() {
			@Override
			public void onClick(DialogInterface dialog, int which) {
				finish();
			}
		}).setCancelable(false).show();
	}


	private void showNoSdCardDialog() {
		new AlertDialog.Builder(this).setTitle(R.string.prompt).setMessage("No sd card!")
				.setPositiveButton(R.string.ok, new DialogInterface.OnClickListener() {
			@Override
			public void onClick(DialogInterface dialog, int which) {
				finish();
			}
		}).setCancelable(false).show();
	}

	/**
	 * Reuses an existing recorder or prepares a new one. It returns false when preparing fails,
	 * and onClick then leaves the buttons as they are.
	 */
	public boolean startRecording(){
		boolean result = true;
		if(recorder != null || prepareRecorder()){
			// Listeners are attached just before start, so errors and the duration limit reach
			// onError and onInfo.
			recorder.setOnInfoListener(this);
			recorder.setOnErrorListener(this);
			recorder.start();
		}else{
			result = false;
		}

		return result;
	}

	public void stopRecording() {
		if (recorder != null) {
			// Listeners are cleared first so stopping does not call back into onError or onInfo.
			// stop throws if nothing was recorded, and that is only logged.
			recorder.setOnErrorListener(null);
			recorder.setOnInfoListener(null);
			try {
				recorder.stop();
			} catch (Exception e) {
				EMLog.e("video", "stopRecording error:" + e.getMessage());
			}
		}
		// Runs even when there is no recorder, then releases the camera, so a new recording must
		// reopen it through prepareRecorder.
		releaseRecorder();
		if (camera != null) {
			camera.stopPreview();
			releaseCamera();
		}
	}

	public void back(View view) {
		releaseRecorder();
		releaseCamera();
		finish();
	}

	/**
	 * Stops the preview and frees the camera. Any exception here is ignored, and camera is nulled
	 * only on success.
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
		// Needs an open camera and at least two cameras. The switch button stays disabled during
		// the swap so a second tap cannot overlap it.
		if(camera != null && Camera.getNumberOfCameras() >= 2){
			switchButton.setEnabled(false);

			if (camera != null) {
				camera.stopPreview();
				camera.release();
				camera = null;
			}

			try {
			// Toggles between ids 0 and 1. If opening fails, camera stays null and the button is
			// re-enabled.
			switch(cameraId){
				case 0:
					camera = Camera.open(1);
					cameraId = 1;
					break;
				case 1:
					camera = Camera.open(0);
					cameraId = 0;
					break;
			}
			} catch (RuntimeException e) {
				EMLog.e("video", "switch Camera fail " + e.getMessage());
				switchButton.setEnabled(true);
				return;
			}

			try {
				// Restarts the preview on the new camera and re-picks frame rate and size for it.
				// An IOException from setPreviewDisplay releases the camera instead.
				camera.lock();
				camera.setDisplayOrientation(90);
				camera.setPreviewDisplay(videoView.getHolder());
				camera.startPreview();
				configureCamera();
			} catch (IOException e) {
				camera.release();
				camera = null;
			}

			switchButton.setEnabled(true);
		}
	}

	@Override
	public void onBackPressed() {
		back(null);
	}
	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.switch_btn:
			switchCamera();
			break;
		case R.id.recorder_start:
			// Only a recording that started hides the start and switch buttons, shows stop and
			// restarts the chronometer from zero.
			if (startRecording()) {
				Toast.makeText(this, R.string.The_video_to_start, Toast.LENGTH_SHORT).show();
				switchButton.setVisibility(View.INVISIBLE);
				startButton.setVisibility(View.INVISIBLE);
				startButton.setEnabled(false);
				stopButton.setVisibility(View.VISIBLE);
				timer.setBase(SystemClock.elapsedRealtime());
				timer.start();
			}
			break;
		case R.id.recorder_stop:
			// Stop is disabled at once against repeated taps. The dialog then either sends the
			// file, or deletes it and finishes.
			stopButton.setEnabled(false);
			stopRecording();
			switchButton.setVisibility(View.VISIBLE);
			timer.stop();
			startButton.setVisibility(View.VISIBLE);
			stopButton.setVisibility(View.INVISIBLE);
			new AlertDialog.Builder(this)
			.setMessage(R.string.Whether_to_send)
			.setPositiveButton(R.string.ok, new DialogInterface.OnClickListener() {
				
				@Override
				public void onClick(DialogInterface dialog, int which) {
					dialog.dismiss();
					sendVideo(null);
				}
			})
			.setNegativeButton(R.string.cancel, new DialogInterface.OnClickListener() {
				
				@Override
				public void onClick(DialogInterface dialog, int which) {
					
					if (videoPath != null) {
						File file = new File(videoPath);
						if (file.exists()) {
							file.delete();
						}
					}
					finish();
				}
			}).setCancelable(false).show();
			break;
		default:
			break;
		}
	}
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// Window features must be requested before setContentView.
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
		getWindow().setFormat(PixelFormat.TRANSLUCENT);
		setContentView(R.layout.em_recorder_activity);
		PowerManager pm = (PowerManager) getSystemService(Context.POWER_SERVICE);
		// Keeps the screen on and bright while this activity is recording.
		wakeLock = pm.newWakeLock(PowerManager.SCREEN_BRIGHT_WAKE_LOCK, "RecordActivity");
		wakeLock.acquire();
		initViews();
		// Permissions are asked after initViews so the surface callback is already registered;
		// surfaceCreated returns early until permission is granted.
		askPermissions();
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		// Teardown on exit releases the recorder, then the camera, then the wake lock.
		stopRecording();
		releaseCamera();
		if(wakeLock != null){
			wakeLock.release();
			wakeLock = null;
		}
	}

	@Override
	public void onError(MediaRecorder mr, int what, int extra) {
		EMLog.e("video", "recording onError:");
		// Any recorder error ends the recording and resets the buttons and timer to the idle
		// state.
		stopRecording();
		startButton.setEnabled(true);
		switchButton.setVisibility(View.VISIBLE);
		timer.stop();
		startButton.setVisibility(View.VISIBLE);
		stopButton.setVisibility(View.INVISIBLE);

		Toast.makeText(this, "Recording error has occurred. Stopping the recording", Toast.LENGTH_SHORT).show();
	}

	@Override
	public void onInfo(MediaRecorder mr, int what, int extra) {
		EMLog.v("video", "onInfo");
		// Only the duration limit is handled; other info codes are just logged.
		if (what == MediaRecorder.MEDIA_RECORDER_INFO_MAX_DURATION_REACHED) {
			EMLog.v("video", "max duration reached");
			stopRecording();
			startButton.setEnabled(true);
			switchButton.setVisibility(View.VISIBLE);
			timer.stop();
			startButton.setVisibility(View.VISIBLE);
			stopButton.setVisibility(View.INVISIBLE);

			timer.stop();
			if (videoPath != null) {
				String msg = getResources().getString(R.string.Whether_to_send);
				// Asks whether to send. Cancel has a null listener, so it just closes the dialog
				// and keeps both the file and the activity.
				new AlertDialog.Builder(this)
					.setMessage(msg)
					.setPositiveButton(R.string.ok, new DialogInterface.OnClickListener() {
						
						@Override
						public void onClick(DialogInterface dialog, int which) {
							dialog.dismiss();
							sendVideo(null);
						}
					})
					.setNegativeButton(R.string.cancel, null).setCancelable(false).show();
			}
		}
	}

	@Override
	protected void onPause() {
		super.onPause();
		if(wakeLock != null){
			wakeLock.release();
			wakeLock = null;
		}
	}

	@Override
	public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
		switch (requestCode) {
			// Matches the request code 0 used in askPermissions.
			case 0 : {
				if(allPermissionsGranted(grantResults)){
					permissionGranted =  true;
					// The surface may already exist, and surfaceCreated would then have returned
					// early for lack of permission, so it is called here by hand to open the
					// camera.
					if(holder.getSurface().isValid()){
						surfaceCreated(holder);
					}
				} else {
					// Refusal ends the activity with RESULT_CANCELED.
					showToast("您拒绝了授权");
					setResult(RESULT_CANCELED);
					finish();
				}
			}
			break;
		}
		super.onRequestPermissionsResult(requestCode, permissions, grantResults);
	}

	@Override
	protected void onResume() {
		super.onResume();
		if(wakeLock == null){
			PowerManager pm = (PowerManager) getSystemService(Context.POWER_SERVICE);
			wakeLock = pm.newWakeLock(PowerManager.SCREEN_BRIGHT_WAKE_LOCK, "RecordActivity");
			wakeLock.acquire();
		}
	}

	public void sendVideo(View view) {
		if(TextUtils.isEmpty(videoPath)){
			EMLog.e("Recorder", "recorder fail please try again!");
		}else{
			// The scanner and progress dialog are created once and reused. connect leads to
			// onMediaScannerConnected, which scans the file; onScanCompleted then returns the
			// result and finishes.
			if(mediaScanner == null){
				mediaScanner = new MediaScannerConnection(this, new MediaScannerConnection.MediaScannerConnectionClient() {

					@Override
					public void onMediaScannerConnected() {
						mediaScanner.scanFile(videoPath, "video/*");
					}

					@Override
					public void onScanCompleted(String path, Uri uri) {
						EMLog.d("RecorderVideoActivity", "scanner completed");
						mediaScanner.disconnect();
						progressDialog.dismiss();
						String timeStr = timer.getText().toString();
						// The duration is the chronometer text after its last colon: "00:12" gives
						// 12, and "01:05" gives 5.
						int times = Integer.parseInt(timeStr.substring(timeStr.lastIndexOf(":") + 1));
						// The result intent carries the file path under "video" and that number
						// under "duration".
						setResult(RESULT_OK, getIntent().putExtra("video", videoPath)
								.putExtra("duration", times));
						finish();
					}
				});
			}
			if(progressDialog == null){
				progressDialog = new ProgressDialog(this);
				progressDialog.setMessage("processing...");
				progressDialog.setCancelable(false);
			}
			progressDialog.show();
			mediaScanner.connect();
		}
	}

	@Override
	public void surfaceChanged(SurfaceHolder surfaceHolder, int format, int width, int height) {
		// Keeps the holder field current, because surfaceCreated and prepareRecorder read the
		// field.
		holder = surfaceHolder;
	}

	@Override
	public void surfaceCreated(SurfaceHolder holder) {
		// Does nothing until permission is granted; onRequestPermissionsResult calls back in
		// afterwards.
		if(!permissionGranted){
			return;
		}
		if(camera == null){
			if(!openCamera()){
				showOpenFailedDialog();
				return;
			}
		}
		try {
			// Uses the holder field rather than the parameter. Any failure to start the preview
			// shows the dialog that finishes the activity.
			camera.setPreviewDisplay(this.holder);
			camera.startPreview();
			configureCamera();
		} catch (Exception e) {
			EMLog.e("video", "start preview fail " + e.getMessage());
			showOpenFailedDialog();
		}
	}

	@Override
	public void surfaceDestroyed(SurfaceHolder holder) {
		EMLog.v("video", "surfaceDestroyed");
	}
}
