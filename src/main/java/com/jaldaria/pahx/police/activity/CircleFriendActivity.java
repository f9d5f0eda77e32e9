/*
 * Shows a paged list of circle posts for one sid, with pull-to-refresh and load-more, plus buttons
 * that open a personnel list and a release screen. onRefresh and onLoadMoreRequested set pageNum
 * and then call getDataFromNet. That method posts userId, sId, page and pageSize 10 to the server.
 * Page 1 replaces the adapter data; later pages are appended after a one-second delay. Coming back
 * from the release screen with RESULT_OK triggers a refresh to page 1.
 */
package com.jaldaria.pahx.police.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.design.widget.FloatingActionButton;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.DividerItemDecoration;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import cn.qqtheme.framework.util.LogUtils;

import com.alibaba.fastjson.JSON;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.jaldaria.pahx.police.R;
import com.jaldaria.pahx.police.utils.Urls;
import com.jaldaria.pahx.police.adapter.CircleFriendsAdapter;
import com.jaldaria.pahx.police.base.BaseActivity;
import com.jaldaria.pahx.police.bean.CircleFriendBean;
import com.jaldaria.pahx.police.callback.StringDialogCallback;
import com.jaldaria.pahx.police.utils.ActivityUtil;
import com.jaldaria.pahx.police.utils.SpUtils;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.HttpParams;

import java.util.ArrayList;

import okhttp3.Call;
import okhttp3.Response;

public class CircleFriendActivity extends BaseActivity implements SwipeRefreshLayout.OnRefreshListener,
        BaseQuickAdapter.RequestLoadMoreListener {

    @Bind(R.id.rv_circlefriend)
    RecyclerView rvcirfriend;
    @Bind(R.id.tv_infoempty)
    TextView tvInfoempty;
    @Bind(R.id.refresh_addpersonal)
    SwipeRefreshLayout mSwipeRefreshLayout;
    @Bind(R.id.btn_releasemess)
    FloatingActionButton btnreleasem;
    /**
     * sid starts as the caller's "SID" extra and is overwritten by the SID in each successful
     * response.
     */
    private String sid, sname, sptype;

    private CircleFriendsAdapter adapter;
    /**
     * Page number of the next or current request, starting at 1.
     */
    private int pageNum = 1;
    private ArrayList<CircleFriendBean> cirfrilist = new ArrayList<CircleFriendBean>();
    /**
     * Request code for the release screen, checked in onActivityResult.
     */
    public static final int ADD_CIRCLE_FRIEND = 0X0001;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_circlefriend);
        initView();
        initData();
        initEvent();
    }

    @Override
    protected void initView() {
        super.initView();
        ivRightMenu.setVisibility(View.VISIBLE);
        ivRightMenu.setBackgroundResource(R.mipmap.peoples);
        LinearLayoutManager layoutManager = new LinearLayoutManager(mContext);
        rvcirfriend.setLayoutManager(layoutManager);
        rvcirfriend.addItemDecoration(new DividerItemDecoration(mContext, LinearLayoutManager.VERTICAL));
        mSwipeRefreshLayout.setColorSchemeColors(getResources().getColor(R.color.color_main));
        mSwipeRefreshLayout.setOnRefreshListener(this);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A refresh happens only when the release screen was opened with this request code and
        // reports RESULT_OK.
        if(requestCode == ADD_CIRCLE_FRIEND && resultCode == RESULT_OK){
            onRefresh();
        }
    }

    @Override
    protected void initData() {
        Intent intent = getIntent();
        sid = intent.getStringExtra("SID");
        // The title comes from the stored "SNAME" preference, not from the intent; onResume sets
        // it again.
        tvTitle.setText(SpUtils.getString(mContext, "SNAME", ""));
        sptype = intent.getStringExtra("SPTYPE");
        // The adapter starts with no data and is filled by the first response.
        adapter = new CircleFriendsAdapter(null);
        adapter.setOnLoadMoreListener(this);
        adapter.setEnableLoadMore(true);
        rvcirfriend.setAdapter(adapter);
        // The first load requests page 1.
        onRefresh();
    }

    @Override
    protected void initEvent() {
        super.initEvent();
    }

    @OnClick({R.id.btn_releasemess, R.id.iv_right_menu})
    public void cricleFriendClick(View v) {
        Intent intent;
        switch (v.getId()) {
            // Both destinations receive the current sid, which may already have been updated from
            // a response.
            case R.id.iv_right_menu:  //人员列表
                intent = new Intent(mContext, PersonnelListActivity.class);
                intent.putExtra("SID", sid);
                ActivityUtil.StartActivity(mContext, intent);
                break;
            case R.id.btn_releasemess:  //点击发布跳转
                intent = new Intent(mContext, ReleaseMessActivity.class);
                intent.putExtra("SID", sid);
                // Opened for a result so that a successful release refreshes this list.
                ActivityUtil.StartActivityForResult(CircleFriendActivity.this,intent,ADD_CIRCLE_FRIEND);
                break;
            default:

                break;
        }
    }

    @Override
    public void onRefresh() {
        pageNum = 1;
        getDataFromNet();
    }

    @Override
    public void onLoadMoreRequested() {
        // pageNum is raised before the request; onError rolls it back if the request fails.
        pageNum++;
        getDataFromNet();
    }

    private void setRefreshing(final boolean refreshing) {
        if (mSwipeRefreshLayout != null) {
            // Posting sets the refresh state on the layout's UI queue, and the null check skips
            // this once the views are unbound.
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
        ph.put("userId", SpUtils.getUserId(this));
        ph.put("sId", sid);
        ph.put("page", pageNum);
        ph.put("pageSize", "10");
        // The page number is captured so the callback handles the page it actually asked for, even
        // if pageNum changes before the reply arrives.
        final int page = pageNum;
        OkGo.post(Urls.INFO_CIRCLE_FRIEND).params(ph).execute(new StringDialogCallback(mContext) {

            @Override
            public void onSuccess(String s, Call call, Response response) {
                setRefreshing(false);
                final CircleFriendBean circleFriendBean = JSON.parseObject(s, CircleFriendBean.class);
                // The server's SID replaces the local one and is used by the next requests and
                // button taps.
                sid = circleFriendBean.getResultComms().getSID();
                if (page == 1) {
                    adapter.setNewData(circleFriendBean.getResultdata());
                } else {
                    // Later pages are appended after 1000 ms. When a page comes back empty,
                    // loadMoreEnd stops further load-more calls. For example, if page 3 returns 0
                    // items, nothing is added and the list ends.
                    rvcirfriend.postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            LogUtils.error("aaaaaaaaaaaaaaa      " + circleFriendBean.getResultdata().toString());
                            adapter.addData(circleFriendBean.getResultdata());
                            adapter.loadMoreComplete();
                            if (circleFriendBean.getResultdata().size() == 0) {
                                adapter.loadMoreEnd();
                            }
                        }
                    }, 1000);
                }

                // This check runs right away, so for later pages it sees the data from before the
                // delayed append.
                if (null != tvInfoempty && null != rvcirfriend) {
                    if (adapter.getData().size() == 0) {
                        tvInfoempty.setVisibility(View.VISIBLE);
                        rvcirfriend.setVisibility(View.GONE);
                    } else {
                        tvInfoempty.setVisibility(View.GONE);
                        rvcirfriend.setVisibility(View.VISIBLE);
                    }
                }
            }

            @Override
            public void onError(Call call, Response response, Exception e) {
                LogUtils.error(call.toString());
                super.onError(call, response, e);
                setRefreshing(false);
                // A failed load-more puts pageNum back to the failed page minus one, so page 2
                // failing resets it to 1 and the adapter can retry. A failed page 1 only stops the
                // spinner.
                if (page > 1) {
                    pageNum = page - 1;
                    adapter.loadMoreFail();
                }
            }
        });
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Sets the title again on every return to this screen, picking up any change to the stored
        // "SNAME".
        tvTitle.setText(SpUtils.getString(mContext, "SNAME", ""));
    }
}
