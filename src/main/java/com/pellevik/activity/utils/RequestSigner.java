/*
 * Groups request helpers with unrelated device utilities. sign() adds the common parameters to a
 * request map, and initSession() stores a fresh session id and a lasting device id in UserSession.
 * The remaining methods convert dp to pixels, format durations, trigger a media scan, and pick and
 * sort camera sizes.
 */
package com.pellevik.activity.utils;

import android.content.Context;
import android.content.Intent;
import android.hardware.Camera;
import android.net.Uri;
import android.os.Environment;
import android.provider.Settings;
import android.text.TextUtils;

import java.io.File;
import java.util.Comparator;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.UUID;

/**
 * 类：RequestSigner
 * 功能：请求公共参数、会话标识及若干通用工具方法
 */
public class RequestSigner {

    /**
     * 加入每个请求都带的公共参数，与 RequestParams 相同
     */
    public static void sign(Map<String, String> params) {
        // The key is the MD5 of a constant, so it is the same on every request.
        params.put("keystr", KeyEncoder.encode("YOUR_KEY_STRING"));
        params.put("regsource", String.valueOf(1));
    }

    /**
     * 生成并保存会话标识与设备标识
     */
    public static void initSession(Context context, UserSession session) {
        session.setSessionId(UUID.randomUUID().toString());
        // The device id is set once and kept on later calls, while the session id changes on every
        // call.
        if (TextUtils.isEmpty(session.getDeviceId())) {
            String deviceId = Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID);
            // When ANDROID_ID is empty, a random UUID is saved instead, and later calls keep it.
            session.setDeviceId(TextUtils.isEmpty(deviceId) ? UUID.randomUUID().toString() : deviceId);
        }
    }

    public static int dpToPx(Context context, float dp) {
        // Adding 0.5 before truncating rounds to the nearest pixel; for example, 3 dp at density
        // 1.5 gives 4.5 + 0.5 = 5 px.
        return (int) (dp * context.getResources().getDisplayMetrics().density + 0.5f);
    }

    /**
     * 毫秒时长格式化为 分:秒
     */
    public static String formatDuration(int millis) {
        int seconds = millis / 1000;
        // For example, 125000 ms gives 125 s and "02:05"; leftover milliseconds are dropped.
        return String.format(Locale.getDefault(), "%02d:%02d", seconds / 60, seconds % 60);
    }

    /**
     * 通知媒体库扫描新文件，使其出现在相册中
     */
    public static void scanMedia(Context context, String path) {
        context.sendBroadcast(new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE, Uri.fromFile(new File(path))));
    }

    public static List<Camera.Size> getSupportedVideoSizes(Camera camera) {
        Camera.Parameters parameters = camera.getParameters();
        List<Camera.Size> sizes = parameters.getSupportedVideoSizes();
        // Null means the camera lists no separate video sizes, so the preview sizes are used
        // instead.
        return sizes != null ? sizes : parameters.getSupportedPreviewSizes();
    }

    public static boolean hasSdCard() {
        return Environment.MEDIA_MOUNTED.equals(Environment.getExternalStorageState());
    }

    /**
     * 按面积从小到大排列
     */
    public static class CameraSizeComparator implements Comparator<Camera.Size> {
        @Override
        public int compare(Camera.Size lhs, Camera.Size rhs) {
            return Integer.compare(lhs.width * lhs.height, rhs.width * rhs.height);
        }
    }
}
