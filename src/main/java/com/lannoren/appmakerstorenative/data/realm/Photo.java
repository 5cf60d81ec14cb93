/*
 * Holds three image variants as strings, original, large and small, stored in Realm and passed
 * between components as a Parcelable. The class declares no setters. writeToParcel and the Parcel
 * constructor must use the same order: original, large, small.
 */
package com.lannoren.appmakerstorenative.data.realm;

import android.os.Parcel;
import android.os.Parcelable;

import io.realm.RealmObject;

public class Photo extends RealmObject implements Parcelable {

    private String original;
    private String large;
    private String small;

    public String getLarge() {
        return large;
    }

    public String getOriginal() {
        return original;
    }

    public String getSmall() {
        return small;
    }

    /**
     * Realm requires a public no-argument constructor.
     */
    public Photo() {
    }

    @Override public int describeContents() {
        return 0;
    }

    /**
     * The field order written here is the order the Parcel constructor reads back.
     */
    @Override public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.original);
        dest.writeString(this.large);
        dest.writeString(this.small);
    }

    public static final Parcelable.Creator<Photo> CREATOR = new Parcelable.Creator<Photo>() {
        @Override public Photo createFromParcel(Parcel source) {
            return new Photo(source);
        }

        @Override public Photo[] newArray(int size) {
            return new Photo[size];
        }
    };

    /**
     * Reads the three strings in the order writeToParcel wrote them. Reordering either side would
     * swap the image variants.
     */
    protected Photo(Parcel in) {
        this.original = in.readString();
        this.large = in.readString();
        this.small = in.readString();
    }
}
