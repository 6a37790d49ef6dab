// Stand-in (see README, "Stand-ins"): written for this project in place of code that cannot be had here.
package com.cunoraz.gifview.library;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Movie;
import android.os.SystemClock;
import android.util.AttributeSet;
import android.view.View;

/**
 * Stand-in for the GIF view library (not served): plays a GIF resource with android.graphics.Movie.
 */
public class GifView extends View {

    private Movie movie;
    private long startTime;

    public GifView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setGifResource(int resId) {
        movie = Movie.decodeStream(getResources().openRawResource(resId));
        startTime = SystemClock.uptimeMillis();
        requestLayout();
        invalidate();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        if (movie == null || movie.width() <= 0) {
            super.onMeasure(widthMeasureSpec, heightMeasureSpec);
            return;
        }
        setMeasuredDimension(resolveSize(movie.width(), widthMeasureSpec), resolveSize(movie.height(), heightMeasureSpec));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        if (movie == null) {
            return;
        }
        int duration = movie.duration() > 0 ? movie.duration() : 1000;
        movie.setTime((int) ((SystemClock.uptimeMillis() - startTime) % duration));
        movie.draw(canvas, 0, 0);
        postInvalidateOnAnimation();
    }
}
