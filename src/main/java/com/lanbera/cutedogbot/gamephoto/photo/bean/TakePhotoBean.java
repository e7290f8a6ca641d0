/*
 * Holds a photo entry with a res string, a drawable id, a saved flag, a model id and a selection
 * flag, and moves between Android components as a Parcel. writeToParcel and the protected Parcel
 * constructor share one field order, and isSelect is not part of it.
 */
package com.lanbera.cutedogbot.gamephoto.photo.bean;

import android.os.Parcel;
import android.os.Parcelable;

public class TakePhotoBean implements Parcelable {
    private String res;
    private int drawableRes;
    private boolean isSave;

    private int modelId;
    /**
     * Not written to the parcel, so a bean rebuilt from a parcel always starts with isSelect
     * false.
     */
    private boolean isSelect;

    public String getRes() {
        return res;
    }

    public void setRes(String res) {
        this.res = res;
    }

    public int getDrawableRes() {
        return drawableRes;
    }

    public void setDrawableRes(int drawableRes) {
        this.drawableRes = drawableRes;
    }

    public boolean isSave() {
        return isSave;
    }

    public void setSave(boolean save) {
        isSave = save;
    }

    public boolean isSelect() {
        return isSelect;
    }

    public void setSelect(boolean select) {
        isSelect = select;
    }

    public int getModelId() {
        return modelId;
    }

    public void setModelId(int modelId) {
        this.modelId = modelId;
    }

    protected TakePhotoBean(Parcel in) {
        res = in.readString();
        drawableRes = in.readInt();
        // The boolean travels as one byte, 1 for true and 0 for false, and any nonzero byte reads
        // back as true.
        isSave = in.readByte() != 0;
        modelId = in.readInt();
    }

    public static final Creator<TakePhotoBean> CREATOR = new Creator<TakePhotoBean>() {
        @Override
        public TakePhotoBean createFromParcel(Parcel in) {
            return new TakePhotoBean(in);
        }

        @Override
        public TakePhotoBean[] newArray(int size) {
            return new TakePhotoBean[size];
        }
    };

    /**
     * Sets only modelId, leaving res null, drawableRes 0 and both flags false.
     */
    public TakePhotoBean(int modelId)
    {
        this.modelId = modelId;
    }
    public TakePhotoBean()
    {

    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Writes res, drawableRes, isSave as a byte and modelId, the exact order the Parcel
     * constructor reads back.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(res);
        dest.writeInt(drawableRes);
        dest.writeByte((byte) (isSave ? 1 : 0));
        dest.writeInt(modelId);
    }
}
