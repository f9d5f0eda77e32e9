/*
 * Shows a paged list of pending audit items, fetched from INFO_AUDIT with status "0", the current
 * typeId and a page size of 10. Pull-to-refresh resets pageNum to 1 and load-more increments it,
 * and both go through getDataFromNet. A successful page 1 replaces the adapter data, while later
 * pages are appended after a one-second delay. A failed later page rolls pageNum back. Tapping an
 * item opens the detail screen for a result, and any return with that request code reloads page 1.
 */
package com.jaldaria.pahx.police.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.jaldaria.pahx.police.R;
import com.jaldaria.pahx.police.utils.Urls;
import com.jaldaria.pahx.police.activity.AuditInfoDeatilActivity;
import com.jaldaria.pahx.police.adapter.AuditListAdapter;
import com.jaldaria.pahx.police.base.LazyFragment;
import com.jaldaria.pahx.police.bean.AudiyListBean;
import com.jaldaria.pahx.police.callback.DialogCallback;
import com.jaldaria.pahx.police.utils.SpUtils;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.HttpParams;

import okhttp3.Call;
import okhttp3.Response;

/**
 * des:待审核信息。抽公共页面
 */

public class AuditInformatonFragment extends LazyFragment implements SwipeRefreshLayout.OnRefreshListener, BaseQuickAdapter.RequestLoadMoreListener {


    @Bind(R.id.refresh_mineinfo)
    SwipeRefreshLayout mSwipeRefreshLayout;

    @Bind(R.id.recycler_info)
    RecyclerView mRecyclerView;

    @Bind(R.id.tv_infoempty)
    TextView tvInfoempty;


    private AuditListAdapter mainAdapter;//线索信息的adapter

    /**
     * The page to request next. onRefresh sets it to 1, onLoadMoreRequested increments it, and a
     * failed later page resets it to one below the failed page.
     */
    private int pageNum = 1;

    /**
     * Request code for the detail screen, checked in onActivityResult.
     */
    private static final int TO_AUDIT = 1;//待审核跳到审核详情，传递当前审核条目id

    public AuditInformatonFragment() {

    }

    public static AuditInformatonFragment getInstance() {
        return new AuditInformatonFragment();
    }

    @Override
    protected View initView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The view is inflated and bound before lazyLoad is called, so anything it triggers finds
        // the fields set.
        View view = inflater.inflate(R.layout.fragment_auditinfo, container, false);
        setViews(view);
        lazyLoad();
        return view;
    }

    private void setViews(View view) {
        // Binding comes first because the following lines use the bound RecyclerView and
        // SwipeRefreshLayout.
        ButterKnife.bind(this, view);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));//线性布局
        mSwipeRefreshLayout.setColorSchemeColors(getResources().getColor(R.color.color_main));
        mSwipeRefreshLayout.setOnRefreshListener(this);
    }

    @Override
    protected void initData() {
        // The adapter starts with null data. The first onRefresh, called just below, fills it.
        mainAdapter = new AuditListAdapter(null);
        mainAdapter.setOnLoadMoreListener(this);
        mainAdapter.setEnableLoadMore(true);
        //------------------------------------------默认进入第一页------------------------------------
        mRecyclerView.setAdapter(mainAdapter);
        // The adapter is attached before this call, so the first page has somewhere to go when the
        // response arrives.
        onRefresh();

        //条目点击事件
        mRecyclerView.addOnItemTouchListener(new OnItemClickListener() {
            @Override
            public void onSimpleItemClick(BaseQuickAdapter baseQuickAdapter, View view, int i) {
                Intent intent = new Intent(getActivity(), AuditInfoDeatilActivity.class);
                // The tapped item's Info_ID goes to the detail screen under the "DETAIL_ID" key.
                intent.putExtra("DETAIL_ID", mainAdapter.getData().get(i).getInfo_ID());
                startActivityForResult(intent, TO_AUDIT);
            }
        });

    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // The list reloads whatever resultCode the detail screen returns, as long as the request
        // code matches.
        if (requestCode == TO_AUDIT) {//待审核,审核完后刷新
            onRefresh();
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        // The base class builds the view, and the fields are then bound to that returned root.
        View rootView = super.onCreateView(inflater, container, savedInstanceState);

        ButterKnife.bind(this, rootView);
        return rootView;
    }


    @Override
    public void onRefresh() {
        pageNum = 1;
        getDataFromNet();
    }


    @Override
    public void onLoadMoreRequested() {
        // For example, pageNum 2 becomes 3 and page 3 is requested. If that request fails, onError
        // puts pageNum back to 2.
        pageNum++;
        getDataFromNet();
    }

    private void setRefreshing(final boolean refreshing) {
        // The null check skips the update once the views have been cleared. Posting to the
        // layout's queue delays setRefreshing until the view processes its queued tasks.
        if (mSwipeRefreshLayout != null) {
            mSwipeRefreshLayout.post(new Runnable() {
                @Override
                public void run() {
                    mSwipeRefreshLayout.setRefreshing(refreshing);
                }
            });
        }

    }

    private void getDataFromNet() {
        HttpParams ph = new HttpParams();
        ph.put("userId", SpUtils.getUserId(getActivity()));
        ph.put("status", "0");
        ph.put("infoType", typeId);
        ph.put("page", pageNum);
        // The page size is sent as the string "10", while page goes as an int.
        ph.put("pageSize", "10");
        // The page number is copied so the callback judges this request by the page it asked for,
        // even if pageNum has changed by the time the response arrives.
        final int page = pageNum;
        OkGo.post(Urls.INFO_AUDIT)
                .params(ph)
                .execute(new DialogCallback<AudiyListBean>(getActivity(), AudiyListBean.class) {

                    @Override
                    public void onSuccess(final AudiyListBean audiyListBean, Call call, okhttp3.Response response) {
                        setRefreshing(false);
                        // Page 1 replaces all adapter data, so a refresh discards previously
                        // loaded pages.
                        if (page == 1) {//设置数据
                            mainAdapter.setNewData(audiyListBean.getResultData());
                        } else {

                            // The append waits 1000 ms. loadMoreComplete ends the current
                            // load-more, and an empty page then calls loadMoreEnd so no further
                            // pages are requested.
                            mRecyclerView.postDelayed(new Runnable() {
                                @Override
                                public void run() {
                                    mainAdapter.addData(audiyListBean.getResultData());
                                    mainAdapter.loadMoreComplete();
                                    if (audiyListBean.getResultData().size() == 0)
                                        mainAdapter.loadMoreEnd();
                                }
                            }, 1000);

                        }

                        // For pages after 1, this check runs before the delayed append, so it sees
                        // the list as it was before the new items arrive.
                        if (tvInfoempty != null && mRecyclerView != null) {
                            if (mainAdapter.getData().size() == 0) {
                                tvInfoempty.setVisibility(View.VISIBLE);
                                mRecyclerView.setVisibility(View.GONE);
                            } else {
                                tvInfoempty.setVisibility(View.GONE);
                                mRecyclerView.setVisibility(View.VISIBLE);
                            }
                        }

                    }

                    @Override
                    public void onError(Call call, okhttp3.Response response, Exception e) {
                        super.onError(call, response, e);
                        setRefreshing(false);
                        // Only a later page rolls pageNum back and marks load-more as failed. On a
                        // page 1 failure, only the refresh indicator is stopped and the shown data
                        // is kept.
                        if (page > 1) {
                            pageNum = page - 1;
                            mainAdapter.loadMoreFail();
                        }
                    }
                });


    }
}
