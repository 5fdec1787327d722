/*
 * Stand-in for the FBReader e-book engine (org.geometerplus), which no Maven registry serves: a
 * book, known by its file.
 */
package org.geometerplus.fbreader.book;

import java.io.File;

public class Book {

    private final String path;

    /** The book in the file at path (a plain text file or an EPUB). */
    public Book(String path) {
        this.path = path;
    }

    public String getPath() {
        return path;
    }

    /** The file name without its extension. */
    public String getTitle() {
        String name = new File(path).getName();
        int dot = name.lastIndexOf('.');
        return dot > 0 ? name.substring(0, dot) : name;
    }
}
