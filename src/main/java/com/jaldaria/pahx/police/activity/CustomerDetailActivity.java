/*
 * Shows one record read-only, fetched by the DETAIL_ID extra. When HOME_TYPE is "tasktype" it
 * loads from the home detail endpoint as a HomeInfoDetailBean and hides the address line;
 * otherwise it loads from the mine detail endpoint as a MineInfoDetailBean and shows the discovery
 * place. Both branches fill the same title, time and content views and pass the image list to
 * setImages, which feeds the banner or hides it. The page title joins the MSG_STATE and
 * CHILDREN_STATE extras.
 */
package com.jaldaria.pahx.police.activity;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.jaldaria.pahx.police.R;
import com.jaldaria.pahx.police.base.BaseActivity;
import com.jaldaria.pahx.police.bean.BannerBean;
import com.jaldaria.pahx.police.bean.HomeInfoDetailBean;
import com.jaldaria.pahx.police.bean.MineInfoDetailBean;
import com.jaldaria.pahx.police.callback.DialogCallback;
import com.jaldaria.pahx.police.utils.GlideImageLoader;
import com.jaldaria.pahx.police.utils.TimeUtils;
import com.jaldaria.pahx.police.utils.Urls;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.HttpParams;
import com.youth.banner.Banner;

import java.util.ArrayList;
import java.util.List;

import okhttp3.Call;
import okhttp3.Response;

/**
 * 信息详情（只查看）：首页约见任务（HOME_TYPE 为 tasktype）或我的信息记录
 */
public class CustomerDetailActivity extends BaseActivity {
    public static final String DETAIL_ID = "DETAIL_ID";
    public static final String MSG_STATE = "MSG_STATE";
    public static final String HOME_TYPE = "HOME_TYPE";
    public static final String CHILDREN_STATE = "CHILDREN_STATE";

    private Banner banner;
    private TextView tvDeatiltitle;
    private TextView tvDeatiltime;
    private TextView tvDetailcontent;
    private TextView tvDetailaddress;

    /**
     * Reused banner data; setImages clears it before each fill.
     */
    private ArrayList<BannerBean> bannerList = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_customerdetail);
        initView();
        initData();
        initEvent();
    }

    @Override
    protected void initView() {
        super.initView();
        //标题：信息状态（有类别时加上类别）
        StringBuilder heading = new StringBuilder();
        String[] states = {getIntent().getStringExtra(MSG_STATE), getIntent().getStringExtra(CHILDREN_STATE)};
        // Empty or missing states are skipped, and the separator goes only between two present
        // parts. Example: "已通过" and "盗抢" give "已通过 · 盗抢"; a missing first state gives just "盗抢";
        // neither gives an empty title.
        for (String state : states) {
            if (!TextUtils.isEmpty(state)) {
                heading.append(heading.length() == 0 ? "" : " · ").append(state);
            }
        }
        tvTitle.setText(heading.toString());
        banner = (Banner) findViewById(R.id.banner);
        tvDeatiltitle = (TextView) findViewById(R.id.tv_deatiltitle);
        tvDeatiltime = (TextView) findViewById(R.id.tv_deatiltime);
        tvDetailcontent = (TextView) findViewById(R.id.tv_detailconten);
        tvDetailaddress = (TextView) findViewById(R.id.tv_detailaddress);
        banner.setBannerStyle(1);
        banner.setImageLoader(new GlideImageLoader());
        banner.setIndicatorGravity(7);
    }

    @Override
    protected void initData() {
        HttpParams params = new HttpParams();
        params.put("infoId", getIntent().getStringExtra(DETAIL_ID));
        // The constant is on the left, so a missing HOME_TYPE extra (null) selects the else branch
        // rather than throwing.
        if ("tasktype".equals(getIntent().getStringExtra(HOME_TYPE))) {
            OkGo.post(Urls.HOME_INFO_DETAIL)
                    .params(params)
                    .execute(new DialogCallback<HomeInfoDetailBean>(mContext, HomeInfoDetailBean.class) {
                        @Override
                        public void onSuccess(HomeInfoDetailBean homeInfoDetailBean, Call call, Response response) {
                            HomeInfoDetailBean.ResultdataBean data = homeInfoDetailBean.getResultdata();
                            setImages(data.getImageList());
                            tvDeatiltitle.setText(data.getTask_Title());
                            // Both branches format the raw time with TimeUtils.formatTime and
                            // append the same fixed suffix.
                            tvDeatiltime.setText(TimeUtils.formatTime(data.getCreate_Time()) + "发布");
                            tvDetailcontent.setText(data.getTask_Content());
                            //约见任务没有地址
                            tvDetailaddress.setVisibility(View.GONE);
                        }
                    });
        } else {
            OkGo.post(Urls.MINE_INFO_DETAIL)
                    .params(params)
                    .execute(new DialogCallback<MineInfoDetailBean>(mContext, MineInfoDetailBean.class) {
                        @Override
                        public void onSuccess(MineInfoDetailBean mineInfoDetailBean, Call call, Response response) {
                            MineInfoDetailBean.ResultDataBean data = mineInfoDetailBean.getResultData();
                            setImages(data.getImageList());
                            tvDeatiltitle.setText(data.getInfo_Title());
                            tvDeatiltime.setText(TimeUtils.formatTime(data.getInfo_Discovery_Time()) + "发布");
                            tvDetailcontent.setText(data.getInfo_Content());
                            tvDetailaddress.setText("地址：" + data.getInfo_Discovery_Place());
                        }
                    });
        }
    }

    //图片轮播，没有图片时隐藏
    private void setImages(List<String> imageList) {
        // Cleared first so images from an earlier call are not kept alongside the new ones.
        bannerList.clear();
        if (imageList != null) {
            for (int i = 0; i < imageList.size(); i++) {
                // Concatenating with "" turns each entry into a String; a null entry becomes the
                // text "null".
                bannerList.add(new BannerBean("" + imageList.get(i), "false", "false"));
            }
        }
        // A null or empty list leaves bannerList empty, so the banner is hidden instead of started
        // with no images.
        if (bannerList.size() == 0) {
            banner.setVisibility(View.GONE);
        } else {
            banner.setImages(bannerList);
            banner.start();
        }
    }
}
