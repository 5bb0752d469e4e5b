package alsadex.autocutpaste.backgroundchanger.view;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapShader;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.Shader;
import android.view.MotionEvent;
import android.widget.ImageView;

import java.util.ArrayDeque;
import java.util.ArrayList;
import java.util.List;

/**
 * Erase view. It shows a working copy of the image; baseBitmap keeps the original. Modes: 0 zoom
 * (no drawing), 1 manual erase, 2 auto erase of the touched colour, 4 restore, 5 the overlay.
 * Each stroke is kept in history so that undo and redo can replay it on a fresh copy.
 */
public class DrawingView extends ImageView {

    public interface HistoryListener {
        void setUndoEnabled(boolean enabled);

        void setRedoEnabled(boolean enabled);
    }

    /** One stroke in bitmap coordinates: a path (modes 1 and 4) or the touched point (mode 2). */
    public static class Stroke {
        public int mode;
        public Path path = new Path();
        public float x, y;
        public int radius, threshold;
    }

    public Bitmap baseBitmap;
    public Bitmap workBitmap;
    public Canvas workCanvas;
    public List<Stroke> history = new ArrayList<>();
    public int currentIndex = -1;
    public HistoryListener historyListener;
    public int MODE = 0;
    public boolean drawingEnabled = false;
    public int radius = 28;
    public int offset = 200;
    public int threshold = 30;
    public Stroke stroke;
    public float pointerX, pointerY;
    public Paint erasePaint = strokePaint(PorterDuff.Mode.CLEAR);
    public Paint restorePaint = strokePaint(PorterDuff.Mode.SRC);
    public Paint pointerPaint = new Paint(Paint.ANTI_ALIAS_FLAG);

    public DrawingView(Context context) {
        super(context);
        pointerPaint.setStyle(Paint.Style.STROKE);
        pointerPaint.setStrokeWidth(3);
        pointerPaint.setColor(Color.RED);
    }

    /** Hard-edged, so that drawing a stroke again (live, then on replay) gives the same pixels. */
    private static Paint strokePaint(PorterDuff.Mode mode) {
        Paint paint = new Paint();
        paint.setAntiAlias(false);
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeCap(Paint.Cap.ROUND);
        paint.setStrokeJoin(Paint.Join.ROUND);
        paint.setXfermode(new PorterDuffXfermode(mode));
        return paint;
    }

    /**
     * Shows a mutable copy of bm. A new bitmap becomes baseBitmap and starts an empty history;
     * baseBitmap given again (undo and redo) only resets the copy, for restoreHistory to replay.
     */
    @Override
    public void setImageBitmap(Bitmap bm) {
        if (bm != baseBitmap) {
            baseBitmap = bm;
            history.clear();
            currentIndex = -1;
            restorePaint.setShader(new BitmapShader(bm, Shader.TileMode.CLAMP, Shader.TileMode.CLAMP));
        }
        workBitmap = bm.copy(Bitmap.Config.ARGB_8888, true);
        // One bitmap pixel per view pixel: the erase screen sizes the bitmap in pixels.
        workBitmap.setDensity(Bitmap.DENSITY_NONE);
        workCanvas = new Canvas(workBitmap);
        super.setImageBitmap(workBitmap);
    }

    public void setMODE(int mode) {
        MODE = mode;
    }

    public void setDrawingEnabled(boolean enabled) {
        drawingEnabled = enabled;
    }

    public void setRadius(int radius) {
        this.radius = radius;
    }

    public void setOffset(int offset) {
        this.offset = offset;
    }

    public int getOffset() {
        return offset;
    }

    public void setThreshold(int threshold) {
        this.threshold = threshold;
    }

    public Bitmap getFinalBitmap() {
        return workBitmap.copy(Bitmap.Config.ARGB_8888, true);
    }

    /** Replays the strokes up to currentIndex on the working copy. */
    public void restoreHistory() {
        for (int i = 0; i <= currentIndex; i++) {
            apply(history.get(i));
        }
        invalidate();
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (!drawingEnabled || (MODE != 1 && MODE != 2 && MODE != 4)) {
            return false;
        }
        // The tool works offset px above the finger, in the bitmap's coordinates.
        pointerX = event.getX();
        pointerY = event.getY() - offset;
        float[] p = {pointerX, pointerY};
        Matrix inverse = new Matrix();
        getImageMatrix().invert(inverse);
        inverse.mapPoints(p);
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                stroke = new Stroke();
                stroke.mode = MODE;
                stroke.radius = radius;
                stroke.threshold = threshold;
                stroke.path.moveTo(p[0], p[1]);
                break;
            case MotionEvent.ACTION_MOVE:
                stroke.path.lineTo(p[0], p[1]);
                break;
            case MotionEvent.ACTION_UP:
                stroke.path.lineTo(p[0], p[1]);
                stroke.x = p[0];
                stroke.y = p[1];
                apply(stroke);
                // A new stroke drops the redo tail.
                history.subList(currentIndex + 1, history.size()).clear();
                history.add(stroke);
                currentIndex = history.size() - 1;
                if (historyListener != null) {
                    historyListener.setUndoEnabled(true);
                    historyListener.setRedoEnabled(false);
                }
                stroke = null;
                invalidate();
                return true;
        }
        // Manual erase and restore show the stroke as it is drawn; auto erase acts on lifting.
        if (MODE != 2) {
            apply(stroke);
        }
        invalidate();
        return true;
    }

    public void apply(Stroke s) {
        if (s.mode == 2) {
            eraseColor(s);
            return;
        }
        Paint paint = s.mode == 1 ? erasePaint : restorePaint;
        paint.setStrokeWidth(s.radius * 2);
        workCanvas.drawPath(s.path, paint);
    }

    /** Clears the pixels joined to the touched one whose colour is within the threshold. */
    public void eraseColor(Stroke s) {
        int w = workBitmap.getWidth(), h = workBitmap.getHeight();
        int x = (int) s.x, y = (int) s.y;
        if (x < 0 || y < 0 || x >= w || y >= h) {
            return;
        }
        int[] pixels = new int[w * h];
        workBitmap.getPixels(pixels, 0, w, 0, 0, w, h);
        int target = pixels[y * w + x];
        boolean[] seen = new boolean[w * h];
        ArrayDeque<Integer> queue = new ArrayDeque<>();
        queue.add(y * w + x);
        seen[y * w + x] = true;
        while (!queue.isEmpty()) {
            int i = queue.poll();
            pixels[i] = Color.TRANSPARENT;
            int px = i % w, py = i / w;
            int[] next = {px > 0 ? i - 1 : -1, px < w - 1 ? i + 1 : -1, py > 0 ? i - w : -1, py < h - 1 ? i + w : -1};
            for (int n : next) {
                if (n >= 0 && !seen[n] && near(pixels[n], target, s.threshold)) {
                    seen[n] = true;
                    queue.add(n);
                }
            }
        }
        workBitmap.setPixels(pixels, 0, w, 0, 0, w, h);
    }

    private static boolean near(int a, int b, int threshold) {
        return Math.abs(Color.alpha(a) - Color.alpha(b)) <= threshold
                && Math.abs(Color.red(a) - Color.red(b)) <= threshold
                && Math.abs(Color.green(a) - Color.green(b)) <= threshold
                && Math.abs(Color.blue(a) - Color.blue(b)) <= threshold;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // The brush outline marks where the tool works while the finger is down.
        if (stroke != null) {
            canvas.drawCircle(pointerX, pointerY, radius, pointerPaint);
        }
    }
}
