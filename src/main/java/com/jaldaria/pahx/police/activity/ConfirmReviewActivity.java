/*
 * Submits a review decision for one information record: the caller passes the screen title, the
 * input hint, the status value to send and the record bean through runActivity. On submit it posts
 * the user id, that status, the record's info id and the typed text, then parses the reply as a
 * ResultType. A result code of "200" counts as success: it sets RESULT_OK, closes the detail
 * screen held in AuditInfoDeatilActivity.mActivity when that is set, and finishes this screen; any
 * other reply shows a failure toast.
 */
package com.jaldaria.pahx.police.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;

import com.alibaba.fastjson.JSON;
import com.jaldaria.pahx.police.R;
import com.jaldaria.pahx.police.base.BaseActivity;
import com.jaldaria.pahx.police.bean.MineInfoDetailBean;
import com.jaldaria.pahx.police.bean.ResultType;
import com.jaldaria.pahx.police.callback.StringDialogCallback;
import com.jaldaria.pahx.police.utils.ActivityUtil;
import com.jaldaria.pahx.police.utils.SpUtils;
import com.jaldaria.pahx.police.utils.Urls;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.HttpParams;

import okhttp3.Call;
import okhttp3.Response;

/**
 * 审核意见：审核通过（status 1）或审核退回（status 5）
 */
public class ConfirmReviewActivity extends BaseActivity {
    public static final String TITLE = "TITLE";
    public static final String HINT = "HINT";
    public static final String STATUS = "STATUS";
    public static final String DETAIL_BEAN = "DETAIL_BEAN";

    private EditText etReview;
    private MineInfoDetailBean detailBean;

    /**
     * Packs the four values into extras under the keys above; detailBean travels as a Serializable
     * extra, which initData casts back to MineInfoDetailBean.
     */
    public static void runActivity(Context context, String title, String hint, String status, MineInfoDetailBean detailBean) {
        Intent intent = new Intent(context, ConfirmReviewActivity.class);
        intent.putExtra(TITLE, title);
        intent.putExtra(HINT, hint);
        intent.putExtra(STATUS, status);
        intent.putExtra(DETAIL_BEAN, detailBean);
        ActivityUtil.StartActivity(context, intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_confirmreview);
        initView();
        initData();
        initEvent();
    }

    @Override
    protected void initView() {
        super.initView();
        tvTitle.setText(getIntent().getStringExtra(TITLE));
        etReview = (EditText) findViewById(R.id.et_review);
        etReview.setHint(getIntent().getStringExtra(HINT));
    }

    @Override
    protected void initData() {
        // Read once here; submitReview dereferences it, so the DETAIL_BEAN extra must be present.
        detailBean = (MineInfoDetailBean) getIntent().getSerializableExtra(DETAIL_BEAN);
    }

    @Override
    protected void initEvent() {
        super.initEvent();
        findViewById(R.id.tv_submit).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                submitReview();
            }
        });
    }

    private void submitReview() {
        HttpParams params = new HttpParams();
        params.put("userid", SpUtils.getUserId(mContext));
        // Sent unchanged from the STATUS extra; this screen does not check its value.
        params.put("status", getIntent().getStringExtra(STATUS));
        params.put("infoId", detailBean.getResultData().getInfo_ID());
        // The text may be empty and is sent exactly as typed, including surrounding whitespace.
        params.put("backText", etReview.getText().toString());
        OkGo.post(Urls.CONFIRM_REVIEW)
                .params(params)
                .execute(new StringDialogCallback(mContext) {
                    @Override
                    public void onSuccess(String s, Call call, Response response) {
                        ResultType resultType = JSON.parseObject(s, ResultType.class);
                        // A reply that parses to null falls to the failure branch instead of
                        // throwing.
                        if (resultType != null && "200".equals(resultType.getResultCode())) {
                            showToast("操作成功");
                            setResult(RESULT_OK);
                            //关闭审核详情，审核列表随之刷新
                            if (AuditInfoDeatilActivity.mActivity != null) {
                                AuditInfoDeatilActivity.mActivity.setResult(RESULT_OK);
                                AuditInfoDeatilActivity.mActivity.finish();
                            }
                            ActivityUtil.finishActivity(mContext);
                        } else {
                            // The server's resultMsg is appended when a reply was parsed;
                            // otherwise only the fixed text is shown.
                            showToast("操作失败" + (resultType == null ? "" : resultType.getResultMsg()));
                        }
                    }
                });
    }
}
