/**
 * Stand-in for the RecyclerView adapter helper's item long-click listener
 * (com.chad.library.adapter.base.listener.OnItemLongClickListener): added with
 * RecyclerView.addOnItemTouchListener, it reports a long press on a row with the row's adapter position.
 */
package com.chad.library.adapter.base.listener;

import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;

public abstract class OnItemLongClickListener extends RowTouchListener {

    public abstract void onSimpleItemLongClick(BaseQuickAdapter adapter, View view, int position);

    @Override
    void onRow(BaseQuickAdapter adapter, View view, int position, boolean longPress) {
        if (longPress) {
            onSimpleItemLongClick(adapter, view, position);
        }
    }
}
