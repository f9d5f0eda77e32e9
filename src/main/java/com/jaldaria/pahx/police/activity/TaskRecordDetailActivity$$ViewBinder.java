/*
 * Attaches TaskRecordDetailActivity's six view fields to their views in the layout and clears them
 * again on unbind: the title, the start and end time, the image banner, the content and the
 * release staff. Each lookup in bind goes through findRequiredView, which fails with the quoted
 * field description when the id is absent from source, and castView then converts the view to the
 * field's declared type. Field names don't always match their ids, so the id decides which view a
 * field gets; tvDetailcontent, for one, comes from tv_detailconten.
 */
package com.jaldaria.pahx.police.activity;

import android.view.View;

import butterknife.ButterKnife;

import com.jaldaria.pahx.police.R;

public class TaskRecordDetailActivity$$ViewBinder<T extends com.jaldaria.pahx.police.activity.TaskRecordDetailActivity> implements ButterKnife.ViewBinder<T> {
    @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        view = finder.findRequiredView(source, R.id.tv_deatiltitle, "field 'tvDeatiltitle'");
        target.tvDeatiltitle = finder.castView(view, R.id.tv_deatiltitle, "field 'tvDeatiltitle'");
        view = finder.findRequiredView(source, R.id.tv_taskstarttime, "field 'tvTaskstartTime'");
        target.tvTaskstartTime = finder.castView(view, R.id.tv_taskstarttime, "field 'tvTaskstartTime'");
        view = finder.findRequiredView(source, R.id.tv_taskendtime, "field 'tvTaskendtime'");
        target.tvTaskendtime = finder.castView(view, R.id.tv_taskendtime, "field 'tvTaskendtime'");
        view = finder.findRequiredView(source, R.id.banner, "field 'banner'");
        target.banner = finder.castView(view, R.id.banner, "field 'banner'");
        view = finder.findRequiredView(source, R.id.tv_detailconten, "field 'tvDetailcontent'");
        target.tvDetailcontent = finder.castView(view, R.id.tv_detailconten, "field 'tvDetailcontent'");
        view = finder.findRequiredView(source, R.id.tv_release_staff, "field 'tvReleaseStaff'");
        target.tvReleaseStaff = finder.castView(view, R.id.tv_release_staff, "field 'tvReleaseStaff'");
    }

    @Override public void unbind(T target) {
        target.tvDeatiltitle = null;
        target.tvTaskstartTime = null;
        target.tvTaskendtime = null;
        target.banner = null;
        target.tvDetailcontent = null;
        target.tvReleaseStaff = null;
    }
}
