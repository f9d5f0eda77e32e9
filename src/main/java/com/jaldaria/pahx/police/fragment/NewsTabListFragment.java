/*
 * Shows a paged, pull-to-refresh list of home items for one category given by the inherited
 * typeId, with load-more at the bottom. onRefresh resets to page 1 and onLoadMoreRequested moves
 * to the next page; both call getDataFromNet, which maps typeId to request parameters and posts to
 * HOME_LIST. A page-1 response replaces the adapter data, a later page is appended after a
 * one-second delay, and a failed later page rolls pageNum back. For category "1", a banner
 * counting items that await review appears until the user taps or closes it. Tapping an item opens
 * either a detail screen or a web page, and a web page that returns RESULT_OK triggers a refresh.
 */
package com.jaldaria.pahx.police.fragment;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.jaldaria.pahx.police.R;
import com.jaldaria.pahx.police.utils.Urls;
import com.jaldaria.pahx.police.activity.AuditInformationActivity;
import com.jaldaria.pahx.police.activity.CustomerDetailActivity;
import com.jaldaria.pahx.police.activity.WebViewActivity;
import com.jaldaria.pahx.police.adapter.MainAdapter;
import com.jaldaria.pahx.police.base.LazyFragment;
import com.jaldaria.pahx.police.bean.MainListBean;
import com.jaldaria.pahx.police.callback.DialogCallback;
import com.jaldaria.pahx.police.utils.ActivityUtil;
import com.jaldaria.pahx.police.utils.SpUtils;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.HttpParams;

import okhttp3.Call;
import okhttp3.Response;

/**
 * 新闻列表界面
 */
public class NewsTabListFragment extends LazyFragment
        implements SwipeRefreshLayout.OnRefreshListener,
        BaseQuickAdapter.RequestLoadMoreListener {
    @Bind(R.id.recycler_newtab)
    RecyclerView mRecyclerView;
    @Bind(R.id.refresh_newtab)
    SwipeRefreshLayout mSwipeRefreshLayout;
    @Bind(R.id.tv_infoempty)
    TextView tvInfoempty;
    @Bind(R.id.homefrag_message)
    TextView tvhomemessage;
    @Bind(R.id.ll_fragnew)
    LinearLayout llfragnew;

    @Bind(R.id.iv_close_promt)
    ImageView ivclosepromt;

    //当前界面promtStyle=0，舍弃再变为1
    private int promtStyle=0;

    /**
     * 1-based page index sent as "page": onRefresh resets it, load-more increments it, and a
     * failed load-more decrements it.
     */
    private int pageNum = 1;

    /**
     * Created in initData with no data; responses fill it later through setNewData or addData.
     */
    private MainAdapter mainAdapter;

    public static NewsTabListFragment getInstance() {

        return new NewsTabListFragment();
    }

    @Override
    protected View initView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Views are bound in setViews before lazyLoad runs, since later loading uses the bound
        // list and refresh layout.
        View view = inflater.inflate(R.layout.fragment_newstab, container, false);
        setViews(view);
        lazyLoad();
        return view;
    }

    private void setViews(View view) {
        ButterKnife.bind(this, view);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        mSwipeRefreshLayout.setColorSchemeColors(getResources().getColor(R.color.color_main));
        // Pull-to-refresh calls onRefresh on this fragment, which reloads page 1.
        mSwipeRefreshLayout.setOnRefreshListener(this);
    }

    @Override
    protected void initData() {

        // Starts with null data; the first response supplies the list through setNewData.
        mainAdapter = new MainAdapter(null);
        mainAdapter.setOnLoadMoreListener(this);
        mainAdapter.setEnableLoadMore(true);
        mRecyclerView.setAdapter(mainAdapter);
        // Requests page 1 as soon as the adapter is attached, so the list fills without a pull
        // gesture.
        onRefresh();
        // 设置item的点击事件
        mRecyclerView.addOnItemTouchListener(new OnItemClickListener() {
            @Override
            public void onSimpleItemClick(BaseQuickAdapter adapter, View view, int position) {
                //---跳转详情信息，采集信息审核消息----
                if (mainAdapter.getData().get(position).getType().equals("tasktype")) {
                    // Items of type "tasktype" open CustomerDetailActivity with the item id, the
                    // inherited title and the type; all other items open WebViewActivity.
                    Intent intent = new Intent(getActivity(), CustomerDetailActivity.class);
                    intent.putExtra("DETAIL_ID", mainAdapter.getData().get(position).getId());
                    intent.putExtra("MSG_STATE", title);
                    intent.putExtra("HOME_TYPE",mainAdapter.getData().get(position).getType());
                    ActivityUtil.StartActivity(getActivity(), intent);
                }
                //---跳转新闻界面---
                else {
                    Intent intent = new Intent(getActivity(), WebViewActivity.class);
                    // Appending "" turns the value into a String, so a null URL becomes the text
                    // "null" and the comment count becomes its decimal text.
                    intent.putExtra("url", mainAdapter.getData().get(position).getHtmlUrl() + "");
                    intent.putExtra("title","信息详情");
                    intent.putExtra("count",mainAdapter.getData().get(position).getCommentCount() + "");
                    intent.putExtra("detail_id", mainAdapter.getData().get(position).getId());
                    // Started for a result with request code REFRESH so that onActivityResult can
                    // reload the list when the page reports a change.
                    startActivityForResult(intent, WebViewActivity.REFRESH);
                }
            }
        });
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // The list is refreshed only when both the request code and RESULT_OK match; a cancelled
        // web page leaves it as it is.
        if (requestCode == WebViewActivity.REFRESH && resultCode == Activity.RESULT_OK) {
            onRefresh();
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Binds the fields to the view returned by the base class.
        View rootView = super.onCreateView(inflater, container, savedInstanceState);
        ButterKnife.bind(this, rootView);
        return rootView;
    }

    @Override
    public void onRefresh() {
        // Resets to the first page before loading, e.g. after scrolling to page 3 a refresh
        // requests page 1 again.
        pageNum = 1;
        getDataFromNet();
    }

    /**
     * 加载更多
     */
    @Override
    public void onLoadMoreRequested() {
        // Advances before requesting, e.g. from pageNum 3 it requests page 4; if that fails,
        // onError restores pageNum to 3.
        pageNum++;
        getDataFromNet();
    }

    private void setRefreshing(final boolean refreshing) {
        // The field is null after unbind, so a response arriving after the view is gone skips the
        // update.
        if (mSwipeRefreshLayout != null) {
            // The change is posted to the view's message queue rather than applied immediately.
            mSwipeRefreshLayout.post(new Runnable() {
                @Override
                public void run() {
                    mSwipeRefreshLayout.setRefreshing(refreshing);
                }
            });
        }
    }

    @OnClick({R.id.iv_close_promt,R.id.homefrag_message})
    public void onPromptClick(View v){
        switch (v.getId()){
            case R.id.homefrag_message:
                // Setting promtStyle to 1 stops later responses from showing the banner again for
                // this fragment instance.
                promtStyle=1;
                llfragnew.setVisibility(View.GONE);
                Intent intent=new Intent(getActivity(), AuditInformationActivity.class);
                ActivityUtil.StartActivity(getActivity(),intent);
                break;
            case R.id.iv_close_promt:
                promtStyle=1;
                llfragnew.setVisibility(View.GONE);
                break;
        }
    }

    private void getDataFromNet() {
        HttpParams params = new HttpParams();
        // Tabs "2" and "4" both send server category 2 and differ only in thiefType (1 or 2); any
        // other tab sends its own typeId unchanged.
        if (typeId.equals("2")) {
            //盗抢行为
            params.put("typeId", 2);
            params.put("thiefType", 1);
        } else if (typeId.equals("4")) {
            //疑似盗抢
            params.put("typeId", 2);
            params.put("thiefType", 2);
        } else {
            //采集信息审核，约见任务
            params.put("typeId", typeId);
        }
        params.put("userId", SpUtils.getUserId(getActivity()));
        params.put("page", pageNum);
        // pageSize is sent as the string "10" while page is sent as a number.
        params.put("pageSize", "10");
        // Captures the page this request is for, so the callbacks act on it even if pageNum
        // changes before the response arrives, for example when a refresh follows a load-more.
        final int page = pageNum;
        OkGo.<MainListBean>post(Urls.HOME_LIST)
                .params(params)
                .execute(new DialogCallback<MainListBean>(getActivity(), MainListBean.class) {
                    @Override
                    public void onSuccess(final MainListBean mainListBean, Call call, Response response) {
                        setRefreshing(false);
                        // The banner needs category "1", a positive pending count and an
                        // undismissed prompt; with a count of 3 it reads "您有3条信息待审核". The &
                        // operator evaluates all three operands.
                        if ("1".equals(typeId)&mainListBean.getPoliceExamineSize() > 0&promtStyle==0) {//未查看
                            llfragnew.setVisibility(View.VISIBLE);
                            tvhomemessage.setText("您有" + mainListBean.getPoliceExamineSize() + "条信息待审核");
                        }
                        // Page 1 replaces the whole list, so a refresh drops any pages loaded
                        // earlier.
                        if (page == 1) {
                            mainAdapter.setNewData(mainListBean.getResultdata());
                        } else {
                            // Later pages are appended after a 1000 ms delay; an empty page, such
                            // as page 5 returning zero items, adds nothing and ends load-more.
                            mRecyclerView.postDelayed(new Runnable() {
                                @Override
                                public void run() {
                                    mainAdapter.addData(mainListBean.getResultdata());
                                    mainAdapter.loadMoreComplete();
                                    if (mainListBean.getResultdata().size() == 0) {
                                        mainAdapter.loadMoreEnd();
                                    }
                                }
                            }, 1000);
                        }
                        // This check runs before the delayed append, so for later pages it sees
                        // only the data already in the adapter; the null guard covers responses
                        // that arrive after unbind.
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
                    public void onError(Call call, Response response, Exception e) {
                        super.onError(call, response, e);
                        setRefreshing(false);
                        // Only load-more failures roll back, e.g. a failed page 4 sets pageNum to
                        // 3 so the next load-more asks for page 4 again; a failed page 1 leaves
                        // pageNum at 1.
                        if (page > 1) {
                            pageNum = page - 1;
                            mainAdapter.loadMoreFail();
                        }
                    }
                });
    }
}
