/*
 * ButterKnife binder for AuditInformatonFragment. bind finds the list RecyclerView, the
 * SwipeRefreshLayout and the empty-state TextView by id in the source, casts them and assigns them
 * to the fragment. unbind clears the same three fields. findRequiredView throws if any id is
 * missing from the inflated layout.
 */
package com.jaldaria.pahx.police.fragment;

import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.jaldaria.pahx.police.R;

public class AuditInformatonFragment$$ViewBinder<T extends AuditInformatonFragment> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.recycler_info, "field 'mRecyclerView'");
    target.mRecyclerView = finder.castView(view, R.id.recycler_info, "field 'mRecyclerView'");
    view = finder.findRequiredView(source, R.id.refresh_mineinfo, "field 'mSwipeRefreshLayout'");
    target.mSwipeRefreshLayout = finder.castView(view, R.id.refresh_mineinfo, "field 'mSwipeRefreshLayout'");
    view = finder.findRequiredView(source, R.id.tv_infoempty, "field 'tvInfoempty'");
    target.tvInfoempty = finder.castView(view, R.id.tv_infoempty, "field 'tvInfoempty'");
  }

  @Override
  public void unbind(T target) {
    // Clearing these fields matters because the fragment's setRefreshing and success callback skip
    // their view work when these fields are null.
    target.mRecyclerView = null;
    target.mSwipeRefreshLayout = null;
    target.tvInfoempty = null;
  }
}
