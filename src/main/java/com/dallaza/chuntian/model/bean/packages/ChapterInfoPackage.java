/*
 * Wraps one ChapterInfoBean under the chapter key, alongside the ok flag inherited from BaseBean;
 * getChapter returns null until setChapter is called.
 */
package com.dallaza.chuntian.model.bean.packages;

import com.dallaza.chuntian.model.bean.BaseBean;
import com.dallaza.chuntian.model.bean.ChapterInfoBean;

public class ChapterInfoPackage extends BaseBean{


    /**
     * chapter : {}
     */
    private ChapterInfoBean chapter;

    public ChapterInfoBean getChapter() {
        return chapter;
    }

    public void setChapter(ChapterInfoBean chapter) {
        this.chapter = chapter;
    }




}
