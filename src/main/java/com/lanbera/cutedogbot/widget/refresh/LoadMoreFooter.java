/*
 * Paging footer for a RecyclerView that starts a load when it scrolls into view and shows a
 * loading, error or no-more panel according to its state. loadMore switches to loading and hands
 * the footer itself to the listener as the LoadingCallBack. The listener reports back through
 * onSuccess, onEmpty, onError or onCancel, and each of these sets the next state. After an error,
 * automatic loading waits until the error panel is clicked, and the no-more state stops automatic
 * loading.
 */
package com.lanbera.cutedogbot.widget.refresh;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.aliya.adapter.page.LoadMore;
import com.aliya.adapter.page.PageItem;
import com.lanbera.cutedogbot.R;
import com.lanbera.cutedogbot.widget.refresh.callback.LoadingCallBack;

@SuppressWarnings("unused")
public class LoadMoreFooter <M> extends PageItem implements LoadMore, View.OnClickListener, View.OnAttachStateChangeListener, LoadingCallBack<M> {
    /**
     * Loading on attach happens only while this is true, and it starts false.
     */
    boolean isLoadMore = false;
    // 0: normal, 1: loading, 2: no more, 3: error
    private int state = 0;
    /**
     * Mirrors state == 1 so that the attach check does not start a second request while one is
     * running.
     */
    private boolean isLoading = false;

    private RelativeLayout mLoadMoreView;
    private RelativeLayout mErrorMoreView;
    private View mNoMoreView;
    private TextView loadingErrorTxt;
    private TextView noMoreText;

    public void setLoadMore(boolean loadMore) {
        isLoadMore = loadMore;
    }


    /**
     * The listener must report the outcome through one of the callback methods; until it does, the
     * footer stays in the loading state.
     */
    public interface LoadMoreListener<M> {
        void onLoadMore(LoadingCallBack<M> callBack);
    }

    LoadMoreListener loadMoreListener;

    public LoadMoreFooter(LoadMoreListener<M> loadMoreListener) {
        super(R.layout.item_footer_load_more);
        this.loadMoreListener = loadMoreListener;
    }

    @Override
    public void onViewCreated(View itemView) {
        // mNoMoreView and noMoreText are the same view looked up twice, so that id must be a
        // TextView for the cast to succeed.
        mLoadMoreView = (RelativeLayout) findViewById(R.id.rl_more_loading);
        mErrorMoreView = (RelativeLayout) findViewById(R.id.rl_more_error);
        mNoMoreView = findViewById(R.id.layout_no_more);
        loadingErrorTxt = (TextView) findViewById(R.id.loading_error_txt);
        noMoreText = (TextView) findViewById(R.id.layout_no_more);
        mErrorMoreView.setOnClickListener(this);

        // Removing the listener before adding it keeps a single registration if this runs again
        // for the same item view.
        itemView.removeOnAttachStateChangeListener(this);
        itemView.addOnAttachStateChangeListener(this);

        // Applies any state that was set before the views existed.
        updateState();
    }

    @Override
    public void onClick(View v) {
        if(v.getId() == R.id.rl_more_error){
            loadMore();
        }
    }

    @Override
    public void setState(int state) {
        this.state = state;
        this.isLoading = state == 1;
        updateState();
    }

    /**
     * update current state.
     */
    private void updateState() {
        // The views are looked up in onViewCreated, so before that only the state field changes.
        // State 0 hides all three panels.
        if (this.itemView != null) {
            mLoadMoreView.setVisibility(state == 1 ? View.VISIBLE : View.GONE);
            mErrorMoreView.setVisibility(state == 3 ? View.VISIBLE : View.GONE);
            mNoMoreView.setVisibility(state == 2 ? View.VISIBLE : View.GONE);
        }
    }

    /**
     * This works independently of state. A later state change resets the no-more view's visibility
     * but not the error text's.
     */
    public void hiddenFooter(Boolean ishidden){
        if (this.itemView != null) {
            mNoMoreView.setVisibility(ishidden ? View.GONE : View.VISIBLE);
            loadingErrorTxt.setVisibility(ishidden ? View.GONE : View.VISIBLE);
        }
    }

    public void updateLanguage(){
        if (this.noMoreText != null) {
            noMoreText.setText(R.string.cr_mj_nomore);
        }
        if (this.loadingErrorTxt != null) {
            loadingErrorTxt.setText(R.string.cr_mj_nomore);
        }
    }

    public void setNoMoreText(String text){
        if (this.noMoreText != null) {
            noMoreText.setText(text);
        }
    }

    @Override
    public void onViewAttachedToWindow(View v) {
        // Loads only when this footer's own view attaches, paging is on, no request is running,
        // and the state is neither error nor no more.
        if (itemView == v && isLoadMore && !isLoading && !(state == 3) && !(state == 2)) {
            loadMore();
        }
    }

    @Override
    public void onViewDetachedFromWindow(View v) {

    }

    public void loadMore() {
        // The state switches to loading before the listener is called, so an attach during the
        // request does not start a second one.
        setState(1);
        if (loadMoreListener != null) {
            loadMoreListener.onLoadMore(this);
        }
    }

    @Override
    public void onCancel() {
        // Cancelling is shown the same way as an error, leaving the retry panel visible.
        setState(3);
    }

    @Override
    public void onError(String msg, int code) {
        setState(3);
    }


    @Override
    public void onEmpty() {
        setState(2);
    }

    @Override
    public void onSuccess() {
        setState(0);
        isLoading = false;
    }

}
