// Stand-in for the passcode indicator view of com.nirigo.mobile.view.passcode (not served by any registry here).
// A small working replacement: a row of four dots, the first "level" of them filled, that can play a shake
// animation (wrong passcode). The app reaches the animation both as the fields f / e and as the properties
// shakeAnimation / shakeAnimationRes, and reads isAnimating; all are here. Only the members the app calls.
package com.nirigo.mobile.view.passcode;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;
import android.view.animation.Animation;

import com.dalveria.security.authentication.R;

public class PasscodeIndicator extends View {

    /** The shake animation, made by the app on first use (also reached as shakeAnimation). */
    public Animation f;

    /** The shake animation's resource (also reached as shakeAnimationRes). */
    public int e = R.anim.passcode_shake;

    private static final int LENGTH = 4;

    private int level;
    private boolean animating;
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final float radius;
    private final float gap;

    public PasscodeIndicator(Context context) {
        this(context, null);
    }

    public PasscodeIndicator(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public PasscodeIndicator(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        float density = getResources().getDisplayMetrics().density;
        radius = 7 * density;
        gap = 16 * density;
        paint.setStrokeWidth(1.5f * density);
        TypedArray colors = context.obtainStyledAttributes(new int[] {android.R.attr.textColorPrimary});
        paint.setColor(colors.getColor(0, 0xFF000000));
        colors.recycle();
    }

    public void setIndicatorLevel(int level) {
        this.level = Math.max(0, Math.min(LENGTH, level));
        invalidate();
    }

    public boolean isAnimating() {
        return animating;
    }

    public void setAnimating(boolean animating) {
        this.animating = animating;
    }

    public Animation getShakeAnimation() {
        return f;
    }

    public void setShakeAnimation(Animation animation) {
        f = animation;
    }

    public int getShakeAnimationRes() {
        return e;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int width = (int) Math.ceil(LENGTH * 2 * radius + (LENGTH - 1) * gap + paint.getStrokeWidth()) + getPaddingLeft() + getPaddingRight();
        int height = (int) Math.ceil(2 * radius + paint.getStrokeWidth()) + getPaddingTop() + getPaddingBottom();
        setMeasuredDimension(resolveSize(width, widthMeasureSpec), resolveSize(height, heightMeasureSpec));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        float row = LENGTH * 2 * radius + (LENGTH - 1) * gap;
        float x = getPaddingLeft() + (getWidth() - getPaddingLeft() - getPaddingRight() - row) / 2 + radius;
        float y = getPaddingTop() + (getHeight() - getPaddingTop() - getPaddingBottom()) / 2f;
        for (int i = 0; i < LENGTH; i++) {
            // Entered digits are filled dots, the rest rings.
            paint.setStyle(i < level ? Paint.Style.FILL : Paint.Style.STROKE);
            canvas.drawCircle(x, y, radius, paint);
            x += 2 * radius + gap;
        }
    }
}
