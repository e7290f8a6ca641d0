/*
 * Shows a comment panel that slides in from the right edge, loads a blog's comments page by page
 * through CommentViewModel, and lets the user reply, expand child replies, copy, report or delete
 * comments. initView measures the panel after layout and starts the slide-in animation, and the
 * first list request is sent only when that animation ends. View-model results come back through
 * the observers set in createObserver and are merged into commentList, which the wrapped
 * CommentAdapter renders. Requests and responses share fields: isLoadMore and lodCount carry
 * paging state across the async call, position remembers the last clicked or long-pressed row for
 * replies, deletes and blog detail, and getCommentPosition marks the row whose children were
 * requested. The host learns about adding, login, deletion and closing through MyListener.
 */
package com.lanbera.cutedogbot.community.fragment;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ValueAnimator;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Parcelable;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.aliya.adapter.DecorAdapter;
import com.elvishew.xlog.XLog;
import com.lanbera.cutedogbot.R;
import com.lanbera.cutedogbot.center.activity.NewPersonalCenterActivity;
import com.lanbera.cutedogbot.community.activity.CommunityDetailActivity;
import com.lanbera.cutedogbot.community.adpter.CommentAdapter;
import com.lanbera.cutedogbot.community.bean.Blog;
import com.lanbera.cutedogbot.community.bean.Comment;
import com.lanbera.cutedogbot.community.bean.CommentBean;
import com.lanbera.cutedogbot.community.viewmodel.CommentViewModel;
import com.lanbera.cutedogbot.databinding.FragmentCommentBinding;
import com.lanbera.cutedogbot.utils.AppDataManager;
import com.lanbera.cutedogbot.utils.UserInfoUtils;
import com.lanbera.cutedogbot.widget.dialog.CommonDialog;
import com.lanbera.cutedogbot.widget.dialog.DialogFactory;
import com.lanbera.cutedogbot.widget.dialog.bean.BaseDialogClickBean;
import com.lanbera.cutedogbot.widget.refresh.LoadMoreFooter;
import com.lorvinix.lib.base.activity.BaseActivity;
import com.lorvinix.lib.base.fragment.BaseFragment;
import com.lorvinix.lib.inter.MyOnClickListener;
import com.lorvinix.lib.utlis.DensityUtils;
import com.lorvinix.lib.utlis.LanguageUtils;
import com.lorvinix.lib.utlis.NetworkUtil;
import com.lorvinix.lib.utlis.StringUtils;
import com.lorvinix.lib.utlis.ToastUtils;
import com.lorvinix.lib.utlis.ViewColorUtils;
import com.lorvinix.lib.utlis.ViewLayoutUtils;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;

import java.util.ArrayList;
import java.util.List;

/**
 * 评论
 */

public class CommentFragment extends BaseFragment<FragmentCommentBinding, CommentViewModel> {
    /**
     * Category handed to the adapter and sent with the list, child-list and delete requests.
     */
    public int catagory;
    /**
     * Page size: a page that returns fewer comments than this ends load-more, and the same value
     * is sent as the size of child-comment requests.
     */
    int length = 10;
    int page;
    /**
     * Id of the comment waiting for delete confirmation, set by showDeleteDialog and read when the
     * confirm-button event arrives.
     */
    int commentCot_id;
    /**
     * User id from the arguments, handed to the adapter; tapping this user's avatar opens nothing.
     * initView replaces the -1 with 0 when arguments exist but lack the key.
     */
    public int userId = -1;
    /**
     * Displayed total, replaced by the server count on every page, adjusted by publish and delete,
     * and reported to the listener when the panel hides.
     */
    public int commentCount = 0;

    SwipeRefreshLayout swipeRefreshLayout;
    RecyclerView commentRecyclerView;
    TextView commentEdit;
    TextView commentCountTextView;
    ConstraintLayout constraintLayout;
    View rootView;

    DecorAdapter decorAdapter;
    private LoadMoreFooter loadMoreFooter;
    private MyListener mListener;
    /**
     * position is the row last clicked or long-pressed; lodCount is the number of comments loaded
     * so far and is sent as the offset of the next page.
     */
    int position, lodCount;
    /**
     * Mode of the latest getNewCommentList call, read by the list observers when the response or
     * failure arrives.
     */
    boolean isLoadMore;
    List<Comment> commentList;
    /**
     * Comment picked for reporting, read when the chosen report reasons are submitted.
     */
    Comment selectComment;
    /**
     * Blog id from the arguments, sent with the list, child-list and delete requests.
     */
    int build_id;
    private final long mAnimationDuration = 300;  // 动画时长（毫秒）
    /**
     * Measured once after the first layout; both animations slide the panel by exactly this many
     * pixels.
     */
    private int containerWidth = 0;  // 默认 Container 宽度
    /**
     * Screen width read at the same time, the reference point for the panel's x position.
     */
    private int screenWidth;

    /**
     * Kept as fields so onPause can cancel whichever one is running.
     */
    ValueAnimator showAnim, hideAnim;


    /**
     * The blog id is stored under the "build_id" key, which initView reads back into build_id.
     */
    public static CommentFragment getInstance(int catagory, int blogId, int commentCount, int userId) {
        CommentFragment fragment = new CommentFragment();
        Bundle args = new Bundle();
        args.putInt("catagory", catagory);
        args.putInt("build_id", blogId);
        args.putInt("cot_count", commentCount);
        args.putInt("userId", userId);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_comment;
    }

    @Override
    public void initView() {
        Bundle args = getArguments();
        if (args != null) {
            // catagory and build_id fall back to their current values, while a missing count gives
            // 0.
            catagory = args.getInt("catagory", catagory);
            build_id = args.getInt("build_id", build_id);
            commentCount = args.getInt("cot_count", 0);
            userId = args.getInt("userId", 0);
        }
        commentCountTextView = mDataBinding.commentCount;
        commentRecyclerView = mDataBinding.commentRecyclerView;
        commentEdit = mDataBinding.commentEdit;
        swipeRefreshLayout = mDataBinding.swipeRefreshLayout;
        constraintLayout = mDataBinding.constraintLayout;
        rootView = mDataBinding.rootView;
        ViewColorUtils.setStore180(commentEdit, ViewColorUtils.getColor(R.color.white));
        // Width is only known after layout, so measuring and starting the slide-in are deferred to
        // the next frame.
        constraintLayout.post(() -> {
            if (constraintLayout != null) {
                containerWidth = constraintLayout.getWidth();
                screenWidth = ViewLayoutUtils.getWidth();
                startShowAnimation();
            }

        });
        commentCountTextView.setText(LanguageUtils.getLanguageString(R.string.comment_count, commentCount));
        commentList = new ArrayList<>();
        initRecyclerView();
        initClick();
        // Closes any dialog shown under the "report_dialog" tag, the same tag the report flow
        // opens its dialog with.
        BaseActivity activity = (BaseActivity) getFragmentContext();
        activity.dismissDialog(null, "report_dialog");
    }

    @Override
    public void initData() {

    }

    @Override
    public void switchLanguage() {
        // Re-applies the texts set in code after a language change; the full adapter rebind
        // refreshes the row strings.
        if (commentEdit != null) {
            commentEdit.setText(R.string.cm_community_tip);
        }
        if (decorAdapter != null) {
            decorAdapter.notifyDataSetChanged();
        }
        if (loadMoreFooter != null) {
            loadMoreFooter.updateLanguage();
        }

        setCommentCount(commentCount);
    }

    @Override
    public void createObserver() {
        // Result of postCommunityDetail, which is requested when a comment's image is tapped.
        mViewModel.getGetCommentDetail().observe(this, blog -> {
            onGetBlogSuccess(blog);
        });

        // isLoadMore is read here, at response time, so it reflects whichever mode the most recent
        // getNewCommentList call set.
        mViewModel.getGetCommentList().observe(this, commentBean -> {
            getCommentSuccess(commentBean, isLoadMore);
        });

        mViewModel.getGetChildCommentList().observe(this, commentBean -> {
            getChildCommentSuccess(commentBean);
        });

        mViewModel.getRequestFailed().observe(this,message-> {
            if (message=="1"){
                getCommentFailed(isLoadMore);
            }else if (message=="2"){
                getChildCommentFailed();
            }
        });

        // pos is the row position that was sent with postDelCommentApi.
        mViewModel.getDeleteComment().observe(this, pos -> {
            deleteCommentSuccess(pos);
        });

        // Report reasons arrive after postReportList; the dialog gathers the chosen reasons' ids
        // into an array and posts them with the selected comment's id, sending nothing when no
        // reason is chosen.
        mViewModel.getReportTypeList().observe(this, proList -> {
            BaseActivity activity = (BaseActivity) getFragmentContext();
            activity.showDialog(DialogFactory.INSTANCE.createReportDialog(activity, "report_dialog", proList, list -> {
                int[] temp = new int[list.size()];
                for (int i = 0; i < list.size(); i++) {
                    temp[i] = list.get(i).getPro_id();
                }
                if (temp.length > 0) {
                    mViewModel.postReportApi(2, temp, selectComment.cot_id);
                }
                return null;
            }), "report_dialog");
        });

        // Dialog clicks arrive on an app-wide stream, so only events tagged TAG_COMMENT_DELETE are
        // handled: the right button dismisses and sends the delete for commentCot_id at position,
        // the left button only dismisses. Stream errors are just logged.
        setDialogDisposable(AppDataManager.Companion.getIntance().getDialogClickChangeEvent().observeOn(AndroidSchedulers.mainThread()).subscribe(new Consumer<BaseDialogClickBean>() {
            @Override
            public void accept(BaseDialogClickBean baseDialogClickBean) {
                if (TextUtils.equals(baseDialogClickBean.fragmentTag,
                        "TAG_COMMENT_DELETE")) {
                    if (baseDialogClickBean.clickType == AppDataManager.Companion.getIntance().getRIGHT_BUTTON_CLICK()) {
                        FragmentActivity activity = getActivity();
                        if (activity instanceof BaseActivity) {
                            ((BaseActivity) activity).dismissDialog(null, "TAG_COMMENT_DELETE");
                        }
                        mViewModel.postDelCommentApi(position, commentCot_id, build_id, catagory);
                    } else if (baseDialogClickBean.clickType == AppDataManager.Companion.getIntance().getLEFT_BUTTON_CLICK()) {
                        FragmentActivity activity = getActivity();
                        if (activity instanceof BaseActivity) {
                            ((BaseActivity) activity).dismissDialog(null, "TAG_COMMENT_DELETE");
                        }
                    }
                }
            }
        }, e -> XLog.e(e.getMessage())));
    }

    int getCommentPosition = 0;
    public void getChildCommentFailed(){

    }

    /**
     * Writes to the view bound in initView, so call it only after initView has run.
     */
    public void setCommentCount(int commentCount) {
        this.commentCount = commentCount;
        commentCountTextView.setText(LanguageUtils.getLanguageString(R.string.comment_count, commentCount));
    }

    /**
     * Called by the host after a comment is posted. A reply (level_id above 0) goes directly under
     * the row at position, set by the last click, so replying to row 2 inserts at 3; a top-level
     * comment goes first. With fewer than length rows there is no further page, so the footer is
     * set to empty.
     */
    public void publishCommentSuccess(int commentCount, Comment comment) {

        if (comment != null) {
            if (comment.level_id > 0) {
                commentList.add(position + 1, comment);
                decorAdapter.notifyItemInserted(position + 1);
            } else {
                commentList.add(0, comment);
                if (commentList.size() < length) {
                    loadMoreFooter.onEmpty();
                }
                decorAdapter.notifyItemInserted(0);
            }

        }
        setCommentCount(commentCount);
    }

    @Override
    public void initClick() {
        // Tapping outside the panel slides it out, and the listener hears about it when the slide
        // ends.
        rootView.setOnClickListener(new MyOnClickListener() {
            @Override
            public void onNoDoubleClick(View view) {
                hideAnimation();
            }
        });

        commentEdit.setOnClickListener(new MyOnClickListener() {
            @Override
            public void onNoDoubleClick(View view) {
                if (mListener != null) {
                    mListener.onAddComment(1);
                }

            }
        });
    }

    private void initRecyclerView() {
        // Pull-to-refresh reloads from offset 0 and replaces the list.
        swipeRefreshLayout.setOnRefreshListener(() -> {
            getNewCommentList(false);
        });

        commentRecyclerView.setLayoutManager(new LinearLayoutManager(getFragmentContext()));
        // The adapter is given commentList; the code below edits that list and then notifies
        // decorAdapter, which carries the load-more footer and empty view.
        CommentAdapter commentAdapter = new CommentAdapter(commentList, userId, catagory);
        decorAdapter = new DecorAdapter(commentAdapter);
        commentRecyclerView.setAdapter(decorAdapter);

        // Reaching the footer asks for the next page at offset lodCount.
        loadMoreFooter = new LoadMoreFooter<>((back) -> {
            getNewCommentList(true);
        });
        decorAdapter.setFooterLoadMore(loadMoreFooter);

        commentAdapter.setListener(new CommentAdapter.OnItemClickListener() {
            @Override
            public void onItemLongClick(int pos, Comment comment) {
                // Stored so a later reply or delete refers to this row.
                position = pos;

                View inflate = getBaseActivity().getLayoutInflater().inflate(R.layout.comment_item_delet, null);
                String commentStr = StringUtils.isEmpty(comment.content);
                int textViewHeight = ViewLayoutUtils.getDimensionDp(R.dimen.dp_40);
                int commentHeight = ViewLayoutUtils.getDimensionDp(R.dimen.dp_192);
                // Width is a fixed fraction of the screen width; height starts as dp_40 for the
                // header plus dp_192 and is corrected once the header text has been laid out.
                commonDialog =CommonDialog. createDialog(getBaseActivity(), inflate, (int) ( DensityUtils.getWidth(getFragmentContext())*0.27093595f), textViewHeight + commentHeight);
                TextView text = inflate.findViewById(R.id.text);
                int radius = ViewLayoutUtils.getDimensionDp(R.dimen.dp_12);
                float[] radii = new float[]{radius, radius, radius, radius, 0.0f, 0.0f, 0.0f, 0.0f};
                ViewColorUtils.setShapeSolidRadii(text, ViewColorUtils.getColor(R.color.color_EFDAAB), radii);
                text.setText(commentStr);
                // After layout the real height of the comment text replaces the dp_40 estimate.
                text.post(() -> {
                    if (commonDialog != null) {
                        commonDialog.setDialogHeight(commonDialog, ViewLayoutUtils.getDimensionDp(R.dimen.dp_192) + text.getHeight());
                    }
                });

                TextView copy_text = inflate.findViewById(R.id.copy_text);
                TextView cancle_text = inflate.findViewById(R.id.cancle_text);
                TextView report_text = inflate.findViewById(R.id.report_text);

                float[] radius2_2 = new float[]{0.0f, 0.0f, 0.0f, 0.0f, radius, radius, radius, radius};
                ViewColorUtils.setShapeSolidRadii(report_text, ViewColorUtils.getColor(R.color.color_EFDAAB), radius2_2);

                ViewColorUtils.setShapeSolid(cancle_text,ViewColorUtils.getColor(R.color.color_EFDAAB),radius);
                copy_text.setBackgroundColor(ViewColorUtils.getColor(R.color.color_EFDAAB));

                // The same row acts as delete for the viewer's own comment and as report for
                // anyone else's.
                if (UserInfoUtils.INSTANCE.getUserId() == comment.user_id){
                    report_text.setText(LanguageUtils.getLanguageString(R.string.cr_delete));
                } else {
                    report_text.setText(LanguageUtils.getLanguageString(R.string.cr_cm_report));
                }

                cancle_text.setOnClickListener(new MyOnClickListener() {
                    @Override
                    public void onNoDoubleClick(View v) {
                        commonDialog.dismiss();
                    }
                });

                copy_text.setOnClickListener(new MyOnClickListener() {
                    @Override
                    public void onNoDoubleClick(View v) {
                        commonDialog.dismiss();
                        // Copies the string returned by StringUtils.isEmpty, the same text the
                        // dialog header shows.
                        ClipboardManager clipboard = (ClipboardManager) getFragmentContext().getSystemService(Context.CLIPBOARD_SERVICE);
                        ClipData clip = ClipData.newPlainText("Label", commentStr);
                        clipboard.setPrimaryClip(clip);
                        ToastUtils.showSuccess(R.string.cr_msg_copyed);
                    }
                });

                report_text.setOnClickListener(new MyOnClickListener() {
                    @Override
                    public void onNoDoubleClick(View v) {
                        commonDialog.dismiss();
                        // Both delete and report need a logged-in user; otherwise the host is
                        // asked to show login.
                        if (UserInfoUtils.INSTANCE.isLogin()) {
                            if (UserInfoUtils.INSTANCE.getUserId() == comment.user_id) {
                                // 删除
                                showDeleteDialog(comment.cot_id);
                            } else {
                                // 举报
                                selectComment = comment;
                                // Fetches the report reasons; the getReportTypeList observer then
                                // opens the picker and posts the report for selectComment.
                                mViewModel.postReportList(2);
                            }
                        } else {
                            if (mListener != null) {
                                mListener.gotoLoginFragment();
                            }
                        }
                    }
                });
                commonDialog.show();
            }
            @Override
            public void onItemClick(int pos, Comment comment) {
                position = pos;
                // Replying is handed to the host; position stays set so publishCommentSuccess can
                // insert the reply under this row.
                if (comment != null) {
                    if (mListener != null) {
                        mListener.onReplyComment(comment);
                    }
                }
            }

            @Override
            public void onImgPortraitClick(int pos, Comment comment) {
                startPersonalCenter(comment.user_id);
            }

            @Override
            public void onImgClick(int pos, Comment comment) {
                // Fetches the referenced community post; the observer stores it together with
                // position for CommunityDetailActivity.
                mViewModel.postCommunityDetail(comment.ref_com_id);
            }

            @Override
            public void onGetChildCommentClick(int pos) {
                // Remembered so the child-list request and its response both use this row.
                getCommentPosition = pos;
                getChildCommentList();
            }
        });
    }

    private void startPersonalCenter(int userId) {
        // Nothing opens for the user whose id came in the arguments. The viewer's own profile
        // needs login first, while any other user's profile opens directly.
        if (this.userId != userId) {
            if (userId == UserInfoUtils.INSTANCE.getUserId()) {
                if (UserInfoUtils.INSTANCE.isLogin()) {
                    Intent intent = new Intent();
                    intent.setClass(getFragmentContext(), NewPersonalCenterActivity.class);
                    intent.putExtra("userId", userId);
                    startActivity(intent);
                } else {
                    if (mListener != null) {
                        mListener.gotoLoginFragment();
                    }
                }
            } else {
                Intent intent = new Intent();
                intent.setClass(getFragmentContext(), NewPersonalCenterActivity.class);
                intent.putExtra("userId", userId);
                startActivity(intent);
            }
        }
    }

    //获取评论列表
    private void getNewCommentList(boolean isLoadMore) {
        XLog.i("isLoadMore==%b", isLoadMore);
        // Stored for the observers, which read it when the response arrives.
        this.isLoadMore = isLoadMore;
        // When offline, nothing is sent: the indicator this call would have started is settled and
        // the disconnect view becomes the empty view.
        if (!NetworkUtil.INSTANCE.isAvailable()) {
            if (!isLoadMore) {
                swipeRefreshLayout.setRefreshing(false);
            } else {
                loadMoreFooter.onSuccess();
            }
            if (decorAdapter != null) {
                decorAdapter.setEmptyView(ViewLayoutUtils.getNetDisconnectView(commentRecyclerView, LanguageUtils.getLanguageString(R.string.cr_no_internet)));
                decorAdapter.notifyDataSetChanged();
            }
        } else {
            if (!isLoadMore) {
                // A refresh restarts from offset 0; a load-more keeps lodCount as the offset, so
                // with 10 rows loaded the next page is requested from 10.
                lodCount = 0;
                swipeRefreshLayout.setRefreshing(true);
            }
            mViewModel.postCommentListApi(build_id, catagory, lodCount);
        }

    }

    private void getChildCommentList() {
        if (!NetworkUtil.INSTANCE.isAvailable()) {
            ToastUtils.showFailed(R.string.cr_no_internet);
        } else {
            if (commentList != null && commentList.size() > getCommentPosition) {
                Comment comment = commentList.get(getCommentPosition);
                if (comment != null) {
                    // A top-level comment has parent_id 0, so its own cot_id is used as the parent
                    // id; a reply sends its parent_id.
                    int parentId = comment.parent_id;
                    if (parentId == 0) {
                        parentId = comment.cot_id;
                    }
                    mViewModel.postChildCommentList(build_id, parentId, catagory, page, length);
                }
            }
        }
    }

    @Override
    public void onPause() {
        // On Android, cancel() also fires onAnimationEnd, so a cancelled slide-in still triggers
        // the first load and a cancelled slide-out still reports to the listener.
        if (showAnim != null && showAnim.isRunning()) {
            showAnim.cancel();
        }
        if (hideAnim != null && hideAnim.isRunning()) {
            hideAnim.cancel();
        }
        super.onPause();
    }

    public void startShowAnimation() {
        // x runs from screenWidth - d_16, where the panel is mostly off-screen, to screenWidth -
        // containerWidth - d_16, which leaves its right edge 16dp from the screen edge. Example: a
        // 1080px screen, an 800px panel and dp_16 of 48px move x from 1032 to 232.
        showAnim = ValueAnimator.ofInt(0, containerWidth);
        showAnim.setDuration(mAnimationDuration);
        showAnim.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                int animatedValue = (int) animation.getAnimatedValue();
                int d_16 = getResources().getDimensionPixelOffset(R.dimen.dp_16);
                if (constraintLayout != null) {
                    constraintLayout.setX(screenWidth - animatedValue - d_16);
                }

            }
        });
        showAnim.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                // The first page is requested only once the panel has fully slid in.
                getNewCommentList(false);
            }
        });
        showAnim.start();
        constraintLayout.setVisibility(View.VISIBLE);
    }

    public void hideAnimation() {
        // Reverse of the slide-in: x returns from screenWidth - containerWidth - d_16 to
        // screenWidth - d_16.
        hideAnim = ValueAnimator.ofInt(containerWidth, 0);
        hideAnim.setDuration(mAnimationDuration);
        hideAnim.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                int animatedValue = (int) animation.getAnimatedValue();
                int d_16 = getResources().getDimensionPixelOffset(R.dimen.dp_16);
                constraintLayout.setX(screenWidth - animatedValue - d_16);
            }
        });
        hideAnim.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                if (mListener != null) {
                    // The host receives the final count, which publishes and deletes may have
                    // changed since the panel opened.
                    mListener.onHideAnimEnd(commentCount);
                }
            }
        });
        hideAnim.start();
    }

    public void getCommentSuccess(CommentBean resp, boolean isLoadMore) {
        // A refresh stops the spinner, re-enables load-more and drops the old rows before the new
        // page is added.
        if (!isLoadMore) {
            swipeRefreshLayout.setRefreshing(false);
            loadMoreFooter.setLoadMore(true);
            commentList.clear();
        }
        List<Comment> comments = null;
        if (resp != null) {
            comments = resp.list;
            // The server's total replaces the local count on every page.
            setCommentCount(resp.count);
        }
        if (comments != null && !comments.isEmpty()) {
            // Advances the offset by the rows received, for example 10 and then 4 gives 14.
            lodCount = lodCount + comments.size();

            // Moves the child count from a parent to its first child in this page. A parent with
            // children_count 5 followed by its child gives the child 4 and the parent 0. Only
            // neighbouring rows within one page are matched.
            for (int i = 0; i < comments.size(); i++) {
                if (i > 0) {
                    Comment comment = comments.get(i);
                    if (comment != null && comment.parent_id > 0) {
                        Comment parComment = comments.get(i - 1);
                        if (parComment != null) {
                            if (comment.parent_id == parComment.cot_id) {
                                comment.children_count = parComment.children_count - 1;
                                parComment.children_count = 0;
                            }
                        }
                    }
                }
            }

            commentList.addAll(comments);
        }
        // An empty list shows the empty view. Otherwise a full page keeps load-more open, and a
        // short or empty page ends it.
        if (commentList.isEmpty()) {
            decorAdapter.setEmptyView(ViewLayoutUtils.getCommonEmptyView( R.string.cr_list_null, commentRecyclerView));
        } else {
            if (comments != null && !comments.isEmpty()) {
                if (comments.size() >= length) {
                    loadMoreFooter.onSuccess();
                } else {
                    loadMoreFooter.onEmpty();
                }
            } else {
                loadMoreFooter.onEmpty();
            }
        }
        if (!isLoadMore) {
            decorAdapter.notifyDataSetChanged();
        } else {
            if (comments != null && !comments.isEmpty()) {
                // New rows were appended after the old ones, so 4 rows added to 10 notifies the
                // range starting at 10 with count 4.
                decorAdapter.notifyItemRangeInserted(commentList.size() - comments.size(), comments.size());
            }

        }
    }

    /**
     * Stops the spinner and puts the footer in its error state whatever the mode, and sets the
     * disconnect view as the empty view.
     */
    public void getCommentFailed(boolean isLoadMore) {
        swipeRefreshLayout.setRefreshing(false);
        loadMoreFooter.onError("", 1);
        decorAdapter.setEmptyView(ViewLayoutUtils.getNetDisconnectView(commentRecyclerView, LanguageUtils.getLanguageString(R.string.cr_no_internet)));
    }

    /**
     * Clears children_count on every fetched child and on the clicked row, then inserts the
     * children directly below getCommentPosition. For example, clicking row 3 with three children
     * returned fills rows 4 to 6.
     */
    public void getChildCommentSuccess(CommentBean resp) {

        if (resp != null) {
            List<Comment> comments = resp.list;
            if (comments != null) {
                for (int i = 0; i < comments.size(); i++) {
                    Comment comment = comments.get(i);
                    if (comment != null && comment.children_count > 0) {
                        comment.children_count = 0;
                    }
                }
                if (commentList != null && commentList.size() > getCommentPosition) {
                    Comment comment = commentList.get(getCommentPosition);
                    if (comment != null) {
                        comment.children_count = 0;
                    }
                }
                commentList.addAll(getCommentPosition + 1, comments);
                decorAdapter.notifyDataSetChanged();
            }
        }
    }

    public void deleteCommentSuccess(int pos) {
        removeItemByPosition(pos);
        ToastUtils.showSuccess( R.string.cr_cm_delete_success);
    }

    /**
     * Opens no screen; it stores a one-item blog list and the current position through
     * CommunityDetailActivity's setBundleData.
     */
    public void onGetBlogSuccess(Blog blog) {
        List<Blog> blogList = new ArrayList<>();
        blogList.add(blog);
        Bundle mBundleData = new Bundle();
        mBundleData.putParcelableArrayList("blogList", (ArrayList<? extends Parcelable>) blogList);
        mBundleData.putInt("position", position);
        CommunityDetailActivity.Companion.setBundleData(mBundleData);
    }


    public void setListener(MyListener listener) {
        mListener = listener;
    }

    /**
     * Removing a top-level comment (parent_id 0) also removes every later row whose level_id
     * equals its cot_id and notifies one range of that size starting at position; any other row
     * removes only itself. Example: a parent with two loaded replies removes 3 rows and lowers the
     * count by 3. count starts at 1 for the single-row case, and the removed count is sent to the
     * listener.
     */
    public void removeItemByPosition(int position) {
        int count = 1;
        if (decorAdapter != null) {
            if (commentList != null && commentList.size() > position) {
                Comment comment = commentList.get(position);
                if (comment != null && comment.parent_id == 0) {
                    List<Comment> removedComments = new ArrayList<>();
                    removedComments.add(comment);
                    for (int i = position + 1; i < commentList.size(); i++) {
                        Comment laterComment = commentList.get(i);
                        if (laterComment != null) {
                            if (laterComment.level_id == comment.cot_id) {
                                removedComments.add(laterComment);
                            }
                        }
                    }
                    count = removedComments.size();
                    commentList.removeAll(removedComments);
                    decorAdapter.notifyItemRangeRemoved(position, count);
                } else {
                    commentList.remove(position);
                    decorAdapter.notifyItemRemoved(position);
                }
            }
        }
        setCommentCount(commentCount-count);

        if (mListener!=null){
            mListener.deleteCommentSuccess(count);
        }
    }

    /**
     * Long-press dialog, kept as a field so the click lambdas and the post runnable reach the
     * current instance.
     */
    CommonDialog commonDialog;

    /**
     * Only shows the confirmation; the delete itself is sent by the dialog-click subscription in
     * createObserver when the right-button event tagged TAG_COMMENT_DELETE arrives.
     */
    private void showDeleteDialog(int commentCot_id) {
        this.commentCot_id = commentCot_id;

        DialogFactory.INSTANCE.createCommonTitleDialog(
                        LanguageUtils.getLanguageString(R.string.cr_delete_comment_title),
                        LanguageUtils.getLanguageString(R.string.cr_delete_comment_tip),
                        LanguageUtils.getLanguageString(R.string.cr_cancel),
                        LanguageUtils.getLanguageString(R.string.cr_confirm),
                        ViewLayoutUtils.getDimensionDp(R.dimen.dp_200),
                        ViewLayoutUtils.getDimensionDp(R.dimen.dp_320),
                        "", 0, 0, 0, 0)
                .show(getParentFragmentManager(), "TAG_COMMENT_DELETE");
    }

    /**
     * Callbacks to the host for adding a comment, requesting login, the panel closing with its
     * final count, choosing a reply target, and the number of rows deleted.
     */
    public interface MyListener {
        void onAddComment(int commentType);

        void gotoLoginFragment();

        void onHideAnimEnd(int commentCount);

        void onReplyComment(Comment comment);

        void deleteCommentSuccess(int count);
    }
}
