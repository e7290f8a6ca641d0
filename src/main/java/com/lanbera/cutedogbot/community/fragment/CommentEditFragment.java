/*
 * Shows a comment editor for one community item, which can be addressed as a reply to another
 * user. getInstance packs the target ids, the reply nickname and the mode flags into the
 * fragment's arguments; initView reads them back and sets the hint and padding; initClick wires
 * the back button, the submit button and a 150-character counter. Submitting may first need a
 * one-time authentication dialog for some store flavors, then logs an analytics event and passes
 * the text to the view model. The view model's upload-success LiveData, observed in
 * createObserver, closes the editor through the listener given to setListener, which must be set
 * before back or success events for the host to hear them.
 */
package com.lanbera.cutedogbot.community.fragment;

import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.lanbera.cutedogbot.R;
import com.lanbera.cutedogbot.community.bean.Comment;
import com.lanbera.cutedogbot.community.viewmodel.CommentEditViewModel;
import com.lanbera.cutedogbot.databinding.FragmentCommentEditBinding;
import com.lanbera.cutedogbot.utils.AppDataManager;
import com.lanbera.cutedogbot.widget.dialog.DialogFactory;
import com.lorvinix.lib.base.activity.BaseActivity;
import com.lorvinix.lib.base.fragment.BaseFragment;
import com.lorvinix.lib.inter.MyOnClickListener;
import com.lorvinix.lib.mmkv.MmkvManager;
import com.lorvinix.lib.utlis.AppUtils;
import com.lorvinix.lib.utlis.KeyboardUtils;
import com.lorvinix.lib.utlis.LanguageUtils;
import com.lorvinix.lib.utlis.ToastUtils;
import com.lorvinix.lib.utlis.ViewLayoutUtils;

import java.util.HashMap;
import java.util.Map;

public class CommentEditFragment extends BaseFragment<FragmentCommentEditBinding, CommentEditViewModel> {


    private String par_nick_name;

    private int par_user_id;
    private int level_id;


    ImageView editBack;
    TextView commit;
    TextView editTextLenght;
    EditText etCommentEdit;


    ConstraintLayout rootView;

    private int catagory;

    /**
     * These defaults apply only when no arguments bundle exists; with a bundle, initView
     * overwrites them, so a missing parentId becomes 0 rather than -1.
     */
    private int parentId = -1;
    private int com_id = -1;
    private int type = 0;
    private int fromType = 0;
    private int comType = 0;

    /**
     * Stores every value in the arguments bundle so the fragment can be recreated from it; the
     * keys must match the ones read in initView.
     */
    public static CommentEditFragment getInstance(int catagory, int com_id,
                                                  int parentId, int level_id, int par_user_id, String par_nick_name, int type, int fromType, int comType) {
        Bundle bundle = new Bundle();
        bundle.putInt("catagory", catagory);
        bundle.putInt("com_id", com_id);
        bundle.putInt("parentId", parentId);
        bundle.putInt("level_id", level_id);

        bundle.putInt("fromType", fromType);
        bundle.putInt("comType", comType);

        bundle.putString("par_nick_name", par_nick_name);
        bundle.putInt("par_user_id", par_user_id);
        bundle.putInt("type", type);

        CommentEditFragment fragment = new CommentEditFragment();
        fragment.setArguments(bundle);

        return fragment;
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_comment_edit;
    }

    @Override
    public void initView() {

        Bundle arguments = getArguments();
        if (arguments != null) {

            // catagory falls back to its own current value, which is 0 on a new instance.
            catagory = arguments.getInt("catagory", catagory);
            com_id = arguments.getInt("com_id", -1);
            parentId = arguments.getInt("parentId", 0);
            level_id = arguments.getInt("level_id", 0);
            par_user_id = arguments.getInt("par_user_id", 0);
            par_nick_name = arguments.getString("par_nick_name", "");

            type = arguments.getInt("type", 0);
            comType = arguments.getInt("comType", 0);


            fromType= arguments.getInt("fromType", 0);
        }

        editBack = mDataBinding.editBack;
        commit = mDataBinding.commit;
        editTextLenght = mDataBinding.editTextLenght;
        etCommentEdit = mDataBinding.etCommentEdit;
        rootView = mDataBinding.rootView;
        rootView = mDataBinding.rootView;

        etCommentEdit.setHint(LanguageUtils.getLanguageString(R.string.cr_cm_community_please));
        commit.setText(LanguageUtils.getLanguageString(R.string.cm_list_comment));

        setViewHeight();
        setViewBg();
        // A non-blank nickname with type 0 turns the hint into a reply prefix, so the nickname Bo
        // gives "@Bo:"; any other type keeps the generic prompt set above.
        if (!TextUtils.isEmpty(par_nick_name.trim())) {
            if (type != 0) {
                etCommentEdit.setHint( LanguageUtils.getLanguageString(R.string.cr_cm_community_please));
            } else {
                etCommentEdit.setHint( "@" + par_nick_name + ":");
            }
        }


    }

    @Override
    public void initData() {
    }

    @Override
    public void createObserver() {
        // Runs after the view model reports a successful upload and forwards the created comment
        // to the host.
        mViewModel.getUploadCommentSuccess().observe(this, data -> {
            onPublishSuccess(data);
        });
    }
    @Override
    public void initClick() {

        editBack.setOnClickListener(new MyOnClickListener() {
            @Override
            public void onNoDoubleClick(View v) {
                // This is the same teardown as onPublishSuccess: the keyboard is hidden and the
                // soft-input listener removed before the host is told to go back. With no listener
                // set, the click does only the teardown.
                KeyboardUtils.hideSoftInput(etCommentEdit);
                KeyboardUtils.unregisterSoftInputChangedListener(getBaseActivity());
                if (mOnBackPressedListener != null)
                    mOnBackPressedListener.onBackPressed();
            }
        });

        commit.setOnClickListener(new MyOnClickListener() {
            @Override
            public void onNoDoubleClick(View v) {

                // These store flavors require authentication before the first comment
                String appFlavorName = AppUtils.getAppFlavorName(getActivity());
                if (TextUtils.equals(appFlavorName, "yingyongbao") || TextUtils.equals(appFlavorName, "xiaomi")
                        || TextUtils.equals(appFlavorName, "huawei")) {

                    // A stored flag of 0 means the dialog has not been completed yet. When the
                    // dialog calls back, the comment is posted and the flag is stored as 1, so
                    // later submits skip the dialog. The callback returns null only because the
                    // dialog's function type expects a return value.
                    if (MmkvManager.INSTANCE.getAuthentication() == 0) {
                        DialogFactory.INSTANCE.showAuthentication(((BaseActivity) getActivity()), (integer) -> {

                            postComment();
                            MmkvManager.INSTANCE.setAuthentication(1);
                            return null;
                        });
                    } else {
                        postComment();
                    }
                } else {
                    postComment();
                }


            }
        });

        etCommentEdit.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Input over 150 characters is cut back to 150. The setText call runs this method
                // again with exactly 150 characters, which takes the else branch and also shows
                // "150/150". Pasting 160 characters keeps the first 150 and closes the keyboard.
                if (s.length() > 150) {
                    etCommentEdit.setText(s.subSequence(0, 150));
                    editTextLenght.setText(String.format("%d/%d", 150, 150));
                    KeyboardUtils.hideSoftInput(getBaseActivity());
                } else {
                    // The counter shows the current length over the cap, so 42 characters gives
                    // "42/150".
                    editTextLenght.setText(String.format("%d/%d", s.length(), 150));
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });

    }

    /**
     * 发表评论
     */
    private void postComment() {

        // isEmpty does not trim, so text made only of spaces passes this check and is posted.
        String content = etCommentEdit.getText().toString();
        if (TextUtils.isEmpty(content)) {

            ToastUtils.showFailed(R.string.cr_empty_input);

        } else {

            // The analytics event carries the target id and the comment type and is sent on each
            // submit unless fromType is 2; the upload happens either way.
            if(fromType!=2){
                Map<String,Object> map=new HashMap<>();
                map.put("event_id","community.comment");
                Map property= new HashMap<>();
                property.put("id",com_id);
                property.put("type",comType);
                map.put("property",property);
                AppDataManager.Companion.getIntance().getAppViewModel().postDataPointApp(map);
            }
            // Arguments go in the order the view model takes them; the last three are always 0 and
            // two empty strings from this editor.
            mViewModel.uploadComment(catagory, com_id, parentId, level_id, par_user_id, par_nick_name, content, 0, "", "");
        }


    }

    private void setViewHeight() {

        // The side padding comes from a margin helper that depends on the activity; the top and
        // bottom padding stay 0.
        int margin = ViewLayoutUtils.getMargin(getBaseActivity());
        rootView.setPadding(margin, 0, margin, 0);
    }

    private void setViewBg() {
    }

    /**
     * Called from the upload observer. It tears down the keyboard like the back button does, then
     * hands the comment to the host if a listener is set.
     */
    public void onPublishSuccess(Comment comment) {

        KeyboardUtils.hideSoftInput(etCommentEdit);
        KeyboardUtils.unregisterSoftInputChangedListener(getBaseActivity());

        if (mOnBackPressedListener != null)
            mOnBackPressedListener.onPublishSuccess(comment);
    }


    /**
     * The host is told onBackPressed when the user leaves without posting, and onPublishSuccess
     * with the posted comment.
     */
    public interface OnBackPressedListener {

        void onBackPressed();

        void onPublishSuccess(Comment comment);
    }


    private OnBackPressedListener mOnBackPressedListener;

    public void setListener(OnBackPressedListener listener) {

        mOnBackPressedListener = listener;
    }

    @Override
    public void onPause() {

        // The keyboard is hidden each time the fragment pauses, so it does not stay open over the
        // next screen.
        KeyboardUtils.hideSoftInput(etCommentEdit);
        super.onPause();
    }


    @Override
    public void switchLanguage() {

    }
}
