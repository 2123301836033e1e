// Stand-in for me.itangqi.waveloadingview.WaveLoadingView (tangqi92's WaveLoadingView): a view filled
// from the bottom to its progress value (0..100), drawn flat (no wave animation).
package me.itangqi.waveloadingview;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

public class WaveLoadingView extends View {
    private int progress = 50;
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);

    public WaveLoadingView(Context context) {
        this(context, null);
    }

    public WaveLoadingView(Context context, AttributeSet attrs) {
        super(context, attrs);
        paint.setColor(Color.parseColor("#803F51B5"));
    }

    public void setProgressValue(int progress) {
        this.progress = progress;
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        int p = Math.max(0, Math.min(100, progress));
        // Fills a plain rectangle here, while the library clips the fill to its shape, a circle by
        // default.
        canvas.drawRect(0, getHeight() * (100 - p) / 100f, getWidth(), getHeight(), paint);
    }
}
