/*
 * Full-screen popup menu that shows today's day, month/year and weekday and offers three entries
 * that each open an activity, plus a close entry. The constructor applies the popup_anim style and
 * builds the whole view at once, so the popup is ready to show as soon as it is constructed. Each
 * menu entry starts its activity through ActivityUtil and then dismisses the popup, while the
 * close entry dismisses it only when it is showing.
 */
package com.jaldaria.pahx.police.view;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.jaldaria.pahx.police.R;
import com.jaldaria.pahx.police.activity.AuditInformationActivity;
import com.jaldaria.pahx.police.activity.CreateUserActivity;
import com.jaldaria.pahx.police.activity.TaskDeploymentActivity;
import com.jaldaria.pahx.police.utils.ActivityUtil;
import com.jaldaria.pahx.police.utils.TimeUtils;

import java.text.SimpleDateFormat;
import java.util.Date;


public class PublishPopupWindow extends PopupWindow implements View.OnClickListener {
    private Context context;
    private View mview;
    private LinearLayout llAuditInfo,llTaskDeployment,llCreateUser,llClose;
    private LayoutInflater inflater;
    private TextView tvDay,tvWeek,tvYearMonth;
    /**
     * The context is stored before initView runs, because the inflater and the activity intents
     * are all created from it.
     */
    public PublishPopupWindow(Context context){
        this.context=context;
        this.setAnimationStyle(R.style.popup_anim);
        this.initView();
    }

    private void initView(){
        inflater= LayoutInflater.from(context);
        // Inflated with no parent, so the root's layout parameters are not applied; the popup's
        // size is set explicitly on the next lines instead.
        this.mview= inflater.inflate(R.layout.popup_upload,null);
        this.setHeight(LinearLayout.LayoutParams.MATCH_PARENT);
        this.setWidth(LinearLayout.LayoutParams.MATCH_PARENT);
        this.setContentView(mview);
        tvDay= (TextView) mview.findViewById(R.id.tv_day);
        tvWeek= (TextView) mview.findViewById(R.id.tv_week);
        tvYearMonth= (TextView) mview.findViewById(R.id.tv_year_month);
        // The field named llAuditInfo holds the ll_task_deploy view, and onClick maps that id to
        // AuditInformationActivity.
        llAuditInfo= (LinearLayout) mview.findViewById(R.id.ll_task_deploy);
        llTaskDeployment= (LinearLayout) mview.findViewById(R.id.ll_task_upload);
        llCreateUser= (LinearLayout) mview.findViewById(R.id.ll_create_user);
        llClose= (LinearLayout) mview.findViewById(R.id.ll_close);
        llAuditInfo.setOnClickListener(this);
        llTaskDeployment.setOnClickListener(this);
        llCreateUser.setOnClickListener(this);
        llClose.setOnClickListener(this);
        // If formatting or TimeUtils.getWeek throws, the stack trace is printed and the text views
        // keep whatever the layout gave them.
        try{
            SimpleDateFormat sDateFormat=new SimpleDateFormat("yyyy/MM/dd");
            String date=sDateFormat.format(new Date());
            // The yyyy/MM/dd pattern puts the year at characters 0-3, the month at 5-6 and the day
            // in the last two, so tvDay gets dd and tvYearMonth gets MM/yyyy.
            tvDay.setText(date.substring(date.length()-2,date.length()));
            tvYearMonth.setText(date.substring(5,7)+"/"+date.substring(0,4));
            tvWeek.setText(TimeUtils.getWeek(new Date()));
        }catch (Exception e){
            e.printStackTrace();
        }

    }

    @Override
    public void onClick(View v) {
        Intent intent;
        // The ids matched here are the same ones whose views registered this listener in initView.
        switch (v.getId()){
            case R.id.ll_task_deploy:
                intent=new Intent(context,AuditInformationActivity.class);
                ActivityUtil.StartActivity(context,intent);
                this.dismiss();
                break;
            case R.id.ll_task_upload:
                intent=new Intent(context,TaskDeploymentActivity.class);
                ActivityUtil.StartActivity(context,intent);
                this.dismiss();
                break;
            case R.id.ll_create_user:
                intent=new Intent(context,CreateUserActivity.class);
                ActivityUtil.StartActivity(context,intent);
                this.dismiss();
                break;
            case R.id.ll_close:
                if(isShowing()){
                    this.dismiss();
                }
                break;

        }
    }

}
