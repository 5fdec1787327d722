/*
 * Builds a table of contents for a plain-text book by regex-matching chapter headings and
 * attaching one node per heading under the book's root TOC tree. A first pass takes the text data
 * of the first TEXT entry in the model and records where each heading match starts and ends. A
 * second pass walks the paragraphs again and, whenever a TEXT entry's offset reaches the next
 * recorded start, adds a node titled with that match and referencing that paragraph. The root is
 * returned whether or not any heading was found.
 */
package com.zenvovel.util;

import java.util.ArrayList;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.geometerplus.fbreader.bookmodel.BookModel;
import org.geometerplus.fbreader.bookmodel.TOCTree;
import org.geometerplus.zlibrary.text.model.ZLTextModel;
import org.geometerplus.zlibrary.text.model.ZLTextParagraph;

public class TxtCatalogsUtil {

    /**
     * Matches optional whitespace, the 第 marker, one to nine characters, one marker character from
     * the set, the rest of the line and one trailing whitespace character; since . does not match
     * line breaks, that trailing character is usually the newline.
     */
    private static final String ChapterPatternStr = "(\\s*第)(.{1,9})[章节卷集部篇回](.+)(\\s)"; //正则表达式规则

    public static TOCTree parseTxtCatalogs(BookModel bookModel) {
        final ZLTextModel textModel = bookModel.getTextModel();
        int tmpcatalogs = 0;
        String textStr = null;
        final Pattern chapterPattern = Pattern.compile(ChapterPatternStr); // 正则表达式
        final List<Integer> chapterCatalogs_begin = new ArrayList<Integer>(); // 章节目录的起始
        final List<Integer> chapterCatalogs_end = new ArrayList<Integer>(); // 章节目录的结束
        find_paragraph:
        for (int p = 0, n = textModel.getParagraphsNumber(); p < n; ++p) { // 从第0个段落开始一个个向下找
            final ZLTextParagraph paragraph = textModel.getParagraph(p); //获取paragraph
            for (final ZLTextParagraph.EntryIterator iter = paragraph.iterator(); iter.next(); ) { // 如果要循环遍历文本段落的内容，可以用iterator来进行
                // tmpcatalogs never changes, so only the first TEXT entry is scanned before the
                // labelled break leaves both loops.
                if (iter.getType() == ZLTextParagraph.Entry.TEXT && tmpcatalogs == 0) { // 如果这个位置的内容为文本
                    /*
                     * 取整个文本数据，匹配位置与 iter.getTextOffset() 使用同一坐标
                     */
                    textStr = String.valueOf(iter.getTextData());
                    Matcher matcher = chapterPattern.matcher(textStr);
                    while (matcher.find()) {
                        chapterCatalogs_begin.add(matcher.start(0)); // 匹配到的是从什么词汇开始的
                        // Example: for "第12章 开端\n" at index 0 the match ends at 8, so 7 is stored
                        // and substring(0, 7) later drops the newline; any leading whitespace
                        // matched by \s* stays in the title.
                        chapterCatalogs_end.add(matcher.end(0) - 1); // 匹配到多少位结束的  -1去掉空格
                    }
                    break find_paragraph;
                }
            }
        }
        // Skipped when no TEXT entry exists or nothing matched, which leaves the root unchanged.
        if (textStr != null && chapterCatalogs_begin.size() > 0) {
            int b = 0;
            int begin = chapterCatalogs_begin.get(b); // 开始
            int end = chapterCatalogs_end.get(b); // 结束
            find_paragraph:
            for (int p = 0, n = textModel.getParagraphsNumber(); p < n; ++p) {
                final ZLTextParagraph paragraph = textModel.getParagraph(p);
                /**
                 * 如果要循环遍历文本段落的内容，可以用iterator来进行
                 */
                for (final ZLTextParagraph.EntryIterator iter = paragraph.iterator(); iter.next(); ) {
                    // Each qualifying TEXT entry consumes exactly one match, so a heading is
                    // attached to the first paragraph whose entry offset is at or past that
                    // match's start.
                    if (iter.getType() == ZLTextParagraph.Entry.TEXT && begin <= iter.getTextOffset()) {
                        final String catalog = textStr.substring(begin, end); // 获取chapterTitle章节名
                        final TOCTree tocTree = new TOCTree(bookModel.TOCTree);
                        tocTree.setText(catalog);
                        tocTree.setReference(textModel, p);  // 引用装入
                        b++;
                        // Stops scanning once every recorded match has produced a node.
                        if (b >= chapterCatalogs_begin.size())
                            break find_paragraph;
                        begin = chapterCatalogs_begin.get(b);
                        end = chapterCatalogs_end.get(b);
                    }
                }
            }
        }
        return bookModel.TOCTree;
    }


}
