// Stand-in for the SlantedTextView library (not served): a corner label. It keeps its text as a
// TextView does (setText), and draws it turned 45 degrees on a coloured triangle in the top-right
// corner instead of the usual TextView drawing.
package com.haozhang.lib;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.text.TextPaint;
import android.util.AttributeSet;
import android.widget.TextView;

public class SlantedTextView extends TextView {
    private final Paint backgroundPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Path triangle = new Path();
    private final TextPaint labelPaint = new TextPaint(Paint.ANTI_ALIAS_FLAG);

    public SlantedTextView(Context context) {
        this(context, null);
    }

    public SlantedTextView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public SlantedTextView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        backgroundPaint.setColor(Color.GRAY);
        if (attrs == null || attrs.getAttributeValue("http://schemas.android.com/apk/res/android", "textColor") == null) {
            setTextColor(Color.WHITE);
        }
    }

    public void setSlantedBackgroundColor(int color) {
        backgroundPaint.setColor(color);
        invalidate();
    }

    /**
     * Always paints the top-right triangle over the view's full width and height; the library
     * instead chooses the corner and band from its mode and slanted length.
     */
    @Override
    protected void onDraw(Canvas canvas) {
        float w = getWidth();
        float h = getHeight();
        triangle.reset();
        triangle.moveTo(0, 0);
        triangle.lineTo(w, 0);
        triangle.lineTo(w, h);
        triangle.close();
        canvas.drawPath(triangle, backgroundPaint);
        TextPaint textPaint = labelPaint;
        textPaint.set(getPaint());
        textPaint.setColor(getCurrentTextColor());
        textPaint.setTextAlign(Paint.Align.CENTER);
        String text = getText().toString();
        canvas.save();
        canvas.rotate(45, w * 0.6f, h * 0.4f);
        canvas.drawText(text, w * 0.6f, h * 0.4f - (textPaint.descent() + textPaint.ascent()) / 2, textPaint);
        canvas.restore();
    }
}
