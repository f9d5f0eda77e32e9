/*
 * setUrlList builds one ImageView per url, and the layout places them itself. onMeasure sizes
 * square cells from the available width and the 3dp gap, and onLayout puts child i at column i % 3
 * and row i / 3. A single child is measured two cells plus one gap wide, so it fills the top-left
 * two columns and the height grows to match.
 */
package com.jaldaria.pahx.police.view;

import android.content.Context;
import android.content.Intent;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.jaldaria.pahx.police.activity.SetImageViewActivity;
import com.jaldaria.pahx.police.utils.ActivityUtil;
import com.jaldaria.pahx.police.utils.ImageLoader;

import java.util.List;

/**
 * Image grid of three columns for a feed row. A single image is shown larger (two columns wide);
 * more than nine are cut to nine unless setIsShowAll(true). A tap on an image opens it full
 * screen in SetImageViewActivity.
 */
public class NineGridTestLayout extends ViewGroup {
    private static final int MAX_COUNT = 9;
    private static final int COLUMNS = 3;

    /**
     * 3dp in pixels, used between columns and between rows alike.
     */
    private final int mSpacing;
    /**
     * Read only when setUrlList runs, so it must be set before that call.
     */
    private boolean mIsShowAll;

    public NineGridTestLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        mSpacing = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 3,
                context.getResources().getDisplayMetrics());
    }

    public void setIsShowAll(boolean isShowAll) {
        mIsShowAll = isShowAll;
    }

    public void setUrlList(List<String> urlList) {
        // Old views are removed first, so calling again replaces the images instead of appending
        // to them.
        removeAllViews();
        // With 12 urls, 9 images show, or all 12 when mIsShowAll is set; past nine images the rows
        // just grow.
        int count = mIsShowAll ? urlList.size() : Math.min(urlList.size(), MAX_COUNT);
        for (int i = 0; i < count; i++) {
            final String url = urlList.get(i);
            ImageView imageView = new ImageView(getContext());
            imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
            imageView.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    Intent intent = new Intent(getContext(), SetImageViewActivity.class);
                    intent.putExtra("SETIMAGE_URL", url);
                    // Goes through ActivityUtil so that a non-activity context also gets the
                    // new-task flag.
                    ActivityUtil.StartActivity(getContext(), intent);
                }
            });
            addView(imageView);
            ImageLoader.getInstance().displayImage(getContext(), url, imageView);
        }
        requestLayout();
    }

    private int cellSize(int contentWidth) {
        // A width of 300 with a 6px gap gives (300 - 12) / 3 = 96.
        return (contentWidth - mSpacing * (COLUMNS - 1)) / COLUMNS;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int width = MeasureSpec.getSize(widthMeasureSpec);
        int contentWidth = width - getPaddingLeft() - getPaddingRight();
        int count = getChildCount();
        // A width narrower than the gaps would give a negative cell, and clamping to 0 keeps the
        // measure spec valid.
        int cell = Math.max(0, cellSize(contentWidth));
        int height = getPaddingTop() + getPaddingBottom();
        if (count == 1) {
            // With cell 96 and gap 6: 96 * 2 + 6 = 198, exactly the span of two columns.
            int big = cell * 2 + mSpacing;
            getChildAt(0).measure(MeasureSpec.makeMeasureSpec(big, MeasureSpec.EXACTLY),
                    MeasureSpec.makeMeasureSpec(big, MeasureSpec.EXACTLY));
            height += big;
        } else if (count > 1) {
            int cellSpec = MeasureSpec.makeMeasureSpec(cell, MeasureSpec.EXACTLY);
            for (int i = 0; i < count; i++) {
                getChildAt(i).measure(cellSpec, cellSpec);
            }
            // Ceiling division: 4 children give 2 rows, so the height adds 2 * 96 + 6.
            int rows = (count + COLUMNS - 1) / COLUMNS;
            height += rows * cell + (rows - 1) * mSpacing;
        }
        setMeasuredDimension(width, height);
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        int count = getChildCount();
        for (int i = 0; i < count; i++) {
            View child = getChildAt(i);
            // The measured width is the step between cells, so the single large child still starts
            // at the padding corner.
            int size = child.getMeasuredWidth();
            int left = getPaddingLeft() + (i % COLUMNS) * (size + mSpacing);
            int top = getPaddingTop() + (i / COLUMNS) * (size + mSpacing);
            child.layout(left, top, left + size, top + size);
        }
    }
}
