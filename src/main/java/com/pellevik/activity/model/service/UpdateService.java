/*
 * Downloads an app update archive through the system DownloadManager and, when it finishes, asks
 * the installer to open it. onStartCommand registers a receiver for download-complete broadcasts
 * and enqueues the url from the "url" extra, keeping the returned id in downloadId so the receiver
 * can ignore broadcasts for other ids. The archive goes to the installer only if it has this app's
 * package name and the same signatures. The service stops itself either way, and onDestroy then
 * unregisters the receiver.
 */
package com.pellevik.activity.model.service;

import android.app.DownloadManager;
import android.app.Service;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Environment;
import android.os.IBinder;
import android.support.annotation.Nullable;
import android.widget.Toast;

import java.io.File;
import java.util.Arrays;

public class UpdateService extends Service {

    private DownloadManager downloadManager;
    private long downloadId;
    private BroadcastReceiver downloadReceiver;

    @Nullable
    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        downloadReceiver = new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
                // Broadcasts for other or earlier downloads carry other ids and are ignored, so
                // the service keeps running until its own download completes.
                if (intent.getLongExtra(DownloadManager.EXTRA_DOWNLOAD_ID, -1) == downloadId) {
                    Intent install = new Intent(Intent.ACTION_VIEW);
                    // A service has no task of its own, so starting an activity from it needs
                    // NEW_TASK.
                    install.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    // This is the same fixed path that startDownload writes to, in the public
                    // Downloads directory.
                    File apkFile = new File(Environment.getExternalStorageDirectory()
                            + "/" + Environment.DIRECTORY_DOWNLOADS + "/CloudNet.apk");
                    if (isSignedLikeThisApp(apkFile)) {
                        install.setDataAndType(Uri.fromFile(apkFile), "application/vnd.android.package-archive");
                        startActivity(install);
                    }
                    stopSelf();
                }
            }
        };
        registerReceiver(downloadReceiver, new IntentFilter(DownloadManager.ACTION_DOWNLOAD_COMPLETE));
        if (intent == null) {
            // A restart after the system killed the service brings no url to download.
            stopSelf();
            return START_NOT_STICKY;
        }
        startDownload(intent.getStringExtra("url"));
        return START_STICKY;
    }

    @Override
    public void onDestroy() {
        unregisterReceiver(downloadReceiver);
        super.onDestroy();
    }

    private boolean isSignedLikeThisApp(File apkFile) {
        PackageManager pm = getPackageManager();
        // Reads the archive's package name and signatures without installing it; a missing or
        // unreadable file gives null and so false.
        PackageInfo archive = pm.getPackageArchiveInfo(apkFile.getPath(), PackageManager.GET_SIGNATURES);
        if (archive == null || archive.signatures == null || archive.signatures.length == 0
                || !getPackageName().equals(archive.packageName)) {
            return false;
        }
        try {
            PackageInfo installed = pm.getPackageInfo(getPackageName(), PackageManager.GET_SIGNATURES);
            // Arrays.equals compares element by element, so the installed app and the archive must
            // have the same signatures in the same order.
            return Arrays.equals(installed.signatures, archive.signatures);
        } catch (PackageManager.NameNotFoundException e) {
            return false;
        }
    }

    private void startDownload(String url) {
        Toast.makeText(UpdateService.this, "开始下载云网人人通...", Toast.LENGTH_SHORT).show();
        downloadManager = (DownloadManager) getSystemService(DOWNLOAD_SERVICE);
        Uri uri = Uri.parse(url);
        DownloadManager.Request request = new DownloadManager.Request(uri);
        request.setMimeType("application/vnd.android.package-archive");
        //如果SD卡上有已下载的旧文件，先删除
        File file = new File(Environment.getExternalStorageDirectory() + "/"
                + Environment.DIRECTORY_DOWNLOADS + "/CloudNet.apk");
        // A plain file where the Downloads directory should be would block mkdirs, so it is
        // removed first.
        if (file.getParentFile().isFile()) {
            file.getParentFile().delete();
        }
        if (!file.getParentFile().exists()) {
            file.getParentFile().mkdirs();
        }
        // Removing the old archive stops the fixed path the receiver checks from still holding a
        // previous download.
        if (file.exists()) {
            file.delete();
        }
        request.setDestinationInExternalPublicDir(Environment.DIRECTORY_DOWNLOADS, "CloudNet.apk");
        // Wi-Fi only: on mobile data DownloadManager holds the download back, and the completion
        // broadcast comes only after it runs on Wi-Fi.
        request.setAllowedNetworkTypes(DownloadManager.Request.NETWORK_WIFI);
        request.setTitle("云网人人通");
        request.setDescription("正在下载...");
        // The receiver matches against this id; until enqueue returns, downloadId keeps its
        // previous value.
        downloadId = downloadManager.enqueue(request);
    }

}
