/*
 * Stand-in for the FBReader e-book engine (org.geometerplus), which no Maven registry serves: one
 * paragraph of a text model. Its content is read through an iterator over its entries; here a
 * paragraph holds a single TEXT entry, its text.
 */
package org.geometerplus.zlibrary.text.model;

public class ZLTextParagraph {

    private final char[] data;
    private final int offset;
    private final int length;

    /** The paragraph's text is data[offset, offset + length); data is shared by the model. */
    ZLTextParagraph(char[] data, int offset, int length) {
        this.data = data;
        this.offset = offset;
        this.length = length;
    }

    public EntryIterator iterator() {
        return new EntryIterator();
    }

    /** Kinds of paragraph entries. */
    public interface Entry {
        byte TEXT = 1;
    }

    /** Walks the entries: call next() and read the entry while it returns true. */
    public class EntryIterator {

        private int index = -1;

        private EntryIterator() {
        }

        /** Moves to the next entry; false when there is none. */
        public boolean next() {
            if (index >= 0) {
                return false;
            }
            index = 0;
            return true;
        }

        public byte getType() {
            return Entry.TEXT;
        }

        /**
         * The whole text of the model, shared by all paragraphs; this entry's text starts at
         * getTextOffset() and is getTextLength() long.
         */
        public char[] getTextData() {
            return data;
        }

        public int getTextOffset() {
            return offset;
        }

        public int getTextLength() {
            return length;
        }
    }
}
