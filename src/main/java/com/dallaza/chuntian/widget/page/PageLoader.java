/*
 * Splits a chapter's title and text into pages sized to its PageView, keeps the index of the
 * current page and paints that page when the view draws. setChapter and prepareDisplay both go
 * through cut, which splits the text again, reports the page count and then jumps to a page. No
 * pages are made until the view has a positive size, so a page asked for earlier is kept in
 * wantedPos and used when prepareDisplay first runs. next and prev move within the chapter; at
 * either end they report onChapterEnd instead of moving. Page changes and colour changes
 * invalidate the view.
 */
package com.dallaza.chuntian.widget.page;

import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Typeface;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * Cuts one chapter's text into the pages that fit its PageView, keeps the current page and draws it.
 * Turning past the first or last page asks the listener for the neighbouring chapter.
 */
public class PageLoader {

    /**
     * Called directly, on the calling thread, from cut, skipToPage, next and prev.
     */
    public interface OnPageChangeListener {
        /** The page shown changed (also when a chapter opens). */
        void onPageChange(int pos);

        /**
         * Sent on every cut, before onPageChange for the page jumped to; the count is 0 while the
         * view has no size.
         */
        void onPageCountChange(int count);

        /** Turning went past the chapter's last page (next true) or first page (next false). */
        void onChapterEnd(boolean next);
    }

    /** One page: its lines, of which the first titleLines are the chapter title. */
    static class TxtPage {
        final List<String> lines = new ArrayList<>();
        /**
         * Only a chapter's first page holds title lines; on every later page this stays 0.
         */
        int titleLines;
    }

    /**
     * Background and text colours for day and night. draw picks the background, and setNightMode
     * picks the colour of the three paints.
     */
    private static final int DAY_BG = Color.parseColor("#F5EFDC");
    private static final int DAY_TEXT = Color.parseColor("#333333");
    private static final int NIGHT_BG = Color.parseColor("#1E1E1E");
    private static final int NIGHT_TEXT = Color.parseColor("#8A8A8A");

    private final PageView pageView;
    private final Paint textPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint titlePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint tipPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    /**
     * The margin and the three sizes are pixels: a dp value times the density, e.g. a margin of 16
     * dp at density 3.0 gives 48.
     */
    private final int margin;
    private final int textSize;
    private final int titleSize;
    private final int tipSize;
    private OnPageChangeListener listener;

    private int width;
    private int height;
    private String title = "";
    private String text = "";
    private List<TxtPage> pages = new ArrayList<>();
    /**
     * Index into pages of the page shown, kept in 0..size-1 by skipToPage, and 0 while pages is
     * empty.
     */
    private int pagePos;
    /** The page a chapter was opened at, kept for when the view gets its size. */
    private int wantedPos;
    private boolean nightMode;

    public PageLoader(PageView pageView) {
        this.pageView = pageView;
        float density = pageView.getResources().getDisplayMetrics().density;
        margin = (int) (16 * density);
        textSize = (int) (18 * density);
        titleSize = (int) (22 * density);
        tipSize = (int) (12 * density);
        textPaint.setTextSize(textSize);
        titlePaint.setTextSize(titleSize);
        titlePaint.setTypeface(Typeface.DEFAULT_BOLD);
        tipPaint.setTextSize(tipSize);
        // Sets the day colours. It runs after pageView is assigned because setNightMode
        // invalidates that view.
        setNightMode(false);
    }

    public void setOnPageChangeListener(OnPageChangeListener listener) {
        this.listener = listener;
    }

    /** The view's size is known (or changed): cut the pages again. */
    void prepareDisplay(int w, int h) {
        width = w;
        height = h;
        // Before any page exists, the page setChapter asked for is used. After that the reader
        // stays on the same index, which after a resize may hold different text.
        cut(pages.isEmpty() ? wantedPos : pagePos);
    }

    /** Shows a chapter at the given page (past the last page means the last page). */
    public void setChapter(String title, String text, int pagePos) {
        // Null becomes "", so cutPages and draw can call methods on both strings.
        this.title = title == null ? "" : title;
        this.text = text == null ? "" : text;
        // Kept as well: with no size yet, cut makes no pages and the position is clamped to 0, so
        // the request would otherwise be lost.
        wantedPos = pagePos;
        cut(pagePos);
    }

    /**
     * Returns true when it moved. On the last page, or with no pages at all, it reports the
     * chapter end and returns false.
     */
    public boolean next() {
        if (pagePos + 1 < pages.size()) {
            skipToPage(pagePos + 1);
            return true;
        }
        if (listener != null) {
            listener.onChapterEnd(true);
        }
        return false;
    }

    public boolean prev() {
        if (pagePos > 0) {
            skipToPage(pagePos - 1);
            return true;
        }
        if (listener != null) {
            listener.onChapterEnd(false);
        }
        return false;
    }

    public void skipToPage(int pos) {
        // Clamps to 0..size-1, e.g. pos 99 with 12 pages gives 11. With no pages, min gives -1 and
        // max lifts it to 0. The listener hears the clamped index.
        pagePos = Math.max(0, Math.min(pos, pages.size() - 1));
        pageView.invalidate();
        if (listener != null) {
            listener.onPageChange(pagePos);
        }
    }

    public int getPagePos() {
        return pagePos;
    }

    public int getPageCount() {
        return pages.size();
    }

    /** The chapter's title, drawn at the top of each page. */
    public String getTitle() {
        return title;
    }

    /** The lines of the page shown, the title first. */
    public List<String> getPageLines() {
        // Only the chapter's first page begins with title lines.
        return pages.isEmpty() ? Collections.<String>emptyList() : pages.get(pagePos).lines;
    }

    public void setNightMode(boolean nightMode) {
        this.nightMode = nightMode;
        // One colour serves the body, title and tip paints; the background colour is chosen in
        // draw.
        int color = nightMode ? NIGHT_TEXT : DAY_TEXT;
        textPaint.setColor(color);
        titlePaint.setColor(color);
        tipPaint.setColor(color);
        pageView.invalidate();
    }

    public boolean isNightMode() {
        return nightMode;
    }

    private void cut(int wantedPos) {
        // Starts empty, so with no size the count reported is 0.
        pages = new ArrayList<>();
        if (width > 0 && height > 0) {
            // The text area leaves a margin on each side. Down the page it also leaves two
            // tip-text heights, for the title at the top and the page number at the bottom. E.g.
            // 1080x1920 with margin 48 and tip 36 gives 984 wide by 1920-96-72 = 1752 high.
            pages = cutPages(width - 2 * margin, height - 2 * margin - 2 * tipSize);
        }
        if (listener != null) {
            listener.onPageCountChange(pages.size());
        }
        // The jump comes after the count, so the listener learns the count before the page.
        skipToPage(wantedPos);
    }

    private List<TxtPage> cutPages(int lineWidth, int pageHeight) {
        List<TxtPage> result = new ArrayList<>();
        TxtPage page = new TxtPage();
        int used = 0;
        // Each title line costs 1.5 titleSize. All of them go on the first page without any check
        // against the page height.
        for (String line : breakLines(title, titlePaint, lineWidth)) {
            page.lines.add(line);
            page.titleLines++;
            used += titleSize * 3 / 2;
        }
        // Reserves one textSize for the gap that draw leaves below the last title line.
        used += textSize;
        // Each line of the text, trimmed, is a paragraph; lines that are blank after trimming are
        // dropped.
        for (String paragraph : text.split("\n")) {
            paragraph = paragraph.trim();
            if (paragraph.isEmpty()) {
                continue;
            }
            // Two ideographic spaces indent the first line of each paragraph.
            for (String line : breakLines("\u3000\u3000" + paragraph, textPaint, lineWidth)) {
                // A new page starts when one more textSize would pass pageHeight. The non-empty
                // check never emits an empty page, so even a line taller than the page is placed.
                // Each line is then charged 1.5 textSize, e.g. 81 for a size of 54.
                if (used + textSize > pageHeight && !page.lines.isEmpty()) {
                    result.add(page);
                    page = new TxtPage();
                    // Later pages have no title, so their count starts from 0 with no title gap.
                    used = 0;
                }
                page.lines.add(line);
                used += textSize * 3 / 2;
            }
            // Half a textSize between paragraphs, counted against the page height.
            used += textSize / 2;
        }
        // Adds the last, partly filled page. When it is empty it is left out, so a chapter with an
        // empty title and blank text gives no pages at all.
        if (!page.lines.isEmpty()) {
            result.add(page);
        }
        return result;
    }

    /**
     * Greedy split: it measures each character and breaks before the one that would push the width
     * past lineWidth. The i > start test keeps at least one character on each line, even one wider
     * than lineWidth. An empty string gives no lines.
     */
    private static List<String> breakLines(String paragraph, Paint paint, int lineWidth) {
        List<String> lines = new ArrayList<>();
        int start = 0;
        float used = 0;
        for (int i = 0; i < paragraph.length(); i++) {
            float w = paint.measureText(paragraph, i, i + 1);
            if (used + w > lineWidth && i > start) {
                lines.add(paragraph.substring(start, i));
                start = i;
                used = 0;
            }
            used += w;
        }
        if (start < paragraph.length()) {
            lines.add(paragraph.substring(start));
        }
        return lines;
    }

    void draw(Canvas canvas) {
        // Fills the whole canvas first, so nothing from the previous frame shows.
        canvas.drawColor(nightMode ? NIGHT_BG : DAY_BG);
        // Draws the chapter title small at the top-left. drawText's y is the baseline, so the
        // baseline sits one margin down.
        canvas.drawText(title, margin, margin, tipPaint);
        if (pages.isEmpty()) {
            return;
        }
        TxtPage page = pages.get(pagePos);
        // The first baseline is below the tip line. Each line adds its size before drawing and
        // half its size after, which is the 1.5 sizes per line that cutPages counts.
        float y = margin + tipSize;
        for (int i = 0; i < page.lines.size(); i++) {
            boolean isTitle = i < page.titleLines;
            int size = isTitle ? titleSize : textSize;
            y += size;
            canvas.drawText(page.lines.get(i), margin, y, isTitle ? titlePaint : textPaint);
            y += size / 2;
            // Adds the textSize gap that cutPages reserves after the title.
            if (isTitle && i == page.titleLines - 1) {
                y += textSize;
            }
        }
        // Draws the 1-based page number, e.g. "3/12", with its baseline half a margin above the
        // bottom edge.
        canvas.drawText((pagePos + 1) + "/" + pages.size(), margin, height - margin / 2f, tipPaint);
    }
}
