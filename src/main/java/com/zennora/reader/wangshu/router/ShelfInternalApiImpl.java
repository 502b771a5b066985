/*
 * Answers shelf-internal calls, registered with ARouter, by reading and deleting local history and
 * favorite rows held in several database repositories. getComicHistory maps comic history rows to
 * HistoryComicInfoBean, and removeShelfItems picks a repository by shelf type. The five migrate
 * methods share one pattern: read the old rows, clear them at the source, then turn each into a
 * JSONObject with keys such as id, name, cover, userId and lastUpdateTimestamp for the caller to
 * store elsewhere. All are marked WorkerThread because they block on the database.
 */
package com.zennora.reader.wangshu.router;

import android.content.Context;

import androidx.annotation.WorkerThread;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.zennora.reader.jinshu.lib_common.data.bean.shelf.HistoryComicInfoBean;
import com.zennora.reader.jinshu.lib_common.router.moduleApi.ReaderApiUtil;
import com.zennora.reader.jinshu.lib_common.router.moduleApi.ShelfInternalApi;
import com.zennora.reader.jinshu.lib_common.utils.CollectionUtils;
import com.zennora.reader.jinshu.module_novel.database.entities.NovelBookDetailEntity;
import com.zennora.reader.jinshu.module_novel.database.repository.NovelBookShelfDbRepository;
import com.zennora.reader.wangshu.data.repository.HistoryStoreRepository;
import com.zennora.reader.wangshu.database.entities.CollectionDetailEntity;
import com.zennora.reader.wangshu.database.entities.FavoriteStoreDetailEntity;
import com.zennora.reader.wangshu.database.entities.HistoryComicEntity;
import com.zennora.reader.wangshu.database.repository.HistoryDbRepository;
import com.zennora.reader.wangshu.database.repository.TheaterFavriteDbRepository;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONObject;

@Route(path = "/favoriteInternal/moduleApiImpl")
public class ShelfInternalApiImpl implements ShelfInternalApi {
    @Override
    public void init(Context context) {

    }

    @WorkerThread
    @Override
    public List<HistoryComicInfoBean> getComicHistory(int source) {
        // Rows are read for the given source only; an empty result gives a new empty ArrayList
        // rather than the repository's own list.
        List<HistoryComicEntity> comicEntities = HistoryDbRepository.getInstance().listComicHistory(source);
        if (CollectionUtils.isNotEmpty(comicEntities)) {
            List<HistoryComicInfoBean> comicInfoBeans = new ArrayList<>();

            HistoryComicInfoBean.Builder builder;
            for (HistoryComicEntity comic : comicEntities) {
                // A new builder per row copies the id, name, cover, collected flag and chapter
                // fields, including the image number within the chapter.
                builder = new HistoryComicInfoBean.Builder(comic.id, comic.name, comic.cover)
                        .setIsCollection(comic.getIs_collected())
                        .setChapterCount(comic.chapter_count)
                        .setChapterId(comic.chapter_id)
                        .setChapterNo(comic.getChapterNo())
                        .setChapterImgNo(comic.getChapterImgNo());
                comicInfoBeans.add(builder.build());
            }

            return comicInfoBeans;
        }
        return new ArrayList<>();
    }

    @WorkerThread
    @Override
    public void removeShelfItems(int type, List<Integer> shelfItemIds, int source) {
        // Types 6, 3 and 4 go to comic history, store history and the store repository, types 2
        // and 5 share the reader's book removal, and any other type, for example 1, changes
        // nothing.
        switch (type) {
            case 6:
                HistoryDbRepository.getInstance().removeComicsBySource(shelfItemIds, source);
                break;
            case 2:
            case 5:
                ReaderApiUtil.removeBooksBySource(shelfItemIds, source);
                break;
            case 3:
                HistoryDbRepository.getInstance().removeStoreHistory(shelfItemIds, source);
                break;
            case 4:
                // Type 4 calls updateLocalCollected on HistoryStoreRepository rather than deleting
                // rows through HistoryDbRepository.
                HistoryStoreRepository.getInstance().updateLocalCollected(shelfItemIds, source);
                break;
        }
    }

    @WorkerThread
    @Override
    public List<JSONObject> migrateTheaterNovelBooks() {
        List<NovelBookDetailEntity> novelBookDetailEntities = TheaterFavriteDbRepository.getInstance().getNovelBookDetails();
        if (CollectionUtils.isNotEmpty(novelBookDetailEntities)) {
            // The old rows are cleared before any JSON is built, so the returned list is the only
            // copy left and a second call finds nothing and returns an empty list.
            TheaterFavriteDbRepository.getInstance().clearNovelBookDetails();
            List<JSONObject> jsonObjects = new ArrayList<>();
            // The try is needed because JSONObject.put declares JSONException; a throw stops the
            // loop, the objects built before it are still returned and the rest are dropped.
            try {
                for (NovelBookDetailEntity novelBookDetailEntity : novelBookDetailEntities) {
                    JSONObject jsonObject = new JSONObject();
                    // Uses the same key names as the history and shelf novel migrations, with
                    // chapter_id stored as currentChapterId.
                    jsonObject.put("id", novelBookDetailEntity.id);
                    jsonObject.put("name", novelBookDetailEntity.name);
                    jsonObject.put("cover", novelBookDetailEntity.cover);
                    jsonObject.put("userId", novelBookDetailEntity.getUser_id());
                    jsonObject.put("lastUpdateTimestamp", novelBookDetailEntity.last_update_timestamp);
                    jsonObject.put("chapterCount", novelBookDetailEntity.chapter_count);
                    jsonObject.put("currentChapterNo", novelBookDetailEntity.getCurrentChapterNo());
                    // Theater novel rows carry no bookStatus, unlike the history and shelf novel
                    // migrations.
                    jsonObject.put("currentChapterId", novelBookDetailEntity.chapter_id);

                    jsonObjects.add(jsonObject);
                }
            } catch (Throwable t) {

            }

            return jsonObjects;
        }

        // With nothing to migrate the source table is left untouched and a new empty list is
        // returned.
        return new ArrayList<>();
    }

    @WorkerThread
    @Override
    public List<JSONObject> migrateHistoryNovelBooks() {
        // prepareMigration runs before the read, in both novel migrations, so the history rows are
        // read only after it has finished.
        NovelBookShelfDbRepository.getInstance().prepareMigration();
        List<NovelBookDetailEntity> detailEntities = NovelBookShelfDbRepository.getInstance().getHistoryBooks();
        if (CollectionUtils.isNotEmpty(detailEntities)) {
            // Clearing here likewise happens before conversion, leaving the returned list as the
            // only copy.
            NovelBookShelfDbRepository.getInstance().clearHistoryBooks();
            List<JSONObject> jsonObjects = new ArrayList<>();
            try {
                for (NovelBookDetailEntity novelBookDetailEntity : detailEntities) {
                    JSONObject jsonObject = new JSONObject();
                    jsonObject.put("id", novelBookDetailEntity.id);
                    jsonObject.put("name", novelBookDetailEntity.name);
                    jsonObject.put("cover", novelBookDetailEntity.cover);
                    jsonObject.put("userId", novelBookDetailEntity.getUser_id());
                    jsonObject.put("lastUpdateTimestamp", novelBookDetailEntity.last_update_timestamp);
                    // Adds bookStatus, which the theater novel migration leaves out.
                    jsonObject.put("bookStatus", novelBookDetailEntity.getBook_status());
                    jsonObject.put("chapterCount", novelBookDetailEntity.chapter_count);
                    jsonObject.put("currentChapterNo", novelBookDetailEntity.getCurrentChapterNo());
                    jsonObject.put("currentChapterId", novelBookDetailEntity.chapter_id);

                    jsonObjects.add(jsonObject);
                }
            } catch (Throwable t) {

            }

            return jsonObjects;
        }

        return new ArrayList<>();
    }

    @WorkerThread
    @Override
    public List<JSONObject> migrateCollectionDetails() {
        List<CollectionDetailEntity> collectionDetailEntities = TheaterFavriteDbRepository.getInstance().getCollectionDetails();
        if (CollectionUtils.isNotEmpty(collectionDetailEntities)) {
            TheaterFavriteDbRepository.getInstance().clearCollectionDetails();
            List<JSONObject> jsonObjects = new ArrayList<>();
            try {
                for (CollectionDetailEntity collectionDetailEntity : collectionDetailEntities) {
                    JSONObject jsonObject = new JSONObject();
                    // Collection rows use other field names: detailId becomes id, title becomes
                    // name, episodeNumber becomes chapterCount and sortIndex becomes
                    // currentChapterNo, and there is no currentChapterId.
                    jsonObject.put("id", collectionDetailEntity.detailId);
                    jsonObject.put("name", collectionDetailEntity.title);
                    jsonObject.put("cover", collectionDetailEntity.cover);
                    jsonObject.put("userId", collectionDetailEntity.getUser_id());
                    jsonObject.put("lastUpdateTimestamp", collectionDetailEntity.last_update_timestamp);
                    jsonObject.put("chapterCount", collectionDetailEntity.episodeNumber);
                    jsonObject.put("currentChapterNo", collectionDetailEntity.getSortIndex());

                    jsonObjects.add(jsonObject);
                }
            } catch (Throwable t) {

            }

            return jsonObjects;
        }

        // No rows means no clear call and a new empty list.
        return new ArrayList<>();
    }

    @WorkerThread
    @Override
    public List<JSONObject> migrateFavoriteStores() {
        // Stores keep only the five shared keys, with no chapter or status fields.
        List<FavoriteStoreDetailEntity> stores = TheaterFavriteDbRepository.getInstance().getFavoriteStoreDetails();
        if (CollectionUtils.isNotEmpty(stores)) {
            // Cleared before conversion as in the other migrations.
            TheaterFavriteDbRepository.getInstance().clearFavoriteStores();
            List<JSONObject> jsonObjects = new ArrayList<>();
            try {
                for (FavoriteStoreDetailEntity store : stores) {
                    JSONObject jsonObject = new JSONObject();
                    jsonObject.put("id", store.id);
                    jsonObject.put("name", store.name);
                    jsonObject.put("cover", store.cover);
                    jsonObject.put("userId", store.getUser_id());
                    jsonObject.put("lastUpdateTimestamp", store.last_update_timestamp);
                    jsonObjects.add(jsonObject);
                }
            } catch (Throwable t) {

            }

            return jsonObjects;
        }

        return new ArrayList<>();
    }

    @WorkerThread
    @Override
    public List<JSONObject> migrateShelfNovelBooks() {
        // Same steps as migrateHistoryNovelBooks, but for shelf rows: prepareMigration first, then
        // read, clear and convert.
        NovelBookShelfDbRepository.getInstance().prepareMigration();
        List<NovelBookDetailEntity> detailEntities = NovelBookShelfDbRepository.getInstance().getShelfBooks();
        if (CollectionUtils.isNotEmpty(detailEntities)) {
            NovelBookShelfDbRepository.getInstance().clearShelfBooks();
            List<JSONObject> jsonObjects = new ArrayList<>();
            try {
                for (NovelBookDetailEntity novelBookDetailEntity : detailEntities) {
                    JSONObject jsonObject = new JSONObject();
                    jsonObject.put("id", novelBookDetailEntity.id);
                    jsonObject.put("name", novelBookDetailEntity.name);
                    jsonObject.put("cover", novelBookDetailEntity.cover);
                    jsonObject.put("userId", novelBookDetailEntity.getUser_id());
                    jsonObject.put("bookStatus", novelBookDetailEntity.getBook_status());
                    jsonObject.put("lastUpdateTimestamp", novelBookDetailEntity.last_update_timestamp);
                    jsonObject.put("chapterCount", novelBookDetailEntity.chapter_count);
                    jsonObject.put("currentChapterNo", novelBookDetailEntity.getCurrentChapterNo());
                    jsonObject.put("currentChapterId", novelBookDetailEntity.chapter_id);

                    jsonObjects.add(jsonObject);
                }
            } catch (Throwable t) {

            }

            return jsonObjects;
        }

        return new ArrayList<>();
    }
}
