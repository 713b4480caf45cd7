/*
 * Runs the local video picker under Robolectric against a fake media store that holds one video.
 * The test taps that row and checks that the picker finishes with RESULT_OK and a VideoEntity
 * extra carrying the row's file path and size. The nested provider is registered for the
 * MediaStore authority before the activity is built, so the picker's queries get its cursor.
 */
package com.pellevik.activity.space;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.ContentProvider;
import android.content.ContentValues;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.net.Uri;
import android.provider.MediaStore;
import android.support.v7.widget.RecyclerView;

import com.pellevik.activity.R;
import com.pellevik.activity.model.entity.VideoEntity;
import com.pellevik.activity.view.activity.grade.ImageGridActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowContentResolver;

/** The local video picker that the publish screens start for a result (no extras). */
public class VideoPickTest extends SpaceScreens {

    /** The device's media store, holding one video. */
    public static class Videos extends ContentProvider {
        @Override
        public Cursor query(Uri uri, String[] projection, String selection, String[] args, String order) {
            // Projection, selection, arguments and sort order are all ignored, so every query gets
            // these same five columns and one row.
            MatrixCursor cursor = new MatrixCursor(new String[]{MediaStore.Video.Media._ID, MediaStore.Video.Media.TITLE,
                    MediaStore.Video.Media.DATA, MediaStore.Video.Media.DURATION, MediaStore.Video.Media.SIZE});
            // The size 3000000000 is above Integer.MAX_VALUE (2147483647), so the size assertion
            // fails if the value is narrowed to an int on its way into VideoEntity.
            cursor.addRow(new Object[]{7, "运动会", "/sdcard/DCIM/sports.mp4", 12000, 3000000000L});
            return cursor;
        }

        @Override public boolean onCreate() { return true; }
        @Override public String getType(Uri uri) { return null; }
        @Override public Uri insert(Uri uri, ContentValues values) { return null; }
        @Override public int delete(Uri uri, String selection, String[] args) { return 0; }
        @Override public int update(Uri uri, ContentValues values, String selection, String[] args) { return 0; }
    }

    @Test
    public void aTappedVideoIsReturned() {
        // Registered before buildActivity so that any query the picker makes during setup already
        // reaches this provider.
        ShadowContentResolver.registerProviderInternal(MediaStore.AUTHORITY, new Videos());
        ImageGridActivity picker = Robolectric.buildActivity(ImageGridActivity.class).setup().get();
        RecyclerView list = picker.findViewById(R.id.recyclerView);
        row(list, "运动会").performClick();
        // A single tap must both set the result and finish. The shadow reads the result code and
        // intent that the activity set, without the activity being destroyed.
        assertTrue(picker.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(picker).getResultCode());
        // The picker returns the chosen video as a Serializable extra under the key "video".
        VideoEntity video = (VideoEntity) shadowOf(picker).getResultIntent().getSerializableExtra("video");
        assertEquals("/sdcard/DCIM/sports.mp4", video.filePath);
        assertEquals(3000000000L, video.size);
    }
}
