/*
 * Decodes an image file at a power-of-two reduction chosen so that its size at four bytes per
 * pixel fits within a byte limit.
 */
package net.velrotia.owner.media;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

/**
 * 按内存上限缩小解码图片
 */
public final class BitmapCompressor {

    private BitmapCompressor() {
    }

    /**
     * 解码 path 指向的图片，解码后的像素数据（每像素 4 字节）不超过 maxBytes；
     * 超过时按 2 的倍数缩小。例如 4000x3000 的图片、上限 12MB 时缩小一半为 2000x1500。
     * 路径为空或无法解码时返回 null
     */
    public static Bitmap compressFromPath(String path, int maxBytes) {
        if (path == null) {
            return null;
        }
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inJustDecodeBounds = true;
        // This bounds-only decode reads the dimensions without allocating pixels.
        BitmapFactory.decodeFile(path, options);
        // A missing or undecodable file leaves both sizes non-positive.
        if (options.outWidth <= 0 || options.outHeight <= 0) {
            return null;
        }
        int sampleSize = 1;
        // The long cast avoids int overflow: 30000x30000 pixels at 4 bytes each is 3,600,000,000,
        // which is above Integer.MAX_VALUE.
        while ((long) (options.outWidth / sampleSize) * (options.outHeight / sampleSize) * 4 > maxBytes) {
            sampleSize *= 2;
        }
        options.inJustDecodeBounds = false;
        options.inSampleSize = sampleSize;
        return BitmapFactory.decodeFile(path, options);
    }
}
