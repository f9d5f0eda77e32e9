/*
 * Manages the member list of one community, identified by the "SID" intent extra that every
 * request sends. getDataFromNet loads the members, shows the first entry as the group owner in the
 * header, and hands the rest to the adapter. Long-pressing a row opens a popup at the last touch
 * point to promote or demote an admin, or to remove the member. Each of those actions reloads the
 * list on success, as do a successful return from the add screen and closing the QR dialog. The
 * street button toggles the community name field between read-only and edit mode and saves the
 * name.
 */
package com.jaldaria.pahx.police.activity;

import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.DividerItemDecoration;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.MotionEvent;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import cn.qqtheme.framework.util.LogUtils;

import com.alibaba.fastjson.JSON;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemLongClickListener;
import com.jaldaria.pahx.police.R;
import com.jaldaria.pahx.police.utils.Urls;
import com.jaldaria.pahx.police.adapter.PersonalListAdapter;
import com.jaldaria.pahx.police.base.BaseActivity;
import com.jaldaria.pahx.police.bean.PersonalListBean;
import com.jaldaria.pahx.police.bean.ResultType;
import com.jaldaria.pahx.police.callback.StringDialogCallback;
import com.jaldaria.pahx.police.qrcode.encoding.EncodingHandler;
import com.jaldaria.pahx.police.utils.ActivityUtil;
import com.jaldaria.pahx.police.utils.SpUtils;
import com.jaldaria.pahx.police.view.PopupList;
import com.google.zxing.WriterException;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.HttpParams;

import java.util.ArrayList;
import java.util.List;

import okhttp3.Call;
import okhttp3.Response;

public class PersonnelListActivity extends BaseActivity {

    @Bind(R.id.rv_personallist)
    RecyclerView rvpersonal;
    @Bind(R.id.et_street)
    EditText etstreet;
    @Bind(R.id.btn_changestreet)
    Button btnchangestreet;
    @Bind(R.id.tv_users)
    TextView tvusername;
    @Bind(R.id.tv_telphone)
    TextView tvphone;
    @Bind(R.id.iv_right_two)
    ImageView righttwo;
    private PersonalListAdapter personaladapter;
    /**
     * 0 means the name field is read-only and the button offers to change it; 1 means the field is
     * being edited and the next tap saves.
     */
    private int streetEditState = 0;
    private String sid;
    /**
     * Rebuilt on every long press, so its entries always match the row that was pressed.
     */
    private List<String> popupMenuItemList = new ArrayList<>();
    /**
     * Replaced whole by each load, minus the owner, so its indexes match the adapter rows that the
     * long-press handler passes in.
     */
    private List<PersonalListBean.ResultdataBean> personallist = new ArrayList<PersonalListBean.ResultdataBean>();
    /**
     * Raw screen coordinates of the latest touch on the list, recorded by the touch listener and
     * used to place the popup.
     */
    private float mRawX, mRawY;
    /**
     * Recomputed before every promotion, so stale counts from earlier presses never apply.
     */
    private int adminnumber = 0;
    /**
     * Request code for the add-member screen, matched in onActivityResult.
     */
    public static final int ADD_PERSONAL = 0X001;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_personnellist);
        initView();
        initData();
        initEvent();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only a successful return from the add screen triggers a reload; a cancelled one leaves
        // the list as it is.
        if (requestCode == ADD_PERSONAL && resultCode == RESULT_OK) {
            getDataFromNet();
        }
    }

    @Override
    protected void initView() {
        super.initView();
        tvTitle.setText(R.string.peoplelist_titile);
        // Starts from the "SNAME" preference, which updateCommunityName rewrites after the server
        // accepts a new name.
        etstreet.setText(SpUtils.getString(mContext, "SNAME", ""));
        ivRightMenu.setVisibility(View.VISIBLE);
        righttwo.setVisibility(View.VISIBLE);
        righttwo.setBackgroundResource(R.mipmap.qr_bai);
        ivRightMenu.setBackgroundResource(R.drawable.selector_tab_add);
        LinearLayoutManager layoutManager = new LinearLayoutManager(mContext);
        rvpersonal.setLayoutManager(layoutManager);
        rvpersonal.addItemDecoration(new DividerItemDecoration(mContext, DividerItemDecoration.VERTICAL));
    }


    @Override
    protected void initData() {
        // sid must be read before getDataFromNet, because the request sends it as commsId.
        sid = getIntent().getStringExtra("SID");
        getDataFromNet();
        // Starts empty; each successful load fills it through setNewData.
        personaladapter = new PersonalListAdapter(null);
        rvpersonal.setAdapter(personaladapter);
        // Returns false, so no touch is ever intercepted; it only records where the finger went
        // down for the long-press popup.
        rvpersonal.addOnItemTouchListener(new RecyclerView.OnItemTouchListener() {
            @Override
            public boolean onInterceptTouchEvent(RecyclerView rv, MotionEvent e) {
                mRawX = e.getRawX();
                mRawY = e.getRawY();
                LogUtils.error("mRawX" + mRawX + "mRawY" + mRawY);
                return false;
            }

            @Override
            public void onTouchEvent(RecyclerView rv, MotionEvent e) {

            }

            @Override
            public void onRequestDisallowInterceptTouchEvent(boolean disallowIntercept) {

            }
        });
        rvpersonal.addOnItemTouchListener(new OnItemLongClickListener() {
            @Override
            public void onSimpleItemLongClick(BaseQuickAdapter baseQuickAdapter, View view, final int positions) {
                popupMenuItemList.clear();
                // SPTYPE "2" marks an admin, so entry 0 is demote for admins and promote for
                // others, while entry 1 is always delete.
                if (personallist.get(positions).getSPTYPE().equals("2")) {
                    popupMenuItemList.add(getString(R.string.circlefriend_deletemanager));
                    popupMenuItemList.add(getString(R.string.circlefriend_delete));
                } else {
                    popupMenuItemList.add(getString(R.string.circlefriend_setmanager));
                    popupMenuItemList.add(getString(R.string.circlefriend_delete));
                }
                PopupList popupList = new PopupList(view.getContext());
                popupList.showPopupListWindow(view, positions, mRawX, mRawY, popupMenuItemList, new PopupList.PopupListListener() {
                    @Override
                    public boolean showPopupList(View adapterView, View contextView, int contextPosition) {
                        return true;
                    }

                    @Override
                    public void onPopupListClick(View contextView, int contextPosition, int position) {

                        // position is the chosen popup entry; contextPosition is the member row
                        // that was long-pressed.
                        if (position == 0) {
                            if (personallist.get(contextPosition).getSPTYPE().equals("2")) {
                                // Demotion sends spType "3".
                                setAdminState(personallist.get(contextPosition).getSPID(), "3");
                            } else {
                                // Counts the current admins, not including the owner, who was
                                // removed from personallist; with two rows whose SPTYPE is "2",
                                // adminnumber reaches 2 and the promotion is refused with a toast.
                                adminnumber = 0;
                                for (int i = 0; i < personallist.size(); i++) {
                                    if (personallist.get(i).getSPTYPE().equals("2")) {
                                        adminnumber++;
                                    }
                                }
                                if (adminnumber == 2) {
                                    showToast("管理员个数已经达到上限");
                                } else {
                                    setAdminState(personallist.get(contextPosition).getSPID(), "2");
                                }
                            }
                        } else if (position == 1) {
                            // Removal applies to the pressed member whatever their admin state.
                            removeMember(personallist.get(contextPosition).getSPID());
                        }
                    }
                });
            }
        });
    }

    @Override
    protected void initEvent() {
        super.initEvent();
    }

    @OnClick({R.id.btn_changestreet, R.id.iv_right_menu, R.id.iv_right_two})
    public void personalListClick(View v) {
        switch (v.getId()) {
            case R.id.btn_changestreet:
                // First tap: make the field editable, put the cursor at the end and bring up the
                // keyboard.
                if (streetEditState == 0) {
                    btnchangestreet.setText(R.string.save_street);
                    etstreet.setFocusableInTouchMode(true);
                    etstreet.setFocusable(true);
                    String datas = etstreet.getText().toString().trim();
                    etstreet.setSelection(datas.length());//把光标移到末尾
                    etstreet.requestFocus();
                    InputMethodManager imm = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
                    // toggleSoftInput shows the keyboard if it is hidden and hides it if it is
                    // shown.
                    imm.toggleSoftInput(0, InputMethodManager.HIDE_NOT_ALWAYS);
                    streetEditState = 1;
                } else if (streetEditState == 1) {
                    String content = etstreet.getText().toString().trim();
                    // A limit of up to 15 characters after trimming; a 16-character name shows the
                    // toast and stays in edit mode with state 1.
                    if (content.length()<=15) {
                        // The field returns to read-only right away without waiting for the reply,
                        // so a rejected save leaves the edited text on screen while the preference
                        // keeps the old name.
                        updateCommunityName(content);
                        btnchangestreet.setText(R.string.change_street);
                        etstreet.setFocusable(false);
                        etstreet.setFocusableInTouchMode(false);
                        streetEditState = 0;
                    }else {
                        showToast("社区名称限制15个字符以内");
                    }
                }
                break;
            case R.id.iv_right_menu:
                // Opens the add screen for the same community; its result comes back through
                // onActivityResult with ADD_PERSONAL.
                Intent intent = new Intent(mContext, AddPerosnalActivity.class);
                intent.putExtra("SID", sid);
                ActivityUtil.StartActivityForResult(this, intent, ADD_PERSONAL);
                break;
            case R.id.iv_right_two:
                try {
                    //生成二维码
                    Bitmap qrbitmap = EncodingHandler.createQRCode("" + sid, 350);
                    //弹出提示框
                    AlertDialog dialog = new AlertDialog.Builder(mContext).create();
                    // The dialog is shown first because the window's content is replaced
                    // afterwards; findViewById can then find iv_qrcode in the new layout.
                    dialog.show();
                    //设置布局
                    dialog.getWindow().setContentView(R.layout.set_qrcode);
                    ImageView iv = (ImageView) dialog.findViewById(R.id.iv_qrcode);
                    iv.setImageBitmap(qrbitmap);
                    dialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
                        @Override
                        public void onDismiss(DialogInterface dialog) {
                            // Closing the QR dialog reloads the member list.
                            getDataFromNet();
                        }
                    });

                } catch (WriterException e) {
                    // On an encoding failure only the stack trace is printed and no dialog
                    // appears.
                    e.printStackTrace();
                }
                break;
        }
    }

    /**
     * Posts commsId and, on success, refreshes both the header and the adapter.
     */
    private void getDataFromNet() {
        HttpParams ph = new HttpParams();
        ph.put("commsId", sid);
        OkGo.<String>post(Urls.INFO_PERSONAL_LIST)
                .params(ph)
                .execute(new StringDialogCallback(mContext) {
                    @Override
                    public void onSuccess(String body, Call call, Response response) {
                        PersonalListBean personalListBean = JSON.parseObject(body, PersonalListBean.class);
                        // The field is reassigned, so the popup handler always reads the most
                        // recent server list.
                        personallist = personalListBean.getResultdata();
                        // The first entry of the result is taken as the group owner and removed
                        // before the adapter gets the list, which keeps personallist and the rows
                        // aligned.
                        tvusername.setText(personallist.get(0).getUsername() + "(群主)");
                        tvphone.setText(personallist.get(0).getTelphone());
                        personallist.remove(0);
                        personaladapter.setNewData(personallist);

                    }

                    @Override
                    public void onError(Call call, Response response, Exception e) {
                        LogUtils.error(call.toString());
                        // Logs the call, then leaves the rest of the error handling to
                        // StringDialogCallback.
                        super.onError(call, response, e);
                    }
                });
    }

    /**
     * Posts the member id with the new type ("2" to promote, "3" to demote), shows the server
     * message and reloads the list whatever result code came back.
     */
    private void setAdminState(String spid, String sptype) {
        HttpParams ph = new HttpParams();
        ph.put("spId", spid);
        ph.put("spType", sptype);
        OkGo.<String>post(Urls.SET_PERSONAL_STATE)
                .params(ph)
                .execute(new StringDialogCallback(mContext) {
                    @Override
                    public void onSuccess(String body, Call call, Response response) {
                        ResultType resultType = JSON.parseObject(body, ResultType.class);
                        showToast(resultType.getResultMsg());
                        getDataFromNet();
                    }

                    @Override
                    public void onError(Call call, Response response, Exception e) {
                        LogUtils.error(call.toString());
                        super.onError(call, response, e);
                    }
                });
    }

    /**
     * Uses the same endpoint as setAdminState but sends status 0 instead of a type; the member
     * disappears once the reload returns without them.
     */
    private void removeMember(String spid) {
        HttpParams ph = new HttpParams();
        ph.put("spId", spid);
        ph.put("status", 0);
        OkGo.<String>post(Urls.SET_PERSONAL_STATE)
                .params(ph)
                .execute(new StringDialogCallback(mContext) {
                    @Override
                    public void onSuccess(String body, Call call, Response response) {
                        ResultType resultType = JSON.parseObject(body, ResultType.class);
                        showToast(resultType.getResultMsg());
                        getDataFromNet();
                    }

                    @Override
                    public void onError(Call call, Response response, Exception e) {
                        LogUtils.error(call.toString());
                        super.onError(call, response, e);
                    }
                });
    }

    /**
     * Sends the community id and new name; sname is final so the callback can store it.
     */
    private void updateCommunityName(final String sname) {
        HttpParams ph = new HttpParams();
        ph.put("sId", sid);
        ph.put("sName", sname);
        OkGo.<String>post(Urls.UPDATE_PERSONAL_TITLE)
                .params(ph)
                .execute(new StringDialogCallback(mContext) {
                    @Override
                    public void onSuccess(String body, Call call, Response response) {
                        ResultType resultType = JSON.parseObject(body, ResultType.class);
                        showToast(resultType.getResultMsg());
                        // Only a "200" result code saves the name locally; any other code just
                        // shows the server message.
                        if (resultType.getResultCode().equals("200")) {
                            SpUtils.setString(mContext, "SNAME", sname);
                        }
                    }

                    @Override
                    public void onError(Call call, Response response, Exception e) {
                        LogUtils.error(call.toString());
                        super.onError(call, response, e);
                    }
                });
    }


}
