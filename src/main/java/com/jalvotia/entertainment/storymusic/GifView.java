/*
 * A View that decodes a raw GIF resource and redraws it continually, picking each frame from the
 * time elapsed since its first draw. Until setMovieResource is called it measures like a plain
 * View and returns from onDraw at once. After that, it measures to the GIF's size within the
 * parent's limits.
 */
package com.jalvotia.entertainment.storymusic;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Movie;
import android.os.SystemClock;
import android.util.AttributeSet;
import android.view.View;

/**
 * Plays a GIF resource with android.graphics.Movie; draws nothing while the GIF can't be decoded.
 */
public class GifView extends View {
    private Movie movie;
    private long movieStart;

    public GifView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setMovieResource(int resId) {
        movie = Movie.decodeStream(getResources().openRawResource(resId));
        // Zero marks that the clock restarts on the next draw.
        movieStart = 0;
        // The new GIF can change the measured size, so a layout pass is requested as well as a
        // redraw.
        requestLayout();
        invalidate();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        if (movie == null) {
            super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        } else {
            setMeasuredDimension(resolveSize(movie.width(), widthMeasureSpec), resolveSize(movie.height(), heightMeasureSpec));
        }
    }

    @Override
    protected void onDraw(Canvas canvas) {
        if (movie == null) {
            return;
        }
        long now = SystemClock.uptimeMillis();
        if (movieStart == 0) {
            movieStart = now;
        }
        // A zero duration falls back to one second, so the modulo below never divides by zero.
        int duration = movie.duration() > 0 ? movie.duration() : 1000;
        // Elapsed time wraps at the duration. With 800 ms and 2100 ms elapsed, the frame at 500 ms
        // shows.
        movie.setTime((int) ((now - movieStart) % duration));
        // Stretches the GIF's own size to the view's width and height.
        canvas.scale((float) getWidth() / movie.width(), (float) getHeight() / movie.height());
        movie.draw(canvas, 0, 0);
        // Asks for another draw at once, which keeps the animation running for as long as the view
        // is drawn.
        invalidate();
    }
}
