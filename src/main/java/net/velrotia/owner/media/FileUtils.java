/*
 * Writes a bitmap to disk as a JPEG file and reports the path.
 */
package net.velrotia.owner.media;

import android.graphics.Bitmap;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

/**
 * 文件读写
 */
public final class FileUtils {

    private FileUtils() {
    }

    /**
     * 把图片以 JPEG 格式存到 dir 目录下，文件名带当前时间，目录不存在时先创建。
     * 返回保存后的路径；图片为空或写入失败时返回 null
     */
    public static String saveBitmap(String dir, Bitmap bitmap) {
        if (bitmap == null || dir == null) {
            return null;
        }
        File folder = new File(dir);
        if (!folder.exists() && !folder.mkdirs()) {
            return null;
        }
        // Names use the current milliseconds, so two saves into one directory within the same
        // millisecond share a name and the later one overwrites the earlier.
        File file = new File(folder, "IMG_" + System.currentTimeMillis() + ".jpg");
        FileOutputStream out = null;
        try {
            out = new FileOutputStream(file);
            // Quality is 90 on the 0 to 100 scale, and compress returns false when encoding fails.
            if (!bitmap.compress(Bitmap.CompressFormat.JPEG, 90, out)) {
                return null;
            }
            out.flush();
            return file.getAbsolutePath();
        } catch (IOException e) {
            e.printStackTrace();
            return null;
        } finally {
            // The stream is closed on every path, and a close error is ignored because the result
            // is already decided.
            if (out != null) {
                try {
                    out.close();
                } catch (IOException ignored) {
                }
            }
        }
    }
}
