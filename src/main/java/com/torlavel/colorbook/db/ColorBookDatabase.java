/*
 * Room database over the category and images tables. It is built once per process as a static
 * singleton, copied from the asset databases/colorbook.db, and allows main-thread queries so DAO
 * calls can run synchronously from UI code.
 */
package com.torlavel.colorbook.db;

import android.content.Context;

import androidx.room.Database;
import androidx.room.Room;
import androidx.room.RoomDatabase;

import com.torlavel.colorbook.db.dao.DatabaseAccessObject;
import com.torlavel.colorbook.db.tables.Category;
import com.torlavel.colorbook.db.tables.Images;

@Database(entities = {Category.class, Images.class}, version = 1, exportSchema = false)
public abstract class ColorBookDatabase extends RoomDatabase {

    private static ColorBookDatabase INSTANCE;

    public abstract DatabaseAccessObject myDatabaseAccessObject();

    // Synchronized, so two threads calling at once cannot each build an instance.
    public static synchronized ColorBookDatabase getDatabase(Context context) {
        if (INSTANCE == null) {
            // Room copies the asset only when colorbook.db does not yet exist in app storage;
            // later opens reuse that file with all its updates.
            INSTANCE = Room.databaseBuilder(context, ColorBookDatabase.class, "colorbook.db")
                    .createFromAsset("databases/colorbook.db").allowMainThreadQueries().build();
        }
        return INSTANCE;
    }
}
