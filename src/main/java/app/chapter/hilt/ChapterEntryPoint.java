/*
 * Declares one abstract method that receives a ChapterFragment, for an implementation to act on.
 */
package app.chapter.hilt;

import com.sellara.ui.chapter.ChapterFragment;

public interface ChapterEntryPoint {
    public abstract void injectChapterFragment(ChapterFragment fragment);
}
