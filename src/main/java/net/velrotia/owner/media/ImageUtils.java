/*
 * Starts gallery and camera intents and turns a chosen image into a smaller JPEG on disk. Both
 * compress paths first decode only the bounds, pick a power-of-two sample size with sampleSize and
 * decode the image, then hand the bitmap to saveScaled, which scales it into the limits and writes
 * it through FileUtils.saveBitmap. compressFromUri tries a file path from UriPathResolver first
 * and otherwise reads the content stream twice. Results come back as paths or null, never as
 * bitmaps.
 */
package net.velrotia.owner.media;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Environment;
import android.provider.MediaStore;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;

/**
 * 选图、拍照与图片压缩。
 * 选图的请求码为 1001，拍照为 1000；压缩后的图片存到外部存储的 owner/photo 目录
 */
public final class ImageUtils {

    /**
     * The constant is private, so a receiving activity must match its numeric value in
     * onActivityResult.
     */
    private static final int REQUEST_TAKE_PHOTO = 1000;
    private static final int REQUEST_PICK_IMAGE = 1001;

    private ImageUtils() {
    }

    /**
     * 打开图库选一张图片，结果以 REQUEST_PICK_IMAGE 回到 activity
     */
    public static void pickImage(Activity activity) {
        Intent intent = new Intent(Intent.ACTION_PICK, MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
        intent.setType("image/*");
        activity.startActivityForResult(intent, REQUEST_PICK_IMAGE);
    }

    /**
     * 打开相机拍照，照片写到外部存储根目录下的新文件，结果以 REQUEST_TAKE_PHOTO 回到 activity。
     * 返回照片文件的路径，拍照结果里没有 Uri 时用它读取照片
     */
    public static String takePhoto(Activity activity) {
        File photoFile = newPhotoFile();
        // EXTRA_OUTPUT makes the camera write the full photo to this file instead of returning a
        // thumbnail.
        startCamera(activity, Uri.fromFile(photoFile), REQUEST_TAKE_PHOTO);
        return photoFile.getAbsolutePath();
    }

    /**
     * 与 takePhoto 相同，但由调用方给出请求码，返回照片文件的 Uri
     */
    public static Uri takePhotoToUri(Activity activity, int requestCode) {
        Uri uri = Uri.fromFile(newPhotoFile());
        startCamera(activity, uri, requestCode);
        return uri;
    }

    /**
     * 压缩 uriString 指向的图片，宽高分别不超过 maxWidth、maxHeight（保持比例）。
     * 返回压缩后的文件路径，无法读取或写入时返回 null
     */
    public static String compressFromUri(Context context, String uriString, float maxWidth, float maxHeight) {
        Uri uri = Uri.parse(uriString);
        String path = UriPathResolver.getPath(context, uri);
        // When a path exists, its compressImage result is returned as it is, and a null result
        // there does not fall back to the stream.
        if (path != null && new File(path).exists()) {
            return compressImage(path, maxWidth, maxHeight);
        }
        // 没有对应的本地文件时直接读取内容流
        try {
            BitmapFactory.Options options = new BitmapFactory.Options();
            options.inJustDecodeBounds = true;
            // Each decode opens a fresh stream because the bounds pass consumes it.
            decodeStream(context, uri, options);
            // A null stream from decodeStream also leaves the sizes at 0 and ends here.
            if (options.outWidth <= 0 || options.outHeight <= 0) {
                return null;
            }
            options.inSampleSize = sampleSize(options.outWidth, options.outHeight, maxWidth, maxHeight);
            options.inJustDecodeBounds = false;
            Bitmap bitmap = decodeStream(context, uri, options);
            return saveScaled(bitmap, maxWidth, maxHeight);
        } catch (IOException e) {
            e.printStackTrace();
            return null;
        }
    }

    /**
     * 压缩 filePath 指向的图片，宽高分别不超过 maxWidth、maxHeight（保持比例）。
     * 例如 3000x4000 的照片、上限 612x816 时得到 612x816。
     * 返回压缩后的文件路径，无法解码或写入时返回 null
     */
    public static String compressImage(String filePath, float maxWidth, float maxHeight) {
        if (filePath == null) {
            return null;
        }
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(filePath, options);
        if (options.outWidth <= 0 || options.outHeight <= 0) {
            return null;
        }
        options.inSampleSize = sampleSize(options.outWidth, options.outHeight, maxWidth, maxHeight);
        options.inJustDecodeBounds = false;
        Bitmap bitmap = BitmapFactory.decodeFile(filePath, options);
        return saveScaled(bitmap, maxWidth, maxHeight);
    }

    private static File newPhotoFile() {
        // Each file is named by the current milliseconds at the storage root.
        return new File(Environment.getExternalStorageDirectory(), "IMG_" + System.currentTimeMillis() + ".jpg");
    }

    private static void startCamera(Activity activity, Uri output, int requestCode) {
        Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        intent.putExtra(MediaStore.EXTRA_OUTPUT, output);
        activity.startActivityForResult(intent, requestCode);
    }

    private static Bitmap decodeStream(Context context, Uri uri, BitmapFactory.Options options) throws IOException {
        InputStream in = context.getContentResolver().openInputStream(uri);
        // openInputStream may return null, and the caller then sees no dimensions or a null
        // bitmap.
        if (in == null) {
            return null;
        }
        try {
            return BitmapFactory.decodeStream(in, null, options);
        } finally {
            in.close();
        }
    }

    /**
     * 解码时先按 2 的倍数缩小，且缩小后仍不小于目标尺寸，保留缩放所需的清晰度
     */
    private static int sampleSize(int width, int height, float maxWidth, float maxHeight) {
        int sampleSize = 1;
        // For 3000x4000 with limits of 612x816, it halves to 1500x2000 and then to 750x1000, and
        // since 375 is below 612 the size stops at 4.
        while (width / (sampleSize * 2) >= maxWidth && height / (sampleSize * 2) >= maxHeight) {
            sampleSize *= 2;
        }
        return sampleSize;
    }

    private static String saveScaled(Bitmap bitmap, float maxWidth, float maxHeight) {
        if (bitmap == null) {
            return null;
        }
        // For the decoded 750x1000 with limits of 612x816, both ratios are 0.816, giving 612x816,
        // while a ratio of 1 or more keeps the bitmap as it is and never enlarges it.
        float ratio = Math.min(maxWidth / bitmap.getWidth(), maxHeight / bitmap.getHeight());
        Bitmap result = bitmap;
        if (ratio < 1f) {
            // Math.max keeps each side at least 1 pixel for very thin images.
            int width = Math.max(1, Math.round(bitmap.getWidth() * ratio));
            int height = Math.max(1, Math.round(bitmap.getHeight() * ratio));
            result = Bitmap.createScaledBitmap(bitmap, width, height, true);
            // createScaledBitmap can return the same object, and recycling it then would break the
            // save.
            if (result != bitmap) {
                bitmap.recycle();
            }
        }
        String dir = Environment.getExternalStorageDirectory().getPath() + "/owner/photo";
        String path = FileUtils.saveBitmap(dir, result);
        // Recycled whether or not the save succeeded, so callers get only the path.
        result.recycle();
        return path;
    }
}
