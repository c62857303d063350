/*
 * Keeps every media row in memory as an array laid out by COLUMNS and serves it through the
 * content provider calls. insert adds a row with defaults for missing values. query picks rows by
 * item id, by the images collection or by MIME type, and can sort them. openFile and delete go
 * from a row's id to the file path it holds, and update changes nothing.
 */
package com.velvitec.smartstudy;

import android.content.ContentProvider;
import android.content.ContentUris;
import android.content.ContentValues;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.net.Uri;
import android.os.Environment;
import android.os.ParcelFileDescriptor;
import android.provider.MediaStore;

import java.io.File;
import java.io.FileNotFoundException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

/**
 * The device's media store as far as the app uses it: a row for each file it holds (inserted by the app or a camera,
 * handed over by a picker, put on the phone by the user), listed by the images and files collections.
 */
public class DeviceMediaStore extends ContentProvider {
    /**
     * Order of the values in each row: path at 0, id at 1, MIME type at 5 and media type at 6,
     * which the other methods read by position.
     */
    private static final List<String> COLUMNS = Arrays.asList("_data", "_id", "datetaken", "_display_name", "title", "mime_type", "media_type");
    private final List<Object[]> rows = new ArrayList<>();
    /**
     * Last id given out; ids start at 1 and are not reused after a delete.
     */
    private long count;

    @Override
    public boolean onCreate() {
        return true;
    }

    private Object[] row(Uri uri) {
        for (Object[] row : rows) {
            // parseId reads the Uri's last segment as a number, and the stored id is a boxed Long,
            // so equals matches it against the boxed result.
            if (row[1].equals(ContentUris.parseId(uri))) {
                return row;
            }
        }
        throw new IllegalArgumentException("no row " + uri);
    }

    private File file(Uri uri) {
        return new File((String) row(uri)[0]);
    }

    @Override
    public Uri insert(Uri uri, ContentValues values) {
        long id = ++count;
        // With no values, the first insert gets id 1 and the path media1.jpg in the app's external
        // pictures folder. That file name serves as name and title, with image/jpeg and the image
        // media type. The row only records the path.
        String data = values.containsKey("_data") ? values.getAsString("_data")
                : new File(getContext().getExternalFilesDir(Environment.DIRECTORY_PICTURES), "media" + id + ".jpg").getAbsolutePath();
        String name = values.containsKey("_display_name") ? values.getAsString("_display_name") : new File(data).getName();
        String mime = values.containsKey("mime_type") ? values.getAsString("mime_type") : "image/jpeg";
        rows.add(new Object[]{data, id, System.currentTimeMillis(), name, values.containsKey("title") ? values.getAsString("title") : name, mime,
                mime.startsWith("image/") ? MediaStore.Files.FileColumns.MEDIA_TYPE_IMAGE : MediaStore.Files.FileColumns.MEDIA_TYPE_NONE});
        return ContentUris.withAppendedId(uri, id);
    }

    @Override
    public ParcelFileDescriptor openFile(Uri uri, String mode) throws FileNotFoundException {
        return ParcelFileDescriptor.open(file(uri), ParcelFileDescriptor.parseMode(mode));
    }

    /** One item's Uri: its row; the images collection: the image rows; the files collection: the rows of the asked MIME types (all when none). */
    @Override
    @SuppressWarnings("unchecked")
    public Cursor query(Uri uri, String[] projection, String selection, String[] args, String sortOrder) {
        List<Object[]> found = new ArrayList<>();
        if (uri.getLastPathSegment().matches("\\d+")) {
            found.add(row(uri));
        } else {
            for (Object[] row : rows) {
                boolean image = row[6].equals(MediaStore.Files.FileColumns.MEDIA_TYPE_IMAGE);
                // A collection Uri with an images segment lists image rows. Any other lists rows
                // whose MIME type is among args, or every row when args is null or empty. The
                // selection text is not read.
                if (uri.getPathSegments().contains("images") ? image : args == null || args.length == 0 || Arrays.asList(args).contains(row[5])) {
                    found.add(row);
                }
            }
        }
        if (sortOrder != null) {
            // The first word names the column and a second word DESC reverses the order, so
            // datetaken DESC lists the newest row first.
            String[] by = sortOrder.trim().split("\\s+");
            int column = COLUMNS.indexOf(by[0]);
            found.sort((a, b) -> ((Comparable<Object>) a[column]).compareTo(b[column]));
            if (by.length > 1 && by[1].equalsIgnoreCase("DESC")) {
                Collections.reverse(found);
            }
        }
        String[] columns = projection == null ? COLUMNS.toArray(new String[0]) : projection;
        MatrixCursor cursor = new MatrixCursor(columns);
        for (Object[] row : found) {
            Object[] values = new Object[columns.length];
            for (int i = 0; i < columns.length; i++) {
                // Projected columns that are not in COLUMNS come back as null.
                values[i] = COLUMNS.contains(columns[i]) ? row[COLUMNS.indexOf(columns[i])] : null;
            }
            cursor.addRow(values);
        }
        return cursor;
    }

    @Override
    public int update(Uri uri, ContentValues values, String selection, String[] args) {
        return 1;
    }

    @Override
    public int delete(Uri uri, String selection, String[] args) {
        // The path is read before the row is removed, since lookups fail once the row is gone. The
        // row is dropped even when deleting the file fails and 0 is returned.
        File file = file(uri);
        rows.remove(row(uri));
        return file.delete() ? 1 : 0;
    }

    @Override
    public String getType(Uri uri) {
        return "image/jpeg";
    }
}
