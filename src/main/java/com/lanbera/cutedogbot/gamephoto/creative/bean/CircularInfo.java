/*
 * Holds three int values that can move between Android components as a Parcel, and that Gson keeps
 * when it is set to serialize only @Expose fields. writeToParcel writes the three ints in a fixed
 * order, and the protected Parcel constructor reads them back in that order.
 */
package com.lanbera.cutedogbot.gamephoto.creative.bean;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;

public class CircularInfo implements Parcelable {

    @Expose
    public int cMinterface;
    @Expose
    public int cPindex;
    @Expose
    public int cPinterface;

    public CircularInfo() {
    }

    public CircularInfo(int cMinterface, int cPindex, int cPinterface) {
        this.cMinterface = cMinterface;
        this.cPindex = cPindex;
        this.cPinterface = cPinterface;
    }

    /**
     * Must read in writeToParcel's order: for new CircularInfo(3, 1, 2) the parcel holds 3, 1, 2,
     * and reading them in another order would swap the fields.
     */
    protected CircularInfo(Parcel in) {
        cMinterface = in.readInt();
        cPindex = in.readInt();
        cPinterface = in.readInt();
    }

    public static final Creator<CircularInfo> CREATOR = new Creator<CircularInfo>() {
        @Override
        public CircularInfo createFromParcel(Parcel in) {
            return new CircularInfo(in);
        }

        @Override
        public CircularInfo[] newArray(int size) {
            return new CircularInfo[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(cMinterface);
        dest.writeInt(cPindex);
        dest.writeInt(cPinterface);
    }

}
