/*
 * Loads a list of people for the current user and the inherited typeId, and shows it in a
 * RecyclerView with floating section headers, a side index bar and an empty-state label. initView
 * binds the views, calls lazyLoad, then wires item clicks; initData attaches the adapter and
 * decorations and fires the request. On success each server record is copied into a
 * MessengerDetailBean, and the resulting list is handed to the adapter, the index bar and the
 * header decoration so all three read the same data. Tapping a row opens MessengerInfoActivity
 * with that row's fields.
 */
package com.jaldaria.pahx.police.fragment;

import android.os.Bundle;
import android.support.v7.widget.DividerItemDecoration;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.jaldaria.pahx.police.R;
import com.jaldaria.pahx.police.utils.Urls;
import com.jaldaria.pahx.police.activity.MessengerInfoActivity;
import com.jaldaria.pahx.police.adapter.MessengerListAdapter;
import com.jaldaria.pahx.police.base.LazyFragment;
import com.jaldaria.pahx.police.bean.MessengerBean;
import com.jaldaria.pahx.police.bean.MessengerDetailBean;
import com.jaldaria.pahx.police.callback.DialogCallback;
import com.jaldaria.pahx.police.utils.SpUtils;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.HttpParams;
import com.mcxtzhang.indexlib.IndexBar.widget.IndexBar;
import com.mcxtzhang.indexlib.suspension.SuspensionDecoration;

import java.util.ArrayList;
import java.util.List;

import okhttp3.Call;
import okhttp3.Response;

public class MessengerListFragment extends LazyFragment {

    private MessengerListAdapter mAdapter;
    /**
     * Shared by the adapter, the header decoration and the index bar; initDatas swaps in a fresh
     * list, which then has to be passed to all three again.
     */
    private List<MessengerDetailBean> mDatas = new ArrayList<>();
    @Bind(R.id.recycler_contact)
    RecyclerView mRecyclerView;
    @Bind(R.id.indexBar)
    IndexBar mIndexBar;
    @Bind(R.id.tvSideBarHint)
    TextView mTvSideBarHint;
    @Bind(R.id.tv_infoempty)
    TextView tvEmpty;
    /**
     * Kept so the index bar can drive the same layout manager the list uses.
     */
    private LinearLayoutManager mManager;
    private SuspensionDecoration mDecoration;
    private static final String INDEX_STRING_TOP = "↑";

    public static MessengerListFragment getInstance() {
        return new MessengerListFragment();
    }
    @Override
    protected View initView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_releasestaff, container, false);
        setViews(view);
        lazyLoad();
        // Comes after setViews because the click listener is attached to the bound mRecyclerView.
        initEvent();
        return view;

    }

    private void setViews(View view) {
        ButterKnife.bind(this, view);
        mRecyclerView.setLayoutManager(mManager = new LinearLayoutManager(getActivity()));


    }

    @Override
    protected void initData() {
        mAdapter = new MessengerListAdapter(mDatas);
        mRecyclerView.setAdapter(mAdapter);
        //使用indexBar
        mRecyclerView.addItemDecoration(mDecoration = new SuspensionDecoration(getActivity(), mDatas));
        mRecyclerView.addItemDecoration(new DividerItemDecoration(getActivity(), DividerItemDecoration.VERTICAL));
        // Links the index bar to the hint text view and to mManager.
        mIndexBar.setmPressedShowTextView(mTvSideBarHint).setNeedRealIndex(true).setmLayoutManager(mManager);
        initDatas();

    }

    private void initDatas() {
        // A new list on each call, so a repeated load does not append onto the rows of an earlier
        // one.
        mDatas = new ArrayList<>();
        HttpParams params=new HttpParams();
        params.put("buildingPoliceid", SpUtils.getUserId(getActivity()));
        params.put("labelID",typeId);
        OkGo.post(Urls.MESSENGER_LIST)
                .params(params)
                .execute(new DialogCallback<MessengerBean>(getActivity(), MessengerBean.class) {
                    @Override
                    public void onSuccess(MessengerBean messengerBean, Call call, Response response) {
                        for (int i=0;i<messengerBean.getResultData().size();i++) {
                            MessengerDetailBean messengerDetailBean = new MessengerDetailBean();
                            // Concatenation turns the create time into the String passed as the
                            // last argument to setContacts.
                            messengerDetailBean.setContacts(messengerBean.getResultData().get(i).getUsername(), messengerBean.getResultData().get(i).getSex(), messengerBean.getResultData().get(i).getNation(), messengerBean.getResultData().get(i).getUser_Birth(), messengerBean.getResultData().get(i).getID_Card(), messengerBean.getResultData().get(i).getAddress(), messengerBean.getResultData().get(i).getTelphone(), messengerBean.getResultData().get(i).getCreate_Time()+"");
                            mDatas.add(messengerDetailBean);
                        }
                        // setNewData points the adapter at the filled list; the index bar and the
                        // decoration then get the same list, so headers and index letters match
                        // the rows.
                        mAdapter.setNewData(mDatas);
                        mAdapter.notifyDataSetChanged();
                        mIndexBar.setmSourceDatas(mDatas).invalidate();
                        mDecoration.setmDatas(mDatas);
                        // Emptiness is judged from the response size, which equals the size of
                        // mDatas after the loop.
                        if (messengerBean.getResultData().size()==0){
                            tvEmpty.setVisibility(View.VISIBLE);
                            mRecyclerView.setVisibility(View.GONE);
                        }else {
                            tvEmpty.setVisibility(View.GONE);
                            mRecyclerView.setVisibility(View.VISIBLE);
                        }
                    }
                });

    }


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = super.onCreateView(inflater, container, savedInstanceState);
        ButterKnife.bind(this, rootView);
        return rootView;
    }

    private void initEvent() {
        mRecyclerView.addOnItemTouchListener(new OnItemClickListener() {
            @Override
            public void onSimpleItemClick(BaseQuickAdapter baseQuickAdapter, View view, int position) {
                // All eight values are read from the clicked row in the adapter's current data.
                MessengerInfoActivity.runActivity(getActivity(),mAdapter.getData().get(position).getName(),mAdapter.getData().get(position).getSex(),mAdapter.getData().get(position).getNation(),mAdapter.getData().get(position).getBirthday(),mAdapter.getData().get(position).getCardId(),mAdapter.getData().get(position).getAddress(),mAdapter.getData().get(position).getPhone(),mAdapter.getData().get(position).getTime());

            }
        });
    }

}
