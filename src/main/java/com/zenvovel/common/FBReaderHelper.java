package com.zenvovel.common;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;

import org.geometerplus.fbreader.book.Book;

/**
 * Connects a screen to the e-book reader's book collection before a book is opened:
 * bindToService runs its task once the collection can be used, getCollection().getBookByFile
 * gives the reader's Book for a downloaded file, setUrl names the buy link of the book about to be
 * opened, and unBind lets the collection go. The reader engine here is the stand-in in
 * stubs/fbreader, which keeps no library service, so binding completes at once (the task is posted
 * to the main thread, as a service connection would call it) and a book is its file.
 */
public class FBReaderHelper {

    private final Activity activity;
    private final Handler handler = new Handler(Looper.getMainLooper());
    private final BookCollection collection = new BookCollection();
    private boolean bound;
    private String url;

    public FBReaderHelper(Activity activity) {
        this.activity = activity;
    }

    /**
     * Runs onBound on the main thread once bound, unless unBind came first or the screen is
     * finishing.
     */
    public void bindToService(final Runnable onBound) {
        bound = true;
        handler.post(new Runnable() {
            @Override
            public void run() {
                if (bound && !activity.isFinishing()) {
                    onBound.run();
                }
            }
        });
    }

    public void unBind() {
        bound = false;
    }

    public BookCollection getCollection() {
        return collection;
    }

    /**
     * Buy link of the book about to be opened (null or empty for none). The stand-in reader
     * shows no buy link, so it is only kept here.
     */
    public void setUrl(String url) {
        this.url = url;
    }

    /**
     * The reader's books, known by their files.
     */
    public static class BookCollection {

        /**
         * The book in the file at path; null for no path.
         */
        public Book getBookByFile(String path) {
            return path == null ? null : new Book(path);
        }
    }
}
