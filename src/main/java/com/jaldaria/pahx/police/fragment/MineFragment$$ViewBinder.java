/*
 * Connects views in the mine screen layout to MineFragment fields and routes taps on seven rows to
 * the fragment's single onClick handler. bind looks up each id on the source and casts two of the
 * views into tvUserName and mainpowers. It gives every row a debouncing listener that forwards the
 * tapped view to target.onClick. unbind clears only the two stored fields.
 */
package com.jaldaria.pahx.police.fragment;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.jaldaria.pahx.police.R;

public class MineFragment$$ViewBinder<T extends MineFragment> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        // findRequiredView throws when the id is absent from the source, and the quoted text names
        // what was being bound so the failure message points at it.
        view = finder.findRequiredView(source, R.id.tv_username, "field 'tvUserName'");
        target.tvUserName = finder.castView(view, R.id.tv_username, "field 'tvUserName'");
        view = finder.findRequiredView(source, R.id.rl_mine_powers, "field 'mainpowers' and method 'onClick'");
        target.mainpowers = finder.castView(view, R.id.rl_mine_powers, "field 'mainpowers'");
        // DebouncingOnClickListener drops a tap that arrives while an earlier tap on any bound
        // view is still pending, then calls doClick, which hands the view to the fragment's
        // handler.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        // This row is wired only for clicks and is kept in no field, so unbind has nothing to
        // clear for it.
        view = finder.findRequiredView(source, R.id.rl_mine_info, "method 'onClick'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = finder.findRequiredView(source, R.id.rl_mine_message, "method 'onClick'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = finder.findRequiredView(source, R.id.rl_mine_gather, "method 'onClick'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = finder.findRequiredView(source, R.id.rl_mine_collect, "method 'onClick'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = finder.findRequiredView(source, R.id.rl_mine_signout, "method 'onClick'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = finder.findRequiredView(source, R.id.rl_mine_changepwd, "method 'onClick'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
    }

    @Override
    public void unbind(T target) {
        // Only the fields set in bind are nulled here; the click listeners stay attached to the
        // views.
        target.tvUserName = null;
        target.mainpowers = null;
    }
}
