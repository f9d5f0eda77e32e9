/*
 * Lets a user search people by name within the task given by the "SID" extra and add a chosen
 * person to that task. The menu icon opens a search dialog whose keyword goes to getDataFromNet.
 * The parsed result replaces addpersonallist and the adapter data, and the empty-state text swaps
 * places with the list. Tapping a row asks for confirmation, then posts that person's USERID with
 * the same sid; a "200" result code sets RESULT_OK and closes the screen. onCreate runs initView,
 * initData and initEvent in that order after setContentView, so the RecyclerView has its layout
 * manager before the adapter is attached.
 */
package com.jaldaria.pahx.police.activity;

import android.os.Bundle;
import android.support.v7.widget.DividerItemDecoration;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import cn.qqtheme.framework.util.LogUtils;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;
import com.alibaba.fastjson.JSON;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.jaldaria.pahx.police.R;
import com.jaldaria.pahx.police.utils.Urls;
import com.jaldaria.pahx.police.adapter.AddPersonalAdapter;
import com.jaldaria.pahx.police.base.BaseActivity;
import com.jaldaria.pahx.police.bean.AddUserBean;
import com.jaldaria.pahx.police.bean.ResultType;
import com.jaldaria.pahx.police.callback.StringDialogCallback;
import com.jaldaria.pahx.police.utils.ActivityUtil;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.HttpParams;
import com.wyt.searchbox.SearchFragment;
import com.wyt.searchbox.custom.IOnSearchClickListener;

import java.util.ArrayList;
import java.util.List;

import okhttp3.Call;
import okhttp3.Response;

/**
 * 增加人员--根据人员姓名进行搜索
 */
public class AddPerosnalActivity extends BaseActivity {

    @Bind(R.id.tv_addpersonal_search)
    TextView tv_addpersonal_search;
    @Bind(R.id.rv_addpersonal)
    RecyclerView rvaddpersonal;
    @Bind(R.id.tv_infoempty)
    TextView tvInfoempty;

    /**
     * Holds the latest search result. Row taps index into it by position, so it must be the same
     * list the adapter shows; it starts empty while the adapter starts with null data.
     */
    private List<AddUserBean.ResultdataBean> addpersonallist = new ArrayList<>();
    private AddPersonalAdapter addpersonadapter;
    /**
     * The task id from the "SID" extra, sent as commsId with both the search request and the add
     * request.
     */
    private String sid;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_addpersonne);
        initView();
        initData();
        initEvent();
    }

    @Override
    protected void initView() {
        super.initView();
        tvTitle.setText("增加人员");
        // Turns the inherited right menu icon into a search button; its click reaches
        // addPersonalClick through the view binder.
        ivRightMenu.setVisibility(View.VISIBLE);
        ivRightMenu.setBackgroundResource(R.mipmap.searchs);
        LinearLayoutManager layoutManager = new LinearLayoutManager(mContext);
        rvaddpersonal.setLayoutManager(layoutManager);
        rvaddpersonal.addItemDecoration(new DividerItemDecoration(mContext, DividerItemDecoration.VERTICAL));
    }

    @Override
    protected void initData() {
        sid = getIntent().getStringExtra("SID");
        // No rows are shown until the first successful search calls setNewData.
        addpersonadapter = new AddPersonalAdapter(null);
        rvaddpersonal.setAdapter(addpersonadapter);
    }

    @Override
    protected void initEvent() {
        super.initEvent();
        // The tapped position is used both for the dialog text and, on confirm, for the person id,
        // both read from addpersonallist.
        rvaddpersonal.addOnItemTouchListener(new OnItemClickListener() {
            @Override
            public void onSimpleItemClick(BaseQuickAdapter adapter, View view, final int position) {
                new MaterialDialog.Builder(mContext)
                        .title(R.string.dialog_tips)
                        .content("确定增加" + addpersonallist.get(position).getUsername() + "么？")
                        .positiveText(R.string.dialog_confirm)
                        .positiveColor(mContext.getResources().getColor(R.color.color_main))
                        .negativeText(R.string.dialog_cancel)
                        .negativeColor(mContext.getResources().getColor(R.color.color_main))
                        .onPositive(new MaterialDialog.SingleButtonCallback() {
                            @Override
                            public void onClick(MaterialDialog dialog, DialogAction which) {
                                // The list is read when Confirm is pressed, not when the row was
                                // tapped, so the position is applied to whatever list the field
                                // holds at that moment.
                                getAddDataFromNet(addpersonallist.get(position).getUSERID());

                            }
                        })
                        .show();
            }
        });
    }

    //获取点击监听
    @OnClick({R.id.iv_right_menu})
    public void addPersonalClick(View v) {
        switch (v.getId()) {
            case R.id.iv_right_menu:
                SearchFragment searchFragment = SearchFragment.newInstance();
                searchFragment.setOnSearchClickListener(new IOnSearchClickListener() {
                    @Override
                    public void OnSearchClick(String keyword) {
                        // An empty keyword only shows a toast and sends no request.
                        if (keyword.equals("") || keyword.equals(null)) {
                            showToast("输入内容不能为空");
                            return;
                        }
                        getDataFromNet(keyword);
                    }
                });
                // The tag "SearchFragment" names this dialog in the fragment manager; each tap
                // creates and shows a new instance.
                searchFragment.show(getSupportFragmentManager(), "SearchFragment");
                break;
        }
    }

    /**
     * 开始请求查找的数据
     *
     * @param content 关键字
     */
    private void getDataFromNet(final String content) {
        // Search parameters are the task id (commsId) and the typed keyword (personSE).
        HttpParams ph = new HttpParams();
        ph.put("commsId", sid);
        ph.put("personSE", content);
        OkGo.post(Urls.FIND_PERSONAL_BY_NAME)
                .params(ph)
                .execute(new StringDialogCallback(mContext) {
                    @Override
                    public void onSuccess(String s, Call call, Response response) {
                        // The keyword label changes only when a response arrives; a failed search
                        // leaves the previous label and rows in place.
                        tv_addpersonal_search.setText("关键字 : " + content);
                        AddUserBean addpersonalBean = JSON.parseObject(s, AddUserBean.class);
                        // The field is reassigned rather than filled, so later row taps and the
                        // adapter both see this new list.
                        addpersonallist = addpersonalBean.getResultdata();
                        addpersonadapter.setNewData(addpersonallist);
                        // The binder's unbind nulls these views, so the visibility swap is skipped
                        // if they are already cleared when the response arrives.
                        if (tvInfoempty != null && rvaddpersonal != null) {
                            // For example, zero results show tvInfoempty and hide the list; three
                            // results hide the text and show three rows.
                            if (addpersonadapter.getData().size() == 0) {
                                tvInfoempty.setVisibility(View.VISIBLE);
                                rvaddpersonal.setVisibility(View.GONE);
                            } else {
                                tvInfoempty.setVisibility(View.GONE);
                                rvaddpersonal.setVisibility(View.VISIBLE);
                            }
                        }
                    }

                    @Override
                    public void onError(Call call, Response response, Exception e) {
                        // Logs the failed call, then lets StringDialogCallback do its own error
                        // handling.
                        LogUtils.error(call.toString());
                        super.onError(call, response, e);
                    }
                });
    }

    //添加搜索到的人员信息到当前任务人员列表
    private void getAddDataFromNet(String personId) {
        // Adds the chosen person to the task by sending the same commsId together with personId.
        HttpParams ph = new HttpParams();
        ph.put("commsId", sid);
        ph.put("personId", personId);
        OkGo.post(Urls.ADD_PERSONAL_BY_NAME)
                .params(ph)
                .execute(new StringDialogCallback(mContext) {
                    @Override
                    public void onSuccess(String s, Call call, Response response) {
                        ResultType resultType = JSON.parseObject(s, ResultType.class);
                        // The server's message is shown for every response, whether the code means
                        // success or failure.
                        showToast(resultType.getResultMsg());
                        // Only a result code of "200" reports success to the caller and closes the
                        // screen; other codes keep it open for another choice.
                        if (resultType.getResultCode().equals("200")) {
                            setResult(RESULT_OK);
                            ActivityUtil.finishActivity(mContext);
                        }
                    }

                    @Override
                    public void onError(Call call, Response response, Exception e) {
                        LogUtils.error(call.toString());
                        super.onError(call, response, e);
                    }
                });


    }
}
