/*
 * Shows one task record: its title, start and end time, content, release staff and an image
 * carousel. runActivity packs the strings into a String[] extra and the image URLs into a
 * serializable extra. initView, called from onCreate, reads both back, fills the text views and
 * passes the URLs to the banner as BannerBean items. initData and initEvent add nothing beyond the
 * base class.
 */
package com.jaldaria.pahx.police.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.widget.TextView;

import butterknife.Bind;

import com.jaldaria.pahx.police.R;
import com.jaldaria.pahx.police.base.BaseActivity;
import com.jaldaria.pahx.police.bean.BannerBean;
import com.jaldaria.pahx.police.utils.ActivityUtil;
import com.jaldaria.pahx.police.utils.GlideImageLoader;
import com.jaldaria.pahx.police.utils.TimeUtils;
import com.youth.banner.Banner;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class TaskRecordDetailActivity extends BaseActivity {
    public static final String DETAIL_INFO = "detail_info";
    public static final String DETAIL_IMAGE = "detail_image";

    @Bind(R.id.banner)
    Banner banner;
    @Bind(R.id.tv_deatiltitle)
    TextView tvDeatiltitle;
    @Bind(R.id.tv_taskstarttime)
    TextView tvTaskstartTime;
    @Bind(R.id.tv_taskendtime)
    TextView tvTaskendtime;
    @Bind(R.id.tv_detailconten)
    TextView tvDetailcontent;
    @Bind(R.id.tv_release_staff)
    TextView tvReleaseStaff;

    /**
     * Banner items built from the intent's image URLs; filled once in initView.
     */
    private ArrayList<BannerBean> imageList = new ArrayList<>();

    /**
     * Info must hold at least five strings, in the order title, start, end, content, target,
     * because initView reads them by index. imageList is cast to Serializable here and read back
     * as ArrayList<String> later, so callers pass an ArrayList.
     */
    public static void runActivity(Context context, List<String> imageList, String... Info) {
        Intent intent = new Intent(context, TaskRecordDetailActivity.class);
        intent.putExtra(DETAIL_INFO, Info);
        intent.putExtra(DETAIL_IMAGE, (Serializable) imageList);
        ActivityUtil.StartActivity(context, intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_taskdetail);
        initView();
        initData();
        initEvent();
    }

    @Override
    protected void initView() {
        super.initView();
        tvTitle.setText("任务详情");

        String[] detail = getIntent().getStringArrayExtra(DETAIL_INFO);
        tvDeatiltitle.setText(detail[0]);
        // Indexes 1 and 2 must parse as long; a non-numeric string throws NumberFormatException
        // here.
        tvTaskstartTime.setText(TimeUtils.formatTime(Long.parseLong(detail[1]))+"开始");
        tvTaskendtime.setText(TimeUtils.formatTime(Long.parseLong(detail[2]))+"结束");
        tvDetailcontent.setText(detail[3]);
        // Strips every "/", "[" and "]" from the target text, e.g. "[A/B]" becomes "AB". An empty
        // list's text "[]" leaves nothing, so the fallback label is shown.
        if (!TextUtils.isEmpty(detail[4].replaceAll("/", "").replace("[", "").replaceAll("]", ""))) {
            tvReleaseStaff.setText(detail[4].replaceAll("/", "").replace("[", "").replaceAll("]", ""));
        } else {
            tvReleaseStaff.setText("全体");
        }
        // The extra must be present; without it this is null and the loop below throws.
        ArrayList<String> intentImageList = (ArrayList<String>) getIntent().getSerializableExtra(DETAIL_IMAGE);

        //page中使用
        for (int i = 0; i < intentImageList.size(); i++) {
            // Only the URL is filled; the other two fields are empty strings.
            BannerBean bannerBean = new BannerBean("" + intentImageList.get(i), "", "");
            imageList.add(bannerBean);
        }

        //banner--start
        //设置banner样式
        banner.setBannerStyle(1);
        //设置图片加载器
        banner.setImageLoader(new GlideImageLoader());
        //设置指示器位置（当banner模式中有指示器时）
        banner.setIndicatorGravity(7);
        //设置图片集合
        banner.setImages(imageList);
        //banner设置方法全部调用完毕时最后调用
        banner.start();
        //banner-end
    }

    @Override
    protected void initData() {
    }

    @Override
    protected void initEvent() {
        super.initEvent();
    }
}
