/*
 * Binds the personnel list screen's views to the activity's fields and wires three of them to its
 * click handler. For each id, bind looks the view up in source, casts it to the field's type and
 * stores it on the target. The change-street button, the QR icon and the right menu icon all
 * forward their clicks to personalListClick. unbind clears only the six stored fields.
 */
package com.jaldaria.pahx.police.activity;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.jaldaria.pahx.police.R;

public class PersonnelListActivity$$ViewBinder<T extends PersonnelListActivity> implements ButterKnife.ViewBinder<T> {

  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails with this description string if the id is not in source, and castView
    // does the same when the view's type does not match the field.
    view = finder.findRequiredView(source, R.id.rv_personallist, "field 'rvpersonal'");
    target.rvpersonal = finder.castView(view, R.id.rv_personallist, "field 'rvpersonal'");
    view = finder.findRequiredView(source, R.id.et_street, "field 'etstreet'");
    target.etstreet = finder.castView(view, R.id.et_street, "field 'etstreet'");
    view = finder.findRequiredView(source, R.id.btn_changestreet, "field 'btnchangestreet' and method 'personalListClick'");
    target.btnchangestreet = finder.castView(view, R.id.btn_changestreet, "field 'btnchangestreet'");
    // DebouncingOnClickListener drops rapid repeat taps, so one burst of tapping reaches
    // personalListClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.personalListClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_users, "field 'tvusername'");
    target.tvusername = finder.castView(view, R.id.tv_users, "field 'tvusername'");
    view = finder.findRequiredView(source, R.id.tv_telphone, "field 'tvphone'");
    target.tvphone = finder.castView(view, R.id.tv_telphone, "field 'tvphone'");
    view = finder.findRequiredView(source, R.id.iv_right_two, "field 'righttwo' and method 'personalListClick'");
    target.righttwo = finder.castView(view, R.id.iv_right_two, "field 'righttwo'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.personalListClick(p0);
      }
    });
    // iv_right_menu is bound only for its click, so no field is set and unbind has nothing to
    // clear for it.
    view = finder.findRequiredView(source, R.id.iv_right_menu, "method 'personalListClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.personalListClick(p0);
      }
    });
  }

  /**
   * Only the field references are nulled; the click listeners set in bind stay on the views.
   */
  @Override
  public void unbind(T target) {
    target.rvpersonal = null;
    target.etstreet = null;
    target.btnchangestreet = null;
    target.tvusername = null;
    target.tvphone = null;
    target.righttwo = null;
  }
}
