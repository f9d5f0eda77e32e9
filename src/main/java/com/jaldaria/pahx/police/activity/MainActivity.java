/*
 * Hosts the bottom tabs (home, address list and mine) plus a publish button that opens a
 * PublishPopupWindow. The home tab is a ViewPager of four NewsTabListFragments built once in
 * initView; the address and mine fragments are created on first tap and swapped into a frame by
 * selectTab, which also toggles the home layout. On start, initData asks the server for version
 * info and shows an update dialog when the server marks the update as forced and isNewer finds its
 * version above the installed one.
 */
package com.jaldaria.pahx.police.activity;

import android.app.Dialog;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentTransaction;
import android.support.v4.view.ViewPager;
import android.view.Gravity;
import android.view.View;
import android.widget.TextView;

import com.alibaba.fastjson.JSON;
import com.jaldaria.pahx.police.R;
import com.jaldaria.pahx.police.adapter.TabPagerAdapter;
import com.jaldaria.pahx.police.base.BaseActivity;
import com.jaldaria.pahx.police.bean.UpdateBean;
import com.jaldaria.pahx.police.fragment.AddressListFragment;
import com.jaldaria.pahx.police.fragment.MineFragment;
import com.jaldaria.pahx.police.fragment.NewsTabListFragment;
import com.jaldaria.pahx.police.utils.Urls;
import com.jaldaria.pahx.police.view.PublishPopupWindow;
import com.jaldaria.pahx.police.view.UpdateMustDialog;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.StringCallback;

import java.util.ArrayList;
import java.util.List;

import okhttp3.Call;
import okhttp3.Response;

/**
 * 主界面：首页（各类信息列表）、通讯录、发布、我的
 */
public class MainActivity extends BaseActivity implements View.OnClickListener {
    //首页列表类型：1采集信息审核 2盗抢行为 3约见任务 4疑似盗抢
    private static final String[] HOME_TYPE_IDS = {"1", "2", "3", "4"};
    /**
     * Titles for HOME_TYPE_IDS at the same index; both arrays must stay the same length.
     */
    private static final int[] HOME_TYPE_TITLES = {R.string.home_tab_review, R.string.home_tab_theft,
            R.string.home_tab_task, R.string.home_tab_suspected};

    private View llHome;
    private View flContent;
    private TextView tvTabHome, tvTabAddress, tvTabMine;
    /**
     * Created lazily on first tap and kept, so switching back reuses the same instance;
     * mineFragment works the same way.
     */
    private AddressListFragment addressListFragment;
    private MineFragment mineFragment;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        initView();
        initData();
        initEvent();
    }

    @Override
    protected void initView() {
        super.initView();
        findViewById(R.id.iv_back).setVisibility(View.GONE);
        tvTitle.setText(R.string.app_name);
        llHome = findViewById(R.id.ll_home);
        flContent = findViewById(R.id.fl_content);
        tvTabHome = (TextView) findViewById(R.id.tv_tab_home);
        tvTabAddress = (TextView) findViewById(R.id.tv_tab_address);
        tvTabMine = (TextView) findViewById(R.id.tv_tab_mine);
        tvTabHome.setSelected(true);

        List<NewsTabListFragment> fragments = new ArrayList<>();
        for (int i = 0; i < HOME_TYPE_IDS.length; i++) {
            // The type id and resolved title are set before the fragment is handed to the adapter,
            // as on the other tab screens.
            NewsTabListFragment fragment = NewsTabListFragment.getInstance();
            fragment.typeId = HOME_TYPE_IDS[i];
            fragment.title = getString(HOME_TYPE_TITLES[i]);
            fragments.add(fragment);
        }
        ViewPager viewPager = (ViewPager) findViewById(R.id.vp_home);
        viewPager.setAdapter(new TabPagerAdapter(getSupportFragmentManager(), fragments));
        ((TabLayout) findViewById(R.id.tab_home)).setupWithViewPager(viewPager);
    }

    @Override
    protected void initData() {
        checkUpdate();
    }

    @Override
    protected void initEvent() {
        super.initEvent();
        tvTabHome.setOnClickListener(this);
        tvTabAddress.setOnClickListener(this);
        tvTabMine.setOnClickListener(this);
        findViewById(R.id.iv_tab_publish).setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tv_tab_home:
                // Passing no fragment makes selectTab show the home layout and hide the fragment
                // frame without a transaction.
                selectTab(tvTabHome, null, null);
                break;
            case R.id.tv_tab_address:
                if (addressListFragment == null) {
                    addressListFragment = new AddressListFragment();
                }
                // Each fragment tab hides the other one; the other may still be null here, and
                // selectTab skips it then.
                selectTab(tvTabAddress, addressListFragment, mineFragment);
                break;
            case R.id.tv_tab_mine:
                if (mineFragment == null) {
                    mineFragment = new MineFragment();
                }
                selectTab(tvTabMine, mineFragment, addressListFragment);
                break;
            case R.id.iv_tab_publish:
                new PublishPopupWindow(mContext).showAtLocation(v, Gravity.BOTTOM, 0, 0);
                break;
        }
    }

    /**
     * 切换底部标签：show 为空时显示首页列表
     */
    private void selectTab(TextView tab, Fragment show, Fragment hide) {
        // Exactly one tab text ends up selected, matched by reference.
        tvTabHome.setSelected(tab == tvTabHome);
        tvTabAddress.setSelected(tab == tvTabAddress);
        tvTabMine.setSelected(tab == tvTabMine);
        llHome.setVisibility(show == null ? View.VISIBLE : View.GONE);
        flContent.setVisibility(show == null ? View.GONE : View.VISIBLE);
        // Home needs no transaction: any added fragment stays attached in the frame, which is only
        // hidden.
        if (show == null) {
            return;
        }
        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
        // Added only once, and later taps just show it, so its state is kept between switches.
        // Example: the first tap on Mine adds and shows mineFragment; tapping Address next adds
        // addressListFragment and hides mineFragment.
        if (!show.isAdded()) {
            transaction.add(R.id.fl_content, show);
        }
        transaction.show(show);
        if (hide != null && hide.isAdded()) {
            transaction.hide(hide);
        }
        transaction.commit();
    }

    /**
     * 检查强制更新
     */
    private void checkUpdate() {
        OkGo.post(Urls.UPDATE_APP)
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(String s, Call call, Response response) {
                        // Any exception here, including a failed package lookup or a non-numeric
                        // version segment thrown inside isNewer, is caught and only printed, so no
                        // dialog shows.
                        try {
                            final UpdateBean updateBean = JSON.parseObject(s, UpdateBean.class);
                            String nowVersion = getPackageManager().getPackageInfo(getPackageName(), 0).versionName;
                            // Needs a version number, forced flag "1" and a strictly newer server
                            // version; equal versions never show the dialog.
                            if (updateBean != null && updateBean.getVersionNo() != null
                                    && "1".equals(updateBean.getForcelUpdate())
                                    && isNewer(updateBean.getVersionNo(), nowVersion)) {
                                UpdateMustDialog dialog = new UpdateMustDialog(mContext);
                                dialog.setLog(updateBean.getVersionTitle());
                                dialog.setVersion(nowVersion, updateBean.getVersionNo());
                                dialog.setUpdateDialogListener(new UpdateMustDialog.UpdateDialogListener() {
                                    @Override
                                    public void updateNow(Dialog dialog) {
                                        // Opens the server's versionUrl with ACTION_VIEW.
                                        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(updateBean.getVersionUrl()));
                                        startActivity(intent);
                                    }
                                });
                                dialog.show();
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                });
    }

    //按“.”分段比较版本号
    private boolean isNewer(String serverVersion, String nowVersion) {
        // Compares numeric segments left to right and returns at the first difference; missing
        // segments count as 0. Examples: "1.10" against "1.9" gives 10 > 9, so true; "1.2" against
        // "1.2.0" is equal throughout, so false; "1.2" against "1.3" is false.
        String[] server = serverVersion.trim().split("\\.");
        String[] now = nowVersion.trim().split("\\.");
        for (int i = 0; i < Math.max(server.length, now.length); i++) {
            // Integer.parseInt throws NumberFormatException on a segment such as "2-beta"; the
            // catch in checkUpdate handles it.
            int s = i < server.length ? Integer.parseInt(server[i]) : 0;
            int n = i < now.length ? Integer.parseInt(now[i]) : 0;
            if (s != n) {
                return s > n;
            }
        }
        return false;
    }
}
