// Stand-in for the NumberProgressBar view (not served): a horizontal bar, reached part then
// unreached part, with the percentage as text between them when the text is visible.
package com.vector.update_app.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.View;

public class NumberProgressBar extends View {
    public enum ProgressTextVisibility {
        VISIBLE, INVISIBLE
    }

    private final Paint reachedPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint unreachedPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint textPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private int max = 100;
    private int progress;
    private float reachedBarHeight;
    private float unreachedBarHeight;
    private boolean textVisible = true;

    public NumberProgressBar(Context context) {
        this(context, null);
    }

    public NumberProgressBar(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public NumberProgressBar(Context context, AttributeSet attrs, int defStyleAttr) {
        // No custom XML attributes are read, so these colours, heights and text size always apply.
        // The library takes colours, bar heights, text size and progress from the layout's
        // attributes.
        super(context, attrs, defStyleAttr);
        float density = getResources().getDisplayMetrics().density;
        reachedBarHeight = 2 * density;
        unreachedBarHeight = density;
        reachedPaint.setColor(Color.rgb(66, 145, 241));
        unreachedPaint.setColor(Color.rgb(204, 204, 204));
        textPaint.setColor(Color.rgb(66, 145, 241));
        textPaint.setTextSize(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 10, getResources().getDisplayMetrics()));
    }

    public void setMax(int max) {
        if (max > 0) {
            this.max = max;
            invalidate();
        }
    }

    public void setProgress(int progress) {
        if (progress >= 0 && progress <= max) {
            this.progress = progress;
            invalidate();
        }
    }

    public int getProgress() {
        return progress;
    }

    public void setReachedBarHeight(float height) {
        reachedBarHeight = height;
        requestLayout();
    }

    public void setUnreachedBarHeight(float height) {
        unreachedBarHeight = height;
        requestLayout();
    }

    public void setProgressTextVisibility(ProgressTextVisibility visibility) {
        textVisible = visibility == ProgressTextVisibility.VISIBLE;
        invalidate();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        float text = textVisible ? textPaint.descent() - textPaint.ascent() : 0;
        int wanted = (int) Math.ceil(Math.max(text, Math.max(reachedBarHeight, unreachedBarHeight)))
                + getPaddingTop() + getPaddingBottom();
        setMeasuredDimension(getDefaultSize(getSuggestedMinimumWidth(), widthMeasureSpec),
                resolveSize(wanted, heightMeasureSpec));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float left = getPaddingLeft();
        float right = getWidth() - getPaddingRight();
        float cy = getHeight() / 2f;
        float width = right - left;
        String label = progress * 100 / max + "%";
        float textWidth = textVisible ? textPaint.measureText(label) : 0;
        float gap = textVisible ? textWidth / 4 : 0;
        float reachedEnd = left + (width - textWidth - 2 * gap) * progress / max;
        if (reachedEnd > left) {
            canvas.drawRect(left, cy - reachedBarHeight / 2, reachedEnd, cy + reachedBarHeight / 2, reachedPaint);
        }
        float unreachedStart = reachedEnd + (textVisible ? textWidth + 2 * gap : 0);
        if (unreachedStart < right) {
            canvas.drawRect(unreachedStart, cy - unreachedBarHeight / 2, right, cy + unreachedBarHeight / 2, unreachedPaint);
        }
        if (textVisible) {
            canvas.drawText(label, reachedEnd + gap, cy - (textPaint.descent() + textPaint.ascent()) / 2, textPaint);
        }
    }
}
