/*
 * Turns a Uri from the gallery, camera or a file picker into a file system path. getPath
 * dispatches on the Uri: file Uris give their path, storage-access document Uris go through
 * getDocumentPath, which maps each known provider to a MediaStore or downloads Uri, and other
 * content Uris go straight to queryDataColumn, which reads the _data column. Cases that cannot be
 * resolved return null.
 */
package net.velrotia.owner.media;

import android.content.ContentResolver;
import android.content.ContentUris;
import android.content.Context;
import android.database.Cursor;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;
import android.provider.DocumentsContract;
import android.provider.MediaStore;

/**
 * 把图库、相机或文件选择器返回的 Uri 换成文件路径
 */
public final class UriPathResolver {

    private UriPathResolver() {
    }

    /**
     * file:// 直接取路径；content:// 查询媒体库的 _data 列；
     * 4.4 起的文档 Uri 先换成对应的媒体库或外部存储路径。找不到时返回 null
     */
    public static String getPath(Context context, Uri uri) {
        if (uri == null) {
            return null;
        }
        String scheme = uri.getScheme();
        // A Uri with no scheme is treated as a bare path, so one parsed from "/sdcard/a.jpg"
        // returns "/sdcard/a.jpg".
        if (scheme == null || ContentResolver.SCHEME_FILE.equals(scheme)) {
            return uri.getPath();
        }
        // The document check must run before the content check, because document Uris also use the
        // content scheme and their ids must be mapped before any _data query.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT && DocumentsContract.isDocumentUri(context, uri)) {
            return getDocumentPath(context, uri);
        }
        if (ContentResolver.SCHEME_CONTENT.equals(scheme)) {
            return queryDataColumn(context, uri, null, null);
        }
        return null;
    }

    private static String getDocumentPath(Context context, Uri uri) {
        String documentId = DocumentsContract.getDocumentId(uri);
        String authority = uri.getAuthority();
        if ("com.android.externalstorage.documents".equals(authority)) {
            // 形如 "primary:DCIM/a.jpg"
            String[] parts = documentId.split(":", 2);
            // Splitting with limit 2 keeps later colons inside the path part; only the primary
            // volume is mapped, so ids on other volumes fall through to null.
            if (parts.length == 2 && "primary".equalsIgnoreCase(parts[0])) {
                // For "primary:DCIM/a.jpg" this gives the external storage root followed by
                // "/DCIM/a.jpg".
                return Environment.getExternalStorageDirectory() + "/" + parts[1];
            }
        } else if ("com.android.providers.downloads.documents".equals(authority)) {
            try {
                // The document id must be a numeric row id, appended as the last path segment of
                // the public downloads Uri; for id "42" the segment is "42".
                Uri contentUri = ContentUris.withAppendedId(
                        Uri.parse("content://downloads/public_downloads"), Long.parseLong(documentId));
                return queryDataColumn(context, contentUri, null, null);
            } catch (NumberFormatException e) {
                return null;
            }
        } else if ("com.android.providers.media.documents".equals(authority)) {
            // 形如 "image:1234"
            String[] parts = documentId.split(":", 2);
            if (parts.length == 2) {
                Uri contentUri = null;
                // The type prefix picks the MediaStore table; any other prefix leaves contentUri
                // null and the method returns null.
                if ("image".equals(parts[0])) {
                    contentUri = MediaStore.Images.Media.EXTERNAL_CONTENT_URI;
                } else if ("video".equals(parts[0])) {
                    contentUri = MediaStore.Video.Media.EXTERNAL_CONTENT_URI;
                } else if ("audio".equals(parts[0])) {
                    contentUri = MediaStore.Audio.Media.EXTERNAL_CONTENT_URI;
                }
                if (contentUri != null) {
                    // For "image:1234" this queries the images table for _id "1234", passed as a
                    // bound argument.
                    return queryDataColumn(context, contentUri, "_id=?", new String[]{parts[1]});
                }
            }
        }
        return null;
    }

    private static String queryDataColumn(Context context, Uri uri, String selection, String[] selectionArgs) {
        // DATA is the "_data" column, which holds the file path.
        String column = MediaStore.MediaColumns.DATA;
        Cursor cursor = null;
        try {
            cursor = context.getContentResolver().query(uri, new String[]{column}, selection, selectionArgs, null);
            // Only the first row is read; a null or empty cursor gives null.
            if (cursor != null && cursor.moveToFirst()) {
                int index = cursor.getColumnIndex(column);
                // getColumnIndex returns -1 when the provider does not expose the column.
                if (index >= 0) {
                    return cursor.getString(index);
                }
            }
        } catch (Exception e) {
            // Provider errors such as a SecurityException are printed and end in a null result.
            e.printStackTrace();
        } finally {
            // Runs on every path, including the return from inside the try, so the cursor is
            // always closed.
            if (cursor != null) {
                cursor.close();
            }
        }
        return null;
    }
}
