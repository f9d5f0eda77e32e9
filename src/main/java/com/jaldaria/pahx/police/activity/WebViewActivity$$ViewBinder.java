/*
 * Connects WebViewActivity's five view fields to its layout and wires two click handlers. bind
 * fetches each view with findRequiredView, which fails with the quoted description when the id is
 * missing, and casts it. The comment count view is both stored in tvCommentCount and given a
 * listener that calls toCommentList, while the back button only gets a listener that calls back.
 * Both listeners are DebouncingOnClickListener instances, which drop clicks that arrive in quick
 * succession after one has fired. unbind nulls the five fields but leaves those listeners on the
 * views.
 */
package com.jaldaria.pahx.police.activity;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.jaldaria.pahx.police.R;

public class WebViewActivity$$ViewBinder<T extends com.jaldaria.pahx.police.activity.WebViewActivity> implements ButterKnife.ViewBinder<T> {
    @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        view = finder.findRequiredView(source, R.id.et_commecnt, "field 'etCommect'");
        target.etCommect = finder.castView(view, R.id.et_commecnt, "field 'etCommect'");
        view = finder.findRequiredView(source, R.id.wv_advertisment, "field 'webView'");
        target.webView = finder.castView(view, R.id.wv_advertisment, "field 'webView'");
        view = finder.findRequiredView(source, R.id.pb, "field 'pb'");
        target.pb = finder.castView(view, R.id.pb, "field 'pb'");
        view = finder.findRequiredView(source, R.id.ll_comment, "field 'llCommect'");
        target.llCommect = finder.castView(view, R.id.ll_comment, "field 'llCommect'");
        view = finder.findRequiredView(source, R.id.tv_commentCount, "field 'tvCommentCount' and method 'toCommentList'");
        target.tvCommentCount = finder.castView(view, R.id.tv_commentCount, "field 'tvCommentCount'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override public void doClick(View p0) {
                target.toCommentList();
            }
        });
        view = finder.findRequiredView(source, R.id.btn_back, "method 'back'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override public void doClick(View p0) {
                target.back();
            }
        });
    }

    @Override public void unbind(T target) {
        target.etCommect = null;
        target.webView = null;
        target.pb = null;
        target.llCommect = null;
        target.tvCommentCount = null;
    }
}
