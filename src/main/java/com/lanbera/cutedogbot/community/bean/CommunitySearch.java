/*
 * Holds the tag list returned by a community search as MarkBean items. A MarkBean carries a
 * display name and a server-side tag key, and it can be passed through a Parcel. setGptTag styles
 * a TextView with a left icon and a rounded background colour chosen from mark_name.
 */
package com.lanbera.cutedogbot.community.bean;

import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;
import android.widget.TextView;

import com.lanbera.cutedogbot.R;
import com.lorvinix.lib.base.response.ResponseResult;
import com.lorvinix.lib.utlis.Constant;
import com.lorvinix.lib.utlis.ViewColorUtils;
import com.lorvinix.lib.utlis.ViewLayoutUtils;

import java.util.List;

public class CommunitySearch extends ResponseResult {
    public List<MarkBean> mark_list;

    /**
     * When built by Blog.getMarkList, type is 1 for official tags and 0 for community tags.
     * isSelect is not parcelled, so it reads false after a round trip.
     */
    public static class MarkBean extends ResponseResult implements Parcelable {
        public int type;

        public String name; // app显示名称
        public String mark_name; // 后台名称
        public int imageRes;
        public boolean isSelect;

        public MarkBean() {
        }

        public MarkBean(String name, String mark_name, int imageRes) {
            this.imageRes = imageRes;
            this.name = name;
            this.mark_name = mark_name;
        }

        /**
         * Reads type, name, mark_name and imageRes in the same order writeToParcel writes them;
         * changing one side alone corrupts the values.
         */
        protected MarkBean(Parcel in) {
            type = in.readInt();
            name = in.readString();
            mark_name = in.readString();
            imageRes = in.readInt();
        }

        public static final Creator<MarkBean> CREATOR = new Creator<MarkBean>() {
            @Override
            public MarkBean createFromParcel(Parcel in) {
                return new MarkBean(in);
            }

            @Override
            public MarkBean[] newArray(int size) {
                return new MarkBean[size];
            }
        };

        /**
         * Compares mark_name with six Constant keys, and each match sets its own drawable and
         * colour through setShape180. Any other mark_name, or a null one, leaves the view
         * untouched, so a reused TextView keeps its previous icon and background.
         */
        public void setGptTag(TextView tvTag) {
            if (TextUtils.equals(mark_name, Constant.ANSWER)) {
                ViewLayoutUtils.setDrawableLeft(tvTag, R.drawable.icon_gpt_wiki_title);
                ViewColorUtils.setShape180(tvTag, ViewColorUtils.getColor(R.color.color_FF4D4F));
            } else if (TextUtils.equals(mark_name, Constant.RPG)) {
                ViewLayoutUtils.setDrawableLeft(tvTag, R.drawable.icon_gpt_rpg_title);
                ViewColorUtils.setShape180(tvTag, ViewColorUtils.getColor(R.color.color_FE7C00));
            } else if (TextUtils.equals(mark_name, Constant.COSPLAY)) {
                ViewLayoutUtils.setDrawableLeft(tvTag, R.drawable.icon_gpt_character_title);
                ViewColorUtils.setShape180(tvTag, ViewColorUtils.getColor(R.color.color_9254de));
            } else if (TextUtils.equals(mark_name, Constant.CREATE)) {
                ViewLayoutUtils.setDrawableLeft(tvTag, R.drawable.icon_gpt_creative_title);
                ViewColorUtils.setShape180(tvTag, ViewColorUtils.getColor(R.color.color_18beff));
            } else if (TextUtils.equals(mark_name, Constant.DECRYPT)) {
                ViewLayoutUtils.setDrawableLeft(tvTag, R.drawable.icon_gpt_puzzle_title);
                ViewColorUtils.setShape180(tvTag, ViewColorUtils.getColor(R.color.color_52C41A));
            } else if (TextUtils.equals(mark_name, Constant.ASSIST)) {
                ViewLayoutUtils.setDrawableLeft(tvTag, R.drawable.icon_gpt_helper_title);
                ViewColorUtils.setShape180(tvTag, ViewColorUtils.getColor(R.color.color_FF5ED9));
            }
        }

        @Override
        public int describeContents() {
            return 0;
        }

        /**
         * Must stay in step with the Parcel constructor; isSelect is deliberately absent from
         * both.
         */
        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeInt(type);
            dest.writeString(name);
            dest.writeString(mark_name);
            dest.writeInt(imageRes);
        }
    }

}
