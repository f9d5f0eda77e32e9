/**
 * Stand-in for the RecyclerView adapter helper's item click listener
 * (com.chad.library.adapter.base.listener.OnItemClickListener): added with
 * RecyclerView.addOnItemTouchListener, it reports a tap on a row with the row's adapter position.
 */
package com.chad.library.adapter.base.listener;

import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;

public abstract class OnItemClickListener extends RowTouchListener {

    public abstract void onSimpleItemClick(BaseQuickAdapter adapter, View view, int position);

    @Override
    void onRow(BaseQuickAdapter adapter, View view, int position, boolean longPress) {
        if (!longPress) {
            onSimpleItemClick(adapter, view, position);
        }
    }
}
