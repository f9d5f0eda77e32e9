/*
 * Shows a web page for one item, given by a relative address, and lets the user post a comment on
 * it or open its comment list. runActivity stores the title, address, comment count and item id as
 * extras. onCreate then runs initView for the title and count, initData for WebView setup and
 * loading, and initEvent for the send key on the comment box. The progress bar tracks loading and
 * gives way to the comment bar at 100 percent. A non-empty comment is posted with the user and
 * item ids and the page closes on success, while back first steps through the WebView's history.
 */
package com.jaldaria.pahx.police.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.alibaba.fastjson.JSON;
import com.jaldaria.pahx.police.R;
import com.jaldaria.pahx.police.utils.Urls;
import com.jaldaria.pahx.police.base.BaseActivity;
import com.jaldaria.pahx.police.bean.ResultType;
import com.jaldaria.pahx.police.callback.StringDialogCallback;
import com.jaldaria.pahx.police.utils.ActivityUtil;
import com.jaldaria.pahx.police.utils.SpUtils;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.HttpParams;

import okhttp3.Call;
import okhttp3.Response;

public class WebViewActivity extends BaseActivity {
    public static final String URL = "url";
    public static final String TITLE = "title";
    public static final String COUNT = "count";
    public static final String DETAIL_ID = "detail_id";
    public static final int REFRESH = 2;
    @Bind(R.id.wv_advertisment)
    WebView webView;
    @Bind(R.id.pb)
    ProgressBar pb;
    @Bind(R.id.tv_commentCount)
    TextView tvCommentCount;
    @Bind(R.id.ll_comment)
    LinearLayout llCommect;
    @Bind(R.id.et_commecnt)
    EditText etCommect;

    /**
     * count is shown as is in the comment count view; id is the item id that is sent with comments
     * and handed to the comment list.
     */
    public static void runActivity(Context context, String title, String url, String count, String id) {
        Intent intent = new Intent(context, WebViewActivity.class);
        intent.putExtra(URL, url);
        intent.putExtra(TITLE, title);
        intent.putExtra(COUNT, count);
        intent.putExtra(DETAIL_ID, id);
        ActivityUtil.StartActivity(context, intent);
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_detail);
        initView();
        initData();
        initEvent();
    }

    @Override
    protected void initView() {
        super.initView();
        // Hides the base class's right menu on this screen.
        ivRightMenu.setVisibility(View.GONE);
        tvTitle.setText(getIntent().getStringExtra(TITLE));
        tvCommentCount.setText(getIntent().getStringExtra(COUNT));
    }

    @OnClick(R.id.btn_back)
    public void back() {
        ActivityUtil.finishActivity(this);
    }

    @Override
    protected void initData() {

        // 100 matches the 0 to 100 range that WebChromeClient reports, so the bar is full when the
        // page completes.
        pb.setMax(100);
        webView.setScrollContainer(false);
        //设置支持JavaScript
        WebSettings webSettings = webView.getSettings();
        webSettings.setJavaScriptEnabled(true);
        //设置可以支持缩放
        webSettings.setSupportZoom(true);
        //关闭内置缩放控件
        webSettings.setBuiltInZoomControls(false);
        //隐藏缩放按钮
        webSettings.setDisplayZoomControls(false);
        //设置为使用webview推荐的窗口
        webSettings.setUseWideViewPort(true);

        webSettings.setLoadWithOverviewMode(true);
        webSettings.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.SINGLE_COLUMN);
        webView.setWebChromeClient(new WebChromeClient() {
            @Override
            public void onProgressChanged(WebView view, int newProgress) {
                pb.setProgress(newProgress);
                // From then on the progress bar stays hidden and the comment bar visible; nothing
                // in this class reverses it, so later loads inside the WebView show no progress.
                if (newProgress >= 100) {
                    pb.setVisibility(View.GONE);
                    llCommect.setVisibility(View.VISIBLE);
                }
            }
        });
        //载入页面
        webView.setWebViewClient(new WebViewClient() {
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                view.loadUrl(url);
                return true;
            }

        });
        // The logged address ends in an "@" that is not part of the address loaded below.
        Log.e("加载的地址是", Urls.BASE_URL + getIntent().getStringExtra(URL) + "@");
        // The URL extra is relative and is appended to Urls.BASE_URL.
        webView.loadUrl(Urls.BASE_URL + getIntent().getStringExtra(URL));
    }

    @Override
    protected void initEvent() {
        super.initEvent();
        //监听软键盘发送回调
        etCommect.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // Only the send action is handled; any other action falls through to return false.
                if (actionId == EditorInfo.IME_ACTION_SEND) {
                    InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
                    // The keyboard is hidden before the text check, so it closes even when the
                    // text is empty.
                    imm.hideSoftInputFromWindow(getCurrentFocus().getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
                    //处理事件
                    String commentText = etCommect.getText().toString().trim();
                    // The check uses the trimmed text, so "   " counts as empty and only shows a
                    // hint.
                    if (TextUtils.isEmpty(commentText)) {
                        showToast(getString(R.string.search_empty_tips));
                    } else {
                        //发送 获取 数据
                        sendComment();
                    }
                }
                // Returning false leaves the action unconsumed, so the editor's default handling
                // still runs afterwards.
                return false;
            }
        });
    }

    /**
     * 发送评论
     */
    private void sendComment() {
        HttpParams ph = new HttpParams();
        ph.put("userId", SpUtils.getUserId(mContext));
        // Sends the text as typed, without the trim used for the empty check; " hi " keeps its
        // spaces.
        ph.put("content", etCommect.getText().toString());
        // Ties the comment to the item id passed into runActivity.
        ph.put("infomationId", getIntent().getStringExtra(DETAIL_ID));
        OkGo.post(Urls.SEND_COMMENT)
                .params(ph)
                .execute(new StringDialogCallback(mContext) {
                    @Override
                    public void onSuccess(String s, Call call, Response response) {
                        // An answer whose resultCode is "200" counts as success. On success the box
                        // is cleared, RESULT_OK is set and the page closes.
                        if ("200".equals(JSON.parseObject(s, ResultType.class).getResultCode())) {
                            showToast(getString(R.string.comment_succ));
                            etCommect.getText().clear();
                            setResult(Activity.RESULT_OK);
                            ActivityUtil.finishActivity(mContext);
                        } else {
                            showToast(getString(R.string.comment_fail));
                        }
                    }
                });
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back goes to the previous page in the WebView while it has history and consumes the key;
        // only when no history is left does the default handling close the activity.
        if ((keyCode == KeyEvent.KEYCODE_BACK) && webView.canGoBack()) {
            //返回键退回
            webView.goBack();
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Releases the WebView's resources when the activity ends; skipped when the field is null.
        if (webView != null) {
            webView.destroy();
        }
    }

    @OnClick(R.id.tv_commentCount)
    public void toCommentList() {
        // Opens the comment list for this item, passing the same id under "comment_id".
        Intent intent=new Intent(mContext,CommentListActivity.class);
        intent.putExtra("comment_id",getIntent().getStringExtra(DETAIL_ID));
        ActivityUtil.StartActivity(mContext,intent);
    }
}
