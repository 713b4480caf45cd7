/*
 * Shrinks a photo file into a JPEG: it decodes a downsampled bitmap for a 480 by 800 target, turns
 * it upright from its EXIF orientation and writes it at a size-dependent quality. compressImage
 * runs the steps in that order, using decodeSampledBitmap, readRotationDegrees and rotateBitmap.
 */
package com.pellevik.activity.utils;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Matrix;
import android.media.ExifInterface;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

/**
 * Description:处理图片的工具类
 */

public class ImageUtils {

    /**
     * Example: 1920 wide, 2560 high against 480 by 800 gives height ratio 3, width ratio 4, factor
     * 3; an image within both bounds gets 1. If only one side exceeds, the other ratio can round
     * to 0, which the decoder treats like 1.
     */
    public static int calculateInSampleSize(BitmapFactory.Options options,
                                            int reqWidth, int reqHeight) {
        // 原始图片的宽高
        final int height = options.outHeight;
        final int width = options.outWidth;
        int inSampleSize = 1;

        if (height > reqHeight || width > reqWidth) {

            // 计算高宽的比率，取较小者
            final int heightRatio = Math.round((float) height
                    / (float) reqHeight);
            final int widthRatio = Math.round((float) width / (float) reqWidth);
            inSampleSize = Math.min(heightRatio, widthRatio);

        }
        return inSampleSize;
    }

    /**
     * 根据角度旋转Bitmap
     *
     * @param b
     * @param rotateDegrees
     * @return
     */
    public static Bitmap rotateBitmap(Bitmap b, int rotateDegrees) {
        if (b == null) {
            return null;
        }
        Matrix matrix = new Matrix();
        matrix.postRotate((float) rotateDegrees);
        Bitmap rotaBitmap = Bitmap.createBitmap(b, 0, 0, b.getWidth(), b.getHeight(), matrix, true);
        return rotaBitmap;
    }

    /**
     * 根据大图生成适合屏幕分辨率的小图
     *
     * @param imgPath
     * @return
     */
    public static Bitmap decodeSampledBitmap(String imgPath) {
        BitmapFactory.Options options = new BitmapFactory.Options();
        // The first pass only reads the header into outWidth and outHeight without allocating
        // pixels; the second decodes for real with the computed factor. An undecodable file yields
        // factor 1 and a null bitmap.
        options.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(imgPath, options);
        options.inSampleSize = calculateInSampleSize(options, 480, 800);
        options.inJustDecodeBounds = false;
        Bitmap bitmap = BitmapFactory.decodeFile(imgPath, options);
        return bitmap;
    }

    /**
     * Quality is 40 when the decoded bitmap is over 300 KB, otherwise 100. Example: 480x800 at 4
     * bytes per pixel is 1,536,000 bytes, above 307,200. An image that can't be decoded is
     * returned as its own path, uncompressed.
     */
    public static String compressImage(String imgPath, String imgTo) {
        Bitmap bitmap = decodeSampledBitmap(imgPath);
        if (bitmap == null) {
            return imgPath;
        }
        int quality = 100;
        //图片质量压缩
        if (bitmap.getByteCount() > 1024 * 300) {
            quality = 40;
        }
        int digree = readRotationDegrees(imgPath);
        if (digree != 0) {
            bitmap = rotateBitmap(bitmap, digree);
        }
        File file = new File(imgTo);
        try {
            // An existing target is deleted and a missing one gets its parent directories, so the
            // JPEG goes into a fresh file.
            if (!file.exists()) {
                file.getParentFile().mkdirs();
            } else {
                file.delete();
            }
            FileOutputStream out = new FileOutputStream(file);
            //压缩的质量quality
            bitmap.compress(Bitmap.CompressFormat.JPEG, quality,
                    out);
            out.close();
        } catch (Exception e) {
            // A write failure is only printed; the target path is returned whether or not the file
            // was written.
            e.printStackTrace();
        }
        return file.getPath();
    }

    public static int readRotationDegrees(String filePath) {
        ExifInterface exifInterface;
        try {
            exifInterface = new ExifInterface(filePath);
            int attribute = exifInterface.getAttributeInt(ExifInterface.TAG_ORIENTATION, ExifInterface.ORIENTATION_NORMAL);
            int rotationDegress;
            // Only the three plain rotations map to degrees; mirrored orientations, a missing tag
            // and an unreadable file all give 0.
            switch (attribute) {
                case ExifInterface.ORIENTATION_ROTATE_90:
                    rotationDegress = 90;
                    break;
                case ExifInterface.ORIENTATION_ROTATE_180:
                    rotationDegress = 180;
                    break;
                case ExifInterface.ORIENTATION_ROTATE_270:
                    rotationDegress = 270;
                    break;
                default:
                    rotationDegress = 0;
            }
            return rotationDegress;
        } catch (IOException e) {
            e.printStackTrace();
        }
        return 0;
    }
}
