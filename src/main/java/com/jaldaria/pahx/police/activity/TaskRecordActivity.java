/*
 * Shows the task records for the officer id saved under police_id as a paged list, with pull to
 * refresh and load more. onCreate runs initView, then initData, then initEvent: initView sets up
 * the list and the spinner, initData attaches the adapter to that list and fetches the first page
 * through onRefresh, and initEvent adds row clicks. The shared pageNum field picks the page.
 * onRefresh sets it to 1, onLoadMoreRequested raises it, and getDataFromNet posts it; the answer
 * replaces the rows for page 1 or appends them for later pages, then switches between the list and
 * the empty text.
 */
package com.jaldaria.pahx.police.activity;

import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Bind;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.jaldaria.pahx.police.R;
import com.jaldaria.pahx.police.utils.Urls;
import com.jaldaria.pahx.police.adapter.TaskRecordAdapter;
import com.jaldaria.pahx.police.base.BaseActivity;
import com.jaldaria.pahx.police.bean.TaskRecordBean;
import com.jaldaria.pahx.police.callback.DialogCallback;
import com.jaldaria.pahx.police.utils.SpUtils;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.HttpParams;

import okhttp3.Call;
import okhttp3.Response;

public class TaskRecordActivity extends BaseActivity implements SwipeRefreshLayout.OnRefreshListener, BaseQuickAdapter.RequestLoadMoreListener {

    @Bind(R.id.tv_taskempty)
    TextView tvInfoempty;
    @Bind(R.id.refresh_minecollect)
    SwipeRefreshLayout mSwipeRefreshLayout;
    @Bind(R.id.recycler_minecollect)
    RecyclerView mRecyclerView;

    private TaskRecordAdapter mainAdapter;

    /**
     * Page sent with the next request: 1 after a refresh and one higher per load more, e.g. 1 → 2
     * → 3.
     */
    private int pageNum = 1;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_taskrecord);

        initView();
        initData();
        initEvent();
    }

    @Override
    protected void initView() {
        super.initView();
        tvTitle.setText(R.string.mine_collect_title);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(mContext));
        mSwipeRefreshLayout.setColorSchemeColors(getResources().getColor(R.color.color_main));
        mSwipeRefreshLayout.setOnRefreshListener(this);


    }

    @Override
    protected void initData() {
        // Starts with no rows; they arrive from the onRefresh call below. Load more calls back
        // onLoadMoreRequested on this activity.
        mainAdapter = new TaskRecordAdapter(null);
        mainAdapter.setOnLoadMoreListener(this);
        mainAdapter.setEnableLoadMore(true);
        mRecyclerView.setAdapter(mainAdapter);

        // Fetches page 1 without starting the spinner, since nothing here calls
        // setRefreshing(true).
        onRefresh();

    }

    @Override
    protected void initEvent() {
        super.initEvent();
        // The position indexes mainAdapter.getData() directly. The strings go out in the order
        // title, start, end, content, target, image list text, and TaskRecordDetailActivity reads
        // them back by index 0 to 4. Start and end become strings via + "" so the detail screen
        // can parse them back as long.
        mRecyclerView.addOnItemTouchListener(new OnItemClickListener() {
            @Override
            public void onSimpleItemClick(BaseQuickAdapter adapter, View view, int position) {
                //要展示的网络图片的URL

                TaskRecordDetailActivity.runActivity(mContext,
                        mainAdapter.getData().get(position).getImageList(),
                        mainAdapter.getData().get(position).getTask_Title(),
                        mainAdapter.getData().get(position).getTask_TimeLimit_Start() + "",
                        mainAdapter.getData().get(position).getTask_TimeLimit_End() + "",
                        mainAdapter.getData().get(position).getTask_Content(),
                        mainAdapter.getData().get(position).getTask_Target(),
                        mainAdapter.getData().get(position).getImageList().toString());

            }
        });
    }

    /**
     * 刷新
     *
     * @param refreshing
     */
    private void setRefreshing(final boolean refreshing) {
        // Posting runs the change from the view's message queue rather than inline; the null check
        // skips it once unbind has cleared the field.
        if (mSwipeRefreshLayout != null) {
            mSwipeRefreshLayout.post(new Runnable() {
                @Override
                public void run() {
                    mSwipeRefreshLayout.setRefreshing(refreshing);
                }
            });
        }

    }

    @Override
    public void onRefresh() {
        // Resetting to 1 makes the answer replace the list instead of appending to it.
        pageNum = 1;
        getDataFromNet();
    }

    @Override
    public void onLoadMoreRequested() {
        pageNum++;
        getDataFromNet();
    }

    /**
     * 网络获取任务
     */
    private void getDataFromNet() {
        // Posts the officer id saved under police_id (an empty string when none is saved), the
        // current page and a page size of 10.
        HttpParams ph = new HttpParams();
        ph.put("buildingPoliceid", SpUtils.getString(mContext, "police_id", ""));
        ph.put("page", pageNum);
        ph.put("pageSize", "10");
        // Copies the page into a final local so the callback knows which page it answers even if
        // pageNum has moved by then, e.g. a refresh made while page 3 is loading.
        final int page = pageNum;
        OkGo.post(Urls.TASK_RECORD)
                .params(ph)
                .execute(new DialogCallback<TaskRecordBean>(mContext, TaskRecordBean.class) {
                    @Override
                    public void onSuccess(final TaskRecordBean taskRecordBean, Call call, Response response) {
                        setRefreshing(false);

                        // Page 1 replaces every row; any other page appends.
                        if (page == 1) {
                            mainAdapter.setNewData(taskRecordBean.getResultData());
                        } else {

                            // Later pages are added after 1000 ms. loadMoreComplete ends the
                            // loading state, and an empty page then calls loadMoreEnd so no
                            // further load more is asked for.
                            mRecyclerView.postDelayed(new Runnable() {
                                public void run() {
                                    mainAdapter.addData(taskRecordBean.getResultData());
                                    mainAdapter.loadMoreComplete();
                                    if (taskRecordBean.getResultData().size() == 0) {
                                        mainAdapter.loadMoreEnd();
                                    }

                                }
                            }, 1000);

                        }
                        // For page 1 this sees the new rows. For later pages it runs before the
                        // delayed add, so it sees the rows already shown. An empty list shows the
                        // empty text and hides the list.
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
                        // Stops the spinner; the list keeps its current contents and a failed later page is
                        // asked again at the next load more.
                        setRefreshing(false);
                        // Example: page 3 fails, pageNum becomes 2, and the next load more raises
                        // it back to 3. Using page - 1 instead of decrementing pageNum keeps this
                        // right even if pageNum changed in the meantime. A failed page 1 changes
                        // no paging state.
                        if (page > 1) {
                            pageNum = page - 1;
                            mainAdapter.loadMoreFail();
                        }
                    }
                });
    }

}
