/*
 * Stores a free action category for a user and copies it across a Parcel, writing act_type, name,
 * type_name and then user_id in the same order the Parcel constructor reads them.
 */
package com.lanbera.cutedogbot.room.control;

import android.os.Parcel;
import android.os.Parcelable;

import com.lorvinix.lib.mmkv.MmkvManager;

/**
 * 自由动作类别
 */
public class FreedomTypeAction implements Parcelable {
    public int act_type;
    public String name;
    public String type_name;
    /**
     * Defaults to the id read from MmkvManager when the object is built; the Parcel constructor
     * then overwrites it.
     */
    public Long user_id = (long) MmkvManager.INSTANCE.getUserId();

    public FreedomTypeAction() {
    }

    protected FreedomTypeAction(Parcel in) {
        act_type = in.readInt();
        name = in.readString();
        type_name = in.readString();
        // A zero byte marks a null user_id with no long after it; otherwise a long follows,
        // matching writeToParcel.
        if (in.readByte() == 0) {
            user_id = null;
        } else {
            user_id = in.readLong();
        }
    }


    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(act_type);
        dest.writeString(name);
        dest.writeString(type_name);
        if (user_id == null) {
            dest.writeByte((byte) 0);
        } else {
            dest.writeByte((byte) 1);
            dest.writeLong(user_id);
        }
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<FreedomTypeAction> CREATOR = new Creator<FreedomTypeAction>() {
        @Override
        public FreedomTypeAction createFromParcel(Parcel in) {
            return new FreedomTypeAction(in);
        }

        @Override
        public FreedomTypeAction[] newArray(int size) {
            return new FreedomTypeAction[size];
        }
    };
}
