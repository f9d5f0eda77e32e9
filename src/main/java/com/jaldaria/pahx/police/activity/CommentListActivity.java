/*
 * Shows the paged comments of one item, whose id comes from the COMMENT_ID intent extra, ten per
 * request. Pull-to-refresh resets pageNum to 1 and replaces the list, while reaching the end of
 * the list increments pageNum and appends. Both paths share getDataFromNet, which captures the
 * requested page so the response can tell a refresh from a load-more, and which rolls pageNum back
 * when a load-more fails. An empty-state text replaces the list whenever the adapter holds no
 * data.
 */
package com.jaldaria.pahx.police.activity;

import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.jaldaria.pahx.police.R;
import com.jaldaria.pahx.police.adapter.CommentAdapter;
import com.jaldaria.pahx.police.base.BaseActivity;
import com.jaldaria.pahx.police.bean.CommentBean;
import com.jaldaria.pahx.police.callback.DialogCallback;
import com.jaldaria.pahx.police.utils.Urls;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.HttpParams;

import okhttp3.Call;
import okhttp3.Response;

/**
 * 评论列表：下拉刷新，上拉加载更多
 */
public class CommentListActivity extends BaseActivity implements SwipeRefreshLayout.OnRefreshListener, BaseQuickAdapter.RequestLoadMoreListener {
    public static final String COMMENT_ID = "comment_id";

    private TextView tvCommentEmpty;
    private SwipeRefreshLayout mSwipeRefreshLayout;
    private RecyclerView mRecyclerView;

    private CommentAdapter mAdapter;
    /**
     * Next page to request, starting at 1; changed by onRefresh, onLoadMoreRequested and the error
     * rollback.
     */
    private int pageNum = 1;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_commentlist);
        initView();
        initData();
        initEvent();
    }

    @Override
    protected void initView() {
        super.initView();
        tvTitle.setText(R.string.comment_list_title);
        tvCommentEmpty = (TextView) findViewById(R.id.tv_commentempty);
        mSwipeRefreshLayout = (SwipeRefreshLayout) findViewById(R.id.refresh_comment);
        mRecyclerView = (RecyclerView) findViewById(R.id.recycler_comment);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(mContext));
        mSwipeRefreshLayout.setColorSchemeColors(getResources().getColor(R.color.color_main));
        mSwipeRefreshLayout.setOnRefreshListener(this);
    }

    @Override
    protected void initData() {
        mAdapter = new CommentAdapter(null);
        mAdapter.setOnLoadMoreListener(this);
        mAdapter.setEnableLoadMore(true);
        mRecyclerView.setAdapter(mAdapter);
        // The first load runs as a refresh, so page 1 fills the adapter through setNewData.
        onRefresh();
    }

    /**
     * Posts the change to the layout's message queue so it runs on the UI thread after work
     * already pending on that view, instead of immediately.
     */
    private void setRefreshing(final boolean refreshing) {
        mSwipeRefreshLayout.post(new Runnable() {
            @Override
            public void run() {
                mSwipeRefreshLayout.setRefreshing(refreshing);
            }
        });
    }

    @Override
    public void onRefresh() {
        pageNum = 1;
        getDataFromNet();
    }

    @Override
    public void onLoadMoreRequested() {
        pageNum++;
        getDataFromNet();
    }

    private void getDataFromNet() {
        HttpParams ph = new HttpParams();
        ph.put("infomationId", getIntent().getStringExtra(COMMENT_ID));
        ph.put("page", pageNum);
        ph.put("pageSize", "10");
        // Snapshot of pageNum for this request; the field may change before the callback runs, so
        // the callbacks compare against page and roll back from it, not from the field.
        final int page = pageNum;
        OkGo.post(Urls.COMMENT_LIST)
                .params(ph)
                .execute(new DialogCallback<CommentBean>(mContext, CommentBean.class) {
                    @Override
                    public void onSuccess(final CommentBean commentBean, Call call, Response response) {
                        setRefreshing(false);
                        if (page == 1) {
                            mAdapter.setNewData(commentBean.getResultMsg());
                        } else {
                            // Later pages are appended after a one-second delay; an empty page
                            // marks load-more as ended so no further requests are triggered.
                            mRecyclerView.postDelayed(new Runnable() {
                                @Override
                                public void run() {
                                    mAdapter.addData(commentBean.getResultMsg());
                                    mAdapter.loadMoreComplete();
                                    if (commentBean.getResultMsg().size() == 0) {
                                        mAdapter.loadMoreEnd();
                                    }
                                }
                            }, 1000);
                        }
                        // Example: a refresh whose first page comes back empty leaves zero items,
                        // so the empty text shows and the list is hidden.
                        if (mAdapter.getData().size() == 0) {
                            tvCommentEmpty.setVisibility(View.VISIBLE);
                            mRecyclerView.setVisibility(View.GONE);
                        } else {
                            tvCommentEmpty.setVisibility(View.GONE);
                            mRecyclerView.setVisibility(View.VISIBLE);
                        }
                    }

                    @Override
                    public void onError(Call call, Response response, Exception e) {
                        super.onError(call, response, e);
                        setRefreshing(false);
                        // Example: loading page 3 fails, pageNum returns to 2, so the next
                        // load-more increments to 3 and asks for the same page again; a failed
                        // refresh (page 1) only stops the spinner.
                        if (page > 1) {
                            pageNum = page - 1;
                            mAdapter.loadMoreFail();
                        }
                    }
                });
    }
}
