/*
 * Room entity for one picture: its encoded image bytes, which the adapter and the colouring screen
 * decode with BitmapFactory, its category id, a type string and a lock flag.
 */
package com.torlavel.colorbook.db.tables;

import androidx.room.Entity;
import androidx.room.PrimaryKey;

@Entity(tableName = "images")
public class Images {

    @PrimaryKey
    private final long imageId;
    private final long categoryId;
    /**
     * getImage returns this same array, so changes a caller makes to it alter this object's data.
     */
    private final byte[] image;
    /**
     * Compared by DAO queries against type names such as "Normal", which the tests use.
     */
    private final String imageType;
    // 1 unlocked, 0 locked
    private final int isUnlock;

    public Images(long imageId, long categoryId, byte[] image, String imageType, int isUnlock) {
        this.imageId = imageId;
        this.categoryId = categoryId;
        this.image = image;
        this.imageType = imageType;
        this.isUnlock = isUnlock;
    }

    public long getImageId() {
        return imageId;
    }

    public long getCategoryId() {
        return categoryId;
    }

    public byte[] getImage() {
        return image;
    }

    public String getImageType() {
        return imageType;
    }

    public int getIsUnlock() {
        return isUnlock;
    }
}
