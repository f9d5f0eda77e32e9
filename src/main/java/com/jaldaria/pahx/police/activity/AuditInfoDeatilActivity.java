/*
 * Shows one news item fetched by the id in the DETAIL_ID extra and lets a reviewer pass it, return
 * it or not adopt it. getMineInfoDataFromNet fills the banner with image, video and voice slides
 * and fills in the title, time, content and address. The response is kept in tempDetailBean, which
 * banner taps and the pass and return buttons read, so those depend on the fetch having succeeded.
 * Pass and return hand off to ConfirmReviewActivity with status "1" or "5"; not-adopt asks for
 * confirmation, posts status "4" directly and finishes on a "200" code.
 */
package com.jaldaria.pahx.police.activity;

import android.app.Activity;
import android.content.Intent;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.alibaba.fastjson.JSON;
import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;
import com.jaldaria.pahx.police.R;
import com.jaldaria.pahx.police.utils.Urls;
import com.jaldaria.pahx.police.audio.AudioPlayer;
import com.jaldaria.pahx.police.base.BaseActivity;
import com.jaldaria.pahx.police.bean.BannerBean;
import com.jaldaria.pahx.police.bean.MineInfoDetailBean;
import com.jaldaria.pahx.police.bean.ResultType;
import com.jaldaria.pahx.police.callback.DialogCallback;
import com.jaldaria.pahx.police.callback.StringDialogCallback;
import com.jaldaria.pahx.police.utils.ActivityUtil;
import com.jaldaria.pahx.police.utils.GlideImageLoader;
import com.jaldaria.pahx.police.utils.SpUtils;
import com.jaldaria.pahx.police.utils.TimeUtils;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.HttpParams;
import com.youth.banner.Banner;
import com.youth.banner.listener.OnBannerListener;

import java.util.ArrayList;

import okhttp3.Call;
import okhttp3.Response;

/**
 * 新闻详情页面
 */
public class AuditInfoDeatilActivity extends BaseActivity {
    @Bind(R.id.banner)
    Banner banner;
    @Bind(R.id.tv_deatiltitle)
    TextView tvDeatiltitle;
    @Bind(R.id.tv_deatiltime)
    TextView tvDeatiltime;
    @Bind(R.id.tv_detailconten)
    TextView tvDetailcontent;
    @Bind(R.id.tv_detailaddress)
    TextView tvDetailaddress;

    /**
     * Each entry carries an image URL plus two string flags, "true" or "false", marking it as the
     * video slide or the voice slide. OnBannerClick reads the flags by slide position.
     */
    private ArrayList<BannerBean> bannerList = new ArrayList<>();
    /**
     * Null until the detail request succeeds; the pass and return buttons check for this before
     * opening the review screen.
     */
    private MineInfoDetailBean tempDetailBean;

    /**
     * Points at the most recently created instance, so other code can reach or close it without
     * holding a reference.
     */
    public static Activity mActivity;
    public static final String DETAIL_ID = "DETAIL_ID";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_auditinfodetail);
        mActivity = this;
        initView();
        initData();
        initEvent();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Clears the static only if it still points here, so an older instance destroyed after a
        // newer one was created does not wipe the newer reference.
        if (mActivity == this) {
            mActivity = null;
        }
    }

    @Override
    protected void initView() {
        super.initView();
        tvTitle.setText("新闻详情");
        //设置Banner
        banner.setBannerStyle(1);
        banner.setImageLoader(new GlideImageLoader());
        banner.setIndicatorGravity(7);
    }

    @Override
    protected void initData() {
        getMineInfoDataFromNet();
    }

    @Override
    protected void initEvent() {
        super.initEvent();
        banner.setOnBannerListener(new OnBannerListener() {
            @Override
            public void OnBannerClick(int position) {
                //去播放视频
                if(bannerList.get(position).getVedioUrl().equals("true")){
                    // A video slide opens PlayVedioActivity with the first video path passed as
                    // the "path" extra.
                    Intent intent = new Intent(mContext, PlayVedioActivity.class);
                    intent.putExtra("path", "" + tempDetailBean.getResultData().getVedioPath().get(0));
                    Log.e("视频地址是",""+ tempDetailBean.getResultData().getVedioPath().get(0));
                    ActivityUtil.StartActivity(mContext, intent);
                }else if(bannerList.get(position).getVoiceUrl().equals("true")){
                    //播放录音
                    AudioPlayer.playSound("" + tempDetailBean.getResultData().getVoicePath().get(0), new MediaPlayer.OnCompletionListener() {
                        @Override
                        public void onCompletion(MediaPlayer played) {
                        }
                    });
                    //停止Banner轮播
                    banner.stopAutoPlay();
                }else {
                    // An ordinary image slide restarts auto-play. This is how the carousel resumes
                    // after a voice slide stopped it, because the audio completion listener does
                    // nothing.
                    banner.startAutoPlay();
                }
            }
        });
    }

    //获取网络上面信息详情数据
    private void getMineInfoDataFromNet() {
        // The item id sent as infoId comes straight from the DETAIL_ID extra.
        HttpParams params = new HttpParams();
        params.put("infoId", getIntent().getStringExtra(DETAIL_ID));
        OkGo.post(Urls.MINE_INFO_DETAIL)
                .params(params)
                .execute(new DialogCallback<MineInfoDetailBean>(mContext, MineInfoDetailBean.class) {
                    @Override
                    public void onSuccess(MineInfoDetailBean mineInfoDetailBean, Call call, Response response) {
                        tempDetailBean = mineInfoDetailBean;
                        // Clearing first makes the slides match only this response.
                        bannerList.clear();
                        //网络返回的出来结果放入到实体类中去
                        for (int i = 0; i < mineInfoDetailBean.getResultData().getImageList().size(); i++) {
                            // Slides are ordered as images, then the video slide, then the voice
                            // slide. For example, two images plus a video cover gives positions 0
                            // and 1 for images and 2 for the video.
                            BannerBean bean = new BannerBean("" + mineInfoDetailBean.getResultData().getImageList().get(i), "false","false");
                            bannerList.add(bean);
                        }
                        if (!TextUtils.isEmpty(mineInfoDetailBean.getResultData().getVedio_Image())) {//如果字段有值，它就总是显示，再对照地址去打开视频或录音详情
                            // The video cover is added whenever Vedio_Image is non-empty; a tap
                            // then opens the first entry of getVedioPath.
                            BannerBean vedioBean = new BannerBean("" + mineInfoDetailBean.getResultData().getVedio_Image(), "true","false");
                            bannerList.add(vedioBean);
                        }
                        if (!TextUtils.isEmpty(mineInfoDetailBean.getResultData().getVoice_Image())) {//如果字段有值，它就总是显示，再对照地址去打开视频或录音详情
                            // The voice cover is flagged only as voice, so a tap plays the first
                            // entry of getVoicePath.
                            BannerBean voiceBbean = new BannerBean("" + mineInfoDetailBean.getResultData().getVoice_Image(), "false","true");
                            bannerList.add(voiceBbean);
                        }
                        // The images are set before start() so the carousel begins with the full
                        // slide list.
                        banner.setImages(bannerList);
                        banner.start();
                        //如果图片列表和视频列表和语音列表都没有东西，就把Banner隐藏
                        if (mineInfoDetailBean.getResultData().getImageList().size() == 0 && mineInfoDetailBean.getResultData().getVedioPath() == null && mineInfoDetailBean.getResultData().getVoicePath() == null) {
                            // The banner is hidden only when there are no images and both path
                            // lists are null; an empty but non-null path list keeps it visible.
                            banner.setVisibility(View.GONE);
                        }
                        //设置标题
                        tvDeatiltitle.setText(mineInfoDetailBean.getResultData().getInfo_Title());
                        //设置发布时间
                        tvDeatiltime.setText(TimeUtils.formatTime(mineInfoDetailBean.getResultData().getInfo_Discovery_Time()) + "发布");
                        //设置内容
                        tvDetailcontent.setText(mineInfoDetailBean.getResultData().getInfo_Content());
                        //设置地址
                        tvDetailaddress.setText("地址：" + mineInfoDetailBean.getResultData().getInfo_Discovery_Place());
                    }
                });
    }

    //审核通过，审核退回，或者不采纳
    @OnClick({R.id.tv_pass, R.id.tv_back,R.id.tv_notadopt})
    public void onClick(View view) {
        // Pass and return open the review screen, while not-adopt stays here behind a confirmation
        // dialog.
        switch (view.getId()) {
            case R.id.tv_pass:
                // Taps made before the detail has loaded do nothing. Pass sends status "1"
                // together with the loaded detail.
                if (tempDetailBean != null)
                    ConfirmReviewActivity.runActivity(mContext, "审核通过", "请填写通过意见", "1", tempDetailBean);
                break;
            case R.id.tv_back:
                // Return sends status "5" with a prompt asking for the reason.
                if (tempDetailBean != null)
                    ConfirmReviewActivity.runActivity(mContext, "审核退回", "请填写退回原因", "5", tempDetailBean);
                break;
            case R.id.tv_notadopt:
                //提示是否不采纳对话框
                showDialog("确定不采纳此条消息吗？");
                break;
        }
    }

    /**
     * The negative button only dismisses the dialog; only the positive button sends the not-adopt
     * request.
     */
    private void showDialog(String content) {
        new MaterialDialog.Builder(mContext)
                .title(R.string.dialog_tips)
                .content(content)
                .positiveText(R.string.dialog_confirm)
                .positiveColor(mContext.getResources().getColor(R.color.color_main))
                .negativeText(R.string.dialog_cancel)
                .negativeColor(mContext.getResources().getColor(R.color.color_main))
                .onPositive(new MaterialDialog.SingleButtonCallback() {
                    @Override
                    public void onClick(MaterialDialog dialog, DialogAction which) {
                        notAdoptMsg();
                    }
                }).show();
    }

    //不采纳此条消息
    private void notAdoptMsg() {
        // Sends status "4" with an empty backText, the stored user id, and the same DETAIL_ID item
        // id used for loading.
        HttpParams params = new HttpParams();
        params.put("userid", SpUtils.getUserId(mContext));
        params.put("status", "4");
        params.put("infoId", getIntent().getStringExtra(DETAIL_ID));
        params.put("backText", "");
        OkGo.post(Urls.CONFIRM_REVIEW)
                .params(params)
                .execute(new StringDialogCallback(mContext) {
                    @Override
                    public void onSuccess(String s, Call call, Response response) {
                        // Comparing from the "200" literal keeps a null result code on the failure
                        // branch. On failure the raw response text is shown in the toast.
                        if ("200".equals(JSON.parseObject(s, ResultType.class).getResultCode())) {
                            showToast("操作成功，该条信息将退回给信息员");
                            // Reports success to the starting activity before this screen is
                            // finished.
                            setResult(RESULT_OK);
                            ActivityUtil.finishActivity(mContext);
                        } else {
                            showToast("操作失败" + s);
                        }
                    }
                });
    }

}
