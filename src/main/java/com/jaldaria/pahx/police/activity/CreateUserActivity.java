/*
 * Screen for registering a new informant, filled in mainly by scanning an identity card. A tap on
 * scan clears the identity fields, starts the recognition engine's capture screen, and
 * onActivityResult writes the recognised fields back. getUserInfo then looks up that card number
 * on the server to prefill the phone or show a dialog. The user also picks a type from a dialog,
 * toggles one or more tags in a five-column grid, types profession and phone, and can change the
 * time. createMessenger checks these in a fixed order before posting everything with OkGo and
 * closing the screen on result code "200".
 */
package com.jaldaria.pahx.police.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.Bind;
import butterknife.OnClick;

import cn.qqtheme.framework.picker.DateTimePicker;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;
import com.alibaba.fastjson.JSON;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.jaldaria.pahx.police.R;
import com.jaldaria.pahx.police.utils.Urls;
import com.jaldaria.pahx.police.adapter.PressAdapter;
import com.jaldaria.pahx.police.base.BaseActivity;
import com.jaldaria.pahx.police.bean.ReleaseStaffBean;
import com.jaldaria.pahx.police.bean.ResultType;
import com.jaldaria.pahx.police.bean.UserBean;
import com.jaldaria.pahx.police.callback.StringDialogCallback;
import com.jaldaria.pahx.police.utils.ActivityUtil;
import com.jaldaria.pahx.police.utils.SpUtils;
import com.jaldaria.pahx.police.utils.TimeUtils;
import com.idcard.CardInfo;
import com.idcard.TFieldID;
import com.idcard.TRECAPIImpl;
import com.idcard.TStatus;
import com.idcard.TengineID;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.HttpParams;
import com.turui.bank.ocr.CaptureActivity;

import java.util.ArrayList;
import java.util.Calendar;

import okhttp3.Call;
import okhttp3.Response;

/**
 * Description:信息员管理-新增
 */

public class CreateUserActivity extends BaseActivity {
    /**
     * The six identity TextViews from tvName to tvBirthday are only written by a scan result or
     * cleared by the scan and dialog paths. createMessenger treats any of them being empty as "no
     * card scanned yet".
     */
    @Bind(R.id.rv_tag)
    RecyclerView rvTag;
    @Bind(R.id.tv_name)
    TextView tvName;
    @Bind(R.id.tv_sex)
    TextView tvSex;
    @Bind(R.id.tv_folk)
    TextView tvFolk;
    @Bind(R.id.tv_cardid)
    TextView tvCardid;
    @Bind(R.id.tv_naddress)
    TextView tvNaddress;
    @Bind(R.id.tv_birthday)
    TextView tvBirthday;
    @Bind(R.id.tv_messenger)
    TextView tvMessenger;
    @Bind(R.id.tv_time)
    TextView tvChooseTime;
    @Bind(R.id.tv_police_unite)
    TextView tvPoliceUnit;
    @Bind(R.id.tv_police_name)
    TextView tvPoliceName;
    @Bind(R.id.et_profession)
    EditText etProfession;
    @Bind(R.id.et_remarks)
    EditText etRemarks;
    @Bind(R.id.et_phone)
    EditText etPhone;
    /**
     * Position last chosen in the type dialog, passed back in so reopening the dialog preselects
     * the previous choice. It starts at 0.
     */
    private int index;
    /**
     * Card recognition engine, started in initData and handed to the capture screen as an intent
     * extra in reScanCard.
     */
    private TRECAPIImpl engineDemo = new TRECAPIImpl();
    /**
     * Only ever holds TIDCARD2 in this class, which is the value reScanCard requires before it
     * launches the scanner.
     */
    private TengineID tengineID = TengineID.TIDCARD2;
    private PressAdapter tagAdapter;
    /**
     * Tag choices shown in rvTag. Their check flags are flipped in place by the item click
     * listener.
     */
    private ArrayList<ReleaseStaffBean> tagList = new ArrayList<>();
    /**
     * Empty until a type is picked; createMessenger refuses to submit while it is still empty.
     */
    private String messengerType = "";  //信息员类别
    /**
     * Codes of the currently checked tags, in the order they were checked. It is sent to the
     * server as its toString form.
     */
    private ArrayList<String> messengerLables = new ArrayList<>();  //信息员标签

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout must be set before initView, because initView writes into the bound
        // TextViews. initData must run after initView, because it builds the adapter from the
        // tagList that initView fills.
        setContentView(R.layout.activity_createuser);
        initView();
        initData();
        initEvent();
    }

    @Override
    protected void initView() {
        super.initView();
        tvTitle.setText(getString(R.string.task_createuser));
        // Each tag starts unchecked and carries the code that is collected into messengerLables
        // when it is checked.
        tagList.add(new ReleaseStaffBean("FK", false, "111101"));
        tagList.add(new ReleaseStaffBean("安全员", false, "111102"));
        tagList.add(new ReleaseStaffBean("治安", false, "111103"));
        tagList.add(new ReleaseStaffBean("国保", false, "111104"));
        tagList.add(new ReleaseStaffBean("刑侦", false, "111105"));
        // The time defaults to now, so submission does not need the date picker to be opened.
        tvChooseTime.setText(TimeUtils.getCurrentTime());
        // Officer unit and name are read from shared preferences and shown read-only. Missing keys
        // show as empty text.
        tvPoliceUnit.setText(SpUtils.getString(mContext, "police_unit", ""));
        tvPoliceName.setText(SpUtils.getString(mContext, "user_name", ""));
    }

    @Override
    protected void initData() {
        // Five columns for the five tags, so they sit on a single row.
        GridLayoutManager mgrTag = new GridLayoutManager(mContext, 5);
        rvTag.setLayoutManager(mgrTag);
        tagAdapter = new PressAdapter(tagList);
        rvTag.setAdapter(tagAdapter);
        // The engine is started with its own time key. TR_TIME_OUT and TR_FAIL each show a toast;
        // any other status is taken as ready. Scanning is still allowed after a failure.
        TStatus tStatus = engineDemo.TR_StartUP(this, engineDemo.TR_GetEngineTimeKey());
        Log.e("时间戳是", engineDemo.TR_GetEngineTimeKey());
        if (tStatus == TStatus.TR_TIME_OUT) {
            Toast.makeText(getBaseContext(), "引擎过期", Toast.LENGTH_SHORT).show();
        } else if (tStatus == TStatus.TR_FAIL) {
            Toast.makeText(getBaseContext(), "引擎初始化失败", Toast.LENGTH_SHORT).show();
        }
    }

    @Override
    protected void initEvent() {
        super.initEvent();
        rvTag.addOnItemTouchListener(new OnItemClickListener() {
            @Override
            public void onSimpleItemClick(BaseQuickAdapter baseQuickAdapter, View view, int i) {
                // Toggle: a checked tag is unchecked and its code removed; an unchecked tag is
                // checked and its code added. Because a code is added only from the unchecked
                // state, each code appears at most once, and remove(Object) deletes that single
                // copy.
                if (tagAdapter.getData().get(i).isCheck()) {
                    tagAdapter.getData().get(i).setCheck(false);
                    messengerLables.remove(tagAdapter.getData().get(i).getMessengerId());
                } else {
                    tagAdapter.getData().get(i).setCheck(true);
                    messengerLables.add(tagAdapter.getData().get(i).getMessengerId());
                }
                // Redraws the grid so the changed check state becomes visible.
                tagAdapter.notifyDataSetChanged();
            }
        });
    }

    @OnClick({R.id.tv_submit, R.id.rl_scan_identity, R.id.rl_choose_type, R.id.rl_choosetime})
    public void onClick(View view) {
        // One handler for the four views wired in the binder, told apart by id.
        switch (view.getId()) {
            case R.id.tv_submit:
                createMessenger();
                break;
            case R.id.rl_scan_identity:
                reScanCard();
                break;
            case R.id.rl_choose_type:
                //显示选择类别对话框
                new MaterialDialog.Builder(this)
                        .title(R.string.dialog_choosetype)
                        .items(R.array.messenger)
                        .itemsCallbackSingleChoice(index, new MaterialDialog.ListCallbackSingleChoice() {
                            @Override
                            public boolean onSelection(MaterialDialog dialog, View view, int which, CharSequence text) {
                                // Only positions 0 to 9 are mapped. For example, picking position
                                // 2 stores "000004" as the type code, while the shown label text
                                // comes from the R.array.messenger entry.
                                index = which;
                                tvMessenger.setText(text);
                                if (which == 0) {
                                    messengerType = "000002";
                                } else if (which == 1) {
                                    messengerType = "000003";
                                } else if (which == 2) {
                                    messengerType = "000004";
                                } else if (which == 3) {
                                    messengerType = "000005";
                                } else if (which == 4) {
                                    messengerType = "000006";
                                } else if (which == 5) {
                                    messengerType = "000007";
                                } else if (which == 6) {
                                    messengerType = "000008";
                                } else if (which == 7) {
                                    messengerType = "000009";
                                } else if (which == 8) {
                                    messengerType = "000010";
                                } else if (which == 9) {
                                    messengerType = "000011";
                                }
                                // Returning true accepts the choice and lets the dialog close.
                                return true;
                            }
                        }).positiveText(R.string.dialog_confirm)
                        .negativeText(R.string.dialog_cancel)
                        .positiveColor(mContext.getResources().getColor(R.color.color_main))
                        .negativeColor(mContext.getResources().getColor(R.color.color_main))
                        .show();
                break;
            case R.id.rl_choosetime:
                showChooseTime();
                break;
        }
    }

    /**
     * 新增信息员
     */
    private void createMessenger() {
        // Checks run in a fixed order and show only the first failure. Checked first are the six
        // scanned fields, then type, at least one tag, profession, phone and time. Remarks may be
        // empty.
        if (TextUtils.isEmpty(tvName.getText().toString().trim()) || TextUtils.isEmpty(tvSex.getText().toString().trim()) ||
                TextUtils.isEmpty(tvFolk.getText().toString().trim()) || TextUtils.isEmpty(tvBirthday.getText().toString().trim()) ||
                TextUtils.isEmpty(tvCardid.getText().toString().trim()) || TextUtils.isEmpty(tvNaddress.getText().toString().trim())) {
            showToast("请扫描身份证");
        } else {
            if (TextUtils.isEmpty(messengerType)) {
                showToast("请选择信息员类别");
            } else if (messengerLables.size() == 0) {
                showToast("请选择信息员标签");
            } else if (TextUtils.isEmpty(etProfession.getText().toString().trim())) {
                showToast("请输入职业");
            } else if (TextUtils.isEmpty(etPhone.getText().toString().trim())) {
                showToast("请输入手机号码");
            } else if (TextUtils.isEmpty(tvChooseTime.getText().toString().trim())) {
                showToast("请选择时间");
            } else {
                HttpParams params = new HttpParams();
                params.put("username", tvName.getText().toString().trim());  //	用户名
                // Any sex text other than exactly "男", including unexpected recogniser output, is
                // sent as "2".
                if (tvSex.getText().toString().trim().equals("男")) {
                    params.put("sex", "1");     //	性别：1男 2女
                } else {
                    params.put("sex", "2");     //	性别：1男 2女
                }
                params.put("userBirth", tvBirthday.getText().toString().trim()); //用户出生年月
                params.put("nation", tvFolk.getText().toString().trim());   //	民族
                params.put("address", tvNaddress.getText().toString().trim());   //	地址
                params.put("idCard", tvCardid.getText().toString().trim());   //	身份证
                params.put("infoassistantType", messengerType); //信息员类型
                // ArrayList.toString yields a bracketed list, for example "[111101, 111103]" when
                // the first and third tags were checked in that order.
                params.put("lables", messengerLables.toString());   //信息员标签
                params.put("profession", etProfession.getText().toString().trim());   //职业
                params.put("remarks", etRemarks.getText().toString().trim());   //备注
                params.put("telphone", etPhone.getText().toString().trim());   //电话
                // Creator id and institution id both come from shared preferences saved elsewhere;
                // a missing institution id is sent as an empty string.
                params.put("createUserid", SpUtils.getUserId(mContext));   //用户
                params.put("institutionid", SpUtils.getString(mContext,"police_unit_id",""));   //机构ID
                OkGo.post(Urls.CREATE_USER)
                        .params(params)
                        .execute(new StringDialogCallback(mContext) {
                            @Override
                            public void onSuccess(String s, Call call, Response response) {
                                // Only result code "200" counts as success and closes the screen.
                                // Any other code keeps the form filled so the user can retry.
                                if ("200".equals(JSON.parseObject(s, ResultType.class).getResultCode())) {
                                    showToast("创建信息员成功");
                                    ActivityUtil.finishActivity(mContext);
                                } else {
                                    showToast("创建信息员失败");
                                }
                            }
                        });
            }
        }
    }

    /**
     * 时间选择器
     */
    private void showChooseTime() {
        DateTimePicker dateTimePicker = new DateTimePicker(this, 3);
        // The earliest selectable date is 2010-1-1 and the latest is today, so a future time
        // cannot be picked.
        dateTimePicker.setDateRangeStart(2010, 1, 1);
        //获取当前时间
        int currentYear = Calendar.getInstance().get(Calendar.YEAR);
        // Calendar.MONTH is zero-based, hence the +1 before passing the month to the picker, which
        // counts from 1.
        int currentMonth = Calendar.getInstance().get(Calendar.MONTH);
        int currentDayOfMonth = Calendar.getInstance().get(Calendar.DATE);
        int currentHour = Calendar.getInstance().get(Calendar.HOUR_OF_DAY);
        int currentMinute = Calendar.getInstance().get(Calendar.MINUTE);
        dateTimePicker.setDateRangeEnd(currentYear, currentMonth + 1, currentDayOfMonth);
        dateTimePicker.setSelectedItem(currentYear, currentMonth + 1,
                currentDayOfMonth, currentHour, currentMinute);
        dateTimePicker
                .setOnDateTimePickListener(new DateTimePicker.OnYearMonthDayTimePickListener() {
                    @Override
                    public void onDateTimePicked(String year, String month,
                                                 String day, String hour, String minute) {
                        // The picker's strings are joined as "year-month-day hour:minute" and
                        // replace the default time set in initView.
                        tvChooseTime.setText(year + "-" + month + "-" + day + " " + hour + ":" + minute);
                    }
                });
        dateTimePicker.show();
    }

    /**
     * 重新扫描身份证
     */
    private void reScanCard() {
        // Only the second-generation ID engine is handled; any other engine value makes this a
        // no-op.
        if (tengineID == TengineID.TIDCARD2) {
            // Old identity values are cleared first, so a cancelled or failed scan leaves the form
            // blocked by createMessenger rather than holding a previous person's data.
            tvName.setText("");
            tvSex.setText("");
            tvFolk.setText("");
            tvBirthday.setText("");
            tvNaddress.setText("");
            tvCardid.setText("");
            // The capture screen reads its engine type and title text from static fields, so they
            // are set before it starts.
            CaptureActivity.tengineID = tengineID;
            CaptureActivity.ShowCopyRightTxt = "";    //此处用于用户自行设置标题
            Intent intent = new Intent(mContext, CaptureActivity.class);
            intent.putExtra("engine", engineDemo);
            // Request code 0; onActivityResult does not check it and reacts to resultCode only.
            startActivityForResult(intent, 0);
        }
    }

    /**
     * 解析扫描到的身份证
     *
     * @param requestCode
     * @param resultCode
     * @param data
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // 扫描页面直接返回时没有结果数据
        if (data == null) {
            return;
        }
        //返回识别结果
        CardInfo cardInfo = (CardInfo) data.getSerializableExtra("cardinfo");
        // Fields are filled only on a successful scan result. A cancel result leaves the cleared
        // fields empty.
        if (resultCode == CaptureActivity.RESULT_SCAN_IDCAD_OK) {
            tvName.setText(cardInfo.getFieldString(TFieldID.NAME));
            tvSex.setText(cardInfo.getFieldString(TFieldID.SEX));
            tvFolk.setText(cardInfo.getFieldString(TFieldID.FOLK));
            tvBirthday.setText(cardInfo.getFieldString(TFieldID.BIRTHDAY));
            tvNaddress.setText(cardInfo.getFieldString(TFieldID.ADDRESS));
            tvCardid.setText(cardInfo.getFieldString(TFieldID.NUM));

            //判断是否注册，是的填上电话号码，不是的弹出对话框提示注册
            getUserInfo(cardInfo.getFieldString(TFieldID.NUM));
        } else if (resultCode == CaptureActivity.RESULT_SCAN_CANCLE) {

        }
    }

    /**
     * 获取凭借身份证获取用户信息
     *
     * @param idcard 身份证
     */
    private void getUserInfo(String idcard) {
        HttpParams params = new HttpParams();
        params.put("idCard", idcard);
        OkGo.post(Urls.SELECE_USER)
                .params(params)
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(String s, Call call, Response response) {
                        // Response handling depends on the parsed result code and on whether
                        // resultData is present. Every branch except "200" with data also clears
                        // the phone field, so a phone from an earlier scan is not kept.
                        Log.e("扫描的用户是", s);
                        UserBean userBean = JSON.parseObject(s, UserBean.class);
                        // Code "200" with data means the card is known, and its phone is copied
                        // in. Code "200" without data means not registered. Code "708" means
                        // already registered and is answered by forcing a rescan.
                        if (userBean != null && userBean.getResultCode().equals("200")) {
                            //请求成功
                            if (userBean.getResultData() != null) {
                                //身份证已注册
                                etPhone.setText(userBean.getResultData().getTelphone());
                            } else {
                                //身份证未注册
                                etPhone.setText("");
                                showNotRegister();
                            }
                        } else if (userBean != null && userBean.getResultCode().equals("708")) {
                            //已经注册
                            etPhone.setText("");
                            showAlRegister();
                        } else {
                            //请求失败
                            etPhone.setText("");
                        }
                    }
                });
    }

    /**
     * 显示已注册的提示框
     */
    private void showAlRegister() {
        // The dialog cannot be dismissed by back or an outside tap. Confirming calls reScanCard,
        // which clears the identity fields and reopens the scanner.
        new MaterialDialog.Builder(mContext)
                .title(R.string.dialog_tips)
                .content(R.string.dialog_alregist)
                .positiveText(R.string.dialog_confirm)
                .cancelable(false)
                .positiveColor(mContext.getResources().getColor(R.color.color_main))
                .onPositive(new MaterialDialog.SingleButtonCallback() {
                    @Override
                    public void onClick(MaterialDialog dialog, DialogAction which) {
                        reScanCard();
                    }
                }).show();

    }

    /**
     * 显示没注册过的提示框
     */
    private void showNotRegister() {
        // Also non-cancelable. Confirming clears the six identity fields but does not rescan, so
        // submission stays blocked until another card is scanned.
        new MaterialDialog.Builder(mContext)
                .title(R.string.dialog_tips)
                .content(R.string.dialog_notregist)
                .positiveText(R.string.dialog_confirm)
                .cancelable(false)
                .positiveColor(mContext.getResources().getColor(R.color.color_main))
                .onPositive(new MaterialDialog.SingleButtonCallback() {
                    @Override
                    public void onClick(MaterialDialog dialog, DialogAction which) {
                        tvName.setText("");
                        tvSex.setText("");
                        tvFolk.setText("");
                        tvBirthday.setText("");
                        tvNaddress.setText("");
                        tvCardid.setText("");
                    }
                }).show();
    }
}
