/*
 * Holds a list of Blog entries, each extended with a save flag, a selection flag and two extra
 * text fields, and lets each entry pass between Android components as a Parcelable. writeToParcel
 * lets Blog write its fields first and then appends this class's own. The CREATOR rebuilds an
 * entry through the Parcel constructor, which reads the fields back in the same order.
 */
package com.lanbera.cutedogbot.game.chatgpt.bean;

import android.os.Parcel;
import android.os.Parcelable;

import com.lanbera.cutedogbot.community.bean.Blog;

import java.util.List;

public class MyGptGameBean {

    /**
     * Public with no accessor, so callers read and replace the list directly; it stays null until
     * assigned.
     */
    public List<MyChatGptBlog> list;

    public static class MyChatGptBlog extends Blog implements Parcelable {
        private int is_save;
        private boolean isSelect;

        private String other_content;
        private String description;

        public MyChatGptBlog() {
        }

        public int getIs_save() {
            return is_save;
        }

        public void setIs_save(int is_save) {
            this.is_save = is_save;
        }

        public boolean isSelect() {
            return isSelect;
        }

        public void setSelect(boolean select) {
            isSelect = select;
        }

        /**
         * com_id is inherited from Blog, and these accessors read and write that field directly.
         */
        public int getCom_id() {
            return com_id;
        }

        public void setCom_id(int com_id) {
            this.com_id = com_id;
        }

        protected MyChatGptBlog(Parcel in) {
            // The read order must mirror writeToParcel exactly (the Blog fields, then byte, int,
            // string, string). Reordering either side shifts every later field.
            super(in);
            // Any nonzero byte reads as true, matching the 1 or 0 that writeToParcel emits.
            isSelect = in.readByte() != 0;
            is_save = in.readInt();

            other_content = in.readString();
            description = in.readString();
        }

        public String getOther_content() {
            return other_content;
        }

        public void setOther_content(String other_content) {
            this.other_content = other_content;
        }

        public String getDescription() {
            return description;
        }

        public void setDescription(String description) {
            this.description = description;
        }

        /**
         * Android uses this to rebuild entries from a Parcel; newArray only allocates, leaving
         * every slot null.
         */
        public static final Creator<MyChatGptBlog> CREATOR = new Creator<MyChatGptBlog>() {
            @Override
            public MyChatGptBlog createFromParcel(Parcel in) {
                return new MyChatGptBlog(in);
            }

            @Override
            public MyChatGptBlog[] newArray(int size) {
                return new MyChatGptBlog[size];
            }
        };

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            super.writeToParcel(dest, flags);
            // True is written as 1 and false as 0.
            dest.writeByte((byte) (isSelect ? 1 : 0));
            // The four fields declared in this class follow the inherited Blog fields.
            dest.writeInt(is_save);
            dest.writeString(other_content);
            dest.writeString(description);
        }

        @Override
        public int describeContents() {
            // Zero declares that the parcel carries no file descriptors.
            return 0;
        }

    }
}
