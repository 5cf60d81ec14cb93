/*
 * Wraps one long as a Realm object whose primary key is the value itself, and makes it
 * `Parcelable`. `equals` treats another `RealmLong` or a boxed `Long` with the same value as
 * equal.
 */
package com.lannoren.appmakerstorenative.data.realm;

import android.os.Parcel;
import android.os.Parcelable;

import io.realm.RealmLongRealmProxyInterface;
import io.realm.RealmObject;
import io.realm.annotations.PrimaryKey;

/**
 * Class for saving Longs to Realm.
 */
public class RealmLong extends RealmObject implements Parcelable, RealmLongRealmProxyInterface {

    /**
     * Rebuilds through the protected `Parcel` constructor, which reads back the single long that
     * `writeToParcel` wrote.
     */
    public static final Creator<RealmLong> CREATOR = new Creator<RealmLong>() {
        @Override
        public RealmLong createFromParcel(Parcel source) {
            return new RealmLong(source);
        }

        @Override
        public RealmLong[] newArray(int size) {
            return new RealmLong[size];
        }
    };

    /**
     * Being the primary key, each number can be stored at most once.
     */
    @PrimaryKey
    @SuppressWarnings("unused")
    private long value;


    /**
     * Realm needs a public no-argument constructor to instantiate objects.
     */
    public RealmLong() {
    }


    public RealmLong(long value) {
        realmSet$value(value);
    }


    public long getValue() {
        return realmGet$value();
    }


    @SuppressWarnings("unused")
    public void setValue(long value) {
        realmSet$value(value);
    }


    @Override
    public boolean equals(Object o) {
        if (o instanceof RealmLong) {
            return ((RealmLong) o).getValue() == realmGet$value();
        } else if (o instanceof Long) {
            return (Long) o == realmGet$value();
        } else {
            return false;
        }
    }

    /**
     * The same hash as a boxed Long with the same value, as equals holds for both.
     */
    @Override
    public int hashCode() {
        // Example: value 2^32 gives 2^32 ^ 1 = 2^32 + 1, and the int cast keeps the low 32 bits,
        // so the hash is 1.
        return (int) (realmGet$value() ^ (realmGet$value() >>> 32));
    }


    @Override
    public int describeContents() {
        // Zero because only a long is written, with no file descriptors.
        return 0;
    }


    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeLong(realmGet$value());
    }

    protected RealmLong(Parcel in) {
        realmSet$value(in.readLong());
    }


    @Override
    public long realmGet$value() {
        return value;
    }

    @Override
    public void realmSet$value(long value) {
        this.value = value;
    }
}
