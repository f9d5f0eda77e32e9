/*
 * Binds the banner and the four detail text views of the news review screen into the activity. It
 * routes the pass, return and not-adopt buttons to the single onClick method, which tells them
 * apart by view id. Unbind nulls only the five fields; the click listeners stay on their views.
 */
package com.jaldaria.pahx.police.activity;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.jaldaria.pahx.police.R;

public class AuditInfoDeatilActivity$$ViewBinder<T extends com.jaldaria.pahx.police.activity.AuditInfoDeatilActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.banner, "field 'banner'");
    target.banner = finder.castView(view, R.id.banner, "field 'banner'");
    view = finder.findRequiredView(source, R.id.tv_deatiltitle, "field 'tvDeatiltitle'");
    target.tvDeatiltitle = finder.castView(view, R.id.tv_deatiltitle, "field 'tvDeatiltitle'");
    view = finder.findRequiredView(source, R.id.tv_deatiltime, "field 'tvDeatiltime'");
    target.tvDeatiltime = finder.castView(view, R.id.tv_deatiltime, "field 'tvDeatiltime'");
    // The layout id is tv_detailconten while the field is tvDetailcontent; the quoted field name
    // is what appears in the binding error when the view is absent or of the wrong type.
    view = finder.findRequiredView(source, R.id.tv_detailconten, "field 'tvDetailcontent'");
    target.tvDetailcontent = finder.castView(view, R.id.tv_detailconten, "field 'tvDetailcontent'");
    view = finder.findRequiredView(source, R.id.tv_detailaddress, "field 'tvDetailaddress'");
    target.tvDetailaddress = finder.castView(view, R.id.tv_detailaddress, "field 'tvDetailaddress'");
    // Each of the three buttons gets its own debouncing listener, but all of them call the same
    // target method with the clicked view.
    view = finder.findRequiredView(source, R.id.tv_pass, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_back, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_notadopt, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind(T target) {
    // These are the same five fields that bind assigns.
    target.banner = null;
    target.tvDeatiltitle = null;
    target.tvDeatiltime = null;
    target.tvDetailcontent = null;
    target.tvDetailaddress = null;
  }
}
