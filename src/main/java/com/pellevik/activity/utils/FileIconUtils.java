package com.pellevik.activity.utils;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.support.v4.content.FileProvider;
import android.webkit.MimeTypeMap;

import com.pellevik.activity.view.primary.App;

import java.io.File;
import java.util.Locale;

/**
 * Opening a local file with another app, and an icon for a file by its extension.
 */
public class FileIconUtils {

    /**
     * An ACTION_VIEW intent for the file, typed from the extension ("pdf", "jpg", ...); an unknown
     * extension gives the wildcard type. From Android 7 the file is shared through the app's
     * FileProvider ("<package>.provider") when the manifest declares it.
     */
    public static Intent getOpenFileIntent(File file, String ext) {
        String type = ext == null ? null
                : MimeTypeMap.getSingleton().getMimeTypeFromExtension(ext.toLowerCase(Locale.ROOT));
        if (type == null) {
            type = "*/*";
        }
        Intent intent = new Intent(Intent.ACTION_VIEW);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        Context context = App.getInstance();
        String authority = context.getPackageName() + ".provider";
        Uri uri;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N
                && context.getPackageManager().resolveContentProvider(authority, 0) != null) {
            uri = FileProvider.getUriForFile(context, authority, file);
            intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        } else {
            uri = Uri.fromFile(file);
        }
        intent.setDataAndType(uri, type);
        return intent;
    }

    /**
     * A drawable id for the file's kind, chosen by the extension of the path: picture, video,
     * audio, or any other document.
     */
    public static int getFileIcon(String path) {
        String ext = path == null ? "" : path.substring(path.lastIndexOf(".") + 1).toLowerCase(Locale.ROOT);
        switch (ext) {
            case "jpg":
            case "jpeg":
            case "png":
            case "gif":
            case "bmp":
                return android.R.drawable.ic_menu_gallery;
            case "mp4":
            case "3gp":
            case "avi":
            case "mkv":
            case "mov":
            case "rmvb":
                return android.R.drawable.ic_media_play;
            case "mp3":
            case "amr":
            case "wav":
            case "aac":
            case "m4a":
            case "ogg":
                return android.R.drawable.ic_lock_silent_mode_off;
            default:
                return android.R.drawable.ic_menu_agenda;
        }
    }
}
