/*
 * Connects TaskRecordActivity's three view fields to the views in its layout and detaches them
 * again. bind looks up each id in source, failing with the quoted field description when a view is
 * missing, then casts the view to the field's type. unbind sets the same fields back to null, and
 * the activity checks these fields for null before using them in its callbacks.
 */
package com.jaldaria.pahx.police.activity;

import android.view.View;

import butterknife.ButterKnife;

import com.jaldaria.pahx.police.R;

public class TaskRecordActivity$$ViewBinder<T extends com.jaldaria.pahx.police.activity.TaskRecordActivity> implements ButterKnife.ViewBinder<T> {
    @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        view = finder.findRequiredView(source, R.id.tv_taskempty, "field 'tvInfoempty'");
        target.tvInfoempty = finder.castView(view, R.id.tv_taskempty, "field 'tvInfoempty'");
        view = finder.findRequiredView(source, R.id.recycler_minecollect, "field 'mRecyclerView'");
        target.mRecyclerView = finder.castView(view, R.id.recycler_minecollect, "field 'mRecyclerView'");
        view = finder.findRequiredView(source, R.id.refresh_minecollect, "field 'mSwipeRefreshLayout'");
        target.mSwipeRefreshLayout = finder.castView(view, R.id.refresh_minecollect, "field 'mSwipeRefreshLayout'");
    }

    @Override public void unbind(T target) {
        target.tvInfoempty = null;
        target.mRecyclerView = null;
        target.mSwipeRefreshLayout = null;
    }
}
