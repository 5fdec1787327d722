/*
 * Stand-in for the FBReader e-book engine (org.geometerplus), which no Maven registry serves: a
 * node of a book's table of contents. A node made with a parent is added to that parent's
 * subtrees; each node has a title and the paragraph it leads to.
 */
package org.geometerplus.fbreader.bookmodel;

import org.geometerplus.zlibrary.text.model.ZLTextModel;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class TOCTree {

    private final List<TOCTree> subtrees = new ArrayList<>();
    private String text;
    private int paragraphIndex = -1;

    /** A root, with no title. */
    public TOCTree() {
    }

    /** A new last child of parent. */
    public TOCTree(TOCTree parent) {
        parent.subtrees.add(this);
    }

    public String getText() {
        return text;
    }

    public void setText(String text) {
        this.text = text;
    }

    /** The node leads to the paragraph at paragraphIndex of model. */
    public void setReference(ZLTextModel model, int paragraphIndex) {
        this.paragraphIndex = paragraphIndex;
    }

    /** The paragraph the node leads to, -1 when none. */
    public int getParagraphIndex() {
        return paragraphIndex;
    }

    public List<TOCTree> subtrees() {
        return Collections.unmodifiableList(subtrees);
    }
}
