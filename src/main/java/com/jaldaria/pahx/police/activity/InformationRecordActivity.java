/*
 * One tab per information status, each an InformationRecordFragment given a status id and the
 * matching string resource as its title; the fragments feed a TabPagerAdapter, and the TabLayout
 * takes its labels from it.
 */
package com.jaldaria.pahx.police.activity;

import android.os.Bundle;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;

import com.jaldaria.pahx.police.R;
import com.jaldaria.pahx.police.adapter.TabPagerAdapter;
import com.jaldaria.pahx.police.base.BaseActivity;
import com.jaldaria.pahx.police.fragment.InformationRecordFragment;

import java.util.ArrayList;
import java.util.List;

/**
 * 信息记录：按信息状态分页（0待审核 1已通过 5已退回 4未采纳）
 */
public class InformationRecordActivity extends BaseActivity {
    /**
     * Status ids handed to the fragments; STATUS_NAMES holds the title at the same index, so both
     * arrays must keep the same length and order.
     */
    private static final String[] STATUS_IDS = {"0", "1", "5", "4"};
    private static final int[] STATUS_NAMES = {R.string.info_status_waiting, R.string.info_status_passed,
            R.string.info_status_returned, R.string.info_status_notadopt};

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_informationrecord);
        initView();
        initData();
        initEvent();
    }

    @Override
    protected void initView() {
        super.initView();
        tvTitle.setText(R.string.info_record_title);
    }

    @Override
    protected void initData() {
        List<InformationRecordFragment> fragments = new ArrayList<>();
        for (int i = 0; i < STATUS_IDS.length; i++) {
            InformationRecordFragment fragment = InformationRecordFragment.getInstance();
            fragment.typeId = STATUS_IDS[i];
            // getString resolves the resource id here, so title already holds the display text
            // when TabPagerAdapter reads it.
            fragment.title = getString(STATUS_NAMES[i]);
            fragments.add(fragment);
        }
        ViewPager viewPager = (ViewPager) findViewById(R.id.vp_inforecord);
        viewPager.setAdapter(new TabPagerAdapter(getSupportFragmentManager(), fragments));
        ((TabLayout) findViewById(R.id.tab_inforecord)).setupWithViewPager(viewPager);
    }
}
