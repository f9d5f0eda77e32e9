/*
 * Lets the user pick release targets from two fixed grids, categories and labels, and hands the
 * choice back to the caller. initData builds both option lists and re-checks any earlier selection
 * passed in under SELECT_DATA. initEvent toggles an item on each tap. Every toggle changes the
 * bean's check flag, selectData, and the matching id and name lists together, so they stay in
 * step. The submit tap puts the beans and the four string lists into the result intent with
 * RESULT_OK and closes the screen.
 */
package com.jaldaria.pahx.police.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Bind;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.jaldaria.pahx.police.R;
import com.jaldaria.pahx.police.adapter.PressAdapter;
import com.jaldaria.pahx.police.base.BaseActivity;
import com.jaldaria.pahx.police.bean.ReleaseStaffBean;
import com.jaldaria.pahx.police.utils.ActivityUtil;

import java.util.ArrayList;

/**
 * 选择发布对象
 */

public class ChooseReleaseStaffActivity extends BaseActivity {


    @Bind(R.id.rv_type)
    RecyclerView rvType;
    @Bind(R.id.rv_tag)
    RecyclerView rvTag;

    private ArrayList<ReleaseStaffBean> tagList = new ArrayList<>();
    private ArrayList<ReleaseStaffBean> typeList = new ArrayList<>();
    /**
     * Checked beans from both grids, label picks and category picks mixed together; this is what
     * goes back under SELECT_DATA.
     */
    private ArrayList<ReleaseStaffBean> selectData = new ArrayList<>();
    private PressAdapter tagAdapter;
    private PressAdapter typeAdpter;

    /**
     * Ids of checked categories and labels. Each entry is added and removed together with its name
     * in the matching name list below.
     */
    private ArrayList<String> typeMessengerList = new ArrayList<>();
    private ArrayList<String> labelsMessengerList = new ArrayList<>();

    private ArrayList<String> typeMessengerNameList = new ArrayList<>();
    private ArrayList<String> labelsMessengerNameList = new ArrayList<>();
    /**
     * SELECT_DATA is both read from the starting intent and written to the result; the other four
     * keys are only written to the result.
     */
    public static final String SELECT_DATA = "select_data";
    public static final String SELECT_TYPE_LIST = "select_type_list";
    public static final String SELECT_LABEL_LIST = "select_label_list";
    public static final String SELECT_TYPE_LIST_NAME = "select_type_list_name";
    public static final String SELECT_LABEL_LIST_NAME = "select_label_list_name";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_choosereleasestaff);
        // initData sets adapters on the RecyclerViews that initView has just given layout
        // managers, so initView must run first.
        initView();
        initData();
        initEvent();
    }

    @Override
    protected void initView() {
        super.initView();
        tvTitle.setText("选择发布对象");
        // Four columns: the ten categories fill rows of 4, 4 and 2, and the five labels fill rows
        // of 4 and 1.
        GridLayoutManager mgrType = new GridLayoutManager(mContext,4);
        GridLayoutManager mgrTag = new GridLayoutManager(mContext, 4);
        rvType.setLayoutManager(mgrType);
        rvTag.setLayoutManager(mgrTag);

    }

    @Override
    protected void initData() {

        // Each bean holds a display name, a checked flag that starts false, and an id; the id is
        // what earlier selections are matched on and what is returned.
        tagList.add(new ReleaseStaffBean("FK", false, "111101"));
        tagList.add(new ReleaseStaffBean("安全员", false, "111102"));
        tagList.add(new ReleaseStaffBean("治安", false, "111103"));
        tagList.add(new ReleaseStaffBean("国保", false, "111104"));
        tagList.add(new ReleaseStaffBean("刑侦", false, "111105"));

        typeList.add(new ReleaseStaffBean("治安场所", false, "000002"));
        typeList.add(new ReleaseStaffBean("出租车行业", false, "000003"));
        typeList.add(new ReleaseStaffBean("物业管理", false, "000004"));
        typeList.add(new ReleaseStaffBean("社区群众", false, "000005"));
        typeList.add(new ReleaseStaffBean("警辅力量", false, "000006"));
        typeList.add(new ReleaseStaffBean("环卫保洁", false, "000007"));
        typeList.add(new ReleaseStaffBean("综治网格员", false, "000008"));
        typeList.add(new ReleaseStaffBean("服务行业", false, "000009"));
        typeList.add(new ReleaseStaffBean("未绑定用户", false, "000010"));
        typeList.add(new ReleaseStaffBean("其他人员", false, "000011"));

        tagAdapter = new PressAdapter(tagList);
        typeAdpter = new PressAdapter(typeList);

        rvTag.setAdapter(tagAdapter);
        rvType.setAdapter(typeAdpter);

        // Previous choices are matched by messenger id, not by object identity, because these
        // beans come from the intent and are not the instances in tagList or typeList.
        ArrayList<ReleaseStaffBean> intentSelectData = (ArrayList<ReleaseStaffBean>) getIntent().getSerializableExtra(SELECT_DATA);
        if (intentSelectData != null && intentSelectData.size() != 0) {
            //标签相等
            for (int i = 0; i < tagList.size(); i++) {
                for (int j = 0; j < intentSelectData.size(); j++) {
                    if (tagList.get(i).getMessengerId().equals(intentSelectData.get(j).getMessengerId())) {
                        tagList.get(i).setCheck(true);
                        selectData.add(tagList.get(i));
                        labelsMessengerList.add(tagList.get(i).getMessengerId());
                        labelsMessengerNameList.add(tagList.get(i).getName());
                    }
                }
            }
            //类别相等
            for (int i = 0; i < typeList.size(); i++) {
                for (int j = 0; j < intentSelectData.size(); j++) {
                    if (typeList.get(i).getMessengerId().equals(intentSelectData.get(j).getMessengerId())) {
                        typeList.get(i).setCheck(true);
                        selectData.add(typeList.get(i));
                        typeMessengerList.add(typeList.get(i).getMessengerId());
                        typeMessengerNameList.add(typeList.get(i).getName());

                    }
                }
            }
            // Redraws both grids so the restored check marks show.
            tagAdapter.notifyDataSetChanged();
            typeAdpter.notifyDataSetChanged();
        }


    }

    @Override
    protected void initEvent() {
        super.initEvent();
        rvType.addOnItemTouchListener(new OnItemClickListener() {
            @Override
            public void onSimpleItemClick(BaseQuickAdapter adapter, View view, int position) {
                // A checked item is unchecked and dropped from selectData and both lists;
                // otherwise it is checked and appended to them. List.remove(Object) removes the
                // first equal entry, so unchecking the category with id "000004" removes that id
                // and its name.
                if (typeList.get(position).isCheck()) {
                    typeList.get(position).setCheck(false);
                    // The bean passed here is the same instance that was added, so remove finds it
                    // even when matched by reference.
                    selectData.remove(typeList.get(position));
                    typeMessengerList.remove(typeList.get(position).getMessengerId());
                    typeMessengerNameList.remove(typeList.get(position).getName());
                } else {
                    typeList.get(position).setCheck(true);
                    selectData.add(typeList.get(position));
                    typeMessengerList.add(typeList.get(position).getMessengerId());

                    typeMessengerNameList.add(typeList.get(position).getName());

                }
                // Redraws the category grid so the changed check mark shows.
                typeAdpter.notifyDataSetChanged();
            }
        });

        // Same toggle as the category grid, but for labels, updating the label id and name lists.
        rvTag.addOnItemTouchListener(new OnItemClickListener() {
            @Override
            public void onSimpleItemClick(BaseQuickAdapter adapter, View view, int position) {
                if (tagList.get(position).isCheck()) {
                    tagList.get(position).setCheck(false);
                    selectData.remove(tagList.get(position));
                    labelsMessengerList.remove(tagList.get(position).getMessengerId());
                    labelsMessengerNameList.remove(tagList.get(position).getName());
                } else {
                    tagList.get(position).setCheck(true);
                    selectData.add(tagList.get(position));
                    labelsMessengerList.add(tagList.get(position).getMessengerId());
                    labelsMessengerNameList.add(tagList.get(position).getName());
                }
                tagAdapter.notifyDataSetChanged();
            }
        });
    }

    /**
     * Returns whatever is selected, including an empty selection; the ArrayLists are Serializable,
     * so they can go into the intent as they are.
     */
    @OnClick(R.id.tv_submit)
    public void onClick() {
        Intent intent = new Intent();
        intent.putExtra(SELECT_DATA, selectData);
        intent.putExtra(SELECT_TYPE_LIST, typeMessengerList);
        intent.putExtra(SELECT_LABEL_LIST, labelsMessengerList);
        intent.putExtra(SELECT_TYPE_LIST_NAME, typeMessengerNameList);
        intent.putExtra(SELECT_LABEL_LIST_NAME, labelsMessengerNameList);
        // The result is set before the activity finishes, so the caller's onActivityResult
        // receives these extras.
        setResult(RESULT_OK, intent);
        ActivityUtil.finishActivity(mContext);
    }
}
