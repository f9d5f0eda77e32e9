/*
 * Connects each of the eight TextView fields of a MessengerInfoActivity to its view in the
 * inflated layout, and releases them on unbind. In Butter Knife, findRequiredView fails when an id
 * is absent. The quoted field name is only used in that failure message. castView converts the
 * found View to the field's type.
 */
package com.jaldaria.pahx.police.activity;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.jaldaria.pahx.police.R;

public class MessengerInfoActivity$$ViewBinder<T extends MessengerInfoActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.tv_cardname, "field 'tvCardname'");
    target.tvCardname = finder.castView(view, R.id.tv_cardname, "field 'tvCardname'");
    view = finder.findRequiredView(source, R.id.tv_cardsex, "field 'tvCardsex'");
    target.tvCardsex = finder.castView(view, R.id.tv_cardsex, "field 'tvCardsex'");
    view = finder.findRequiredView(source, R.id.tv_cardfolk, "field 'tvCardfolk'");
    target.tvCardfolk = finder.castView(view, R.id.tv_cardfolk, "field 'tvCardfolk'");
    view = finder.findRequiredView(source, R.id.tv_cardbirthday, "field 'tvCardbirthday'");
    target.tvCardbirthday = finder.castView(view, R.id.tv_cardbirthday, "field 'tvCardbirthday'");
    view = finder.findRequiredView(source, R.id.tv_cardid, "field 'tvCardid'");
    target.tvCardid = finder.castView(view, R.id.tv_cardid, "field 'tvCardid'");
    view = finder.findRequiredView(source, R.id.tv_cardaddress, "field 'tvCardaddress'");
    target.tvCardaddress = finder.castView(view, R.id.tv_cardaddress, "field 'tvCardaddress'");
    // Ids and field names do not always match: tv_cardphone fills tvPhone and tv_cardtime fills
    // tvCardTime. Any rename must change both the activity's @Bind annotations and these lines.
    view = finder.findRequiredView(source, R.id.tv_cardphone, "field 'tvPhone'");
    target.tvPhone = finder.castView(view, R.id.tv_cardphone, "field 'tvPhone'");
    view = finder.findRequiredView(source, R.id.tv_cardtime, "field 'tvCardTime'");
    target.tvCardTime = finder.castView(view, R.id.tv_cardtime, "field 'tvCardTime'");
  }

  /**
   * Sets to null every field that bind assigned, so the activity stops referring to its views
   * after unbinding.
   */
  @Override public void unbind(T target) {
    target.tvCardname = null;
    target.tvCardsex = null;
    target.tvCardfolk = null;
    target.tvCardbirthday = null;
    target.tvCardid = null;
    target.tvCardaddress = null;
    target.tvPhone = null;
    target.tvCardTime = null;
  }
}
