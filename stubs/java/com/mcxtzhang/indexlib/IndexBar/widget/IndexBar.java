/**
 * Stand-in for the letter index library's IndexBar: a vertical bar of index letters beside a list.
 * setmSourceDatas() gives each row the pinyin of its getTarget() (pinyin4j) and its first letter as tag,
 * and sorts the rows in place. Touching a letter shows it in the pressed TextView and scrolls the list
 * to the first row with that tag.
 */
package com.mcxtzhang.indexlib.IndexBar.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.support.v7.widget.LinearLayoutManager;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

import com.mcxtzhang.indexlib.IndexBar.bean.BaseIndexPinyinBean;

import net.sourceforge.pinyin4j.PinyinHelper;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

public class IndexBar extends View {

    private static final String TAG_OTHER = "#";
    private static final List<String> DEFAULT_INDEX = Arrays.asList("A", "B", "C", "D", "E", "F", "G", "H", "I",
            "J", "K", "L", "M", "N", "O", "P", "Q", "R", "S", "T", "U", "V", "W", "X", "Y", "Z", TAG_OTHER);

    private List<String> mIndexDatas = new ArrayList<>(DEFAULT_INDEX);
    private boolean isNeedRealIndex;
    private TextView mPressedShowTextView;
    private LinearLayoutManager mLayoutManager;
    private List<? extends BaseIndexPinyinBean> mSourceDatas;
    private final Paint mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);

    public IndexBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        mPaint.setColor(Color.GRAY);
        mPaint.setTextAlign(Paint.Align.CENTER);
        mPaint.setTextSize(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 12, getResources().getDisplayMetrics()));
    }

    public IndexBar setmPressedShowTextView(TextView mPressedShowTextView) {
        this.mPressedShowTextView = mPressedShowTextView;
        return this;
    }

    /** True: show only the letters that the data holds. */
    public IndexBar setNeedRealIndex(boolean needRealIndex) {
        isNeedRealIndex = needRealIndex;
        mIndexDatas = needRealIndex ? new ArrayList<String>() : new ArrayList<>(DEFAULT_INDEX);
        if (needRealIndex && mSourceDatas != null) {
            collectRealIndex();
        }
        return this;
    }

    public IndexBar setmLayoutManager(LinearLayoutManager mLayoutManager) {
        this.mLayoutManager = mLayoutManager;
        return this;
    }

    public IndexBar setmSourceDatas(List<? extends BaseIndexPinyinBean> mSourceDatas) {
        this.mSourceDatas = mSourceDatas;
        for (BaseIndexPinyinBean bean : mSourceDatas) {
            if (bean.isNeedToPinyin()) {
                String pinyin = toPinyin(bean.getTarget());
                bean.setBaseIndexPinyin(pinyin);
                char first = pinyin.isEmpty() ? ' ' : pinyin.charAt(0);
                bean.setBaseIndexTag(first >= 'A' && first <= 'Z' ? String.valueOf(first) : TAG_OTHER);
            }
        }
        Collections.sort(mSourceDatas, new Comparator<BaseIndexPinyinBean>() {
            @Override
            public int compare(BaseIndexPinyinBean a, BaseIndexPinyinBean b) {
                if (!a.isNeedToPinyin() || !b.isNeedToPinyin()) {
                    // Rows the caller tags itself stay first, in their own order.
                    return Boolean.compare(a.isNeedToPinyin(), b.isNeedToPinyin());
                }
                boolean aOther = TAG_OTHER.equals(a.getBaseIndexTag());
                boolean bOther = TAG_OTHER.equals(b.getBaseIndexTag());
                if (aOther != bOther) {
                    return aOther ? 1 : -1;
                }
                return a.getBaseIndexPinyin().compareTo(b.getBaseIndexPinyin());
            }
        });
        if (isNeedRealIndex) {
            collectRealIndex();
        }
        return this;
    }

    private void collectRealIndex() {
        mIndexDatas.clear();
        for (BaseIndexPinyinBean bean : mSourceDatas) {
            String tag = bean.getBaseIndexTag();
            if (tag != null && !mIndexDatas.contains(tag)) {
                mIndexDatas.add(tag);
            }
        }
    }

    private static String toPinyin(String target) {
        StringBuilder sb = new StringBuilder();
        if (target != null) {
            for (char c : target.toCharArray()) {
                String[] pinyins = PinyinHelper.toHanyuPinyinStringArray(c);
                if (pinyins != null && pinyins.length > 0) {
                    // pinyin4j ends each syllable with its tone number.
                    sb.append(pinyins[0].replaceAll("[0-9]", ""));
                } else {
                    sb.append(c);
                }
            }
        }
        return sb.toString().toUpperCase();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (mIndexDatas.isEmpty()) {
            return;
        }
        float itemHeight = (float) (getHeight() - getPaddingTop() - getPaddingBottom()) / mIndexDatas.size();
        Paint.FontMetrics metrics = mPaint.getFontMetrics();
        float x = getPaddingLeft() + (getWidth() - getPaddingLeft() - getPaddingRight()) / 2f;
        for (int i = 0; i < mIndexDatas.size(); i++) {
            float centerY = getPaddingTop() + itemHeight * i + itemHeight / 2;
            canvas.drawText(mIndexDatas.get(i), x, centerY - (metrics.ascent + metrics.descent) / 2, mPaint);
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
            case MotionEvent.ACTION_MOVE:
                if (mIndexDatas.isEmpty()) {
                    return true;
                }
                setBackgroundColor(0x33000000);
                float itemHeight = (float) (getHeight() - getPaddingTop() - getPaddingBottom()) / mIndexDatas.size();
                int index = (int) ((event.getY() - getPaddingTop()) / itemHeight);
                index = Math.max(0, Math.min(index, mIndexDatas.size() - 1));
                String tag = mIndexDatas.get(index);
                if (mPressedShowTextView != null) {
                    mPressedShowTextView.setVisibility(View.VISIBLE);
                    mPressedShowTextView.setText(tag);
                }
                scrollToTag(tag);
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
            default:
                setBackgroundColor(Color.TRANSPARENT);
                if (mPressedShowTextView != null) {
                    mPressedShowTextView.setVisibility(View.GONE);
                }
                return true;
        }
    }

    private void scrollToTag(String tag) {
        if (mLayoutManager == null || mSourceDatas == null) {
            return;
        }
        for (int i = 0; i < mSourceDatas.size(); i++) {
            if (tag.equals(mSourceDatas.get(i).getBaseIndexTag())) {
                mLayoutManager.scrollToPositionWithOffset(i, 0);
                return;
            }
        }
    }
}
