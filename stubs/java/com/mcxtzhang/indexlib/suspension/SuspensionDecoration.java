/**
 * Stand-in for the letter index library's SuspensionDecoration: draws the index letter (tag) as a header
 * above the first row of each letter group (rows whose isShowSuspension() is true), and keeps the header
 * of the topmost visible row floating at the top of the list.
 */
package com.mcxtzhang.indexlib.suspension;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.TypedValue;
import android.view.View;

import com.mcxtzhang.indexlib.IndexBar.bean.BaseIndexPinyinBean;

import java.util.List;

public class SuspensionDecoration extends RecyclerView.ItemDecoration {

    /**
     * The 30 dp height, 16 sp text size and both colours are fixed here; the library's decoration
     * has setters for the title height, font size and colours, which this stub leaves out.
     */
    private static final int COLOR_TITLE_BG = 0xFFEEEEEE;
    private static final int COLOR_TITLE_FONT = 0xFF666666;

    private List<? extends BaseIndexPinyinBean> mDatas;
    private final Paint mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final int mTitleHeight;
    private final int mTitlePadding;

    public SuspensionDecoration(Context context, List<? extends BaseIndexPinyinBean> datas) {
        mDatas = datas;
        mTitleHeight = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 30, context.getResources().getDisplayMetrics());
        mTitlePadding = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 16, context.getResources().getDisplayMetrics());
        mPaint.setTextSize(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 16, context.getResources().getDisplayMetrics()));
    }

    public SuspensionDecoration setmDatas(List<? extends BaseIndexPinyinBean> mDatas) {
        this.mDatas = mDatas;
        return this;
    }

    /** Whether the row at this position starts a letter group. */
    private boolean hasHeader(int position) {
        if (mDatas == null || position < 0 || position >= mDatas.size()) {
            return false;
        }
        BaseIndexPinyinBean bean = mDatas.get(position);
        if (!bean.isShowSuspension() || bean.getBaseIndexTag() == null) {
            return false;
        }
        return position == 0 || !bean.getBaseIndexTag().equals(mDatas.get(position - 1).getBaseIndexTag());
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        // Adapter positions are used as they come. The library's decoration can be given a count
        // of header views (setHeaderViewCount) and subtracts it first; this stub cannot, so a list
        // with header rows would put the titles on the wrong rows.
        int position = ((RecyclerView.LayoutParams) view.getLayoutParams()).getViewLayoutPosition();
        outRect.set(0, hasHeader(position) ? mTitleHeight : 0, 0, 0);
    }

    @Override
    public void onDraw(Canvas c, RecyclerView parent, RecyclerView.State state) {
        int left = parent.getPaddingLeft();
        int right = parent.getWidth() - parent.getPaddingRight();
        for (int i = 0; i < parent.getChildCount(); i++) {
            View child = parent.getChildAt(i);
            RecyclerView.LayoutParams params = (RecyclerView.LayoutParams) child.getLayoutParams();
            int position = params.getViewLayoutPosition();
            if (hasHeader(position)) {
                int bottom = child.getTop() - params.topMargin;
                drawTitle(c, left, right, bottom - mTitleHeight, mDatas.get(position).getBaseIndexTag());
            }
        }
    }

    @Override
    public void onDrawOver(Canvas c, RecyclerView parent, RecyclerView.State state) {
        if (mDatas == null || !(parent.getLayoutManager() instanceof LinearLayoutManager)) {
            return;
        }
        int position = ((LinearLayoutManager) parent.getLayoutManager()).findFirstVisibleItemPosition();
        if (position < 0 || position >= mDatas.size() || !mDatas.get(position).isShowSuspension()) {
            return;
        }
        String tag = mDatas.get(position).getBaseIndexTag();
        if (tag == null) {
            return;
        }
        int top = parent.getPaddingTop();
        RecyclerView.ViewHolder holder = parent.findViewHolderForLayoutPosition(position);
        if (holder != null && position + 1 < mDatas.size() && !tag.equals(mDatas.get(position + 1).getBaseIndexTag())) {
            // The next group's header pushes this one up as it arrives.
            int childBottom = holder.itemView.getBottom();
            if (childBottom < top + mTitleHeight) {
                top = childBottom - mTitleHeight;
            }
        }
        drawTitle(c, parent.getPaddingLeft(), parent.getWidth() - parent.getPaddingRight(), top, tag);
    }

    private void drawTitle(Canvas c, int left, int right, int top, String tag) {
        mPaint.setColor(COLOR_TITLE_BG);
        c.drawRect(left, top, right, top + mTitleHeight, mPaint);
        mPaint.setColor(COLOR_TITLE_FONT);
        Paint.FontMetrics metrics = mPaint.getFontMetrics();
        c.drawText(tag, left + mTitlePadding, top + mTitleHeight / 2f - (metrics.ascent + metrics.descent) / 2, mPaint);
    }
}
