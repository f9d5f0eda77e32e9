package com.jaldaria.pahx.police.base;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.ButterKnife;

/**
 * A tab page that loads its data only once its view exists and it is shown: initData runs from
 * lazyLoad the first time both hold, so a tab that is never opened sends no request.
 */
public abstract class LazyFragment extends Fragment {
    /** Set by the hosting screen: which list this tab shows, and its tab title. */
    public String typeId;
    public String title;
    private boolean isPrepared;
    private boolean isLoaded;

    protected abstract View initView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState);

    protected abstract void initData();

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        isPrepared = true;
        return initView(inflater, container, savedInstanceState);
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        if (isVisibleToUser) {
            lazyLoad();
        }
    }

    protected void lazyLoad() {
        if (!isPrepared || isLoaded || !getUserVisibleHint()) {
            return;
        }
        isLoaded = true;
        initData();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        isPrepared = false;
        isLoaded = false;
        ButterKnife.unbind(this);
    }
}
