/*
 * Holds one community post from the server response and can be passed between Android components
 * as a Parcelable. Several fields arrive as JSON strings, and the static helpers turn them into
 * lists. dispose runs getMarkList on the official and the community tags, then getComPicList on
 * the pictures. getImageUrl then picks a cover image from the result. The Parcel constructor and
 * writeToParcel must read and write the fields in the same order.
 */
package com.lanbera.cutedogbot.community.bean;

import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;

import com.google.gson.reflect.TypeToken;
import com.lorvinix.lib.base.response.ResponseResult;
import com.lorvinix.lib.utlis.JsonTricks;

import java.util.ArrayList;
import java.util.List;

public class Blog extends ResponseResult implements Parcelable {
    public int com_id;
    public int user_id;
    public String com_title;
    public String avatar;
    public String nick_name;
    public String com_pic;
    public String com_video_path;
    public int collect_count;
    public int cot_count;
    public int thumb_count;
    public String video_pic;
    public String com_mark;
    public String offical_mark;
    public String offical_mark_lan;
    public String com_type;
    public String image_x;
    public String image_y;
    public String offical_pic;
    public int offical_score;

    public int has_gui;
    public int thumb_flag;
    public int share_count;

    public int status;
    public int photo_id;
    public int down_count;

    public int imageWidth;
    public int imageHeight;

    /**
     * Filled from the com_pic JSON string by getComPicList; getImageUrl takes its first element as
     * the cover.
     */
    public List<String> com_picList;
    /**
     * Built by getMarkList. After dispose, the official tags (type 1) come before the community
     * tags (type 0).
     */
    public List<CommunitySearch.MarkBean> markListBean;

    // 运行控制
    public boolean isPlay;

    public Blog() {
    }

    /**
     * Reads the fields in exactly the order writeToParcel writes them, including imageHeight
     * before imageWidth. Reordering only one side shifts every later value.
     */
    protected Blog(Parcel in) {
        com_id = in.readInt();
        user_id = in.readInt();
        com_title = in.readString();
        avatar = in.readString();
        nick_name = in.readString();
        com_pic = in.readString();
        com_video_path = in.readString();
        collect_count = in.readInt();
        cot_count = in.readInt();
        thumb_count = in.readInt();
        video_pic = in.readString();
        com_mark = in.readString();
        offical_mark = in.readString();
        offical_mark_lan = in.readString();
        com_type = in.readString();
        image_x = in.readString();
        image_y = in.readString();
        offical_pic = in.readString();
        offical_score = in.readInt();
        has_gui = in.readInt();
        thumb_flag = in.readInt();
        share_count = in.readInt();
        com_picList = in.createStringArrayList();
        // MarkBean parcels only type, name, mark_name and imageRes, so isSelect comes back false.
        markListBean = in.createTypedArrayList(CommunitySearch.MarkBean.CREATOR);
        // isPlay travels as a byte, 1 for true and 0 for false.
        isPlay = in.readByte() != 0;

        photo_id = in.readInt();
        status = in.readInt();
        down_count = in.readInt();

        imageHeight = in.readInt();
        imageWidth = in.readInt();
    }

    public static final Creator<Blog> CREATOR = new Creator<Blog>() {
        @Override
        public Blog createFromParcel(Parcel in) {
            return new Blog(in);
        }

        @Override
        public Blog[] newArray(int size) {
            return new Blog[size];
        }
    };

    /**
     * Parses the tag JSON array and appends one MarkBean per entry to markListBean without
     * clearing it. For markType 1 it reads offical_mark and takes display names by index from
     * offical_mark_lan. Example: offical_mark ["a","b"] with offical_mark_lan ["X"] gives the
     * names X and b, with mark_name a and b.
     */
    public static void getMarkList(Blog blog, int markType) {
        if (blog == null) return;
        List<String> offArrayList = null;
        if (markType == 1) {
            offArrayList = JsonTricks.getSimpleObject(blog.offical_mark_lan, new TypeToken<List<String>>() {
            }.getType());
        }

        // 标签字段为 JSON 字符串数组
        List<String> arrayList = JsonTricks.getSimpleObject(markType == 1 ? blog.offical_mark : blog.com_mark, new TypeToken<List<String>>() {
        }.getType());

        if (arrayList != null) {
            for (int i = 0; i < arrayList.size(); i++) {
                String mar = arrayList.get(i);
                CommunitySearch.MarkBean markBean = new CommunitySearch.MarkBean();
                // The localized name is used only when offical_mark_lan parsed and has an entry at
                // this index; otherwise the raw tag is shown.
                if (markType == 1 && offArrayList != null && offArrayList.size() > i) {
                    markBean.name = offArrayList.get(i);
                } else {
                    markBean.name = mar;
                }
                markBean.mark_name = mar;
                markBean.type = markType;

                // The list is created lazily, so a post whose tags parse to nothing keeps a null
                // markListBean.
                if (blog.markListBean == null) {
                    blog.markListBean = new ArrayList<>();
                }
                blog.markListBean.add(markBean);
            }
        }
    }

    /**
     * A post with a non-empty video path returns video_pic, even when that is null. Otherwise it
     * returns the first picture. A null blog or a post with no pictures gets "".
     */
    public static String getImageUrl(Blog blog) {
        if (blog != null) {
            if (!TextUtils.isEmpty(blog.com_video_path)) {
                return blog.video_pic;
            } else if (blog.com_picList != null && !blog.com_picList.isEmpty()) {
                return blog.com_picList.get(0);
            }
        }
        return "";
    }

    /**
     * com_picList is replaced only when com_pic parses to a non-empty list; otherwise any existing
     * list is kept.
     */
    public static void getComPicList(Blog blog) {
        if (blog == null) return;
        if (!TextUtils.isEmpty(blog.com_pic)) {
            List<String> arrayList = JsonTricks.getSimpleObject(blog.com_pic, new TypeToken<List<String>>() {
            }.getType());
            if (arrayList != null && !arrayList.isEmpty()) {
                blog.com_picList = arrayList;
            }
        }
    }

    /**
     * Mutates each Blog in place and returns the same objects in a new ArrayList; list itself must
     * not be null.
     */
    public static ArrayList<Blog> dispose(List<Blog> list) {
        ArrayList<Blog> arrayList = new ArrayList<>();
        for (int i = 0; i < list.size(); i++) {
            Blog blog = list.get(i);
            // The reset is needed because getMarkList appends; without it, a second dispose on the
            // same post would duplicate its tags.
            blog.markListBean = null;
            if (!TextUtils.isEmpty(blog.offical_mark)) {
                getMarkList(blog, 1);
            }

            if (!TextUtils.isEmpty(blog.com_mark)) {
                getMarkList(blog, 0);
            }

            // Pictures are parsed only when no list is present yet.
            if ((blog.com_picList == null || blog.com_picList.isEmpty()) && !TextUtils.isEmpty(blog.com_pic)) {
                getComPicList(blog);
            }

            arrayList.add(blog);
        }
        return arrayList;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * The write order must mirror the Parcel constructor field by field.
     */
    @Override
    public void writeToParcel(Parcel parcel, int i) {
        parcel.writeInt(com_id);
        parcel.writeInt(user_id);
        parcel.writeString(com_title);
        parcel.writeString(avatar);
        parcel.writeString(nick_name);
        parcel.writeString(com_pic);
        parcel.writeString(com_video_path);
        parcel.writeInt(collect_count);
        parcel.writeInt(cot_count);
        parcel.writeInt(thumb_count);
        parcel.writeString(video_pic);
        parcel.writeString(com_mark);

        parcel.writeString(offical_mark);
        parcel.writeString(offical_mark_lan);

        parcel.writeString(com_type);
        parcel.writeString(image_x);
        parcel.writeString(image_y);
        parcel.writeString(offical_pic);
        parcel.writeInt(offical_score);
        parcel.writeInt(has_gui);
        parcel.writeInt(thumb_flag);
        parcel.writeInt(share_count);

        parcel.writeStringList(com_picList);
        parcel.writeTypedList(markListBean);

        parcel.writeByte((byte) (isPlay ? 1 : 0));

        parcel.writeInt(photo_id);
        parcel.writeInt(status);
        parcel.writeInt(down_count);

        parcel.writeInt(imageHeight);
        parcel.writeInt(imageWidth);
    }
}
