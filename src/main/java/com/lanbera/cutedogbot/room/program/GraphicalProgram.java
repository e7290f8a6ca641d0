/*
 * Holds one graphical program record (ids, name, source path, timestamps, origin, sync flags and
 * four change-list strings) and copies it across a Parcel. The Parcel constructor must read fields
 * in the order writeToParcel writes them; isSync sits last in both although it is declared after
 * syncState, so a new field should be appended to both methods together.
 */
package com.lanbera.cutedogbot.room.program;

import android.os.Parcel;
import android.os.Parcelable;

public class GraphicalProgram implements Parcelable {
    public long localId;


    public int gui_id;
    public int build_local_id;
    public String gui_name;
    // 存储源文件
    public String source_path;
    public long gui_update_time;//最后修改的时间戳
    public long gui_create_time;//创建的时间戳
    public long user_id;
    public long come_user_id;//来自的用户
    public int come_from;//来源方式
    public int syncState;//同步状态
    public boolean isSync;
    public int internal_gui;
    public int from_com_id;
    public int from_gui_id;
    public boolean isSelect;//是否选中状态

    /**
     * These four strings start empty rather than null, but the Parcel keeps whatever is written,
     * so a field set to null comes back null.
     */
    public String model_gui_source_local_path = "";
    public String add_list = "";
    public String model_gui_source_old_list = "";
    public String del_list = "";

    public GraphicalProgram() {
    }


    /**
     * Reads back every declared field; isSelect and isSync are single bytes where any non-zero
     * value means true.
     */
    protected GraphicalProgram(Parcel in) {
        localId = in.readLong();
        gui_id = in.readInt();
        build_local_id = in.readInt();
        gui_name = in.readString();
        source_path = in.readString();
        gui_update_time = in.readLong();
        gui_create_time = in.readLong();
        user_id = in.readLong();
        come_user_id = in.readLong();
        come_from = in.readInt();
        syncState = in.readInt();
        internal_gui = in.readInt();
        from_com_id = in.readInt();
        from_gui_id = in.readInt();
        isSelect = in.readByte() != 0;
        model_gui_source_local_path = in.readString();
        add_list = in.readString();
        model_gui_source_old_list = in.readString();
        del_list = in.readString();
        isSync = in.readByte() != 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeLong(localId);
        dest.writeInt(gui_id);
        dest.writeInt(build_local_id);
        dest.writeString(gui_name);
        dest.writeString(source_path);
        dest.writeLong(gui_update_time);
        dest.writeLong(gui_create_time);
        dest.writeLong(user_id);
        dest.writeLong(come_user_id);
        dest.writeInt(come_from);
        dest.writeInt(syncState);
        dest.writeInt(internal_gui);
        dest.writeInt(from_com_id);
        dest.writeInt(from_gui_id);
        dest.writeByte((byte) (isSelect ? 1 : 0));
        dest.writeString(model_gui_source_local_path);
        dest.writeString(add_list);
        dest.writeString(model_gui_source_old_list);
        dest.writeString(del_list);
        // Written after del_list to match the read order, not the declaration order.
        dest.writeByte((byte) (isSync ? 1 : 0));
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Lets the Android framework rebuild single instances and arrays from a Parcel.
     */
    public static final Creator<GraphicalProgram> CREATOR = new Creator<GraphicalProgram>() {
        @Override
        public GraphicalProgram createFromParcel(Parcel in) {
            return new GraphicalProgram(in);
        }

        @Override
        public GraphicalProgram[] newArray(int size) {
            return new GraphicalProgram[size];
        }
    };
}
