/*
 * Room entity for one category row. It is also Parcelable, so it can travel in a Bundle or Intent.
 * Room and createFromParcel both build it through the single constructor.
 */
package com.torlavel.colorbook.db.tables;

import android.os.Parcel;
import android.os.Parcelable;

import androidx.room.Entity;
import androidx.room.PrimaryKey;

@Entity(tableName = "category")
public class Category implements Parcelable {

    @PrimaryKey
    private final long categoryId;
    private final String categoryName;

    public Category(long categoryId, String categoryName) {
        this.categoryId = categoryId;
        this.categoryName = categoryName;
    }

    public long getCategoryId() {
        return categoryId;
    }

    public String getCategoryName() {
        return categoryName;
    }

    @Override
    public int describeContents() {
        // 0 means the parcel carries no file descriptors.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The write order, a long then a string, must match the read order in createFromParcel.
        dest.writeLong(categoryId);
        dest.writeString(categoryName);
    }

    public static final Creator<Category> CREATOR = new Creator<Category>() {
        @Override
        public Category createFromParcel(Parcel in) {
            // Java evaluates arguments left to right, so readLong runs before readString, matching
            // writeToParcel.
            return new Category(in.readLong(), in.readString());
        }

        @Override
        public Category[] newArray(int size) {
            return new Category[size];
        }
    };
}
