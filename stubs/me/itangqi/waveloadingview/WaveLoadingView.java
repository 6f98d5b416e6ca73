// Stand-in for me.itangqi.waveloadingview.WaveLoadingView (waveloadingview, not served by the registries
// here): a round view filled from the bottom up to its progress value (0..100) under a wavy edge, with
// the value written in its centre.
package me.itangqi.waveloadingview;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.util.AttributeSet;
import android.view.View;

/**
 * In this stub the wave stands still, its colours are fixed and the constructors ignore the XML
 * attributes; the library's WaveLoadingView reads its styled attributes and animates the wave.
 */
public class WaveLoadingView extends View {
    private static final int BACKGROUND_COLOR = 0x33FFFFFF;
    private static final int WAVE_COLOR = 0xFF2ECC71;
    private static final int TEXT_COLOR = 0xFFFFFFFF;

    private int progressValue;
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Path path = new Path();
    private final Path clip = new Path();

    public WaveLoadingView(Context context) {
        super(context);
    }

    public WaveLoadingView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public WaveLoadingView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public int getProgressValue() {
        return progressValue;
    }

    /** Sets the level shown, kept within 0..100. */
    public void setProgressValue(int progressValue) {
        this.progressValue = Math.max(0, Math.min(100, progressValue));
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        float width = getWidth();
        float height = getHeight();
        float radius = Math.min(width, height) / 2;
        if (radius <= 0) {
            return;
        }
        float cx = width / 2;
        float cy = height / 2;
        paint.setStyle(Paint.Style.FILL);
        paint.setColor(BACKGROUND_COLOR);
        canvas.drawCircle(cx, cy, radius, paint);

        // The level: from the bottom of the circle up to progressValue percent of its height.
        float level = cy + radius - 2 * radius * progressValue / 100f;
        float amplitude = progressValue == 0 || progressValue == 100 ? 0 : radius / 12;
        path.reset();
        path.moveTo(cx - radius, cy + radius);
        path.lineTo(cx - radius, level);
        for (int i = 0; i <= 40; i++) {
            float x = cx - radius + 2 * radius * i / 40f;
            path.lineTo(x, level + amplitude * (float) Math.sin(i / 40.0 * 4 * Math.PI));
        }
        path.lineTo(cx + radius, cy + radius);
        path.close();
        canvas.save();
        clip.reset();
        clip.addCircle(cx, cy, radius, Path.Direction.CW);
        canvas.clipPath(clip);
        paint.setColor(WAVE_COLOR);
        canvas.drawPath(path, paint);
        canvas.restore();

        paint.setColor(TEXT_COLOR);
        paint.setTextAlign(Paint.Align.CENTER);
        paint.setTextSize(radius / 2.5f);
        canvas.drawText(progressValue + "%", cx, cy - (paint.descent() + paint.ascent()) / 2, paint);
    }
}
