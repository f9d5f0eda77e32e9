/*
 * Collects a task to deploy and posts it to the server. A task has a title, content, at least one
 * picture, and start and end times, plus optional staff with their type and label lists. initData
 * sets up a horizontal picture strip over selImageList and a four-column grid for the chosen
 * staff. onClick dispatches the submit, time and staff taps, and showChooseTime writes a picked
 * time into a text view. onActivityResult merges what the picture, preview and staff screens
 * return into the fields that taskSubmit later validates and sends.
 */
package com.jaldaria.pahx.police.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import cn.qqtheme.framework.picker.DateTimePicker;

import com.alibaba.fastjson.JSON;
import com.jaldaria.pahx.police.R;
import com.jaldaria.pahx.police.utils.Urls;
import com.jaldaria.pahx.police.adapter.PressAdapter;
import com.jaldaria.pahx.police.adapter.WeChatImagePicker;
import com.jaldaria.pahx.police.base.BaseActivity;
import com.jaldaria.pahx.police.bean.ReleaseStaffBean;
import com.jaldaria.pahx.police.bean.ResultType;
import com.jaldaria.pahx.police.callback.StringDialogCallback;
import com.jaldaria.pahx.police.utils.ActivityUtil;
import com.jaldaria.pahx.police.utils.SpUtils;
import com.jaldaria.pahx.police.utils.TimeUtils;
import com.lzy.imagepicker.ImagePicker;
import com.lzy.imagepicker.bean.ImageItem;
import com.lzy.imagepicker.ui.ImageGridActivity;
import com.lzy.imagepicker.ui.ImagePreviewDelActivity;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.HttpParams;

import java.io.File;
import java.util.ArrayList;
import java.util.Calendar;

import okhttp3.Call;
import okhttp3.Response;

public class TaskDeploymentActivity extends BaseActivity implements WeChatImagePicker.OnRecyclerViewItemClickListener {
    /**
     * The adapter and this activity share selImageList: setImages always receives this same list,
     * and taskSubmit uploads from it.
     */
    private WeChatImagePicker imageAdapter;
    private ArrayList<ImageItem> selImageList; //当前选择的所有图片
    private int maxImgCount = 9;

    private static final int REQUEST_CODE_SELECT = 1;

    @Bind(R.id.recyclerView)
    RecyclerView mRecyclerView;
    @Bind(R.id.recyclerView_staff)
    RecyclerView staffRecycler;
    @Bind(R.id.et_title)
    EditText etTitle;
    @Bind(R.id.et_content)
    EditText etContent;
    @Bind(R.id.tv_starttime)
    TextView tvStarttime;
    @Bind(R.id.tv_endtime)
    TextView tvEndtime;
    @Bind(R.id.tv_release_staff)
    TextView tvReleaseStaff;
    public static final int IMAGE_ITEM_ADD = -1;
    /**
     * Request code for ChooseReleaseStaffActivity; when it comes back, onActivityResult reads the
     * staff, type and label lists.
     */
    private static final int SELECT_STAFF = 2;

    /**
     * Staff returned by the chooser; passed back to it as select_data whenever it is non-empty.
     */
    private ArrayList<ReleaseStaffBean> selectStaff;
    /**
     * The four lists below are set together from the chooser's result and stay null until it
     * returns; taskSubmit sends each one only if it is non-empty.
     */
    private ArrayList<String> labelMessengerList; //标签
    private ArrayList<String> typeMessengerList;//类型
    private ArrayList<String> labelMessengerNameList; //标签
    private ArrayList<String> typeMessengerNameList;//类型
    private PressAdapter pressAdapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_taskdeployment);
        initView();
        initData();
        initEvent();
    }

    @Override
    protected void initView() {
        super.initView();
        tvTitle.setText(getString(R.string.task_deployment));
    }

    @Override
    protected void initData() {

        selImageList = new ArrayList<>();
        imageAdapter = new WeChatImagePicker(TaskDeploymentActivity.this, selImageList, maxImgCount);
        imageAdapter.setOnItemClickListener(this);

        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(TaskDeploymentActivity.this);
        // Pictures scroll in a single horizontal row here, not in a grid as on the notice screen.
        linearLayoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);

        mRecyclerView.setLayoutManager(linearLayoutManager);

        mRecyclerView.setHasFixedSize(true);
        mRecyclerView.setAdapter(imageAdapter);

        GridLayoutManager mgrTag = new GridLayoutManager(mContext, 4);
        staffRecycler.setLayoutManager(mgrTag);
        // Starts with no data; setNewData fills it when staff come back from the chooser.
        pressAdapter = new PressAdapter(null);
        staffRecycler.setAdapter(pressAdapter);
    }

    @Override
    protected void initEvent() {
        super.initEvent();
    }

    @Override
    public void onItemClick(View view, int position) {
        switch (position) {
            // Example: with maxImgCount 9 and 4 pictures chosen, the picker allows 5 more, so this
            // path never takes the total past 9.
            case IMAGE_ITEM_ADD:
                //打开选择,本次允许选择的数量
                ImagePicker.getInstance().setSelectLimit(maxImgCount - selImageList.size());
                Intent intent = new Intent(this, ImageGridActivity.class);
                startActivityForResult(intent, REQUEST_CODE_SELECT);
                break;
            default:
                //打开预览
                Intent intentPreview = new Intent(this, ImagePreviewDelActivity.class);
                intentPreview.putExtra("extra_image_items", (ArrayList<ImageItem>) imageAdapter.getImages());
                intentPreview.putExtra("selected_image_position", position);
                // 1003 is the preview's request code; onActivityResult matches it together with
                // RESULT_CODE_BACK.
                startActivityForResult(intentPreview, 1003);
                break;
        }
    }

    @OnClick({R.id.tv_submit, R.id.rl_starttime, R.id.rl_endtime, R.id.rl_release_staff})
    public void onClick(View view) {

        // One handler serves the four views wired up by the view binder; the view id picks the
        // action.
        switch (view.getId()) {
            case R.id.tv_submit:
                taskSubmit();
                break;
            case R.id.rl_starttime:
                showChooseTime(tvStarttime);
                break;
            case R.id.rl_endtime:
                showChooseTime(tvEndtime);
                break;
            case R.id.rl_release_staff:
                // The earlier selection is passed along only when there is one; otherwise the
                // chooser opens without select_data.
                if (selectStaff == null || selectStaff.size() == 0) {
                    ActivityUtil.StartActivityForResult(this, new Intent(mContext, ChooseReleaseStaffActivity.class), SELECT_STAFF);
                } else {
                    Intent intent = new Intent(mContext, ChooseReleaseStaffActivity.class);
                    intent.putExtra("select_data", selectStaff);
                    ActivityUtil.StartActivityForResult(this, intent, SELECT_STAFF);
                }

                break;
            default:
                break;
        }
    }

    private void taskSubmit() {
        // Checks run in this order and stop at the first failure with a toast: empty title, empty
        // content, no picture, no start time, no end time, title over 30 chars, content over 300,
        // and end not after start. All text checks use trimmed values.
        if (TextUtils.isEmpty(etTitle.getText().toString().trim())) {
            showToast("请输入标题");
        } else if (TextUtils.isEmpty(etContent.getText().toString().trim())) {
            showToast("请输入内容");
        } else if (selImageList.size() == 0) {
            showToast("请选择上传的图片");
        } else if (TextUtils.isEmpty(tvStarttime.getText().toString().trim())) {
            showToast("请选择开始时间");
        } else if (TextUtils.isEmpty(tvEndtime.getText().toString().trim())) {
            showToast("请选择结束时间");
        } else if (etTitle.getText().toString().trim().length() > 30) {
            showToast("标题不能超过30个字符");
        } else if (etContent.getText().toString().trim().length() > 300) {
            showToast("内容不能超过300个字符");
        } else if ((TimeUtils.formatSecondsTime(tvEndtime.getText().toString()) - TimeUtils.formatSecondsTime(tvStarttime.getText().toString())) <= 0) {
            showToast("结束时间不能早于起始时间");
        } else {
            ArrayList<File> files = new ArrayList<File>();
            if (selImageList != null && selImageList.size() > 0) {
                for (int i = 0; i < selImageList.size(); i++) {
                    // Pictures are sent as their original files, without compression.
                    files.add(new File(selImageList.get(i).path));
                }
            }
            HttpParams params = new HttpParams();
            params.put("tasktitle", etTitle.getText().toString().trim());
            params.put("taskcontent", etContent.getText().toString().trim());
            params.put("timelimitstart", tvStarttime.getText().toString().trim());
            params.put("timelimitend", tvEndtime.getText().toString().trim());
            params.put("userid", SpUtils.getUserId(mContext));
            params.putFileParams("imageList", files);
            // Optional lists are sent as ArrayList.toString text: for example, ids a and b become
            // "[a, b]". A null or empty list adds no parameter.
            if (labelMessengerList != null && labelMessengerList.size() != 0) {
                params.put("lables", labelMessengerList.toString());
            }

            if (typeMessengerNameList != null && typeMessengerNameList.size() != 0) {
                params.put("typeListStr", typeMessengerNameList.toString());
            }
            if (labelMessengerNameList != null && labelMessengerNameList.size() != 0) {
                params.put("lableStr", labelMessengerNameList.toString());
            }

            if (typeMessengerList != null && typeMessengerList.size() != 0) {
                params.put("typeList", typeMessengerList.toString());
            }

            OkGo.post(Urls.TASK_DEPLOY)
                    .params(params)
                    .execute(new StringDialogCallback(mContext) {
                        @Override
                        public void onSuccess(String s, Call call, Response response) {
                            // Only a resultCode of "200" in the JSON body counts as success;
                            // otherwise the raw response text is appended to the failure toast.
                            if ("200".equals(JSON.parseObject(s, ResultType.class).getResultCode())) {
                                showToast("任务部署成功");
                                // Closes without calling setResult, so the caller receives the
                                // default result.
                                ActivityUtil.finishActivity(mContext);
                            } else {
                                showToast("任务部署失败" + s);
                            }
                        }
                    });
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Picture and preview returns are recognised by ImagePicker result codes; the staff branch
        // is reached only when the result code is neither of those.
        if (resultCode == ImagePicker.RESULT_CODE_ITEMS) {
            //添加图片返回
            if (data != null && requestCode == REQUEST_CODE_SELECT) {
                ArrayList<ImageItem> images = (ArrayList<ImageItem>) data.getSerializableExtra("extra_result_items");
                // Picked pictures are appended after the current ones.
                selImageList.addAll(images);
                imageAdapter.setImages(selImageList);
            }
        } else if (resultCode == ImagePicker.RESULT_CODE_BACK) {
            //预览图片返回
            if (data != null && requestCode == 1003) {
                ArrayList<ImageItem> images = (ArrayList<ImageItem>) data.getSerializableExtra("extra_image_items");
                // The preview sends back the whole list after deletions, so it replaces the
                // selection.
                selImageList.clear();
                selImageList.addAll(images);
                imageAdapter.setImages(selImageList);
            }

        } else if (requestCode == SELECT_STAFF) {
            if (data != null) {
                // The staff list is replaced by whatever comes back. The grid is shown and
                // refilled only for a non-empty list; otherwise it keeps its previous state.
                selectStaff = (ArrayList<ReleaseStaffBean>) data.getSerializableExtra("select_data");
                if (selectStaff != null && selectStaff.size() != 0) {
                    staffRecycler.setVisibility(View.VISIBLE);
                    pressAdapter.setNewData(selectStaff);
                }

                // Type and label ids and names are overwritten on every staff return, and become
                // null if the chooser left them out.
                typeMessengerList = (ArrayList<String>) data.getSerializableExtra("select_type_list");
                labelMessengerList = (ArrayList<String>) data.getSerializableExtra("select_label_list");

                typeMessengerNameList = (ArrayList<String>) data.getSerializableExtra("select_type_list_name");
                labelMessengerNameList = (ArrayList<String>) data.getSerializableExtra("select_label_list_name");
            }
        }
    }


    private void showChooseTime(final TextView tvTime) {
        // The picker's date range is fixed here, and the picker opens at the current date and
        // time.
        DateTimePicker dateTimePicker = new DateTimePicker(this, 3);
        dateTimePicker.setDateRangeStart(2010, 1, 1);
        dateTimePicker.setDateRangeEnd(2030, 1, 1);
        final int currentYear = Calendar.getInstance().get(Calendar.YEAR);
        final int currentMonth = Calendar.getInstance().get(Calendar.MONTH);
        final int currentDay = Calendar.getInstance().get(Calendar.DAY_OF_MONTH);
        final int hour = Calendar.getInstance().get(Calendar.HOUR_OF_DAY);
        final int minute = Calendar.getInstance().get(Calendar.MINUTE);
        // Calendar months count from 0, so one is added to give the picker a 1-based month; for
        // example, a Calendar month of 4 is passed as 5.
        dateTimePicker.setSelectedItem(currentYear, currentMonth + 1, currentDay, hour, minute);
        dateTimePicker.setOnDateTimePickListener(new DateTimePicker.OnYearMonthDayTimePickListener() {
            @Override
            public void onDateTimePicked(String year, String month, String day, String hour, String minute) {

                // Stored as year-month-day hour:minute from the picker's strings; this text is
                // what taskSubmit validates and posts as the time limit.
                tvTime.setText(year + "-" + month + "-" + day + " " + hour + ":" + minute);

            }
        });
        dateTimePicker.show();

    }


}
