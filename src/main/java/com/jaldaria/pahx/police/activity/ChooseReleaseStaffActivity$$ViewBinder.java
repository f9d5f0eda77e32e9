/*
 * Binds the two grid fields of ChooseReleaseStaffActivity to their layout views and sends taps on
 * the submit view to its onClick, looking up each required view by id through ButterKnife's
 * Finder.
 */
package com.jaldaria.pahx.police.activity;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.jaldaria.pahx.police.R;

public class ChooseReleaseStaffActivity$$ViewBinder<T extends ChooseReleaseStaffActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.rv_type, "field 'rvType'");
    target.rvType = finder.castView(view, R.id.rv_type, "field 'rvType'");
    view = finder.findRequiredView(source, R.id.rv_tag, "field 'rvTag'");
    target.rvTag = finder.castView(view, R.id.rv_tag, "field 'rvTag'");
    view = finder.findRequiredView(source, R.id.tv_submit, "method 'onClick'");
    // The debouncing listener ignores rapid repeat taps, so one burst of taps triggers onClick
    // only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick();
      }
    });
  }

  /**
   * Only the field references are cleared; the click listener stays set on the submit view.
   */
  @Override public void unbind(T target) {
    target.rvType = null;
    target.rvTag = null;
  }
}
