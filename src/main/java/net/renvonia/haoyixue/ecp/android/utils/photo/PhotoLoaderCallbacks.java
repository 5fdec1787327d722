/*
 * Runs a CursorLoader over external MediaStore images through LoaderManager and turns the finished
 * cursor into a list of Photo for the FileResultCallback. The loader id and arguments are ignored,
 * so each instance makes the same query. Each finished load, including reloads, delivers a fresh
 * list. Reset does nothing because the list keeps no reference to the cursor.
 */
package net.renvonia.haoyixue.ecp.android.utils.photo;

import android.content.Context;
import android.database.Cursor;
import android.os.Bundle;
import android.provider.MediaStore;
import android.support.v4.app.FragmentActivity;
import android.support.v4.app.LoaderManager;
import android.support.v4.content.CursorLoader;
import android.support.v4.content.Loader;

import java.util.ArrayList;
import java.util.List;

/**
 * Loads the device's pictures (JPEG, PNG, GIF, WebP) from the MediaStore, newest first, and hands
 * them to the callback as Photos.
 */
public class PhotoLoaderCallbacks implements LoaderManager.LoaderCallbacks<Cursor> {

    /**
     * Only the three columns read in onLoadFinished; DATA is the file path the Photo keeps.
     */
    private static final String[] PROJECTION = {
            MediaStore.Images.Media._ID,
            MediaStore.Images.Media.DISPLAY_NAME,
            MediaStore.Images.Media.DATA};

    private final Context context;
    private final FileResultCallback<Photo> resultCallback;

    public PhotoLoaderCallbacks(FragmentActivity activity, FileResultCallback<Photo> resultCallback) {
        // The application context outlives the activity, so the loader holds no reference to an
        // activity that has been destroyed.
        this.context = activity.getApplicationContext();
        this.resultCallback = resultCallback;
    }

    @Override
    public Loader<Cursor> onCreateLoader(int id, Bundle args) {
        // The four placeholders are bound in order to selectionArgs; pictures of any other MIME
        // type are left out.
        String selection = MediaStore.Images.Media.MIME_TYPE + "=? or "
                + MediaStore.Images.Media.MIME_TYPE + "=? or "
                + MediaStore.Images.Media.MIME_TYPE + "=? or "
                + MediaStore.Images.Media.MIME_TYPE + "=?";
        String[] selectionArgs = {"image/jpeg", "image/png", "image/gif", "image/webp"};
        return new CursorLoader(context, MediaStore.Images.Media.EXTERNAL_CONTENT_URI, PROJECTION,
                selection, selectionArgs, MediaStore.Images.Media.DATE_ADDED + " DESC");
    }

    @Override
    public void onLoadFinished(Loader<Cursor> loader, Cursor data) {
        List<Photo> photos = new ArrayList<>();
        // A null or empty cursor skips the loop but still delivers an empty list, so the callback
        // learns there are no pictures.
        if (data != null && data.moveToFirst()) {
            // Indices looked up once before the loop; getColumnIndexOrThrow throws if PROJECTION
            // lacks a column.
            int idColumn = data.getColumnIndexOrThrow(MediaStore.Images.Media._ID);
            int nameColumn = data.getColumnIndexOrThrow(MediaStore.Images.Media.DISPLAY_NAME);
            int pathColumn = data.getColumnIndexOrThrow(MediaStore.Images.Media.DATA);
            do {
                String path = data.getString(pathColumn);
                // Rows without a file path are skipped.
                if (path != null) {
                    photos.add(new Photo(false, data.getLong(idColumn), data.getString(nameColumn), path));
                }
            } while (data.moveToNext());
        }
        if (resultCallback != null) {
            resultCallback.onResultCallback(photos);
        }
    }

    @Override
    public void onLoaderReset(Loader<Cursor> loader) {
    }
}
