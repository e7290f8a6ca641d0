/*
 * Runs the community search screen, which shows saved history tags and server hot tags as chips
 * and offers the typed text as a single suggestion row. Typing is debounced through a main-looper
 * Handler, and after 1200 ms of quiet the trimmed text becomes a MarkBean in searchList, the list
 * behind the RecyclerView adapter. Tapping a chip or the suggestion goes to next(), which either
 * hands the tag back as an activity result (select-tag mode) or logs a data point, saves history
 * and opens SearchResultActivity. next() finishes the screen in both cases. initData relies on
 * isSelectTag and com_type, which initView reads from the intent, and the hot-tag observer appends
 * into hotFlowList, which initData creates.
 */
package com.lanbera.cutedogbot.community.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.elvishew.xlog.XLog;
import com.lanbera.cutedogbot.R;
import com.lanbera.cutedogbot.base.activity.BaseCommonSearchTitleActivity2;
import com.lanbera.cutedogbot.community.adpter.CommunitySearchTagAdapter;
import com.lanbera.cutedogbot.community.bean.CommunitySearch;
import com.lanbera.cutedogbot.community.bean.CommunitySearch.MarkBean;
import com.lanbera.cutedogbot.community.viewmodel.CommunitySearchViewModel;
import com.lanbera.cutedogbot.databinding.ActivityCommunitySearchBinding;
import com.lanbera.cutedogbot.utils.AppDataManager;
import com.lanbera.cutedogbot.widget.FlowLayout;
import com.lorvinix.lib.inter.MyOnClickListener;
import com.lorvinix.lib.mmkv.MmkvManager;
import com.lorvinix.lib.utlis.Constant;
import com.lorvinix.lib.utlis.LanguageUtils;
import com.lorvinix.lib.utlis.StringUtils;
import com.lorvinix.lib.utlis.ViewColorUtils;
import com.lorvinix.lib.utlis.ViewLayoutUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 社区模块 - 搜索功能 - 通用
 */
public class CommunitySearchActivity extends BaseCommonSearchTitleActivity2<ActivityCommunitySearchBinding, CommunitySearchViewModel> {

    /**
     * The adapter's backing list, built in initRecyclerView and changed in place;
     * setSearchRecyclerViewData clears it before adding, so it holds at most one entry.
     */
    List<CommunitySearch.MarkBean> searchList = new ArrayList<>();

    CommunitySearchTagAdapter communitySearchTagAdapter;

    /**
     * Created lazily on the first text change and reused for every later one, so that
     * removeCallbacksAndMessages can cancel the pending search.
     */
    Handler handler;
    /**
     * Defaults to 1 when no bundle or key is given; it selects which history list and hot tags
     * load, and it is passed on to SearchResultActivity.
     */
    int com_type = 1;//哪个页面进来的

    /**
     * Hot chips; the observer appends to it without clearing, and initFlowLayout trims it to its
     * last 10 entries.
     */
    List<CommunitySearch.MarkBean> hotFlowList;

    List<CommunitySearch.MarkBean> historyFlowList;

    /**
     * True only when started through the for-result starter; chips then return a tag instead of
     * searching, and history is hidden.
     */
    boolean isSelectTag;


    @Override
    public void switchLanguage() {
        if (isSelectTag) {
            titleSearchEdit.setHint(LanguageUtils.getLanguageString(R.string.cm_search_tag_title));
        } else {
            titleSearchEdit.setHint(LanguageUtils.getLanguageString(R.string.cm_search_title));
        }
        mDatabinding.communitySearchHsyTv.setText(LanguageUtils.getLanguageString(R.string.cm_search_history_title));
        mDatabinding.communitySearchHotTv.setText(LanguageUtils.getLanguageString(R.string.cm_search_hotTag_title));
    }

    @Override
    public void initView() {
        super.initView();
        Intent intent = getIntent();
        isSelectTag = intent.getBooleanExtra("isSelectTag", false);
        Bundle bundleData = intent.getBundleExtra("bundleData");
        if (bundleData != null) {
            com_type = bundleData.getInt("com_type", 1);
        }
        ViewLayoutUtils.setCommMargen(mDatabinding.communitySearchSv, this);
        ViewLayoutUtils.setCommLeftMargen(titleBack, this);
        ViewLayoutUtils.setCommRightMargen(mDatabinding.communitySearchHsyDelete, this);

        // Posted so the search bar has been laid out and has a real width; the suggestion list is
        // then given that same width.
        titleSearchBg.post(() -> {
            if (titleSearchBg != null) {
                int width = titleSearchBg.getWidth();
                ViewLayoutUtils.setLayoutWidth(mDatabinding.communitySearchRv, width);
            }
        });

        int radius = ViewLayoutUtils.getDimensionDp(R.dimen.dp_16);
        ViewColorUtils.setShapeSolid(mDatabinding.communitySearchRv, ViewColorUtils.getColor(R.color.color_EFDAAB), radius);
        // Must come after isSelectTag is read, since the adapter receives that flag when it is
        // built.
        initRecyclerView();

        titleSearchEdit.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Input is capped at 20 characters; longer text is cut in the else branch below.
                int edit_max_count = 20;
                if (s.length() <= edit_max_count) {
                    if (handler == null) {
                        // Runs on the main looper, so handleMessage may touch views directly.
                        handler = new Handler(Looper.getMainLooper()) {
                            @Override
                            public void handleMessage(@NonNull Message msg) {
                                super.handleMessage(msg);
                                // The text is trimmed, so input made only of spaces is dropped
                                // after the delay and yields no suggestion.
                                String content = msg.obj.toString().trim();
                                XLog.e("content==%s", content);
                                if (!TextUtils.isEmpty(content)) {
                                    // Builds a keyword with name and mark_name both set to the
                                    // typed text and type 0, then shows it as the only suggestion
                                    // row.
                                    MarkBean markBean = new MarkBean();
                                    markBean.name = content;
                                    markBean.mark_name = content;
                                    markBean.type = 0;
                                    setSearchRecyclerViewData(markBean);
                                }
                            }
                        };
                    }
                    // Drops any pending search so that only the last change fires. For example,
                    // typing "dog" quickly queues three messages, two are removed, and one fires
                    // 1200 ms after "g".
                    handler.removeCallbacksAndMessages(null);

                    if (!TextUtils.isEmpty(s.toString())) {
                        Message message = Message.obtain();
                        String content = s.toString();
                        XLog.e("content== %s", content);
                        message.obj = content;
                        handler.sendMessageDelayed(message, 1200);
                    } else {
                        // Empty text hides the suggestion list at once and shows the history and
                        // hot area again.
                        mDatabinding.communitySearchRv.setVisibility(View.GONE);
                        mDatabinding.communitySearchSv.setVisibility(View.VISIBLE);
                    }
                } else {
                    // Setting the cut text calls onTextChanged again with 20 characters, which
                    // then goes through the debounce. A pasted 25-character string keeps its first
                    // 20, and the cursor is moved to the end.
                    titleSearchEdit.setText(s.subSequence(0, edit_max_count));
                    titleSearchEdit.setSelection(titleSearchEdit.getText().length());
                }
            }

            @Override
            public void afterTextChanged(Editable s) {
                // Shows the close icon only when StringUtils.isEmpty returns a non-empty string
                // for the text and the field is focusable; otherwise all compound drawables are
                // removed.
                if (!StringUtils.isEmpty(s.toString()).equals("") && titleSearchEdit.isFocusable()) {
                    Drawable drawable = ContextCompat.getDrawable(CommunitySearchActivity.this, R.drawable.icon_close);
                    // setCompoundDrawables draws nothing unless the drawable's bounds are already
                    // set.
                    drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());

                    titleSearchEdit.setCompoundDrawables(null, null, drawable, null);
                } else {
                    titleSearchEdit.setCompoundDrawables(null, null, null, null);
                }
            }
        });

        titleSearchEdit.setOnIconClickListener((ed, position) -> {
            // Clearing the field sends empty text through onTextChanged, which cancels the pending
            // search and hides the suggestion list.
            if (position == 2) {
                titleSearchEdit.setText("");
            }
        });
    }

    @Override
    public void initData() {
        hotFlowList = new ArrayList<>();
        historyFlowList = new ArrayList<>();
        //历史记录
        List<MarkBean> searchTagHistoryList = mViewModel.getSearchTagHistoryList(com_type);
        if (!searchTagHistoryList.isEmpty()) {
            historyFlowList.clear();
            historyFlowList.addAll(searchTagHistoryList);
            mDatabinding.communitySearchHsyTv.setVisibility(View.VISIBLE);
            // initFlowLayout may trim historyFlowList in place to its last 10 entries.
            initFlowLayout(historyFlowList, mDatabinding.communitySearchHsyFl, 0);
            mDatabinding.communitySearchHsyDelete.setVisibility(View.VISIBLE);
            mDatabinding.communitySearchHsyFl.setVisibility(View.VISIBLE);
            // The limit is the screen width minus the common margin minus dp_45. The check is
            // posted so it runs after layout, and the chips are narrowed only if they measure
            // wider.
            int maxWidth = ViewLayoutUtils.getWidth() - ViewLayoutUtils.getMargin(this) - ViewLayoutUtils.getDimensionDp(R.dimen.dp_45);
            mDatabinding.communitySearchHsyFl.post(() -> {
                if (mDatabinding.communitySearchHsyFl != null) {
                    if (mDatabinding.communitySearchHsyFl.getWidth() > maxWidth) {
                        ViewLayoutUtils.setLayoutWidth(mDatabinding.communitySearchHsyFl, maxWidth);
                    }
                }
            });
        } else {
            mDatabinding.communitySearchHsyTv.setVisibility(View.GONE);
            mDatabinding.communitySearchHsyDelete.setVisibility(View.GONE);
            mDatabinding.communitySearchHsyFl.setVisibility(View.GONE);
        }


        // In select-tag mode, history is hidden even when it exists, and the hot title's top
        // constraint and margin are cleared so it moves up.
        if (isSelectTag) {
            mDatabinding.communitySearchHsyTv.setVisibility(View.GONE);
            mDatabinding.communitySearchHsyDelete.setVisibility(View.GONE);
            mDatabinding.communitySearchHsyFl.setVisibility(View.GONE);
            ConstraintLayout.LayoutParams layoutParams = (ConstraintLayout.LayoutParams) mDatabinding.communitySearchHotTv.getLayoutParams();
            layoutParams.topToTop = ConstraintLayout.LayoutParams.UNSET;
            layoutParams.topMargin = 0;
            mDatabinding.communitySearchHotTv.setLayoutParams(layoutParams);
        }

        //热门
        mViewModel.getHotTag(com_type);


    }

    @Override
    public void initClick() {
        mDatabinding.communitySearchHsyDelete.setOnClickListener(new MyOnClickListener() {
            @Override
            public void onNoDoubleClick(View v) {
                // Clears both stored history lists whatever com_type is, then redraws an empty
                // chip row, which removes every chip view.
                MmkvManager.INSTANCE.setSearchTagHistoryList("");
                MmkvManager.INSTANCE.setSearchTagChatGptHistoryList("");
                mDatabinding.communitySearchHsyDelete.setVisibility(View.GONE);
                mDatabinding.communitySearchHsyTv.setVisibility(View.GONE);
                historyFlowList.clear();
                initFlowLayout(historyFlowList, mDatabinding.communitySearchHsyFl, 0);
                mDatabinding.communitySearchHsyFl.setVisibility(View.GONE);
            }
        });
    }

    @Override
    public void createObserver() {
        //热门标签
        mViewModel.getCommunityHotTagList().observe(this, list -> {
            // A null or empty list changes nothing. The else branch below runs only when the
            // existing hotFlowList and the new list add up to nothing but nulls.
            if (list != null) {
                if (!list.isEmpty()) {
                    for (int i = 0; i < list.size(); i++) {
                        MarkBean markBean = list.get(i);
                        if (markBean != null) {
                            // Appends without clearing, so a later emission adds to the earlier
                            // tags before initFlowLayout trims to 10.
                            hotFlowList.add(markBean);
                        }
                    }
                    if (!hotFlowList.isEmpty()) {
                        mDatabinding.communitySearchHotTv.setVisibility(View.VISIBLE);
                        mDatabinding.communitySearchHotFl.setVisibility(View.VISIBLE);
                        initFlowLayout(hotFlowList, mDatabinding.communitySearchHotFl, 1);
                    } else {
                        mDatabinding.communitySearchHotTv.setVisibility(View.GONE);
                        mDatabinding.communitySearchHotFl.setVisibility(View.GONE);
                    }
                }
            }
        });
    }

    /**
     * 数据刷新
     *
     * @param data
     */
    private void setSearchRecyclerViewData(MarkBean data) {
        // Passing null only empties the list; it does not change which view is visible.
        searchList.clear();
        if (data != null) {
            searchList.add(data);
            mDatabinding.communitySearchRv.setVisibility(View.VISIBLE);
            mDatabinding.communitySearchSv.setVisibility(View.GONE);
        }
        communitySearchTagAdapter.notifyDataSetChanged();

        //修改高度
        int keywordHeight = ViewLayoutUtils.getDimensionDp(R.dimen.dp_44);
        int screenHeight = ViewLayoutUtils.getHeight();
        float keywordMaxHeight = searchList.size() * keywordHeight;
        float titleBarHeight = (keywordHeight * 2);
        float defaultHeight = screenHeight - titleBarHeight;
        if (keywordMaxHeight > defaultHeight) {
            ViewLayoutUtils.setLayoutHeight(mDatabinding.communitySearchRv, defaultHeight);
        } else {
            ViewLayoutUtils.setLayoutHeight(mDatabinding.communitySearchRv, keywordMaxHeight);
        }
    }

    private void initRecyclerView() {
        mDatabinding.communitySearchRv.setLayoutManager(new LinearLayoutManager(this, RecyclerView.VERTICAL, false));
        communitySearchTagAdapter = new CommunitySearchTagAdapter(searchList, isSelectTag);
        // A suggestion tap goes to next with hot 0, the same flag as a history chip.
        communitySearchTagAdapter.setOnItemClickListener(data -> {
            next(data, 0);
        });
        mDatabinding.communitySearchRv.setAdapter(communitySearchTagAdapter);
    }


    /**
     * hot is 0 for history and 1 for hot tags; it is passed to next and reported in the data
     * point.
     */
    private void initFlowLayout(List<MarkBean> mark_list, FlowLayout flowLayout, int hot) {
        flowLayout.removeAllViews();
        // Removes entries from the front of the caller's own list, keeping the newest 10. For
        // example, 13 entries lose their first 3, and the old indices 3–12 become 0–9.
        if (mark_list.size() > 10) {
            int outsize = mark_list.size() - 10;
            for (int i = 0; i < outsize; i++) {
                mark_list.remove(0);
            }
        }
        for (int i = 0; i < mark_list.size(); i++) {
            MarkBean markBean = mark_list.get(i);
            if (markBean != null) {
                View item = getLayoutInflater().inflate(R.layout.community_search_flow_item, flowLayout, false);
                TextView tagTextView = item.findViewById(R.id.tag_text);
                // Each chip stores its index, and the click looks up mark_list at tap time rather
                // than keeping the bean.
                tagTextView.setTag(i);
                String mark_name = markBean.name;
                // Shows what StringUtils.isEmpty returns for the name, not the raw name.
                tagTextView.setText(StringUtils.isEmpty(mark_name));
                ViewColorUtils.setShape180(item, ViewColorUtils.getColor(R.color.black_translucent_30));
                tagTextView.setOnClickListener(new MyOnClickListener() {
                    @Override
                    public void onNoDoubleClick(View v) {
                        int index = (int) tagTextView.getTag();
                        MarkBean clickedMark = mark_list.get(index);
                        next(clickedMark, hot);
                    }
                });
                flowLayout.addView(item);
            }
        }
    }

    private void next(MarkBean markBean, int hot) {
        // Select-tag mode returns the tag as selectTag with RESULT_COMMUNITYSEARCH to the caller,
        // which started this screen with startActivityForResult.
        if (isSelectTag) {
            Intent intent = new Intent();
            intent.putExtra("selectTag", markBean);
            setResult(Constant.RESULT_COMMUNITYSEARCH, intent);
        } else {
            //数据埋点
            Map<String, Object> map = new HashMap<>();
            map.put("event_id", "community.search");
            Map<String, Object> property = new HashMap<>();
            property.put("keyword", markBean.name);
            property.put("hot", hot);
            map.put("property", property);
            AppDataManager.Companion.getIntance().getAppViewModel().postDataPointApp(map);
            mViewModel.addToSearchTagHistoryList(markBean, com_type);
            startActivity(new Intent(this, SearchResultActivity.class).putExtra("markBean", markBean).putExtra("com_type", com_type));
        }
        // Runs in both modes, so the search screen never stays on the back stack after a pick.
        finish();
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_community_search;
    }

    /**
     * 跳转到此页面
     *
     * @param context
     */
    public static void startCommunitySearchActivity(Context context) {
        // Starts in normal search mode with com_type 1.
        context.startActivity(new Intent(context, CommunitySearchActivity.class));
    }

    /**
     * 跳转到此页面
     *
     * @param context
     */
    public static void startCommunitySearchActivity(Context context, Bundle bundle) {
        // The bundle can set com_type; isSelectTag stays false.
        Intent intent = new Intent(context, CommunitySearchActivity.class);
        intent.putExtra("bundleData", bundle);
        context.startActivity(intent);
    }

    public static void startCommunitySearchActivity(Activity context, boolean isSelectTag) {
        // The only starter that sets isSelectTag; it starts for result with
        // REQUEST_COMMUNITYSEARCH, so the chosen tag comes back through onActivityResult.
        Intent intent = new Intent(context, CommunitySearchActivity.class);
        intent.putExtra("isSelectTag", isSelectTag);
        context.startActivityForResult(intent, Constant.REQUEST_COMMUNITYSEARCH);
    }
}
