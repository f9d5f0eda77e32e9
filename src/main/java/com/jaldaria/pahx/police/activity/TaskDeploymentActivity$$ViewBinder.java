/*
 * Connects TaskDeploymentActivity to its layout. bind finds the two lists, the title and content
 * fields, and the three time and staff text views by id, and assigns them to the activity's
 * fields. It then points four clickable views at the activity's single onClick and passes in the
 * tapped view so the activity can switch on its id. unbind clears the seven field references but
 * leaves the click listeners on the views.
 */
package com.jaldaria.pahx.police.activity;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.jaldaria.pahx.police.R;

public class TaskDeploymentActivity$$ViewBinder<T extends TaskDeploymentActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // Each lookup fails with its quoted description if the id is missing from the layout, so bind
    // stops at the first absent view.
    view = finder.findRequiredView(source, R.id.recyclerView, "field 'mRecyclerView'");
    target.mRecyclerView = finder.castView(view, R.id.recyclerView, "field 'mRecyclerView'");
    view = finder.findRequiredView(source, R.id.recyclerView_staff, "field 'staffRecycler'");
    target.staffRecycler = finder.castView(view, R.id.recyclerView_staff, "field 'staffRecycler'");
    view = finder.findRequiredView(source, R.id.et_title, "field 'etTitle'");
    target.etTitle = finder.castView(view, R.id.et_title, "field 'etTitle'");
    view = finder.findRequiredView(source, R.id.et_content, "field 'etContent'");
    target.etContent = finder.castView(view, R.id.et_content, "field 'etContent'");
    view = finder.findRequiredView(source, R.id.tv_starttime, "field 'tvStarttime'");
    target.tvStarttime = finder.castView(view, R.id.tv_starttime, "field 'tvStarttime'");
    view = finder.findRequiredView(source, R.id.tv_endtime, "field 'tvEndtime'");
    target.tvEndtime = finder.castView(view, R.id.tv_endtime, "field 'tvEndtime'");
    view = finder.findRequiredView(source, R.id.tv_release_staff, "field 'tvReleaseStaff'");
    target.tvReleaseStaff = finder.castView(view, R.id.tv_release_staff, "field 'tvReleaseStaff'");
    view = finder.findRequiredView(source, R.id.rl_starttime, "method 'onClick'");
    // The debouncing listener ignores a tap that arrives before an earlier debounced click has
    // finished being handled, so a rapid double tap calls onClick only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.rl_endtime, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.rl_release_staff, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // Submit shares onClick with the three selector rows; onClick tells them apart by view id.
    view = finder.findRequiredView(source, R.id.tv_submit, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override public void unbind(T target) {
    target.mRecyclerView = null;
    target.staffRecycler = null;
    target.etTitle = null;
    target.etContent = null;
    target.tvStarttime = null;
    target.tvEndtime = null;
    target.tvReleaseStaff = null;
  }
}
