/*
 * Stand-in for the android-pdf-viewer library (com.github.barteksc.pdfviewer), which no Maven
 * registry serves: told when the shown page changes.
 */
package com.github.barteksc.pdfviewer.listener;

public interface OnPageChangeListener {

    /** page is 0-based; pageCount is the document's number of pages. */
    void onPageChanged(int page, int pageCount);
}
