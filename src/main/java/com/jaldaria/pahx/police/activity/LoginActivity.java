/*
 * Signs a user in and opens MainActivity. onCreate first checks the stored AUTO_LOGIN flag and, if
 * it is set, goes straight to the main screen without building the form. Otherwise the login
 * button validates both fields and posts them; a "200" reply with user data stores the user's ids,
 * name and unit through SpUtils, sets AUTO_LOGIN, then calls toMain, and other replies show the
 * server message.
 */
package com.jaldaria.pahx.police.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;

import com.google.gson.Gson;
import com.jaldaria.pahx.police.R;
import com.jaldaria.pahx.police.base.BaseActivity;
import com.jaldaria.pahx.police.bean.UserBean;
import com.jaldaria.pahx.police.callback.StringDialogCallback;
import com.jaldaria.pahx.police.utils.ActivityUtil;
import com.jaldaria.pahx.police.utils.Constant;
import com.jaldaria.pahx.police.utils.SpUtils;
import com.jaldaria.pahx.police.utils.Urls;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.HttpParams;

import okhttp3.Call;
import okhttp3.Response;

/**
 * 登录界面：auto_login 为 true 时直接进入主界面
 */
public class LoginActivity extends BaseActivity {
    private EditText etUsername;
    private EditText etPassword;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The flag is set to true at the end of a successful login, so later launches take this
        // branch.
        if (SpUtils.getBoolean(mContext, Constant.AUTO_LOGIN, false)) {
            toMain();
            // The return skips setContentView and the view lookups, so etUsername and etPassword
            // stay null on this path.
            return;
        }
        setContentView(R.layout.activity_login);
        initView();
        initData();
        initEvent();
    }

    @Override
    protected void initView() {
        super.initView();
        etUsername = (EditText) findViewById(R.id.et_username);
        etPassword = (EditText) findViewById(R.id.et_password);
    }

    @Override
    protected void initData() {

    }

    @Override
    protected void initEvent() {
        super.initEvent();
        findViewById(R.id.tv_login).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Trimmed text is checked, so a field holding only spaces counts as empty; the
                // username is checked first, so at most one toast shows.
                if (TextUtils.isEmpty(etUsername.getText().toString().trim())) {
                    showToast("请输入用户名");
                } else if (TextUtils.isEmpty(etPassword.getText().toString().trim())) {
                    showToast("请输入密码");
                } else {
                    login();
                }
            }
        });
    }

    private void login() {
        HttpParams params = new HttpParams();
        params.put("loginName", etUsername.getText().toString().trim());
        // Both values are sent trimmed, matching what was validated.
        params.put("pwd", etPassword.getText().toString().trim());
        OkGo.post(Urls.USER_LOGIN)
                .params(params)
                .execute(new StringDialogCallback(mContext) {
                    @Override
                    public void onSuccess(String s, Call call, Response response) {
                        // Gson reads the fields by their exact names (UserID and userid are two keys).
                        UserBean userBean = new Gson().fromJson(s, UserBean.class);
                        // All three conditions must hold before anything is stored, so a partial
                        // reply writes nothing.
                        if (userBean != null && "200".equals(userBean.getResultCode()) && userBean.getResultData() != null) {
                            UserBean.ResultDataBean user = userBean.getResultData();
                            SpUtils.setString(mContext, Constant.USER_ID, user.getUserID());
                            SpUtils.setString(mContext, Constant.USER_NAME, user.getUsername());
                            SpUtils.setString(mContext, Constant.POLICE_ID, user.getBuilding_PoliceID());
                            SpUtils.setString(mContext, Constant.POLICE_UNIT_ID, user.getInstitutionID());
                            SpUtils.setString(mContext, Constant.POLICE_UNIT, user.getInstitutionName());
                            // Set last, after the user fields, so auto login only takes effect
                            // once those values have been saved.
                            SpUtils.setBoolean(mContext, Constant.AUTO_LOGIN, true);
                            toMain();
                        } else if (userBean != null) {
                            showToast(userBean.getResultMsg());
                        }
                    }
                });
    }

    /**
     * Starts MainActivity, then passes this context to ActivityUtil.finishActivity; used both for
     * auto login and after a successful login.
     */
    private void toMain() {
        Intent intent = new Intent(mContext, MainActivity.class);
        ActivityUtil.StartActivity(mContext, intent);
        ActivityUtil.finishActivity(mContext);
    }
}
