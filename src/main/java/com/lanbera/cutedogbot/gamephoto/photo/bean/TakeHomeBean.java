/*
 * Models a response holding a list of entries, each with text fields, a thumbnail path and
 * separate lists of picture and video modules. ListDTO and both module classes implement
 * Parcelable: each writeToParcel writes its fields in a fixed sequence, and the matching protected
 * Parcel constructor reads them back in that same sequence, with ListDTO nesting the module lists
 * through writeTypedList and createTypedArrayList. Every list is held and handed out by reference,
 * and a few video module fields live only in memory and never enter the parcel.
 */
package com.lanbera.cutedogbot.gamephoto.photo.bean;

import android.graphics.Bitmap;
import android.os.Parcel;
import android.os.Parcelable;

import com.lorvinix.lib.base.response.ResponseResult;

import java.util.List;

public class TakeHomeBean extends ResponseResult {

    /**
     * Kept and returned as the same list object, so a caller that changes the returned list
     * changes this bean; it stays null until set.
     */
    private List<ListDTO> list;

    public List<ListDTO> getList() {
        return list;
    }

    public void setList(List<ListDTO> list) {
        this.list = list;
    }

    /**
     * One entry whose parcel layout is photo_id, title, content, type, thumb_path, the video list,
     * the picture list, status, rate_type, sort, update_time, num, resId, name; the constructor
     * and writeToParcel both follow this sequence.
     */
    public static class ListDTO implements Parcelable {
        private int photo_id;
        private int resId;
        private String name;
        private String title;
        private String content;
        private int type;
        private String thumb_path;
        private List<PicModuleDTO> pic_module;
        private List<VideoModuleDTO> video_module;
        private int status;
        private int rate_type;
        private int sort;
        private int update_time;
        private int num;

        public int getResId() {
            return resId;
        }

        public void setResId(int resId) {
            this.resId = resId;
        }

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public int getPhoto_id() {
            return photo_id;
        }

        public void setPhoto_id(int photo_id) {
            this.photo_id = photo_id;
        }

        public String getTitle() {
            return title;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public String getContent() {
            return content;
        }

        public void setContent(String content) {
            this.content = content;
        }

        public int getType() {
            return type;
        }

        public void setType(int type) {
            this.type = type;
        }

        public String getThumb_path() {
            return thumb_path;
        }

        public void setThumb_path(String thumb_path) {
            this.thumb_path = thumb_path;
        }

        /**
         * Returns the stored list itself, not a copy, so edits made through it show up in this
         * entry and in what writeToParcel later writes.
         */
        public List<PicModuleDTO> getPic_module() {
            return this.pic_module;
        }

        public void setPic_module(List<PicModuleDTO> pic_module) {
            this.pic_module = pic_module;
        }

        public List<VideoModuleDTO> getVideo_module() {
            return this.video_module;
        }

        public void setVideo_module(List<VideoModuleDTO> video_module) {
            this.video_module = video_module;
        }

        public int getStatus() {
            return status;
        }

        public void setStatus(int status) {
            this.status = status;
        }

        public int getRate_type() {
            return rate_type;
        }

        public void setRate_type(int rate_type) {
            this.rate_type = rate_type;
        }

        public int getSort() {
            return sort;
        }

        public void setSort(int sort) {
            this.sort = sort;
        }

        public int getUpdate_time() {
            return update_time;
        }

        public void setUpdate_time(int update_time) {
            this.update_time = update_time;
        }

        public int getNum() {
            return num;
        }

        public void setNum(int num) {
            this.num = num;
        }

        /**
         * Reads each field with the reader that matches its writer, and the sequence must match
         * writeToParcel exactly; a new field has to go at the same position in both, otherwise
         * every later value is read from the wrong place.
         */
        protected ListDTO(Parcel in) {
            photo_id = in.readInt();
            title = in.readString();
            content = in.readString();
            type = in.readInt();
            thumb_path = in.readString();
            // createTypedArrayList rebuilds each module through VideoModuleDTO.CREATOR and returns
            // null when writeTypedList was given a null list, so a null module list comes back as
            // null rather than empty.
            video_module = in.createTypedArrayList(VideoModuleDTO.CREATOR);
            // The picture list comes after the video list because writeToParcel writes them in
            // that order, the reverse of their field order.
            pic_module = in.createTypedArrayList(PicModuleDTO.CREATOR);
            status = in.readInt();
            rate_type = in.readInt();
            sort = in.readInt();
            update_time = in.readInt();
            num = in.readInt();
            // resId and name sit at the end of the layout, after num, on both the read and the
            // write side.
            resId = in.readInt();
            name = in.readString();
        }

        /**
         * Lets Parcel rebuild entries: createFromParcel delegates to the protected constructor,
         * and newArray returns an array of the given size with every slot null.
         */
        public static final Creator<ListDTO> CREATOR = new Creator<ListDTO>() {
            @Override
            public ListDTO createFromParcel(Parcel in) {
                return new ListDTO(in);
            }

            @Override
            public ListDTO[] newArray(int size) {
                return new ListDTO[size];
            }
        };

        /**
         * Returns 0 because none of the written fields is a file descriptor.
         */
        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeInt(photo_id);
            dest.writeString(title);
            dest.writeString(content);
            dest.writeInt(type);
            dest.writeString(thumb_path);
            // writeTypedList writes the list length and then each module's own writeToParcel
            // output, so the module layouts nest inside this one.
            dest.writeTypedList(video_module);
            dest.writeTypedList(pic_module);
            dest.writeInt(status);
            dest.writeInt(rate_type);
            dest.writeInt(sort);
            dest.writeInt(update_time);
            dest.writeInt(num);
            dest.writeInt(resId);
            dest.writeString(name);
        }

        /**
         * One video item; only video_time, tips, command, position_x, position_y, thumb_path and
         * video_path are parceled, in that order, while select, imageFrame and videoPath live only
         * in memory.
         */
        public static class VideoModuleDTO implements Parcelable {
            /**
             * Boxed Boolean starting at false; the initializer also runs before the Parcel
             * constructor's body, so a rebuilt module reads false here, and setSelect(null) would
             * make getSelect return null.
             */
            private Boolean select = false;
            /**
             * Bitmap kept out of the parcel, so a module rebuilt from a parcel holds null here
             * until setImageFrame is called.
             */
            private Bitmap imageFrame = null;
            /**
             * Separate from video_path below: videoPath has its own getter and setter and is not
             * parceled, while video_path is parceled.
             */
            private String videoPath;
            private String video_time;
            private String tips;
            private String command;
            private String position_x;
            private String position_y;
            private String thumb_path;
            private String video_path;

            public String getVideo_time() {
                return video_time;
            }

            public void setVideo_time(String video_time) {
                this.video_time = video_time;
            }

            public String getTips() {
                return tips;
            }

            public void setTips(String tips) {
                this.tips = tips;
            }

            public String getCommand() {
                return command;
            }

            public void setCommand(String command) {
                this.command = command;
            }

            public String getPosition_x() {
                return position_x;
            }

            public void setPosition_x(String position_x) {
                this.position_x = position_x;
            }

            public String getPosition_y() {
                return position_y;
            }

            public void setPosition_y(String position_y) {
                this.position_y = position_y;
            }

            public String getThumb_path() {
                return thumb_path;
            }

            public void setThumb_path(String thumb_path) {
                this.thumb_path = thumb_path;
            }

            public String getVideo_path() {
                return video_path;
            }

            /**
             * Returns the in-memory videoPath, not the parceled video_path that getVideo_path
             * returns.
             */
            public String getVideoPath() {
                return videoPath;
            }

            public void setVideoPath(String videoPath) {
                this.videoPath = videoPath;
            }

            public Boolean getSelect() {
                return select;
            }

            public void setSelect(Boolean select) {
                this.select = select;
            }

            public Bitmap getImageFrame() {
                return imageFrame;
            }

            public void setImageFrame(Bitmap imageFrame) {
                this.imageFrame = imageFrame;
            }

            public void setVideo_path(String video_path) {
                this.video_path = video_path;
            }

            /**
             * Reads the seven strings in the sequence writeToParcel writes them; readString gives
             * back null for a string that was written as null.
             */
            protected VideoModuleDTO(Parcel in) {
                video_time = in.readString();
                tips = in.readString();
                command = in.readString();
                position_x = in.readString();
                position_y = in.readString();
                thumb_path = in.readString();
                video_path = in.readString();
            }

            /**
             * Builds a module in code with select false and every other field null.
             */
            public VideoModuleDTO() {

            }

            public static final Creator<VideoModuleDTO> CREATOR = new Creator<VideoModuleDTO>() {
                @Override
                public VideoModuleDTO createFromParcel(Parcel in) {
                    return new VideoModuleDTO(in);
                }

                @Override
                public VideoModuleDTO[] newArray(int size) {
                    return new VideoModuleDTO[size];
                }
            };

            @Override
            public int describeContents() {
                return 0;
            }

            /**
             * Writes only the seven string fields, in the order the Parcel constructor reads them.
             */
            @Override
            public void writeToParcel(Parcel dest, int flags) {
                dest.writeString(video_time);
                dest.writeString(tips);
                dest.writeString(command);
                dest.writeString(position_x);
                dest.writeString(position_y);
                dest.writeString(thumb_path);
                dest.writeString(video_path);
            }
        }

        /**
         * One picture item whose five strings are all parceled in field order: tips, command,
         * position_x, position_y, pic_path.
         */
        public static class PicModuleDTO implements Parcelable{
            private String tips;
            private String command;
            private String position_x;
            private String position_y;
            private String pic_path;

            public String getTips() {
                return tips;
            }

            public void setTips(String tips) {
                this.tips = tips;
            }

            public String getCommand() {
                return command;
            }

            public void setCommand(String command) {
                this.command = command;
            }

            public String getPosition_x() {
                return position_x;
            }

            public void setPosition_x(String position_x) {
                this.position_x = position_x;
            }

            public String getPosition_y() {
                return position_y;
            }

            public void setPosition_y(String position_y) {
                this.position_y = position_y;
            }

            public String getPic_path() {
                return pic_path;
            }

            public void setPic_path(String pic_path) {
                this.pic_path = pic_path;
            }

            /**
             * Mirrors writeToParcel with five readString calls in the same sequence, so inserting
             * a field in only one of the two would shift every later string.
             */
            protected PicModuleDTO(Parcel in) {
                tips = in.readString();
                command = in.readString();
                position_x = in.readString();
                position_y = in.readString();
                pic_path = in.readString();
            }

            /**
             * Lets createTypedArrayList in ListDTO rebuild each picture module through the Parcel
             * constructor.
             */
            public static final Creator<PicModuleDTO> CREATOR = new Creator<PicModuleDTO>() {
                @Override
                public PicModuleDTO createFromParcel(Parcel in) {
                    return new PicModuleDTO(in);
                }

                @Override
                public PicModuleDTO[] newArray(int size) {
                    return new PicModuleDTO[size];
                }
            };

            @Override
            public int describeContents() {
                return 0;
            }

            @Override
            public void writeToParcel(Parcel dest, int flags) {
                dest.writeString(tips);
                dest.writeString(command);
                dest.writeString(position_x);
                dest.writeString(position_y);
                dest.writeString(pic_path);
            }
        }
    }
}
