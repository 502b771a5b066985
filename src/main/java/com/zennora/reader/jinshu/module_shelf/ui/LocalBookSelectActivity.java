package com.zennora.reader.jinshu.module_shelf.ui;

import androidx.appcompat.app.AppCompatActivity;

import com.zennora.reader.jinshu.module_shelf.database.entities.ShelfNovelBean;

import java.util.List;

/**
 * The host of the local-book import pages (LocalBookAutoRecognizedFragment,
 * LocalBookPhoneCatalogueFragment): they check for it before they scan, and share through it the
 * shelf's novels, so that a book one page adds shows as on the shelf in the other. Only the
 * members the pages call; nothing in the program opens it.
 */
public class LocalBookSelectActivity extends AppCompatActivity {

    private List<ShelfNovelBean> shelfNovels;

    public List<ShelfNovelBean> getShelfNovels() {
        return shelfNovels;
    }

    public void setShelfNovels(List<ShelfNovelBean> shelfNovels) {
        this.shelfNovels = shelfNovels;
    }
}
