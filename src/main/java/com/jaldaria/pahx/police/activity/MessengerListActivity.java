/*
 * One tab per messenger label, each a MessengerListFragment given a label id and a title resolved
 * from the matching string resource; the fragments go into a TabPagerAdapter, which also supplies
 * the TabLayout labels.
 */
package com.jaldaria.pahx.police.activity;

import android.os.Bundle;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;

import com.jaldaria.pahx.police.R;
import com.jaldaria.pahx.police.adapter.TabPagerAdapter;
import com.jaldaria.pahx.police.base.BaseActivity;
import com.jaldaria.pahx.police.fragment.MessengerListFragment;

import java.util.ArrayList;
import java.util.List;

/**
 * 我的信息员：每个信息员标签一页
 */
public class MessengerListActivity extends BaseActivity {
    //信息员标签，与选择发布对象界面的标签一致
    private static final String[] LABEL_IDS = {"111101", "111102", "111103", "111104", "111105"};
    /**
     * Parallel to LABEL_IDS: the name at index i titles the tab for the id at index i, so a new
     * label goes into both arrays at the same position.
     */
    private static final int[] LABEL_NAMES = {R.string.messenger_label_fk, R.string.messenger_label_safety,
            R.string.messenger_label_security, R.string.messenger_label_domestic, R.string.messenger_label_criminal};

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_messengerlist);
        initView();
        initData();
        initEvent();
    }

    @Override
    protected void initView() {
        super.initView();
        tvTitle.setText(R.string.messenger_list_title);
    }

    @Override
    protected void initData() {
        List<MessengerListFragment> fragments = new ArrayList<>();
        for (int i = 0; i < LABEL_IDS.length; i++) {
            MessengerListFragment fragment = MessengerListFragment.getInstance();
            // typeId and title are plain field assignments done before the adapter is set, so each
            // fragment already has them when the pager attaches it.
            fragment.typeId = LABEL_IDS[i];
            fragment.title = getString(LABEL_NAMES[i]);
            fragments.add(fragment);
        }
        ViewPager viewPager = (ViewPager) findViewById(R.id.vp_messenger);
        viewPager.setAdapter(new TabPagerAdapter(getSupportFragmentManager(), fragments));
        ((TabLayout) findViewById(R.id.tab_messenger)).setupWithViewPager(viewPager);
    }
}
