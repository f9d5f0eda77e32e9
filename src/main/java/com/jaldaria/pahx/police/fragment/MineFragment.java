/*
 * Shows the signed-in user's name from preferences and turns taps on the menu rows into
 * navigation. Most rows open an activity directly. The sign-out row asks for confirmation first,
 * and the community row queries the server before opening the community screen. onCreateView
 * inflates the layout once, reuses it on later calls, and detaches it from any earlier parent
 * before returning it. The community row is disabled while its request is pending and re-enabled
 * when the request succeeds or fails, which keeps repeated taps from starting overlapping
 * requests.
 */
package com.jaldaria.pahx.police.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;
import com.alibaba.fastjson.JSON;
import com.jaldaria.pahx.police.R;
import com.jaldaria.pahx.police.utils.Urls;
import com.jaldaria.pahx.police.activity.CircleFriendActivity;
import com.jaldaria.pahx.police.activity.InformationRecordActivity;
import com.jaldaria.pahx.police.activity.LoginActivity;
import com.jaldaria.pahx.police.activity.MessengerListActivity;
import com.jaldaria.pahx.police.activity.ModifyPwdActivity;
import com.jaldaria.pahx.police.activity.TaskRecordActivity;
import com.jaldaria.pahx.police.base.BaseFragment;
import com.jaldaria.pahx.police.bean.StreetBean;
import com.jaldaria.pahx.police.utils.ActivityUtil;
import com.jaldaria.pahx.police.utils.SpUtils;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.HttpParams;
import com.umeng.analytics.MobclickAgent;

import okhttp3.Call;
import okhttp3.Response;

public class MineFragment extends BaseFragment {


    @Bind(R.id.tv_username)
    TextView tvUserName;

    //社区
    public static final String MAIN_SID = "SID";
    /**
     * MAIN_SNAME is used as a preference key, while MAIN_SID and MAIN_SPTYPE are used as extra
     * keys on the intent for CircleFriendActivity.
     */
    public static final String MAIN_SNAME = "SNAME";
    public static final String MAIN_SPTYPE = "SPTYPE";

    /**
     * Cached for the fragment instance, so the layout is inflated and initialised only on the
     * first onCreateView call.
     */
    private View rootView;
    @Bind(R.id.rl_mine_powers)
    RelativeLayout mainpowers;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        if (rootView == null) {
            // Inflated with a null parent, so the layout_ attributes of the root element are not
            // applied at this point.
            rootView = inflater.inflate(R.layout.fragment_mine, null);
            initView(rootView);
            initData();
        }

        // A reused rootView may still be attached to the container from an earlier view creation,
        // and adding a view that already has a parent throws IllegalStateException, so it is
        // detached first.
        ViewGroup parent = (ViewGroup) rootView.getParent();
        if (parent != null) {
            parent.removeView(rootView);
        }
        // Binding runs on every call, including reuse of the cached view; on the first call
        // initView has already bound once.
        ButterKnife.bind(this, rootView);
        return rootView;
    }

    @Override
    protected void initView(View view) {
        ButterKnife.bind(this, view);
        // Falls back to an empty string when no user name has been stored.
        tvUserName.setText(SpUtils.getString(mContext, "user_name",""));
    }

    @Override
    public void initData() {

    }

    /**
     * One handler serves all seven rows and picks the action by view id; the ids here match the
     * rows wired in the view binder.
     */
    @OnClick({R.id.rl_mine_info, R.id.rl_mine_signout, R.id.rl_mine_changepwd, R.id.rl_mine_powers,R.id.rl_mine_collect,R.id.rl_mine_gather,R.id.rl_mine_message})
    public void onClick(View view){
        switch (view.getId()){
            case R.id.rl_mine_message:
                Intent intent=new Intent(mContext,InformationRecordActivity.class);
                ActivityUtil.StartActivity(mContext,intent);
                break;
            case R.id.rl_mine_gather:
                Intent messengerListIntent=new Intent(mContext,MessengerListActivity.class);
                ActivityUtil.StartActivity(mContext,messengerListIntent);
                break;
            case R.id.rl_mine_collect:
                Intent taskRecordIntent=new Intent(mContext, TaskRecordActivity.class);
                ActivityUtil.StartActivity(mContext,taskRecordIntent);
                break;
            case R.id.rl_mine_powers:
                checkCommunityPower();//查询社区接口
                break;
            case R.id.rl_mine_changepwd:
                Intent modifyPwdIntent = new Intent(mContext, ModifyPwdActivity.class);
                ActivityUtil.StartActivity(mContext, modifyPwdIntent);
                break;
            case R.id.rl_mine_signout:
                // Only the positive button has a callback, so cancel just closes the dialog and
                // leaves the user signed in.
                new MaterialDialog.Builder(mContext)
                        .title(R.string.dialog_tips)
                        .content(R.string.dialog_sign_out)
                        .positiveText(R.string.dialog_confirm)
                        .positiveColor(mContext.getResources().getColor(R.color.color_main))
                        .negativeText(R.string.dialog_cancel)
                        .negativeColor(mContext.getResources().getColor(R.color.color_main))
                        .onPositive(new MaterialDialog.SingleButtonCallback() {
                            @Override
                            public void onClick(MaterialDialog dialog,
                                                DialogAction which) {
                                // The auto_login flag is set false, sign-off is reported to
                                // analytics, and the host activity is finished before
                                // LoginActivity is started from mContext.
                                SpUtils.setBoolean(mContext,
                                        "auto_login", false);
                                MobclickAgent.onProfileSignOff();
                                getActivity().finish();
                                Intent intent = new Intent(mContext, LoginActivity.class);
                                ActivityUtil.StartActivity(mContext, intent);
                            }
                        })
                        .show();
                break;
        }

    }

    //查询是否有社区群权限
    private void checkCommunityPower() {
        // Disabled until the response or error arrives, so repeated taps do not send overlapping
        // requests.
        mainpowers.setEnabled(false);
        HttpParams params = new HttpParams();
        params.put("userId", SpUtils.getUserId(mContext));
        OkGo.<String>post(Urls.CHECK_STREET)
                .params(params)
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(String s, Call call, Response response) {
                        // The response body is parsed as JSON into StreetBean, and its result flag
                        // decides between opening the community screen and showing the
                        // no-community toast.
                        StreetBean streetBean = JSON.parseObject(s, StreetBean.class);
                        if (streetBean.isResultFlag()) {
                            Intent intent = new Intent(mContext, CircleFriendActivity.class);
                            intent.putExtra(MAIN_SID, streetBean.getSID());
                            // SID and SPTYPE travel in the intent, but SNAME goes into preferences
                            // under the same key constant.
                            SpUtils.setString(mContext,MAIN_SNAME,streetBean.getSNAME());
                            intent.putExtra(MAIN_SPTYPE, streetBean.getSPTYPE());
                            ActivityUtil.StartActivity(mContext, intent);
                        }else{
                            showToast("暂无社区信息");
                        }
                        // Re-enabled after either branch, so the row works again whether or not
                        // community data was found.
                        mainpowers.setEnabled(true);
                    }

                    @Override
                    public void onError(Call call, Response response, Exception e) {
                        // The base error handling runs first, then the row is re-enabled so the
                        // user can retry.
                        super.onError(call, response, e);
                        mainpowers.setEnabled(true);
                    }
                });
    }
}
