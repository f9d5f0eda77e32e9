/*
 * Generated ButterKnife binder for CreateUserActivity. bind looks up each view by resource id in
 * the given source, casts it and stores it in the activity's matching field. It also routes taps
 * on four views into the activity's single onClick method. unbind clears the stored fields again.
 * A required view that the layout lacks makes the finder throw; the quoted field or method name
 * passed with each lookup is the text used in that error.
 */
package com.jaldaria.pahx.police.activity;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.jaldaria.pahx.police.R;

/**
 * Typed on T so the same binder also serves subclasses of the activity; each field it writes must
 * be visible to this package.
 */
public class CreateUserActivity$$ViewBinder<T extends CreateUserActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    // One scratch variable is reused for every lookup, because each view is consumed before the
    // next findRequiredView overwrites it.
    View view;
    view = finder.findRequiredView(source, R.id.rv_tag, "field 'rvTag'");
    target.rvTag = finder.castView(view, R.id.rv_tag, "field 'rvTag'");
    view = finder.findRequiredView(source, R.id.tv_name, "field 'tvName'");
    target.tvName = finder.castView(view, R.id.tv_name, "field 'tvName'");
    view = finder.findRequiredView(source, R.id.tv_sex, "field 'tvSex'");
    target.tvSex = finder.castView(view, R.id.tv_sex, "field 'tvSex'");
    view = finder.findRequiredView(source, R.id.tv_folk, "field 'tvFolk'");
    target.tvFolk = finder.castView(view, R.id.tv_folk, "field 'tvFolk'");
    view = finder.findRequiredView(source, R.id.tv_cardid, "field 'tvCardid'");
    target.tvCardid = finder.castView(view, R.id.tv_cardid, "field 'tvCardid'");
    view = finder.findRequiredView(source, R.id.tv_naddress, "field 'tvNaddress'");
    target.tvNaddress = finder.castView(view, R.id.tv_naddress, "field 'tvNaddress'");
    view = finder.findRequiredView(source, R.id.tv_birthday, "field 'tvBirthday'");
    target.tvBirthday = finder.castView(view, R.id.tv_birthday, "field 'tvBirthday'");
    view = finder.findRequiredView(source, R.id.tv_messenger, "field 'tvMessenger'");
    target.tvMessenger = finder.castView(view, R.id.tv_messenger, "field 'tvMessenger'");
    // The field name and the id differ here: tvChooseTime is bound to R.id.tv_time, so renaming
    // either side means changing this pair together.
    view = finder.findRequiredView(source, R.id.tv_time, "field 'tvChooseTime'");
    target.tvChooseTime = finder.castView(view, R.id.tv_time, "field 'tvChooseTime'");
    view = finder.findRequiredView(source, R.id.tv_police_unite, "field 'tvPoliceUnit'");
    target.tvPoliceUnit = finder.castView(view, R.id.tv_police_unite, "field 'tvPoliceUnit'");
    view = finder.findRequiredView(source, R.id.tv_police_name, "field 'tvPoliceName'");
    target.tvPoliceName = finder.castView(view, R.id.tv_police_name, "field 'tvPoliceName'");
    view = finder.findRequiredView(source, R.id.et_profession, "field 'etProfession'");
    target.etProfession = finder.castView(view, R.id.et_profession, "field 'etProfession'");
    view = finder.findRequiredView(source, R.id.et_remarks, "field 'etRemarks'");
    target.etRemarks = finder.castView(view, R.id.et_remarks, "field 'etRemarks'");
    view = finder.findRequiredView(source, R.id.et_phone, "field 'etPhone'");
    target.etPhone = finder.castView(view, R.id.et_phone, "field 'etPhone'");
    // Every view from here on is only given a click listener, not stored in a field. All four
    // forward to the same target.onClick, which tells them apart by view id.
    view = finder.findRequiredView(source, R.id.rl_choose_type, "method 'onClick'");
    // DebouncingOnClickListener drops rapid repeated taps, so a double tap on submit or scan
    // reaches onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_submit, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.rl_choosetime, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.rl_scan_identity, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  /**
   * Nulls exactly the fourteen fields that bind assigned. The four click listeners stay attached
   * to their views.
   */
  @Override
  public void unbind(T target) {
    target.rvTag = null;
    target.tvName = null;
    target.tvSex = null;
    target.tvFolk = null;
    target.tvCardid = null;
    target.tvNaddress = null;
    target.tvBirthday = null;
    target.tvMessenger = null;
    target.tvChooseTime = null;
    target.tvPoliceUnit = null;
    target.tvPoliceName = null;
    target.etProfession = null;
    target.etRemarks = null;
    target.etPhone = null;
  }
}
