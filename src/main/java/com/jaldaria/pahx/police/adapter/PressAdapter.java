/*
 * Draws selectable staff chips: each ReleaseStaffBean's name is shown, and its isCheck flag
 * switches the chip between pressed and normal styling.
 */
package com.jaldaria.pahx.police.adapter;

import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.jaldaria.pahx.police.R;
import com.jaldaria.pahx.police.app.App;
import com.jaldaria.pahx.police.bean.ReleaseStaffBean;

import java.util.List;

public class PressAdapter extends BaseQuickAdapter<ReleaseStaffBean, BaseViewHolder> {


    public PressAdapter(List<ReleaseStaffBean> data) {
        super(R.layout.item_choosestaff, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, final ReleaseStaffBean releaseStaffBean) {
        helper.setText(R.id.tv_releasestaff,releaseStaffBean.getName());
        TextView textView = helper.getView(R.id.tv_releasestaff);
        // Checked chips get the press background with white text, and unchecked ones get the type
        // background with the default font color. Both branches set background and color, so a
        // recycled chip drops its old state. Colors are read through App.getContext() rather than
        // mContext.
        if (releaseStaffBean.isCheck()){
            textView.setBackgroundResource(R.drawable.background_submit_press);
            textView.setTextColor(App.getContext().getResources().getColor(R.color.color_white));
        }else{
            textView.setBackgroundResource(R.drawable.background_submit_type);
            textView.setTextColor(App.getContext().getResources().getColor(R.color.font_default));
        }
    }
}
