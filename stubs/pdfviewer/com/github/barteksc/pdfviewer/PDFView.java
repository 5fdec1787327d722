/*
 * Stand-in for the android-pdf-viewer library (com.github.barteksc.pdfviewer), which no Maven
 * registry serves. It is a plain View that shows one page at a time: the platform's PdfRenderer
 * counts and draws the pages where it works; where it cannot be used (no native PDF support, as
 * under a JVM test runner) the pages are counted from the file's page objects and the view shows
 * the page number and count ("2 / 3"). A fling moves one page along the swipe direction. Only the calls the app makes are here.
 */
package com.github.barteksc.pdfviewer;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.pdf.PdfRenderer;
import android.net.Uri;
import android.os.ParcelFileDescriptor;
import android.util.AttributeSet;
import android.util.Log;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;

import com.github.barteksc.pdfviewer.listener.OnPageChangeListener;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class PDFView extends View {

    private static final String TAG = "PDFView";
    /** A page object: "/Type /Page" not followed by "s" (that one is the page tree). */
    private static final Pattern PAGE_OBJECT = Pattern.compile("/Type\\s*/Page(?![a-zA-Z])");

    private final GestureDetector gestureDetector;
    private PdfRenderer renderer;
    private ParcelFileDescriptor descriptor;
    private Bitmap pageBitmap;
    private int pageBitmapIndex = -1;
    private int pageCount;
    private int currentPage;
    private boolean swipeVertical = true;
    private OnPageChangeListener onPageChangeListener;

    public PDFView(Context context) {
        this(context, null);
    }

    public PDFView(Context context, AttributeSet attrs) {
        super(context, attrs);
        gestureDetector = new GestureDetector(context, new GestureDetector.SimpleOnGestureListener() {
            @Override
            public boolean onDown(MotionEvent e) {
                return true;
            }

            @Override
            public boolean onFling(MotionEvent e1, MotionEvent e2, float velocityX, float velocityY) {
                float velocity = swipeVertical ? velocityY : velocityX;
                if (velocity < 0) {
                    jumpTo(currentPage + 1);
                } else if (velocity > 0) {
                    jumpTo(currentPage - 1);
                }
                return true;
            }
        });
    }

    /** Starts the set-up of a document read from the uri; {@link Configurator#load()} opens it. */
    public Configurator fromUri(Uri uri) {
        return new Configurator(uri);
    }

    public boolean isSwipeVertical() {
        return swipeVertical;
    }

    public void setSwipeVertical(boolean swipeVertical) {
        this.swipeVertical = swipeVertical;
    }

    /** Fits the page to the view's width (as drawing always does here) and shows that page. */
    public void fitToWidth(int page) {
        jumpTo(page);
    }

    /** 0-based index of the page shown. */
    public int getCurrentPage() {
        return currentPage;
    }

    public int getPageCount() {
        return pageCount;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        return gestureDetector.onTouchEvent(event) || super.onTouchEvent(event);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (renderer == null && pageCount > 0) {
            Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
            paint.setColor(Color.DKGRAY);
            paint.setTextSize(24 * getResources().getDisplayMetrics().density);
            paint.setTextAlign(Paint.Align.CENTER);
            canvas.drawText((currentPage + 1) + " / " + pageCount, getWidth() / 2f, getHeight() / 2f, paint);
        }
        if (renderer == null || pageCount == 0 || getWidth() == 0) {
            return;
        }
        if (pageBitmapIndex != currentPage || pageBitmap == null || pageBitmap.getWidth() != getWidth()) {
            renderPage();
        }
        if (pageBitmap != null) {
            canvas.drawBitmap(pageBitmap, 0, 0, null);
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        closeDocument();
    }

    /** Shows the page, kept within the document, and tells the listener. */
    private void jumpTo(int page) {
        if (pageCount == 0) {
            return;
        }
        currentPage = Math.max(0, Math.min(page, pageCount - 1));
        invalidate();
        if (onPageChangeListener != null) {
            onPageChangeListener.onPageChanged(currentPage, pageCount);
        }
    }

    private void load(Uri uri, int defaultPage) {
        closeDocument();
        pageCount = 0;
        try {
            descriptor = "file".equals(uri.getScheme())
                    ? ParcelFileDescriptor.open(new File(uri.getPath()), ParcelFileDescriptor.MODE_READ_ONLY)
                    : getContext().getContentResolver().openFileDescriptor(uri, "r");
            renderer = new PdfRenderer(descriptor);
            pageCount = renderer.getPageCount();
        } catch (IOException | RuntimeException | LinkageError e) {
            // No usable PdfRenderer: count the pages from the file itself.
            closeDocument();
            pageCount = countPageObjects(uri);
        }
        jumpTo(defaultPage);
    }

    private int countPageObjects(Uri uri) {
        try (InputStream in = "file".equals(uri.getScheme())
                ? new FileInputStream(uri.getPath())
                : getContext().getContentResolver().openInputStream(uri)) {
            if (in == null) {
                return 0;
            }
            ByteArrayOutputStream bytes = new ByteArrayOutputStream();
            byte[] buffer = new byte[8192];
            int n;
            while ((n = in.read(buffer)) != -1) {
                bytes.write(buffer, 0, n);
            }
            Matcher matcher = PAGE_OBJECT.matcher(new String(bytes.toByteArray(), "ISO-8859-1"));
            int count = 0;
            while (matcher.find()) {
                count++;
            }
            return count;
        } catch (IOException | RuntimeException e) {
            Log.e(TAG, "cannot read " + uri, e);
            return 0;
        }
    }

    private void renderPage() {
        PdfRenderer.Page page = renderer.openPage(currentPage);
        try {
            int width = getWidth();
            int height = Math.max(1, width * page.getHeight() / Math.max(1, page.getWidth()));
            Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
            bitmap.eraseColor(Color.WHITE);
            page.render(bitmap, new Rect(0, 0, width, height), null, PdfRenderer.Page.RENDER_MODE_FOR_DISPLAY);
            if (pageBitmap != null) {
                pageBitmap.recycle();
            }
            pageBitmap = bitmap;
            pageBitmapIndex = currentPage;
        } finally {
            page.close();
        }
    }

    private void closeDocument() {
        if (renderer != null) {
            try {
                renderer.close();
            } catch (RuntimeException e) {
                Log.e(TAG, "close", e);
            }
            renderer = null;
        }
        if (descriptor != null) {
            try {
                descriptor.close();
            } catch (IOException e) {
                Log.e(TAG, "close", e);
            }
            descriptor = null;
        }
        if (pageBitmap != null) {
            pageBitmap.recycle();
            pageBitmap = null;
        }
        pageBitmapIndex = -1;
    }

    /** Settings of a document to open, applied by {@link #load()}. */
    public class Configurator {

        private final Uri uri;
        private int defaultPage;
        private boolean swipeHorizontal;
        private OnPageChangeListener onPageChangeListener;

        private Configurator(Uri uri) {
            this.uri = uri;
        }

        /** Pages follow each other sideways rather than downwards. */
        public Configurator swipeHorizontal(boolean swipeHorizontal) {
            this.swipeHorizontal = swipeHorizontal;
            return this;
        }

        /** 0-based page shown first. */
        public Configurator defaultPage(int defaultPage) {
            this.defaultPage = defaultPage;
            return this;
        }

        public Configurator onPageChange(OnPageChangeListener onPageChangeListener) {
            this.onPageChangeListener = onPageChangeListener;
            return this;
        }

        /** Opens the document on the first page asked for, which the listener is told. */
        public void load() {
            PDFView.this.swipeVertical = !swipeHorizontal;
            PDFView.this.onPageChangeListener = onPageChangeListener;
            PDFView.this.load(uri, defaultPage);
        }
    }
}
