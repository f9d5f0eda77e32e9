/*
 * Connects CircleFriendActivity's list, empty-text, refresh layout and release button fields to
 * their views by id. Taps on the release button and on the right menu icon both go to
 * cricleFriendClick, which tells them apart by the view it receives.
 */
package com.jaldaria.pahx.police.activity;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.jaldaria.pahx.police.R;

public class CircleFriendActivity$$ViewBinder<T extends CircleFriendActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.rv_circlefriend, "field 'rvcirfriend'");
    target.rvcirfriend = finder.castView(view, R.id.rv_circlefriend, "field 'rvcirfriend'");
    view = finder.findRequiredView(source, R.id.tv_infoempty, "field 'tvInfoempty'");
    target.tvInfoempty = finder.castView(view, R.id.tv_infoempty, "field 'tvInfoempty'");
    view = finder.findRequiredView(source, R.id.refresh_addpersonal, "field 'mSwipeRefreshLayout'");
    target.mSwipeRefreshLayout = finder.castView(view, R.id.refresh_addpersonal, "field 'mSwipeRefreshLayout'");
    // This view is used twice: it fills the btnreleasem field and also gets the click handler.
    view = finder.findRequiredView(source, R.id.btn_releasemess, "field 'btnreleasem' and method 'cricleFriendClick'");
    target.btnreleasem = finder.castView(view, R.id.btn_releasemess, "field 'btnreleasem'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.cricleFriendClick(p0);
      }
    });
    // The menu icon only gets a click handler here; no field of this class is assigned from it.
    view = finder.findRequiredView(source, R.id.iv_right_menu, "method 'cricleFriendClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.cricleFriendClick(p0);
      }
    });
  }

  /**
   * Clears the four bound fields. The activity's null checks on mSwipeRefreshLayout, tvInfoempty
   * and rvcirfriend depend on this.
   */
  @Override public void unbind(T target) {
    target.rvcirfriend = null;
    target.tvInfoempty = null;
    target.mSwipeRefreshLayout = null;
    target.btnreleasem = null;
  }
}
