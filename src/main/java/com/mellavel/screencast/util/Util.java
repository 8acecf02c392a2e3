/*
 * Resolves a content or file Uri to a filesystem path by reading the MediaStore data column, and
 * returns null when no path is found. The public method picks a strategy from the Uri's authority
 * and scheme. Each content lookup goes through getDataColumn, which reads a single column and
 * keeps query failures from escaping.
 */
package com.mellavel.screencast.util;

import android.content.ContentUris;
import android.content.Context;
import android.database.Cursor;
import android.net.Uri;
import android.provider.DocumentsContract;
import android.provider.MediaStore;

public class Util {
    public static String getRealPathFromUriAboveApi19(Context context, Uri uri) {
        String filePath = null;
        // Document Uris carry an id that has to be mapped to a real provider table before they can
        // be queried.
        if (DocumentsContract.isDocumentUri(context, uri)) {

            // 如果是document类型的 uri, 则通过document id来进行处理
            String documentId = DocumentsContract.getDocumentId(uri);
            if (isMediaDocument(uri)) { // MediaProvider
                // 使用':'分割
                String id = documentId.split(":")[1];
                // The part before ':' names the table: image, video or audio.
                String kind = documentId.split(":")[0];
                // For a document id such as video:42, this picks the video table and queries _id =
                // 42. Any kind other than video or audio falls back to images.
                Uri contentUri = "video".equals(kind) ? MediaStore.Video.Media.EXTERNAL_CONTENT_URI
                        : "audio".equals(kind) ? MediaStore.Audio.Media.EXTERNAL_CONTENT_URI
                        : MediaStore.Images.Media.EXTERNAL_CONTENT_URI;

                // The image, video and audio tables share the _id column name, so this selection
                // works for all three.
                String selection = MediaStore.Images.Media._ID + "=?";
                String[] selectionArgs = {id};
                filePath = getDataColumn(context, contentUri, selection, selectionArgs);
            } else if (isDownloadsDocument(uri)) { // DownloadsProvider
                // A download id that is not numeric gives null.
                try {
                    Uri contentUri = ContentUris.withAppendedId(Uri.parse("content://downloads/public_downloads"), Long.valueOf(documentId));
                    filePath = getDataColumn(context, contentUri, null, null);
                } catch (NumberFormatException e) {
                    // 非数字的 id 无法解析
                }
            }
        } else if ("content".equalsIgnoreCase(uri.getScheme())) {
            // 如果是 content 类型的 Uri
            filePath = getDataColumn(context, uri, null, null);
        } else if ("file".equals(uri.getScheme())) {
            // 如果是 file 类型的 Uri,直接获取对应的路径
            filePath = uri.getPath();
        }
        // Stays null for a document from any other provider and for any other scheme.
        return filePath;
    }

    private static boolean isMediaDocument(Uri uri) {
        return "com.android.providers.media.documents".equals(uri.getAuthority());
    }

    private static boolean isDownloadsDocument(Uri uri) {
        return "com.android.providers.downloads.documents".equals(uri.getAuthority());
    }

    private static String getDataColumn(Context context, Uri uri, String selection,
                                 String[] selectionArgs) {
        Cursor cursor = null;
        String path = null;
        String[] projection = new String[]{MediaStore.Files.FileColumns.DATA};
        try {
            cursor = context.getContentResolver().query(uri, projection, selection, selectionArgs,
                    null);
            // moveToFirst is false for an empty result, which leaves the path null.
            if (cursor != null && cursor.moveToFirst()) {
                int columnsIndex = cursor.getColumnIndexOrThrow(projection[0]);
                path = cursor.getString(columnsIndex);
            }
        } catch (Exception e) {
            // 查询失败时返回 null
        } finally {
            // Closed even after an exception, so the cursor is not leaked.
            if (cursor != null) {
                cursor.close();
            }
        }
        return path;
    }
}
