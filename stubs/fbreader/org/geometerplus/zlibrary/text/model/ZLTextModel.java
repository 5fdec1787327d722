/*
 * Stand-in for the FBReader e-book engine (org.geometerplus), which no Maven registry serves: the
 * text of a book as paragraphs. The paragraphs' texts are kept one after the other, each followed
 * by a line feed, in one character array that every TEXT entry hands out with its own offset.
 */
package org.geometerplus.zlibrary.text.model;

import java.util.List;

public class ZLTextModel {

    private final char[] data;
    private final int[] offsets;
    private final int[] lengths;

    public ZLTextModel(List<String> paragraphs) {
        StringBuilder text = new StringBuilder();
        offsets = new int[paragraphs.size()];
        lengths = new int[paragraphs.size()];
        for (int i = 0; i < paragraphs.size(); i++) {
            String paragraph = paragraphs.get(i);
            offsets[i] = text.length();
            lengths[i] = paragraph.length();
            text.append(paragraph).append('\n');
        }
        data = text.toString().toCharArray();
    }

    public int getParagraphsNumber() {
        return offsets.length;
    }

    public ZLTextParagraph getParagraph(int index) {
        return new ZLTextParagraph(data, offsets[index], lengths[index]);
    }
}
