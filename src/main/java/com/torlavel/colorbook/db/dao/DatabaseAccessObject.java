/*
 * Room queries on the two tables. The LiveData reads run off the main thread and emit again
 * whenever Room sees their tables change. The updates and the count run synchronously on the
 * calling thread.
 */
package com.torlavel.colorbook.db.dao;

import androidx.lifecycle.LiveData;
import androidx.room.Dao;
import androidx.room.Query;

import com.torlavel.colorbook.db.tables.Category;
import com.torlavel.colorbook.db.tables.Images;

import java.util.List;

@Dao
public interface DatabaseAccessObject {

    @Query("SELECT * FROM category")
    LiveData<List<Category>> getAllCategory();

    @Query("SELECT * FROM images WHERE categoryId = :categoryId")
    LiveData<List<Images>> getImagesAsPerCategory(long categoryId);

    @Query("UPDATE images SET isUnlock = :isUnlock WHERE imageId = :imageId")
    void unlockImageAsPerImageId(int isUnlock, long imageId);

    /**
     * The value written is whatever isUnlock is passed, so this and updateLockInAppImage run
     * identical SQL; for example, passing 1 here unlocks every row of the type.
     */
    @Query("UPDATE images SET isUnlock = :isUnlock WHERE imageType = :imageType")
    void updateUnlockInAppImage(int isUnlock, String imageType);

    @Query("UPDATE images SET isUnlock = :isUnlock WHERE imageType = :imageType")
    void updateLockInAppImage(int isUnlock, String imageType);

    /**
     * Counts rows that match both values; with isUnlock 0 this is the number of locked pictures of
     * that type.
     */
    @Query("SELECT COUNT(*) FROM images WHERE isUnlock = :isUnlock AND imageType = :imageType")
    int getLockedAdvertiseImageCount(int isUnlock, String imageType);
}
