package com.zennora.reader.jinshu.module_novel.database.entities;

import com.zennora.reader.jinshu.module_novel.R;

/**
 * The foot row under a long shelf: a logo and the no-more-books line (resource ids).
 */
public class NovelShelfFootData {
    public int iconSrc = R.drawable.novel_shelf_foot_logo;
    public int title = R.string.common_shelf_foot;
}
