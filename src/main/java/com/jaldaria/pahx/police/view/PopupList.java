/*
 * Builds the popup on each call. It finds the list around the pressed row, lets the listener veto,
 * fills a horizontal strip with one white TextView per item, and then measures the strip to place
 * it. A tap on an item reports that item's index to the listener and closes the window.
 */
package com.jaldaria.pahx.police.view;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import java.util.List;

/**
 * A row of text items shown in a PopupWindow just above the point that was touched (for a long
 * press on a list row).
 */
public class PopupList {
    private Context mContext;

    public PopupList(Context context) {
        mContext = context;
    }

    public void showPopupListWindow(final View anchorView, final int contextPosition, float rawX, float rawY,
                                    List<String> popupItemList, final PopupListListener listener) {
        ViewParent parent = anchorView.getParent();
        // The row's parent stands for the list; if the parent is not a View, the row itself is
        // passed.
        View adapterView = parent instanceof View ? (View) parent : anchorView;
        // With no listener the window always shows.
        if (listener != null && !listener.showPopupList(adapterView, anchorView, contextPosition)) {
            return;
        }

        LinearLayout content = new LinearLayout(mContext);
        content.setOrientation(LinearLayout.HORIZONTAL);
        content.setBackgroundColor(0xCC000000);
        // The window is focusable, so it takes key and touch input while it is open.
        final PopupWindow popupWindow = new PopupWindow(content,
                ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, true);
        int padding = dp(10);
        for (int i = 0; i < popupItemList.size(); i++) {
            // A final copy of i, because the click listener needs it after the loop.
            final int position = i;
            TextView item = new TextView(mContext);
            item.setText(popupItemList.get(i));
            item.setTextColor(Color.WHITE);
            item.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
            item.setPadding(padding, padding, padding, padding);
            item.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (listener != null) {
                        listener.onPopupListClick(anchorView, contextPosition, position);
                    }
                    // The listener runs before the window closes.
                    popupWindow.dismiss();
                }
            });
            content.addView(item);
        }
        // A background lets a touch outside the window dismiss it.
        popupWindow.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        popupWindow.setOutsideTouchable(true);

        // The strip is not laid out yet, so it is measured without constraints to learn its size
        // before it is placed.
        content.measure(View.MeasureSpec.UNSPECIFIED, View.MeasureSpec.UNSPECIFIED);
        // The strip is centred on the touch: at rawX 100, a strip 300px wide would start at -50,
        // so it is clamped to 0.
        int x = Math.max(0, (int) rawX - content.getMeasuredWidth() / 2);
        // The bottom edge sits at the touch point, and near the top of the screen the window is
        // pinned at 0.
        int y = Math.max(0, (int) rawY - content.getMeasuredHeight());
        popupWindow.showAtLocation(anchorView, Gravity.TOP | Gravity.LEFT, x, y);
    }

    private int dp(int value) {
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, value,
                mContext.getResources().getDisplayMetrics());
    }

    public interface PopupListListener {
        /**
         * Asked before the window shows; false keeps it hidden. adapterView is the list that holds
         * contextView, the row that was pressed.
         */
        boolean showPopupList(View adapterView, View contextView, int contextPosition);

        /**
         * position is the index of the tapped text in popupItemList.
         */
        void onPopupListClick(View contextView, int contextPosition, int position);
    }
}
