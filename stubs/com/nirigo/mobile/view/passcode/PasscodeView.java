// Stand-in for the passcode keypad view of com.nirigo.mobile.view.passcode (not served by any registry here).
// A small working replacement: a three-column grid of the adapter's key cells; a tap on a shown cell hands the
// cell's item to the key listener. Only the members the app calls are here.
package com.nirigo.mobile.view.passcode;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListAdapter;

import passcode.PasscodeItem;
import passcode.PasscodeKeyListener;

public class PasscodeView extends ViewGroup {

    private static final int COLUMNS = 3;

    private ListAdapter adapter;
    private PasscodeKeyListener onItemClickListener;
    private int cellWidth;
    private int cellHeight;

    public PasscodeView(Context context) {
        super(context);
    }

    public PasscodeView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public PasscodeView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public ListAdapter getAdapter() {
        return adapter;
    }

    /** Shows one cell per adapter position, in reading order. */
    public void setAdapter(ListAdapter adapter) {
        this.adapter = adapter;
        removeAllViews();
        if (adapter == null) {
            return;
        }
        for (int position = 0; position < adapter.getCount(); position++) {
            final int clicked = position;
            View cell = adapter.getView(position, null, this);
            cell.setOnClickListener(v -> {
                // Hidden (blank) cells are not keys.
                if (onItemClickListener != null && v.getVisibility() == VISIBLE) {
                    onItemClickListener.onKeyPressed((PasscodeItem) this.adapter.getItem(clicked));
                }
            });
            addView(cell);
        }
    }

    public void setOnItemClickListener(PasscodeKeyListener listener) {
        onItemClickListener = listener;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int count = getChildCount();
        int rows = (count + COLUMNS - 1) / COLUMNS;
        int horizontalPadding = getPaddingLeft() + getPaddingRight();
        int verticalPadding = getPaddingTop() + getPaddingBottom();
        int unspecified = MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED);

        if (MeasureSpec.getMode(widthMeasureSpec) == MeasureSpec.UNSPECIFIED) {
            cellWidth = 0;
            for (int i = 0; i < count; i++) {
                View child = getChildAt(i);
                child.measure(getChildMeasureSpec(unspecified, 0, child.getLayoutParams().width), unspecified);
                cellWidth = Math.max(cellWidth, child.getMeasuredWidth());
            }
        } else {
            cellWidth = Math.max(0, MeasureSpec.getSize(widthMeasureSpec) - horizontalPadding) / COLUMNS;
        }

        int heightMode = MeasureSpec.getMode(heightMeasureSpec);
        int heightSize = MeasureSpec.getSize(heightMeasureSpec);
        if (heightMode == MeasureSpec.EXACTLY && rows > 0) {
            cellHeight = Math.max(0, heightSize - verticalPadding) / rows;
        } else {
            // Each row is as tall as the tallest cell wants to be.
            cellHeight = 0;
            int exactWidth = MeasureSpec.makeMeasureSpec(cellWidth, MeasureSpec.EXACTLY);
            for (int i = 0; i < count; i++) {
                View child = getChildAt(i);
                child.measure(exactWidth, getChildMeasureSpec(unspecified, 0, child.getLayoutParams().height));
                cellHeight = Math.max(cellHeight, child.getMeasuredHeight());
            }
            if (heightMode == MeasureSpec.AT_MOST && rows > 0 && rows * cellHeight + verticalPadding > heightSize) {
                cellHeight = Math.max(0, heightSize - verticalPadding) / rows;
            }
        }
        for (int i = 0; i < count; i++) {
            getChildAt(i).measure(MeasureSpec.makeMeasureSpec(cellWidth, MeasureSpec.EXACTLY),
                    MeasureSpec.makeMeasureSpec(cellHeight, MeasureSpec.EXACTLY));
        }
        setMeasuredDimension(resolveSize(cellWidth * COLUMNS + horizontalPadding, widthMeasureSpec),
                resolveSize(cellHeight * rows + verticalPadding, heightMeasureSpec));
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        for (int i = 0; i < getChildCount(); i++) {
            int left = getPaddingLeft() + (i % COLUMNS) * cellWidth;
            int top = getPaddingTop() + (i / COLUMNS) * cellHeight;
            getChildAt(i).layout(left, top, left + cellWidth, top + cellHeight);
        }
    }
}
