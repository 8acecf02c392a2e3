// Plain stand-in for Android's media store (the content provider of authority "media"), which
// does not exist under Robolectric. It lists the files that the run adds, with the columns the
// app reads; the start and the tests register it.
package standin;

import android.content.ContentProvider;
import android.content.ContentUris;
import android.content.ContentValues;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.net.Uri;
import android.provider.MediaStore;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

public class MediaStoreStandIn extends ContentProvider {
    private static final String[] COLUMNS = {MediaStore.MediaColumns._ID, MediaStore.MediaColumns.TITLE,
            MediaStore.MediaColumns.DISPLAY_NAME, MediaStore.MediaColumns.MIME_TYPE, MediaStore.MediaColumns.DATA,
            MediaStore.MediaColumns.DURATION, MediaStore.MediaColumns.SIZE, MediaStore.MediaColumns.DATE_TAKEN,
            MediaStore.MediaColumns.DATE_MODIFIED};
    private static final List<Object[]> rows = new ArrayList<>();

    /** Adds a file under that collection (such as MediaStore.Video.Media.EXTERNAL_CONTENT_URI); returns its Uri. */
    public static synchronized Uri add(Uri collection, File file, String mimeType, long durationMs) {
        long id = rows.size() + 1;
        String name = file.getName();
        rows.add(new Object[]{id, name.replaceAll("\\.[^.]*$", ""), name, mimeType, file.getPath(), durationMs,
                file.length(), file.lastModified(), file.lastModified() / 1000, collection.toString()});
        return ContentUris.withAppendedId(collection, id);
    }

    public static synchronized void clear() {
        rows.clear();
    }

    @Override
    public boolean onCreate() {
        return true;
    }

    @Override
    public synchronized Cursor query(Uri uri, String[] projection, String selection, String[] selectionArgs,
                                     String sortOrder) {
        // The selection string and sortOrder are ignored: selectionArgs[0], if given, is only
        // compared with _id, and rows come in the order add() stored them, unlike the media store,
        // which applies both.
        String[] columns = projection == null ? COLUMNS : projection;
        MatrixCursor cursor = new MatrixCursor(columns);
        String wanted = uri.toString();
        for (Object[] row : rows) {
            String collection = (String) row[COLUMNS.length];
            boolean inCollection = wanted.equals(collection);
            boolean isRow = wanted.equals(collection + "/" + row[0]);
            boolean selected = selectionArgs == null || String.valueOf(row[0]).equals(selectionArgs[0]);
            if ((inCollection && selected) || isRow) {
                Object[] values = new Object[columns.length];
                for (int i = 0; i < columns.length; i++) {
                    for (int c = 0; c < COLUMNS.length; c++) {
                        if (COLUMNS[c].equals(columns[i])) {
                            values[i] = row[c];
                        }
                    }
                }
                cursor.addRow(values);
            }
        }
        return cursor;
    }

    @Override
    public String getType(Uri uri) {
        // getType gives null, and delete and update change nothing, where the media store gives
        // MIME types and removes or updates rows.
        return null;
    }

    @Override
    public Uri insert(Uri uri, ContentValues values) {
        throw new UnsupportedOperationException("the stand-in is filled through add()");
    }

    @Override
    public int delete(Uri uri, String selection, String[] selectionArgs) {
        return 0;
    }

    @Override
    public int update(Uri uri, ContentValues values, String selection, String[] selectionArgs) {
        return 0;
    }
}
