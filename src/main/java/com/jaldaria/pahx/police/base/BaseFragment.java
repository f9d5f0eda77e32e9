/*
 * Base for fragments that bind their views with ButterKnife: a subclass calls initView on its
 * inflated layout to bind fields and find the shared title text, and onDestroyView releases that
 * binding. mContext is taken from the host activity in onCreate.
 */
package com.jaldaria.pahx.police.base;

import android.content.Context;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.ButterKnife;

import com.jaldaria.pahx.police.R;

public abstract class BaseFragment extends Fragment {
    protected Context mContext;
    protected TextView tvTitle;
    private Toast toast;
    public abstract void initData();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mContext = getActivity();
    }

    /**
     * Uses getActivity() for the context, so call it only while the fragment is attached to an
     * activity.
     */
    protected void showToast(String msg) {
        Toast.makeText(getActivity(), msg, Toast.LENGTH_SHORT).show();
    }
    /**
     * Expects the layout to contain tv_topTitle; if it does not, findViewById returns null and
     * tvTitle stays null.
     */
    protected void initView(View view) {
        ButterKnife.bind(this, view);
        tvTitle = (TextView) view.findViewById(R.id.tv_topTitle);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        ButterKnife.unbind(this);
    }


}
