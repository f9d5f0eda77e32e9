/*
 * Shows a paged list of information records from the server, with pull-to-refresh, load-more and
 * an empty-state label. Both gestures funnel into getDataFromNet through the shared pageNum
 * counter: refresh resets it to 1, load-more advances it, and a failed later page rolls it back.
 * The response callback replaces the adapter data for page 1 or appends it for later pages, then
 * switches between the list and the empty label. initData relies on mRecyclerView already being
 * bound, since it attaches the adapter and fires the first request at once.
 */
package com.jaldaria.pahx.police.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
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
import com.jaldaria.pahx.police.activity.CustomerDetailActivity;
import com.jaldaria.pahx.police.adapter.InfoRecordAdapter;
import com.jaldaria.pahx.police.base.LazyFragment;
import com.jaldaria.pahx.police.bean.MineInfoBean;
import com.jaldaria.pahx.police.callback.DialogCallback;
import com.jaldaria.pahx.police.utils.ActivityUtil;
import com.jaldaria.pahx.police.utils.SpUtils;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.HttpParams;

import okhttp3.Call;
import okhttp3.Response;

public class InformationRecordFragment extends LazyFragment implements SwipeRefreshLayout.OnRefreshListener, BaseQuickAdapter.RequestLoadMoreListener {
    @Bind(R.id.recycler_info)
    RecyclerView mRecyclerView;
    @Bind(R.id.refresh_mineinfo)
    SwipeRefreshLayout mSwipeRefreshLayout;
    @Bind(R.id.tv_infoempty)
    TextView tvInfoempty;
    /**
     * Created in initData; the refresh, load-more, click and response paths all read it.
     */
    private InfoRecordAdapter mainAdapter;
    /**
     * 1-based number of the last requested page, shared by onRefresh, onLoadMoreRequested and the
     * error rollback in getDataFromNet.
     */
    private int pageNum=1;

    public static InformationRecordFragment getInstance() {
        return new InformationRecordFragment();
    }
    @Override
    protected View initView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_mineinfo, container, false);
        setViews(view);
        // Runs after setViews, so anything lazyLoad triggers finds the RecyclerView and refresh
        // layout already bound.
        lazyLoad();
        return view;
    }
    private void setViews(View view) {
        ButterKnife.bind(this, view);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        mSwipeRefreshLayout.setColorSchemeColors(getResources().getColor(R.color.color_main));
        mSwipeRefreshLayout.setOnRefreshListener(this);
    }
    @Override
    protected void initData() {
        // Starts with no items; the first page arrives through the onRefresh call below.
        mainAdapter=new InfoRecordAdapter(null);
        mainAdapter.setOnLoadMoreListener(this);
        mainAdapter.setEnableLoadMore(true);
        mRecyclerView.setAdapter(mainAdapter);
        // Loads page 1 straight away rather than waiting for a pull gesture.
        onRefresh();
        mRecyclerView.addOnItemTouchListener(new OnItemClickListener() {
            @Override
            public void onSimpleItemClick(BaseQuickAdapter baseQuickAdapter, View view, int i) {
                Intent intent=new Intent(getActivity(), CustomerDetailActivity.class);
                // Position i indexes the adapter's current data list, so all three record extras
                // come from the clicked row.
                intent.putExtra("DETAIL_ID",mainAdapter.getData().get(i).getInfo_ID());
                intent.putExtra("MSG_STATE",title);
                intent.putExtra("PARENT_STATE",mainAdapter.getData().get(i).getInfo_Type_Parent());
                intent.putExtra("CHILDREN_STATE",mainAdapter.getData().get(i).getInfoTypeName());
                ActivityUtil.StartActivity(getActivity(),intent);
            }
        });
    }
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = super.onCreateView(inflater, container, savedInstanceState);
        ButterKnife.bind(this, rootView);
        return rootView;
    }
    @Override
    public void onRefresh() {
        // Resetting to 1 makes the success callback replace the list instead of appending to it.
        pageNum=1;
        getDataFromNet();
    }
    @Override
    public void onLoadMoreRequested() {
        // Advanced before the request is sent; onError moves it back if this page fails.
        pageNum++;
        getDataFromNet();
    }
    private void setRefreshing(final boolean refreshing) {
        if (mSwipeRefreshLayout != null) {
            // Posted so the change runs on the layout's UI queue; the null check covers a response
            // that arrives after the views were unbound.
            mSwipeRefreshLayout.post(new Runnable() {
                @Override
                public void run() {
                    mSwipeRefreshLayout.setRefreshing(refreshing);
                }
            });
        }
    }
    private void getDataFromNet() {
        HttpParams ph=new HttpParams();
        ph.put("buildingPoliceid", SpUtils.getUserId(getActivity()));
        ph.put("infoStatus",typeId);
        // For typeId "0" the request carries infoStatus=0 and also infoStatus1=2; any other value
        // sends infoStatus alone.
        if (!TextUtils.isEmpty(typeId)&&typeId.equals("0")){
            ph.put("infoStatus1","2");
        }
        ph.put("page",pageNum);
        ph.put("pageSize","10");
        // Captured per request so the callback knows which page it answers even if pageNum has
        // changed before the response arrives.
        final int page = pageNum;
        OkGo.post(Urls.INFO_RECORD)
                .params(ph)
                .execute(new DialogCallback<MineInfoBean>(getActivity(), MineInfoBean.class) {
                    @Override
                    public void onSuccess(final MineInfoBean mineInfoBean, Call call, Response response) {
                        setRefreshing(false);
                        if (page == 1) {
                            mainAdapter.setNewData(mineInfoBean.getResultData());
                        } else {
                            // Later pages are appended after a 1000 ms delay; an empty page tells
                            // the adapter there is nothing more to load.
                            mRecyclerView.postDelayed(new Runnable() {
                                @Override
                                public void run() {
                                    mainAdapter.addData(mineInfoBean.getResultData());
                                    mainAdapter.loadMoreComplete();
                                    if (mineInfoBean.getResultData().size() == 0) {
                                        mainAdapter.loadMoreEnd();
                                    }
                                }
                            },1000);
                        }
                        // This check reads the adapter data at callback time, so for pages after
                        // the first it sees the list as it was before the delayed append.
                        if (tvInfoempty != null&&mRecyclerView!=null){
                            if (mainAdapter.getData().size()==0){
                                tvInfoempty.setVisibility(View.VISIBLE);
                                mRecyclerView.setVisibility(View.GONE);
                            }else {
                                tvInfoempty.setVisibility(View.GONE);
                                mRecyclerView.setVisibility(View.VISIBLE);
                            }
                        }
                    }
                    @Override
                    public void onError(Call call, Response response, Exception e) {
                        super.onError(call, response, e);
                        setRefreshing(false);
                        if (page > 1) {
                            // Example: page 3 fails, pageNum becomes 2, and the next load-more
                            // asks for page 3 again. A failed page 1 leaves pageNum unchanged.
                            pageNum = page - 1;
                            mainAdapter.loadMoreFail();
                        }
                    }
                });
    }
}
