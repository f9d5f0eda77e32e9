/*
 * Lets a logged-in user change their password. onClick checks the two inputs and only calls
 * modifyPwd when every check passes. modifyPwd sends the old password, the saved user id and the
 * new password to Urls.MODIFY_PWD. It then reads a result code from the response: one code reports
 * a wrong old password, and another shows success and closes the screen.
 */
package com.jaldaria.pahx.police.activity;

import android.os.Bundle;
import android.text.TextUtils;

import butterknife.Bind;
import butterknife.OnClick;

import com.alibaba.fastjson.JSON;
import com.jaldaria.pahx.police.R;
import com.jaldaria.pahx.police.utils.Urls;
import com.jaldaria.pahx.police.base.BaseActivity;
import com.jaldaria.pahx.police.bean.ResultType;
import com.jaldaria.pahx.police.callback.StringDialogCallback;
import com.jaldaria.pahx.police.utils.ActivityUtil;
import com.jaldaria.pahx.police.utils.SpUtils;
import com.jaldaria.pahx.police.view.ClearEditText;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.HttpParams;

import okhttp3.Call;
import okhttp3.Response;

public class ModifyPwdActivity extends BaseActivity {
    @Bind(R.id.et_oldpwd)
    ClearEditText etOldpwd;
    @Bind(R.id.et_newpwd)
    ClearEditText etNewpwd;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_modifypwd);
        initView();
        initData();
        initEvent();
    }



    @Override
    protected void initView() {
        super.initView();
        tvTitle.setText(R.string.modify_pwd);
    }

    @Override
    protected void initData() {

    }

    @Override
    protected void initEvent() {
        super.initEvent();
    }

    @OnClick(R.id.tv_submit)
    public void onClick() {
        // The checks run in order: old password empty, new password empty, then both equal. Only
        // the first failure shows a toast. The equality check uses the untrimmed text, so "abc"
        // and "abc " count as different here even though modifyPwd trims both.
        if(TextUtils.isEmpty(etOldpwd.getText().toString())){
            showToast("请输入旧密码");
        }else if(TextUtils.isEmpty(etNewpwd.getText().toString())){
            showToast("请输入新密码");
        }else if(etOldpwd.getText().toString().equals(etNewpwd.getText().toString())){
            showToast("新密码与旧密码不能一致");
        }else{
             modifyPwd();
        }
    }
    private void modifyPwd(){
        HttpParams params = new HttpParams();
        // Values are trimmed before sending, so leading or trailing spaces never reach the server.
        params.put("pwd", etOldpwd.getText().toString().trim());
        // The user id comes from SpUtils storage for this context, not from the form.
        params.put("userId", SpUtils.getUserId(mContext));
        params.put("newPwd", etNewpwd.getText().toString().trim());
        OkGo.post(Urls.MODIFY_PWD).params(params).execute(new StringDialogCallback(mContext) {
            @Override
            public void onSuccess(String s, Call call, Response response) {
                // fastjson maps the response body onto ResultType, and only its resultCode is
                // used.
                String resultCode = JSON.parseObject(s, ResultType.class).getResultCode();
                // Writing the literal first means a null resultCode matches neither branch instead
                // of throwing. Codes other than "704" and "200" get no toast and the screen stays
                // open.
                if("704".equals(resultCode)){
                    showToast("旧密码错误");
                }else if("200".equals(resultCode)){
                    showToast("修改密码成功");
                    ActivityUtil.finishActivity(mContext);
                }
            }


        });
    }
}
