/*
 * Gives fragments one entry point to the category and image tables. The constructor fetches the
 * DAO from ColorBookDatabase once, and each method passes its arguments unchanged to the matching
 * DAO call. The list reads return LiveData, which CategoryFragment and ImageListFragment observe.
 * The update methods write the lock flags that those observers then see emitted again.
 */
package com.torlavel.colorbook.db.databasehelper;

import android.content.Context;

import androidx.lifecycle.LiveData;

import com.torlavel.colorbook.db.ColorBookDatabase;
import com.torlavel.colorbook.db.dao.DatabaseAccessObject;
import com.torlavel.colorbook.db.tables.Category;
import com.torlavel.colorbook.db.tables.Images;

import java.util.List;

/**
 * <p>
 * Database Helper class to access the Database related methods.
 * </p>
 */
public class DatabaseHelper {

    private DatabaseAccessObject databaseAccessObject;

    public DatabaseHelper(Context applicationContext) {

        // Passes the application context, so the helper keeps no reference to the calling
        // activity.
        ColorBookDatabase colorBookDatabase = ColorBookDatabase.getDatabase(applicationContext.getApplicationContext());

        this.databaseAccessObject = colorBookDatabase.myDatabaseAccessObject();
    }

    //    Category
    public LiveData<List<Category>> getAllCategory() {
        return databaseAccessObject.getAllCategory();
    }

//    Images

    public LiveData<List<Images>> getImagesAsPerCategory(long categoryId) {
        return databaseAccessObject.getImagesAsPerCategory(categoryId);
    }
    public void updateUnlockImageAsPerImageId(int isUnlock ,long imageId) {
        // ImageListFragment calls this with isUnlock 1 after a reward video to mark one image
        // unlocked.
        databaseAccessObject.unlockImageAsPerImageId(isUnlock,imageId);
    }

    public void updateUnlockInAppImage(int isUnlock,String imageType) {
        databaseAccessObject.updateUnlockInAppImage(isUnlock,imageType);
    }
    public void updateLockInAppImage(int isUnlock,String imageType) {
        databaseAccessObject.updateLockInAppImage(isUnlock,imageType);
    }

    public int getLockedAdvertiseImageCount(int isUnlock,String imageType) {
        return databaseAccessObject.getLockedAdvertiseImageCount(isUnlock,imageType);
    }
}
