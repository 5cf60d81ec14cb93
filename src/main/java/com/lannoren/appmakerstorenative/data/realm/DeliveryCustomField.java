/*
 * A delivery form field kept in Realm, keyed by id, with a title, an obligatory flag mapped from
 * JSON "is_obligatory", and the value the user enters. It is Parcelable so it can be passed
 * between Android components. writeToParcel and the Parcel constructor must keep the same field
 * order: id, title, flag byte, value. Only the value has a public setter. Id, title and flag are
 * set through the constructors.
 */
package com.lannoren.appmakerstorenative.data.realm;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

import io.realm.RealmObject;
import io.realm.annotations.PrimaryKey;

public class DeliveryCustomField extends RealmObject implements Parcelable {

    /**
     * Realm primary key, so two fields with the same id map to one stored row.
     */
    @PrimaryKey
    private long id;
    private String title;
    @SerializedName("is_obligatory")
    private boolean isObligatory;
    private String value;

    /**
     * Realm needs a no-argument constructor to create managed instances.
     */
    public DeliveryCustomField() {
    }

    public DeliveryCustomField(long id, String title, boolean isObligatory) {
        setId(id);
        setTitle(title);
        setIsObligatory(isObligatory);
    }

    private void setId(long id) {
        this.id = id;
    }

    public void setValue(String value) {
        this.value = value;
    }

    private void setTitle(String title) {
        this.title = title;
    }

    private void setIsObligatory(boolean isObligatory) {
        this.isObligatory = isObligatory;
    }

    public String getValue() {
        return value;
    }

    public boolean isObligatory() {
        return isObligatory;
    }

    public long getId() {
        return id;
    }

    public String getTitle() {
        return title;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeLong(this.id);
        dest.writeString(this.title);
        // Parcel has no boolean writer here, so the flag travels as a byte, 1 or 0, and is read
        // back as true for any non-zero byte.
        dest.writeByte(isObligatory ? (byte) 1 : (byte) 0);
        dest.writeString(this.value);
    }

    public static final Creator<DeliveryCustomField> CREATOR = new Creator<DeliveryCustomField>() {
        @Override
        public DeliveryCustomField createFromParcel(Parcel source) {
            return new DeliveryCustomField(source);
        }

        @Override
        public DeliveryCustomField[] newArray(int size) {
            return new DeliveryCustomField[size];
        }
    };

    /**
     * Reads the fields in exactly the order writeToParcel wrote them. Changing one side without
     * the other would shift every later field.
     */
    protected DeliveryCustomField(Parcel in) {
        setId(in.readLong());
        setTitle(in.readString());
        setIsObligatory(in.readByte() != 0);
        setValue(in.readString());
    }
}
