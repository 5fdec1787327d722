/*
 * Stand-in for the FBReader e-book engine (org.geometerplus), which no Maven registry serves. The
 * reader screen is a plain one: it reads the book into a BookModel and shows its paragraphs as
 * text in a scrolling view, titled with the book's title. It must be declared as an activity in
 * the app's manifest.
 */
package org.geometerplus.android.fbreader;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.widget.ScrollView;
import android.widget.TextView;

import org.geometerplus.fbreader.book.Book;
import org.geometerplus.fbreader.bookmodel.BookModel;
import org.geometerplus.zlibrary.text.model.ZLTextModel;
import org.geometerplus.zlibrary.text.model.ZLTextParagraph;

import java.io.IOException;

public class FBReader extends Activity {

    private static final String EXTRA_BOOK_PATH = "fbreader.book.path";

    /**
     * Opens the book in the reader. bookmark is the place to open at, null for the start; this
     * stand-in always opens at the start.
     */
    public static void openBook(Activity activity, Book book, Object bookmark) {
        Intent intent = new Intent(activity, FBReader.class);
        intent.putExtra(EXTRA_BOOK_PATH, book.getPath());
        activity.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        String path = getIntent().getStringExtra(EXTRA_BOOK_PATH);
        if (path == null) {
            finish();
            return;
        }
        Book book = new Book(path);
        BookModel model;
        try {
            model = BookModel.createModel(book);
        } catch (IOException e) {
            Log.e("FBReader", "cannot read " + path, e);
            finish();
            return;
        }
        setTitle(book.getTitle());

        StringBuilder text = new StringBuilder();
        ZLTextModel textModel = model.getTextModel();
        for (int p = 0, n = textModel.getParagraphsNumber(); p < n; ++p) {
            ZLTextParagraph.EntryIterator iter = textModel.getParagraph(p).iterator();
            while (iter.next()) {
                if (iter.getType() == ZLTextParagraph.Entry.TEXT) {
                    text.append(iter.getTextData(), iter.getTextOffset(), iter.getTextLength());
                }
            }
            text.append("\n\n");
        }

        int padding = (int) (16 * getResources().getDisplayMetrics().density);
        TextView textView = new TextView(this);
        textView.setPadding(padding, padding, padding, padding);
        textView.setText(text.toString().trim());
        ScrollView scrollView = new ScrollView(this);
        scrollView.addView(textView);
        setContentView(scrollView);
    }
}
