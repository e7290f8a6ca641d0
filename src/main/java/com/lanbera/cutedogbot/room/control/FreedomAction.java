/*
 * Holds one free action entry (its ids, sort order, category, media URLs, play time and selection
 * flags) and copies it across an Android Parcel. The Parcel constructor reads fields in exactly
 * the order writeToParcel writes them, so the two methods must change together. actionAddTime,
 * isLongSelect, isSeverUse and severeUseNum are not written, so a copy read back from a Parcel
 * holds their Java defaults.
 */
package com.lanbera.cutedogbot.room.control;

import android.os.Parcel;
import android.os.Parcelable;

import com.lorvinix.lib.mmkv.MmkvManager;

/**
 * 自由动作
 */
public class FreedomAction implements Parcelable {

    public long id;//本地主键，插入时自增
    public int action_id;  //自由动作id
    public int act_index;//自由动作排序
    public String type_name;//自由动作类别名称
    public String name;//自由动作名称
    public String pic_path;//自由动作图片URL
    public int act_type;//自由动作类型
    public int select_status;//选择状态
    public boolean isSelect;
    public long actionAddTime;//本地保存时间戳
    /**
     * Set from MmkvManager when the object is built, cast to long and boxed; the Parcel
     * constructor runs this too before replacing it with the parcelled value.
     */
    public Long userId = (long) MmkvManager.INSTANCE.getUserId();
    public String video_path;//自由动作视频url
    public float act_time;//自由动作播放时长
    public String title;//标题
    public String update_time;
    public boolean isLongSelect;//是否长按
    public boolean isSeverUse;
    public int severeUseNum;

    public boolean isPreView;

    public int type;

    public FreedomAction() {
    }

    protected FreedomAction(Parcel in) {
        id = in.readLong();
        action_id = in.readInt();
        act_index = in.readInt();
        type_name = in.readString();
        name = in.readString();
        pic_path = in.readString();
        act_type = in.readInt();
        select_status = in.readInt();
        isSelect = in.readByte() != 0;
        // A leading byte says whether a user id follows: 0 means null and no long was written, any
        // other value means a long comes next.
        if (in.readByte() == 0) {
            userId = null;
        } else {
            userId = in.readLong();
        }
        video_path = in.readString();
        act_time = in.readFloat();
        title = in.readString();
        update_time = in.readString();
        isPreView = in.readByte() != 0;
        type = in.readInt();
    }


    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeLong(id);
        dest.writeInt(action_id);
        dest.writeInt(act_index);
        dest.writeString(type_name);
        dest.writeString(name);
        dest.writeString(pic_path);
        dest.writeInt(act_type);
        dest.writeInt(select_status);
        dest.writeByte((byte) (isSelect ? 1 : 0));
        // Mirrors the reader: userId 42 is written as byte 1 then long 42, while null is written
        // as byte 0 alone.
        if (userId == null) {
            dest.writeByte((byte) 0);
        } else {
            dest.writeByte((byte) 1);
            dest.writeLong(userId);
        }
        dest.writeString(video_path);
        dest.writeFloat(act_time);
        dest.writeString(title);
        dest.writeString(update_time);
        dest.writeByte((byte) (isPreView ? 1 : 0));
        dest.writeInt(type);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Used by the Android framework to rebuild single instances and arrays from a Parcel.
     */
    public static final Creator<FreedomAction> CREATOR = new Creator<FreedomAction>() {
        @Override
        public FreedomAction createFromParcel(Parcel in) {
            return new FreedomAction(in);
        }

        @Override
        public FreedomAction[] newArray(int size) {
            return new FreedomAction[size];
        }
    };
}
