/*
 * Binds six views of the news tab layout to NewsTabListFragment fields. Clicks on the prompt text
 * and on its close icon are both sent to onPromptClick through debouncing listeners. Every lookup
 * is required, so a layout missing any of these ids fails during bind. unbind nulls all six
 * fields, and the fragment checks several of them for null before use.
 */
package com.jaldaria.pahx.police.fragment;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.jaldaria.pahx.police.R;

public class NewsTabListFragment$$ViewBinder<T extends NewsTabListFragment> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        view = finder.findRequiredView(source, R.id.tv_infoempty, "field 'tvInfoempty'");
        target.tvInfoempty = finder.castView(view, R.id.tv_infoempty, "field 'tvInfoempty'");
        view = finder.findRequiredView(source, R.id.recycler_newtab, "field 'mRecyclerView'");
        target.mRecyclerView = finder.castView(view, R.id.recycler_newtab, "field 'mRecyclerView'");
        view = finder.findRequiredView(source, R.id.refresh_newtab, "field 'mSwipeRefreshLayout'");
        target.mSwipeRefreshLayout = finder.castView(view, R.id.refresh_newtab, "field 'mSwipeRefreshLayout'");
        // This view is both stored in a field and given a click listener, so it needs the lookup,
        // the cast and the listener.
        view = finder.findRequiredView(source, R.id.homefrag_message, "field 'tvhomemessage' and method 'onPromptClick'");
        target.tvhomemessage = finder.castView(view, R.id.homefrag_message, "field 'tvhomemessage'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onPromptClick(p0);
            }
        });
        view = finder.findRequiredView(source, R.id.ll_fragnew, "field 'llfragnew'");
        target.llfragnew = finder.castView(view, R.id.ll_fragnew, "field 'llfragnew'");
        // Shares onPromptClick with the prompt text; the handler tells the two apart by view id.
        view = finder.findRequiredView(source, R.id.iv_close_promt, "field 'ivclosepromt' and method 'onPromptClick'");
        target.ivclosepromt = finder.castView(view, R.id.iv_close_promt, "field 'ivclosepromt'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onPromptClick(p0);
            }
        });
    }

    @Override
    public void unbind(T target) {
        target.tvInfoempty = null;
        target.mRecyclerView = null;
        target.mSwipeRefreshLayout = null;
        target.tvhomemessage = null;
        target.llfragnew = null;
        target.ivclosepromt = null;
    }
}
