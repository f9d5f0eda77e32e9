/*
 * Wires the notice-publishing screen's views to ReleaseMessActivity. bind finds the picture grid
 * and the content field by id and assigns them to the activity's fields, then routes taps on the
 * submit view to onSubmitClick. unbind clears only the two field references.
 */
package com.jaldaria.pahx.police.activity;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.jaldaria.pahx.police.R;

public class ReleaseMessActivity$$ViewBinder<T extends ReleaseMessActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails with the quoted description when the layout lacks the id, so a
    // missing view shows up at bind time rather than later.
    view = finder.findRequiredView(source, R.id.recyclerView, "field 'mRecyclerView'");
    target.mRecyclerView = finder.castView(view, R.id.recyclerView, "field 'mRecyclerView'");
    view = finder.findRequiredView(source, R.id.et_submit_content, "field 'etContent'");
    target.etContent = finder.castView(view, R.id.et_submit_content, "field 'etContent'");
    view = finder.findRequiredView(source, R.id.tv_submit_gold, "method 'onSubmitClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onSubmitClick();
      }
    });
  }

  @Override public void unbind(T target) {
    target.mRecyclerView = null;
    target.etContent = null;
  }
}
