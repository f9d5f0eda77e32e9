/*
 * Shows one person's card details, which the starting screen passes as a single string array.
 * runActivity puts the values into the Intent under CARD_INFO. onCreate sets the layout and then
 * runs initView. initView reads the array back and fills one text view per position. initView also
 * turns the sex code into a label and the last entry into a formatted time.
 */
package com.jaldaria.pahx.police.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.widget.TextView;

import butterknife.Bind;

import com.jaldaria.pahx.police.R;
import com.jaldaria.pahx.police.base.BaseActivity;
import com.jaldaria.pahx.police.utils.ActivityUtil;
import com.jaldaria.pahx.police.utils.TimeUtils;

public class MessengerInfoActivity extends BaseActivity {


    @Bind(R.id.tv_cardname)
    TextView tvCardname;
    @Bind(R.id.tv_cardsex)
    TextView tvCardsex;
    @Bind(R.id.tv_cardfolk)
    TextView tvCardfolk;
    @Bind(R.id.tv_cardbirthday)
    TextView tvCardbirthday;
    @Bind(R.id.tv_cardid)
    TextView tvCardid;
    @Bind(R.id.tv_cardaddress)
    TextView tvCardaddress;
    @Bind(R.id.tv_cardphone)
    TextView tvPhone;
    @Bind(R.id.tv_cardtime)
    TextView tvCardTime;
    private static final String CARD_INFO = "card_info";


    /**
     * The values are positional: name, sex code, folk, birthday, id, address, phone, and a numeric
     * time string. Callers must pass at least eight values, because initView reads indexes 0 to 7
     * without checking the length.
     */
    public static void runActivity(Context mContext, String ... Info){
        Intent intent = new Intent(mContext, MessengerInfoActivity.class);
        intent.putExtra(CARD_INFO, Info);
        ActivityUtil.StartActivity(mContext, intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_personinfo);
        initView();
        initData();
        initEvent();
    }


    @Override
    protected void initView() {
        super.initView();
        tvTitle.setText("个人信息");
        // Returns the same String[] that the varargs parameter of runActivity built.
        String[] Info = getIntent().getStringArrayExtra(CARD_INFO);
        tvCardname.setText(Info[0]);
        // Only the exact string "1" gives the male label. Any other value, for example "0" or "2",
        // falls through to the female label.
        if(Info[1].equals("1")){
           tvCardsex.setText("男");
        }else {
           tvCardsex.setText("女");
        }
        tvCardfolk.setText(Info[2]);
        tvCardbirthday.setText(Info[3]);
        tvCardid.setText(Info[4]);
        tvCardaddress.setText(Info[5]);
        tvPhone.setText(Info[6]);
        // Info[7] must be a decimal long such as "1500000000000". Any other text makes
        // Long.parseLong throw NumberFormatException, so the screen never finishes showing.
        tvCardTime.setText(TimeUtils.formatTime(Long.parseLong(Info[7])));
    }

    @Override
    protected void initData() {

    }

    @Override
    protected void initEvent() {
        super.initEvent();
    }

}
