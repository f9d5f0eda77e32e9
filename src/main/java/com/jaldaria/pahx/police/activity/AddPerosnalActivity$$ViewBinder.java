/*
 * Binds the views of the add-person search screen to the activity's fields, wires the right menu
 * icon's click to addPersonalClick, and clears those fields again on unbind. Every lookup is
 * required, so a layout without one of these ids makes binding fail instead of leaving a field
 * null.
 */
package com.jaldaria.pahx.police.activity;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.jaldaria.pahx.police.R;

public class AddPerosnalActivity$$ViewBinder<T extends com.jaldaria.pahx.police.activity.AddPerosnalActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.tv_infoempty, "field 'tvInfoempty'");
    target.tvInfoempty = finder.castView(view, R.id.tv_infoempty, "field 'tvInfoempty'");
    view = finder.findRequiredView(source, R.id.rv_addpersonal, "field 'rvaddpersonal'");
    target.rvaddpersonal = finder.castView(view, R.id.rv_addpersonal, "field 'rvaddpersonal'");
    view = finder.findRequiredView(source, R.id.tv_addpersonal_search, "field 'tv_addpersonal_search'");
    target.tv_addpersonal_search = finder.castView(view, R.id.tv_addpersonal_search, "field 'tv_addpersonal_search'");
    // Only a listener is attached for the menu icon, not a field. The debouncing listener ignores
    // further taps until the first one has been dispatched.
    view = finder.findRequiredView(source, R.id.iv_right_menu, "method 'addPersonalClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.addPersonalClick(p0);
      }
    });
  }

  @Override
  public void unbind(T target) {
    // Unbind nulls just the three fields; the click listener stays on the menu view.
    target.tvInfoempty = null;
    target.rvaddpersonal = null;
    target.tv_addpersonal_search = null;
  }
}
