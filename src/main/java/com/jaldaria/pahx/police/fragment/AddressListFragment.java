/*
 * Shows the contact list fetched from the server in a RecyclerView with an index bar and suspended
 * section headers. onCreateView inflates and sets up the layout only once and reuses the cached
 * root later. initData wires the adapter, the two decorations and the IndexBar to mDatas.
 * initDatas then posts to ADDRESS_LIST, turns each returned entry into a ContactsBean, and gives
 * the new list to the adapter, the index bar and the decoration. Tapping a row asks for
 * confirmation and then opens the dialer with that contact's number.
 */
package com.jaldaria.pahx.police.fragment;

import android.content.Intent;
import android.net.Uri;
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

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.jaldaria.pahx.police.R;
import com.jaldaria.pahx.police.utils.Urls;
import com.jaldaria.pahx.police.adapter.ContactsAdapter;
import com.jaldaria.pahx.police.base.BaseFragment;
import com.jaldaria.pahx.police.bean.ContactsBean;
import com.jaldaria.pahx.police.bean.TempContactBean;
import com.jaldaria.pahx.police.callback.DialogCallback;
import com.lzy.okgo.OkGo;
import com.mcxtzhang.indexlib.IndexBar.widget.IndexBar;
import com.mcxtzhang.indexlib.suspension.SuspensionDecoration;

import java.util.ArrayList;
import java.util.List;

import okhttp3.Call;
import okhttp3.Response;

/**
 * des:通讯录Fragment
 */

public class AddressListFragment extends BaseFragment {
    @Bind(R.id.recycler_contact)
    RecyclerView mRecyclerView;


    @Bind(R.id.indexBar)
    IndexBar mIndexBar;//IndexBar
    @Bind(R.id.tvSideBarHint)
    TextView mTvSideBarHint;//HintTextView

    private LinearLayoutManager mManager;//使用RecyclerView实现，所以用LinearLayoutManager
    private ContactsAdapter mAdapter;
    /**
     * The adapter and SuspensionDecoration receive this list in initData. initDatas later replaces
     * the field with a new list, so every consumer must be handed the new one.
     */
    private List<ContactsBean> mDatas = new ArrayList<>();

    private SuspensionDecoration mDecoration;//ItemDecoration

    private static final String INDEX_STRING_TOP = "↑";

    private View rootView;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // Inflation and setup run only on the first call. Later calls reuse the cached view, so
        // the request and the listeners are not repeated.
        if (rootView == null) {
            rootView = inflater.inflate(R.layout.fragment_addresslist, null);
            initView(rootView);
            initData();
            initEvent();
        }
        // The cached view can still be attached to the old container. Android rejects adding a
        // view that already has a parent, so it is detached first.
        ViewGroup parent = (ViewGroup) rootView.getParent();
        if (parent != null) {
            parent.removeView(rootView);
        }
        // Binding runs on every call so the @Bind fields refer to views in the cached root.
        ButterKnife.bind(this, rootView);
        return rootView;
    }

    @Override
    protected void initView(View view) {
        super.initView(view);
        tvTitle.setText(getString(R.string.main_navigate_addresslist));
        // The manager is kept in mManager because the IndexBar needs the same instance in
        // initData.
        mRecyclerView.setLayoutManager(mManager = new LinearLayoutManager(mContext));
    }

    @Override
    public void initData() {
        mAdapter = new ContactsAdapter(mDatas);
        mRecyclerView.setAdapter(mAdapter);
        mRecyclerView.addItemDecoration(mDecoration = new SuspensionDecoration(mContext, mDatas));
        //如果add两个，那么按照先后顺序，依次渲染。
        mRecyclerView.addItemDecoration(new DividerItemDecoration(mContext, DividerItemDecoration.VERTICAL));
        //-------------设置IndexBar的一些属性----------------
        mIndexBar
                .setmPressedShowTextView(mTvSideBarHint)//设置HintTextView
                .setNeedRealIndex(true)//设置需要真实的索引
                .setmLayoutManager(mManager);//设置RecyclerView的LayoutManager

        // The provinces string array is passed in, but initDatas fills the list only from the
        // server response.
        initDatas(getResources().getStringArray(R.array.provinces));
    }

    private void initDatas(final String[] data) {

        // From here on, mDatas no longer points at the list the adapter and decoration were built
        // with. The success callback below passes this new list to each of them again.
        mDatas = new ArrayList<>();
        //---------------从服务器获取通讯录数据-------------


        OkGo.post(Urls.ADDRESS_LIST)
                .execute(new DialogCallback<TempContactBean>(mContext, TempContactBean.class) {
                    @Override
                    public void onSuccess(TempContactBean tempContactBean, Call call, okhttp3.Response response) {

                        // One ContactsBean is made per server entry: three entries give three
                        // rows. getResultdata() and getData() are called again on each pass.
                        for (int i = 0; i < tempContactBean.getResultdata().getData().size(); i++) {
                            ContactsBean contactBean = new ContactsBean();
                            // Appending "" turns a null NAME into the text "null" instead of
                            // passing null on.
                            contactBean.setContacts(tempContactBean.getResultdata().getData().get(i).getNAME() + "", tempContactBean.getResultdata().getData().get(i).getTel_Num());
                            mDatas.add(contactBean);
                        }

                        // setNewData points the adapter at the refilled list so its positions
                        // match the click handler's getData() lookup.
                        mAdapter.setNewData(mDatas);
                        mAdapter.notifyDataSetChanged();

                        //-----------设置数据-----------
                        mIndexBar.setmSourceDatas(mDatas)//设置数据
                                .invalidate();
                        // Without this call, the decoration would still compute headers from the
                        // empty list it was built with.
                        mDecoration.setmDatas(mDatas);


                    }
                });


    }

    private void initEvent() {

        // The callback receives the tapped row's position i, used to look up that row's contact in
        // the adapter's data.
        mRecyclerView.addOnItemTouchListener(new OnItemClickListener() {
            @Override
            public void onSimpleItemClick(BaseQuickAdapter baseQuickAdapter, View view, final int i) {
                new MaterialDialog.Builder(mContext)
                        .title(R.string.dialog_tips)
                        .content(R.string.police_dialog_add)
                        .positiveText(R.string.dialog_confirm)
                        .positiveColor(mContext.getResources().getColor(R.color.color_main))
                        .negativeText(R.string.dialog_cancel)
                        .negativeColor(mContext.getResources().getColor(R.color.color_main))
                        .onPositive(new MaterialDialog.SingleButtonCallback() {
                            @Override
                            public void onClick(MaterialDialog dialog, DialogAction which) {
                                // The number is read from the adapter's data when the user
                                // confirms. ACTION_DIAL only opens the dialer with the number
                                // filled in and does not place the call.
                                Intent dialIntent = new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + mAdapter.getData().get(i).getContactPhone()));
                                startActivity(dialIntent);

                            }
                        })
                        .show();
            }
        });

    }


}
