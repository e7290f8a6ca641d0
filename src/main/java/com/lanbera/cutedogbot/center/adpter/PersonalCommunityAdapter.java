/*
 * Shows a user's posts as cards, each with an image, avatar, name, title, counters and a pop-up
 * menu that deletes or unlikes the post. A card's image height comes from the post's image size
 * and the measured card width. That height is saved on the Blog object, so later binds reuse it
 * without measuring again. itemWidth is shared by all cards and is learned from the first laid-out
 * image via post(), and height work waits until it is known. Only one pop-up menu is open at a
 * time, tracked in groupDelete. Taps go to an optional listener with the bound position.
 */
package com.lanbera.cutedogbot.center.adpter;

import android.app.Activity;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.Group;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.elvishew.xlog.XLog;
import com.lanbera.cutedogbot.R;
import com.lanbera.cutedogbot.community.bean.Blog;
import com.lanbera.cutedogbot.databinding.PersonalCenterCommunityItemBinding;
import com.lanbera.cutedogbot.http.ApiHelper;
import com.lanbera.cutedogbot.utils.GlideUtils;
import com.lanbera.cutedogbot.utils.UserInfoUtils;
import com.lorvinix.lib.inter.MyOnClickListener;
import com.lorvinix.lib.utlis.LanguageUtils;
import com.lorvinix.lib.utlis.StringUtils;
import com.lorvinix.lib.utlis.ViewColorUtils;
import com.lorvinix.lib.utlis.ViewLayoutUtils;

import java.util.List;

/**
 * 个人中心里面的作品
 */

public class PersonalCommunityAdapter extends RecyclerView.Adapter<PersonalCommunityAdapter.CommunityHomeHolder> {

    /**
     * Kept by reference; a null list gives zero cards.
     */
    List<Blog> communityList;
    Activity mActivity;
    /**
     * Width in pixels of a card image, zero until the first image has been laid out; shared by
     * every holder.
     */
    int itemWidth;
    ItemOnClickListener itemOnClickListener;
    /**
     * The menu group currently open, so opening another card's menu closes this one first.
     */
    private Group groupDelete;
    /**
     * Space under the image added to the card height, e.g. a 300 px image makes a card of 300 px
     * plus dp_140.
     */
    int bottomHeight = ViewLayoutUtils.getDimensionDp(R.dimen.dp_140);
    /**
     * 1 labels the menu as delete, 2 as unlike; any other value leaves the icon and text as they
     * were.
     */
    private int type = 1;
    int subtractMarginWidth;
    /**
     * Corner radius used for the rounded corners of the next button.
     */
    int dp21;
    String baseFileUrl;
    /**
     * When this is -1 or the logged-in user's id, the counters are shown; for any other user they
     * are hidden.
     */
    private final int userId;

    public PersonalCommunityAdapter(Activity activity, List<Blog> CommunityList, int userId) {
        mActivity = activity;
        communityList = CommunityList;
        this.userId = userId;
        subtractMarginWidth = ViewLayoutUtils.getSubtractMarginWidth(activity);
        dp21 = ViewLayoutUtils.getDimensionDp(R.dimen.dp_21);
        baseFileUrl = ApiHelper.INSTANCE.getBaseFileUrl();
    }

    public void setItemOnClickListener(ItemOnClickListener itemOnClickListener) {
        this.itemOnClickListener = itemOnClickListener;
    }

    /**
     * Takes effect on the next bind, so the caller must refresh the list to update cards already
     * on screen.
     */
    public void setType(int type) {
        this.type = type;
    }

    static class CommunityHomeHolder extends RecyclerView.ViewHolder {
        ViewDataBinding binding;

        public CommunityHomeHolder(View itemView, ViewDataBinding binding) {
            super(itemView);
            this.binding = binding;
        }
    }

    @NonNull
    @Override
    public CommunityHomeHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        PersonalCenterCommunityItemBinding inflate = DataBindingUtil.inflate(LayoutInflater.from(parent.getContext()), R.layout.personal_center_community_item, parent, false);
        // The width is not known until layout, so it is read in a posted task once the image view
        // has been measured.
        if (itemWidth <= 0) {
            inflate.communityItemImage.post(() -> itemWidth = inflate.communityItemImage.getWidth());
        }

        ViewColorUtils.setShape180(inflate.communityItemAvatar, ViewColorUtils.getColor(R.color.color_EFDAAB));
        ViewColorUtils.setGradientRadii(inflate.communityItemNext, ViewColorUtils.THEME_COLOR, new float[]{dp21, dp21, 0, 0, dp21, dp21, 0, 0});

        // Hides the counters on another user's profile.
        if (userId != -1 && userId != UserInfoUtils.INSTANCE.getUserId()) {
            inflate.userGroup.setVisibility(View.GONE);
        }
        return new CommunityHomeHolder(inflate.getRoot(), inflate);
    }

    @Override
    public void onBindViewHolder(@NonNull CommunityHomeHolder holder, int position) {
        PersonalCenterCommunityItemBinding binding = (PersonalCenterCommunityItemBinding) holder.binding;
        Blog homeCommunity = communityList.get(position);
        if (homeCommunity != null) {
            String showImageUrl = GlideUtils.getImageUrl(homeCommunity);
            // The menu is closed on every bind because holders are recycled.
            binding.groupDelete.setVisibility(View.GONE);
            GlideUtils.setImageUrl(baseFileUrl + showImageUrl, binding.communityItemImage);
            // Types "2", "3" and "4" show the next button; the counters group keeps whatever
            // visibility it already has.
            if (!TextUtils.equals(homeCommunity.com_type, "2")
                    && !TextUtils.equals(homeCommunity.com_type, "3")
                    && !TextUtils.equals(homeCommunity.com_type, "4")
            ) {
                binding.communityItemNext.setVisibility(View.GONE);
                binding.userGroup.setVisibility(View.VISIBLE);
                if (TextUtils.equals(homeCommunity.com_type, "5")) {
                    binding.itemComment.setText("" + homeCommunity.cot_count);
                    binding.itemLike.setText("" + homeCommunity.thumb_count);
                    binding.itemPlay.setText("" + homeCommunity.collect_count);
                    ViewLayoutUtils.setDrawableTop(binding.itemPlay, R.drawable.icon_gpt_card_play);
                    ViewLayoutUtils.setDrawableTop(binding.itemLike, R.drawable.icon_gpt_card_like);
                } else {
                    binding.itemComment.setText("" + homeCommunity.cot_count);
                    binding.itemLike.setText("" + homeCommunity.thumb_count);
                    binding.itemPlay.setText("" + homeCommunity.share_count);
                    ViewLayoutUtils.setDrawableTop(binding.itemPlay, R.drawable.icon_me_card_share);
                    ViewLayoutUtils.setDrawableTop(binding.itemLike, R.drawable.icon_me_card_like);
                }
            } else {
                binding.communityItemNext.setVisibility(View.VISIBLE);
            }
            // has_gui equal to 2 shows the graphical badge; any other value hides it.
            if (homeCommunity.has_gui == 2) {
                binding.iconGraphical.setVisibility(View.VISIBLE);
            } else {
                binding.iconGraphical.setVisibility(View.GONE);
            }

            GlideUtils.setPortraitImageUrl(baseFileUrl + homeCommunity.avatar, binding.communityItemAvatar);
            binding.communityItemUserName.setText(StringUtils.isEmpty(homeCommunity.nick_name));
            binding.communityItemContent.setText(StringUtils.isEmpty(homeCommunity.com_title));
            // A height saved by an earlier bind is reused as is, skipping the aspect-ratio work.
            if (homeCommunity.imageHeight > 0) {
                setRootLayoutHeight(homeCommunity, homeCommunity.imageHeight, binding, showImageUrl, bottomHeight);
            } else {
                setFlowImageHeight(homeCommunity, binding, showImageUrl, bottomHeight);
            }
            // Runs after layout; integer division means a 503 px card gives 503 / 5 = 100, times 3
            // = 300 px.
            binding.constraintLayout.post(() -> binding.communityItemNext.setMaxWidth(binding.constraintLayout.getWidth() / 5 * 3));

            binding.communityItemMoreCenter.setOnClickListener(new MyOnClickListener() {
                @Override
                public void onNoDoubleClick(View v) {
                    // Closes the menu opened on another card before this one is shown.
                    if (groupDelete!= null) {
                        groupDelete.setVisibility(View.GONE);
                    }
                    binding.groupDelete.setVisibility(View.VISIBLE);
                    groupDelete = binding.groupDelete;
                }
            });
            binding.blackBgVv.setOnClickListener(new MyOnClickListener() {
                @Override
                public void onNoDoubleClick(View v) {
                    binding.groupDelete.setVisibility(View.GONE);
                }
            });

            if (type == 1) {
                GlideUtils.setImageUrl(R.mipmap.center_icon_delete, binding.deleteIv);
                binding.deleteTv.setText(LanguageUtils.getLanguageString(R.string.my_del_content));
            } else if (type == 2) {
                GlideUtils.setImageUrl(R.mipmap.center_icon_unlike, binding.deleteIv);
                binding.deleteTv.setText(LanguageUtils.getLanguageString(R.string.my_unlike));
            }
            // Reports the position captured at this bind, not the holder's current position.
            binding.vvDelete.setOnClickListener(new MyOnClickListener() {
                @Override
                public void onNoDoubleClick(View v) {
                    if (itemOnClickListener != null) {
                        itemOnClickListener.deleteClick(position);
                        binding.groupDelete.setVisibility(View.GONE);
                    }
                }
            });


            // Checked again here because the branch above sets the counters visible for some post
            // types, which would undo the hiding done when the holder was created.
            if (userId != -1 && userId != UserInfoUtils.INSTANCE.getUserId()) {
                binding.userGroup.setVisibility(View.GONE);
            }
        }
        // Set even when the post is null, so an empty slot still reports taps.
        holder.itemView.setOnClickListener(new MyOnClickListener() {
            @Override
            public void onNoDoubleClick(View v) {
                if (itemOnClickListener != null) {
                    itemOnClickListener.OnItemClickListener(position);
                }
            }
        });
        binding.communityItemNext.setOnClickListener(new MyOnClickListener() {
            @Override
            public void onNoDoubleClick(View v) {
                if (itemOnClickListener != null) {
                    itemOnClickListener.takeParagraph(position);
                }
            }
        });

    }

    /**
     * 瀑布流展示方式
     */
    private void setFlowImageHeight(Blog homeCommunity, PersonalCenterCommunityItemBinding binding, String showImageUrl, int bottomHeight) {
        // Both sizes stay 0 unless both strings are present, which makes setViewHeight fall back
        // to its minimum; a non-numeric string makes Float.parseFloat throw NumberFormatException.
        float width = 0;
        float height = 0;
        if (!TextUtils.isEmpty(homeCommunity.image_x) && !TextUtils.isEmpty(homeCommunity.image_y)) {
            width = Float.parseFloat(homeCommunity.image_x);
            height = Float.parseFloat(homeCommunity.image_y);
        }
        if (itemWidth > 0) {
            setViewHeight(homeCommunity, width, height, binding, showImageUrl, bottomHeight);
        } else {
            float finalHeight = height;
            float finalWidth = width;
            // Waits until the image view is measured, then records the width for later cards and
            // sizes this one.
            binding.communityItemImage.post(() -> {
                if (binding.communityItemImage != null) {
                    itemWidth = binding.communityItemImage.getWidth();
                    setViewHeight(homeCommunity, finalWidth, finalHeight, binding, showImageUrl, bottomHeight);
                }
            });
        }

    }


    /**
     * With itemWidth 198 the minimum is 112: a 1000x500 image gives 99, raised to 112; a 400x800
     * image gives 396, a ratio of 2 above 4/3, so it is cut to 264; a 300x300 image gives 198.
     */
    private void setViewHeight(Blog homeCommunity, float width, float height, PersonalCenterCommunityItemBinding binding, String showImageUrl, int bottomHeight) {
        // Height is clamped between 112/198 and 4/3 of the item width
        float minHeight = (float) itemWidth * 112 / 198;
        float viewHeight = minHeight;
        if (height > 0 && width > 0) {
            viewHeight = (float) itemWidth * height / width;
            float v = (viewHeight / itemWidth);
            if (viewHeight < minHeight) {
                viewHeight = minHeight;
            } else if (v > ((double) 4 / 3)) {
                viewHeight = (float) itemWidth * ((float) 4 / 3);
            }
        }
        setRootLayoutHeight(homeCommunity, viewHeight, binding, showImageUrl, bottomHeight);
    }

    /**
     * Sets the image height, stores it truncated to an int on the Blog so the next bind takes the
     * cached path, loads the image at that height and itemWidth, then makes the card the image
     * height plus bottomHeight.
     */
    private void setRootLayoutHeight(Blog homeCommunity, float imageHeight, PersonalCenterCommunityItemBinding binding, String showImageUrl, int bottomHeight) {
        ViewLayoutUtils.setLayoutHeight(binding.communityItemImage, imageHeight);
        int viewHeight = (int) imageHeight;
        homeCommunity.imageHeight = viewHeight;
        // Reads the base URL from ApiHelper again here instead of using the baseFileUrl field.
        GlideUtils.setFlowImageUrl(ApiHelper.INSTANCE.getBaseFileUrl() + showImageUrl, binding.communityItemImage, viewHeight, itemWidth);
        XLog.i("bottomHeight33333=" + bottomHeight);
        ViewLayoutUtils.setLayoutHeight(binding.constraintLayout, imageHeight + bottomHeight);
        binding.vvBg.setBackgroundResource(R.drawable.icon_personal_info_bg);
    }


    @Override
    public int getItemCount() {
        return communityList != null ? communityList.size() : 0;
    }


    /**
     * OnItemClickListener is for taps on the whole card, takeParagraph for the next button, and
     * deleteClick for the menu's delete or unlike button.
     */
    public interface ItemOnClickListener {
        void OnItemClickListener(int position);

        void takeParagraph(int position);

        void deleteClick(int position);
    }
}
