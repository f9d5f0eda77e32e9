/*
 * Builds a tabbed screen with one AuditInformatonFragment per entry in the info_type_ids array,
 * each tab titled by the name at the same index in info_type_names. The fragments go into a
 * TabPagerAdapter on the ViewPager, and the TabLayout reads its tab labels from that adapter.
 */
package com.jaldaria.pahx.police.activity;

import android.os.Bundle;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;

import com.jaldaria.pahx.police.R;
import com.jaldaria.pahx.police.adapter.TabPagerAdapter;
import com.jaldaria.pahx.police.base.BaseActivity;
import com.jaldaria.pahx.police.fragment.AuditInformatonFragment;

import java.util.ArrayList;
import java.util.List;

/**
 * 信息审核：按信息类别分页，类别见 arrays.xml 的 info_type_ids / info_type_names
 */
public class AuditInformationActivity extends BaseActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_auditinformation);
        initView();
        initData();
        initEvent();
    }

    @Override
    protected void initView() {
        super.initView();
        tvTitle.setText(R.string.audit_info_title);
    }

    @Override
    protected void initData() {
        String[] typeIds = getResources().getStringArray(R.array.info_type_ids);
        String[] typeNames = getResources().getStringArray(R.array.info_type_names);
        List<AuditInformatonFragment> fragments = new ArrayList<>();
        // typeIds and typeNames are parallel arrays, and typeNames needs at least as many entries
        // as typeIds or this loop throws ArrayIndexOutOfBoundsException.
        for (int i = 0; i < typeIds.length; i++) {
            AuditInformatonFragment fragment = AuditInformatonFragment.getInstance();
            // Both fields are set before the fragment reaches the adapter; title is the text
            // TabPagerAdapter returns as the tab label.
            fragment.typeId = typeIds[i];
            fragment.title = typeNames[i];
            fragments.add(fragment);
        }
        ViewPager viewPager = (ViewPager) findViewById(R.id.vp_auditinfo);
        viewPager.setAdapter(new TabPagerAdapter(getSupportFragmentManager(), fragments));
        ((TabLayout) findViewById(R.id.tab_auditinfo)).setupWithViewPager(viewPager);
    }
}
