// Stand-in for the me.nereo multi_image_selector library's MultiImageSelectorActivity (the library
// is not served here). Lists the device's images (MediaStore; where that yields nothing, the
// files under DCIM, Pictures and the folder named by the system property "stub.images.dir"),
// newest first, in a grid, and returns the picked paths as the ArrayList<String> extra
// "select_result" with RESULT_OK. Extras: "show_camera" (boolean, default true) puts a camera cell
// first; "select_count_mode" 0 = single (a tap returns at once) or 1 = multi (taps toggle, the
// done button returns); "max_select_count" (int, default 9) caps a multi selection.
package me.nereo.multi_image_selector;

import android.app.Activity;
import android.content.Intent;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Environment;
import android.provider.MediaStore;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.bumptech.glide.Glide;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Locale;

public class MultiImageSelectorActivity extends Activity {
    public static final String EXTRA_SHOW_CAMERA = "show_camera";
    public static final String EXTRA_SELECT_COUNT = "max_select_count";
    public static final String EXTRA_SELECT_MODE = "select_count_mode";
    public static final String EXTRA_RESULT = "select_result";
    private static final int MODE_SINGLE = 0;
    public static final int MODE_MULTI = 1;

    private static final int REQUEST_CAMERA = 100;
    private static final int COLUMNS = 3;

    private boolean showCamera;
    private int mode;
    private int maxCount;
    private final List<String> images = new ArrayList<>();
    private final ArrayList<String> selected = new ArrayList<>();
    private ImageAdapter adapter;
    private Button doneButton;
    private TextView emptyView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        showCamera = getIntent().getBooleanExtra(EXTRA_SHOW_CAMERA, true);
        mode = getIntent().getIntExtra(EXTRA_SELECT_MODE, MODE_MULTI);
        maxCount = Math.max(1, getIntent().getIntExtra(EXTRA_SELECT_COUNT, 9));

        LinearLayout root = new LinearLayout(this);
        root.setOrientation(LinearLayout.VERTICAL);
        LinearLayout bar = new LinearLayout(this);
        bar.setGravity(Gravity.CENTER_VERTICAL);
        bar.setBackgroundColor(Color.DKGRAY);
        TextView title = new TextView(this);
        title.setText("选择图片");
        title.setTextColor(Color.WHITE);
        title.setTextSize(18);
        title.setPadding(24, 0, 0, 0);
        bar.addView(title, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1));
        doneButton = new Button(this);
        doneButton.setOnClickListener(v -> finishWithResult());
        doneButton.setVisibility(mode == MODE_MULTI ? View.VISIBLE : View.GONE);
        bar.addView(doneButton);
        root.addView(bar, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));

        FrameLayout content = new FrameLayout(this);
        GridView grid = new GridView(this);
        grid.setNumColumns(COLUMNS);
        adapter = new ImageAdapter();
        grid.setAdapter(adapter);
        grid.setOnItemClickListener((parent, view, position, id) -> onCellClick(position));
        content.addView(grid);
        emptyView = new TextView(this);
        emptyView.setText("没有图片");
        emptyView.setGravity(Gravity.CENTER);
        emptyView.setVisibility(View.GONE);
        content.addView(emptyView);
        root.addView(content, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 0, 1));
        setContentView(root);
        updateDoneButton();

        new Thread(() -> {
            List<String> found = findImages();
            runOnUiThread(() -> {
                images.clear();
                images.addAll(found);
                emptyView.setVisibility(images.isEmpty() && !showCamera ? View.VISIBLE : View.GONE);
                adapter.notifyDataSetChanged();
            });
        }).start();
    }

    private List<String> findImages() {
        List<String> found = new ArrayList<>();
        Cursor cursor = null;
        try {
            cursor = getContentResolver().query(MediaStore.Images.Media.EXTERNAL_CONTENT_URI,
                    new String[]{MediaStore.Images.Media.DATA}, null, null, MediaStore.Images.Media.DATE_ADDED + " DESC");
        } catch (RuntimeException e) {
            // No media provider: fall back to the folders below.
        }
        if (cursor != null) {
            try {
                while (cursor.moveToNext()) {
                    String path = cursor.getString(0);
                    if (path != null && new File(path).isFile()) {
                        found.add(path);
                    }
                }
            } finally {
                cursor.close();
            }
        }
        if (found.isEmpty()) {
            List<File> files = new ArrayList<>();
            String folder = System.getProperty("stub.images.dir");
            if (folder != null) {
                collect(new File(folder), files, 0);
            }
            collect(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DCIM), files, 0);
            collect(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES), files, 0);
            Collections.sort(files, (a, b) -> Long.compare(b.lastModified(), a.lastModified()));
            for (File file : files) {
                if (!found.contains(file.getAbsolutePath())) {
                    found.add(file.getAbsolutePath());
                }
            }
        }
        return found;
    }

    private static void collect(File dir, List<File> out, int depth) {
        File[] children = dir == null ? null : dir.listFiles();
        if (children == null) {
            return;
        }
        for (File child : children) {
            if (child.isDirectory()) {
                if (depth < 3) {
                    collect(child, out, depth + 1);
                }
            } else if (child.getName().toLowerCase(Locale.ROOT).matches(".*\\.(jpe?g|png|gif|webp|bmp)")) {
                out.add(child);
            }
        }
    }

    private void onCellClick(int position) {
        if (showCamera && position == 0) {
            openCamera();
            return;
        }
        String path = images.get(showCamera ? position - 1 : position);
        if (mode == MODE_SINGLE) {
            selected.clear();
            selected.add(path);
            finishWithResult();
        } else if (selected.contains(path)) {
            selected.remove(path);
        } else if (selected.size() >= maxCount) {
            Toast.makeText(this, "最多只能选择" + maxCount + "张图片", Toast.LENGTH_SHORT).show();
        } else {
            selected.add(path);
        }
        updateDoneButton();
        adapter.notifyDataSetChanged();
    }

    private void updateDoneButton() {
        doneButton.setText("完成(" + selected.size() + "/" + maxCount + ")");
        doneButton.setEnabled(!selected.isEmpty());
    }

    private void openCamera() {
        if (mode == MODE_MULTI && selected.size() >= maxCount) {
            Toast.makeText(this, "最多只能选择" + maxCount + "张图片", Toast.LENGTH_SHORT).show();
            return;
        }
        Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        try {
            if (intent.resolveActivity(getPackageManager()) == null) {
                throw new SecurityException("no camera app");
            }
            startActivityForResult(intent, REQUEST_CAMERA);
        } catch (SecurityException e) {
            Toast.makeText(this, "无法打开相机", Toast.LENGTH_SHORT).show();
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode != REQUEST_CAMERA || resultCode != RESULT_OK || data == null || data.getExtras() == null) {
            return;
        }
        Object photo = data.getExtras().get("data");
        if (!(photo instanceof Bitmap)) {
            return;
        }
        File dir = getExternalFilesDir(Environment.DIRECTORY_PICTURES);
        if (dir == null) {
            dir = getFilesDir();
        }
        dir.mkdirs();
        File file = new File(dir, "IMG_" + System.currentTimeMillis() + ".jpg");
        try (FileOutputStream out = new FileOutputStream(file)) {
            ((Bitmap) photo).compress(Bitmap.CompressFormat.JPEG, 90, out);
        } catch (IOException e) {
            Toast.makeText(this, "照片保存失败", Toast.LENGTH_SHORT).show();
            return;
        }
        if (mode == MODE_SINGLE) {
            selected.clear();
        }
        selected.add(file.getAbsolutePath());
        finishWithResult();
    }

    private void finishWithResult() {
        if (selected.isEmpty()) {
            return;
        }
        setResult(RESULT_OK, new Intent().putStringArrayListExtra(EXTRA_RESULT, new ArrayList<>(selected)));
        finish();
    }

    private final class ImageAdapter extends BaseAdapter {
        @Override
        public int getCount() {
            return images.size() + (showCamera ? 1 : 0);
        }

        @Override
        public Object getItem(int position) {
            return showCamera && position == 0 ? null : images.get(showCamera ? position - 1 : position);
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            int size = parent.getWidth() > 0 ? parent.getWidth() / COLUMNS : getResources().getDisplayMetrics().widthPixels / COLUMNS;
            FrameLayout cell = convertView instanceof FrameLayout ? (FrameLayout) convertView : newCell();
            cell.setLayoutParams(new AbsListView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, size));
            ImageView image = (ImageView) cell.getChildAt(0);
            TextView mark = (TextView) cell.getChildAt(1);
            String path = (String) getItem(position);
            if (path == null) {
                Glide.clear(image);
                image.setImageDrawable(null);
                image.setAlpha(1f);
                mark.setText("拍照");
                mark.setGravity(Gravity.CENTER);
                mark.setVisibility(View.VISIBLE);
            } else {
                Glide.with(MultiImageSelectorActivity.this).load(new File(path)).centerCrop().into(image);
                boolean checked = selected.contains(path);
                mark.setText(checked ? "✓" : "");
                mark.setGravity(Gravity.TOP | Gravity.END);
                mark.setVisibility(mode == MODE_MULTI ? View.VISIBLE : View.GONE);
                image.setAlpha(checked ? 0.6f : 1f);
            }
            return cell;
        }

        private FrameLayout newCell() {
            FrameLayout cell = new FrameLayout(MultiImageSelectorActivity.this);
            cell.setPadding(2, 2, 2, 2);
            ImageView image = new ImageView(MultiImageSelectorActivity.this);
            image.setScaleType(ImageView.ScaleType.CENTER_CROP);
            image.setBackgroundColor(Color.LTGRAY);
            cell.addView(image, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
            TextView mark = new TextView(MultiImageSelectorActivity.this);
            mark.setTextColor(Color.WHITE);
            mark.setTextSize(16);
            mark.setPadding(8, 4, 8, 4);
            cell.addView(mark, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
            return cell;
        }
    }
}
