/*
 * Mirrors the picture loader, but queries MediaStore videos with no MIME filter and builds each
 * Photo with video true. The loader id and arguments are ignored. Each finished load delivers a
 * fresh list to the FileResultCallback. Reset does nothing because no cursor reference is kept.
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
 * Loads the device's videos from the MediaStore, newest first, and hands them to the callback as
 * Photos marked as video.
 */
public class VideoLoaderCallbacks implements LoaderManager.LoaderCallbacks<Cursor> {

    /**
     * DATA supplies the file path; _ID and DISPLAY_NAME go into the Photo as they are.
     */
    private static final String[] PROJECTION = {
            MediaStore.Video.Media._ID,
            MediaStore.Video.Media.DISPLAY_NAME,
            MediaStore.Video.Media.DATA};

    private final Context context;
    private final FileResultCallback<Photo> resultCallback;

    public VideoLoaderCallbacks(FragmentActivity activity, FileResultCallback<Photo> resultCallback) {
        // The application context outlives the activity, so the loader holds no reference to an
        // activity that has been destroyed.
        this.context = activity.getApplicationContext();
        this.resultCallback = resultCallback;
    }

    @Override
    public Loader<Cursor> onCreateLoader(int id, Bundle args) {
        // No selection, so every video row in external storage is returned, newest DATE_ADDED
        // first.
        return new CursorLoader(context, MediaStore.Video.Media.EXTERNAL_CONTENT_URI, PROJECTION,
                null, null, MediaStore.Video.Media.DATE_ADDED + " DESC");
    }

    @Override
    public void onLoadFinished(Loader<Cursor> loader, Cursor data) {
        List<Photo> videos = new ArrayList<>();
        // A null or empty cursor skips the loop but still delivers an empty list.
        if (data != null && data.moveToFirst()) {
            int idColumn = data.getColumnIndexOrThrow(MediaStore.Video.Media._ID);
            int nameColumn = data.getColumnIndexOrThrow(MediaStore.Video.Media.DISPLAY_NAME);
            int pathColumn = data.getColumnIndexOrThrow(MediaStore.Video.Media.DATA);
            do {
                String path = data.getString(pathColumn);
                // Rows without a file path are skipped; a Photo always needs a path.
                if (path != null) {
                    videos.add(new Photo(true, data.getLong(idColumn), data.getString(nameColumn), path));
                }
            } while (data.moveToNext());
        }
        if (resultCallback != null) {
            resultCallback.onResultCallback(videos);
        }
    }

    @Override
    public void onLoaderReset(Loader<Cursor> loader) {
    }
}
