/*
 * ButterKnife binder for AddressListFragment. bind looks up the contact RecyclerView, the index
 * bar and the hint TextView by id in the given source, casts them and assigns them to the
 * fragment's fields. unbind sets the same three fields back to null.
 */
package com.jaldaria.pahx.police.fragment;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.jaldaria.pahx.police.R;
import com.mcxtzhang.indexlib.IndexBar.widget.IndexBar;

public class AddressListFragment$$ViewBinder<T extends AddressListFragment> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView throws if the id is absent from the layout, and the field name in the
    // message identifies which view failed.
    view = finder.findRequiredView(source, R.id.recycler_contact, "field 'mRecyclerView'");
    target.mRecyclerView = finder.castView(view, R.id.recycler_contact, "field 'mRecyclerView'");
    view = finder.findRequiredView(source, R.id.indexBar, "field 'mIndexBar'");
    target.mIndexBar = finder.castView(view, R.id.indexBar, "field 'mIndexBar'");
    view = finder.findRequiredView(source, R.id.tvSideBarHint, "field 'mTvSideBarHint'");
    target.mTvSideBarHint = finder.castView(view, R.id.tvSideBarHint, "field 'mTvSideBarHint'");
  }

  @Override
  public void unbind(T target) {
    target.mRecyclerView = null;
    target.mIndexBar = null;
    target.mTvSideBarHint = null;
  }
}
