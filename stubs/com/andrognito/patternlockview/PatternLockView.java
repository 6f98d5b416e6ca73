// Stand-in for com.andrognito.patternlockview.PatternLockView (patternlockview, not served by the
// registries here): a view that draws a dotCount x dotCount grid of dots, takes touches over them,
// builds the pattern (a list of Dot) and reports start, progress, complete and cleared to its listeners.
package com.andrognito.patternlockview;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.os.SystemClock;
import android.util.AttributeSet;
import android.view.HapticFeedbackConstants;
import android.view.MotionEvent;
import android.view.View;

import com.andrognito.patternlockview.listener.PatternLockViewListener;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class PatternLockView extends View {

    /** How the measured size follows the other side when the aspect ratio is enabled. */
    public interface AspectRatio {
        int ASPECT_RATIO_SQUARE = 0;
        int ASPECT_RATIO_WIDTH_BIAS = 1;
        int ASPECT_RATIO_HEIGHT_BIAS = 2;
    }

    /** Colour of the drawn pattern: CORRECT while drawing and after, WRONG once the caller says so. */
    public interface PatternViewMode {
        int CORRECT = 0;
        /**
         * Only CORRECT and WRONG are defined here, while the library's PatternViewMode also has
         * AUTO_DRAW, numbered 1, for replaying a pattern that was set in code.
         */
        int WRONG = 2;
    }

    /** One dot of the grid, by row and column. */
    public static final class Dot {
        private final int row;
        private final int column;

        /**
         * This stub takes any row and column through a public constructor. The library builds dots
         * through Dot.of instead, which throws IllegalArgumentException when the row or column
         * lies outside 0 to dotCount - 1.
         */
        public Dot(int row, int column) {
            this.row = row;
            this.column = column;
        }

        public int getRow() {
            return row;
        }

        public int getColumn() {
            return column;
        }

        @Override
        public boolean equals(Object o) {
            return o instanceof Dot && ((Dot) o).row == row && ((Dot) o).column == column;
        }

        @Override
        public int hashCode() {
            return row * 31 + column;
        }

        @Override
        public String toString() {
            return "(Row = " + row + ", Col = " + column + ")";
        }
    }

    /** Share of the half cell around a dot's centre that counts as touching it. */
    private static final float HIT_FACTOR = 0.6f;

    private int dotCount = 3;
    private int dotNormalSize;
    private int dotSelectedSize;
    private int pathWidth;
    private boolean aspectRatioEnabled;
    private int aspectRatio = AspectRatio.ASPECT_RATIO_SQUARE;
    private int viewMode = PatternViewMode.CORRECT;
    private int dotAnimationDuration = 190;
    private int pathEndAnimationDuration = 100;
    private int normalStateColor = Color.WHITE;
    private int correctStateColor = Color.WHITE;
    private int wrongStateColor = 0xFFF4511E;
    private boolean inStealthMode;
    private boolean tactileFeedbackEnabled = true;
    private boolean inputEnabled = true;

    private final List<PatternLockViewListener> listeners = new ArrayList<>();
    private final List<Dot> pattern = new ArrayList<>();
    private final List<Long> selectedAt = new ArrayList<>();
    private boolean drawing;
    private float fingerX;
    private float fingerY;
    private final Paint dotPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint pathPaint = new Paint(Paint.ANTI_ALIAS_FLAG);

    public PatternLockView(Context context) {
        this(context, null);
    }

    public PatternLockView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public PatternLockView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        float density = context.getResources().getDisplayMetrics().density;
        dotNormalSize = Math.round(10 * density);
        dotSelectedSize = Math.round(24 * density);
        pathWidth = Math.round(3 * density);
        pathPaint.setStyle(Paint.Style.STROKE);
        pathPaint.setStrokeCap(Paint.Cap.ROUND);
        pathPaint.setStrokeJoin(Paint.Join.ROUND);
    }

    public void addPatternLockListener(PatternLockViewListener listener) {
        listeners.add(listener);
    }

    public void removePatternLockListener(PatternLockViewListener listener) {
        listeners.remove(listener);
    }

    /** The dots drawn so far, in order. */
    public List<Dot> getPattern() {
        return new ArrayList<>(pattern);
    }

    /** Empties the pattern, goes back to CORRECT and tells the listeners. */
    public void clearPattern() {
        resetPattern();
        notifyCleared();
    }

    public void setViewMode(int mode) {
        viewMode = mode;
        invalidate();
    }

    public int getDotCount() {
        return dotCount;
    }

    public void setDotCount(int dotCount) {
        this.dotCount = dotCount;
        resetPattern();
        requestLayout();
    }

    public int getDotNormalSize() {
        return dotNormalSize;
    }

    public void setDotNormalSize(int dotNormalSize) {
        this.dotNormalSize = dotNormalSize;
        invalidate();
    }

    public int getDotSelectedSize() {
        return dotSelectedSize;
    }

    public void setDotSelectedSize(int dotSelectedSize) {
        this.dotSelectedSize = dotSelectedSize;
        invalidate();
    }

    public int getPathWidth() {
        return pathWidth;
    }

    public void setPathWidth(int pathWidth) {
        this.pathWidth = pathWidth;
        invalidate();
    }

    public boolean isAspectRatioEnabled() {
        return aspectRatioEnabled;
    }

    public void setAspectRatioEnabled(boolean aspectRatioEnabled) {
        this.aspectRatioEnabled = aspectRatioEnabled;
        requestLayout();
    }

    public int getAspectRatio() {
        return aspectRatio;
    }

    public void setAspectRatio(int aspectRatio) {
        this.aspectRatio = aspectRatio;
        requestLayout();
    }

    public int getDotAnimationDuration() {
        return dotAnimationDuration;
    }

    /** Time in ms a newly selected dot takes to grow from its normal to its selected size. */
    public void setDotAnimationDuration(int dotAnimationDuration) {
        this.dotAnimationDuration = dotAnimationDuration;
    }

    public int getPathEndAnimationDuration() {
        return pathEndAnimationDuration;
    }

    /** Kept for the callers; this stand-in draws no end-of-path animation. */
    public void setPathEndAnimationDuration(int pathEndAnimationDuration) {
        this.pathEndAnimationDuration = pathEndAnimationDuration;
    }

    public void setCorrectStateColor(int color) {
        correctStateColor = color;
        invalidate();
    }

    public boolean isInStealthMode() {
        return inStealthMode;
    }

    /** In stealth mode the drawn pattern is not shown. */
    public void setInStealthMode(boolean inStealthMode) {
        this.inStealthMode = inStealthMode;
        invalidate();
    }

    public boolean isTactileFeedbackEnabled() {
        return tactileFeedbackEnabled;
    }

    public void setTactileFeedbackEnabled(boolean tactileFeedbackEnabled) {
        this.tactileFeedbackEnabled = tactileFeedbackEnabled;
    }

    public boolean isInputEnabled() {
        return inputEnabled;
    }

    public void setInputEnabled(boolean inputEnabled) {
        this.inputEnabled = inputEnabled;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        if (!aspectRatioEnabled) {
            return;
        }
        int width = getMeasuredWidth();
        int height = getMeasuredHeight();
        if (aspectRatio == AspectRatio.ASPECT_RATIO_WIDTH_BIAS) {
            height = width;
        } else if (aspectRatio == AspectRatio.ASPECT_RATIO_HEIGHT_BIAS) {
            width = height;
        } else {
            width = height = Math.min(width, height);
        }
        setMeasuredDimension(resolveSize(width, widthMeasureSpec), resolveSize(height, heightMeasureSpec));
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (!inputEnabled || !isEnabled()) {
            return false;
        }
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                if (getParent() != null) {
                    getParent().requestDisallowInterceptTouchEvent(true);
                }
                if (!pattern.isEmpty()) {
                    clearPattern();
                }
                viewMode = PatternViewMode.CORRECT;
                drawing = true;
                touch(event.getX(), event.getY());
                return true;
            case MotionEvent.ACTION_MOVE:
                if (drawing) {
                    for (int i = 0; i < event.getHistorySize(); i++) {
                        touch(event.getHistoricalX(i), event.getHistoricalY(i));
                    }
                    touch(event.getX(), event.getY());
                }
                return true;
            case MotionEvent.ACTION_UP:
                if (drawing) {
                    touch(event.getX(), event.getY());
                    drawing = false;
                    invalidate();
                    if (!pattern.isEmpty()) {
                        List<Dot> done = Collections.unmodifiableList(new ArrayList<>(pattern));
                        for (PatternLockViewListener listener : new ArrayList<>(listeners)) {
                            listener.onComplete(done);
                        }
                    }
                }
                return true;
            case MotionEvent.ACTION_CANCEL:
                drawing = false;
                clearPattern();
                return true;
            default:
                return true;
        }
    }

    /** Adds the dot under (x, y), and any dot passed over on the way from the last one. */
    private void touch(float x, float y) {
        fingerX = x;
        fingerY = y;
        Dot dot = dotAt(x, y);
        if (dot != null && !pattern.contains(dot)) {
            if (!pattern.isEmpty()) {
                Dot last = pattern.get(pattern.size() - 1);
                int dRow = dot.row - last.row;
                int dCol = dot.column - last.column;
                int steps = gcd(Math.abs(dRow), Math.abs(dCol));
                for (int i = 1; i < steps; i++) {
                    Dot between = new Dot(last.row + dRow / steps * i, last.column + dCol / steps * i);
                    if (!pattern.contains(between)) {
                        addDot(between);
                    }
                }
            }
            addDot(dot);
        }
        invalidate();
    }

    private void addDot(Dot dot) {
        if (pattern.isEmpty()) {
            for (PatternLockViewListener listener : new ArrayList<>(listeners)) {
                listener.onStarted();
            }
        }
        pattern.add(dot);
        selectedAt.add(SystemClock.uptimeMillis());
        if (tactileFeedbackEnabled) {
            performHapticFeedback(HapticFeedbackConstants.VIRTUAL_KEY,
                    HapticFeedbackConstants.FLAG_IGNORE_VIEW_SETTING
                            | HapticFeedbackConstants.FLAG_IGNORE_GLOBAL_SETTING);
        }
        List<Dot> progress = Collections.unmodifiableList(new ArrayList<>(pattern));
        for (PatternLockViewListener listener : new ArrayList<>(listeners)) {
            listener.onProgress(progress);
        }
    }

    /** The dot whose centre lies near (x, y); the cells are width / dotCount by height / dotCount. */
    private Dot dotAt(float x, float y) {
        float cellWidth = getWidth() / (float) dotCount;
        float cellHeight = getHeight() / (float) dotCount;
        if (cellWidth <= 0 || cellHeight <= 0 || x < 0 || y < 0) {
            return null;
        }
        int column = (int) (x / cellWidth);
        int row = (int) (y / cellHeight);
        if (row >= dotCount || column >= dotCount) {
            return null;
        }
        float dx = x - (column + 0.5f) * cellWidth;
        float dy = y - (row + 0.5f) * cellHeight;
        float radius = HIT_FACTOR * Math.min(cellWidth, cellHeight) / 2;
        return dx * dx + dy * dy <= radius * radius ? new Dot(row, column) : null;
    }

    private static int gcd(int a, int b) {
        return b == 0 ? a : gcd(b, a % b);
    }

    private void resetPattern() {
        pattern.clear();
        selectedAt.clear();
        viewMode = PatternViewMode.CORRECT;
        invalidate();
    }

    private void notifyCleared() {
        for (PatternLockViewListener listener : new ArrayList<>(listeners)) {
            listener.onCleared();
        }
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        float cellWidth = getWidth() / (float) dotCount;
        float cellHeight = getHeight() / (float) dotCount;
        int patternColor = viewMode == PatternViewMode.WRONG ? wrongStateColor : correctStateColor;
        boolean showPattern = !inStealthMode;

        if (showPattern && !pattern.isEmpty()) {
            pathPaint.setColor(patternColor);
            pathPaint.setStrokeWidth(pathWidth);
            for (int i = 1; i < pattern.size(); i++) {
                Dot from = pattern.get(i - 1);
                Dot to = pattern.get(i);
                canvas.drawLine((from.column + 0.5f) * cellWidth, (from.row + 0.5f) * cellHeight,
                        (to.column + 0.5f) * cellWidth, (to.row + 0.5f) * cellHeight, pathPaint);
            }
            if (drawing) {
                Dot last = pattern.get(pattern.size() - 1);
                canvas.drawLine((last.column + 0.5f) * cellWidth, (last.row + 0.5f) * cellHeight,
                        fingerX, fingerY, pathPaint);
            }
        }

        boolean animating = false;
        long now = SystemClock.uptimeMillis();
        for (int row = 0; row < dotCount; row++) {
            for (int column = 0; column < dotCount; column++) {
                int index = pattern.indexOf(new Dot(row, column));
                float size = dotNormalSize;
                dotPaint.setColor(normalStateColor);
                if (index >= 0 && showPattern) {
                    long elapsed = now - selectedAt.get(index);
                    float grown = dotAnimationDuration <= 0 ? 1f : Math.min(1f, elapsed / (float) dotAnimationDuration);
                    animating |= grown < 1f;
                    size = dotNormalSize + (dotSelectedSize - dotNormalSize) * grown;
                    dotPaint.setColor(patternColor);
                }
                canvas.drawCircle((column + 0.5f) * cellWidth, (row + 0.5f) * cellHeight, size / 2, dotPaint);
            }
        }
        if (animating) {
            postInvalidateOnAnimation();
        }
    }
}
