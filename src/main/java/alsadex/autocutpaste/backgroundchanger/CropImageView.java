package alsadex.autocutpaste.backgroundchanger;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.Point;
import android.view.MotionEvent;
import android.view.View;

import java.util.ArrayList;
import java.util.List;

/**
 * Lasso over the crop preview. It takes the size of the preview's snapshot
 * (CropImageActivity.croppedBitmap) and sits centred over it, so the traced points are in the
 * preview's coordinates. Lifting the finger closes the lasso and tells the erase screen to keep
 * the inside.
 */
public class CropImageView extends View {

    public static List<Point> points = new ArrayList<>();

    public Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    public boolean closed = false;

    public CropImageView(Context context) {
        super(context);
        points = new ArrayList<>();
        CropImageActivity.lassoClosed = false;
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeWidth(5);
        paint.setColor(Color.WHITE);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        setMeasuredDimension(CropImageActivity.croppedBitmap.getWidth(), CropImageActivity.croppedBitmap.getHeight());
    }

    @Override
    public void setVisibility(int visibility) {
        super.setVisibility(visibility);
        // Hiding the lasso (reset) drops it, so the whole snapshot is kept.
        if (visibility != VISIBLE) {
            points.clear();
            closed = false;
            CropImageActivity.lassoClosed = false;
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        Point point = new Point((int) event.getX(), (int) event.getY());
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                points.clear();
                closed = false;
                CropImageActivity.lassoClosed = false;
                points.add(point);
                break;
            case MotionEvent.ACTION_MOVE:
                points.add(point);
                break;
            case MotionEvent.ACTION_UP:
                points.add(point);
                // Three points make the smallest lasso; a shorter trace is dropped.
                if (points.size() >= 3) {
                    closed = true;
                    CropImageActivity.lassoClosed = true;
                } else {
                    points.clear();
                }
                break;
        }
        invalidate();
        return true;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        if (points.isEmpty()) {
            return;
        }
        Path path = new Path();
        path.moveTo(points.get(0).x, points.get(0).y);
        for (Point p : points) {
            path.lineTo(p.x, p.y);
        }
        if (closed) {
            path.close();
        }
        canvas.drawPath(path, paint);
    }
}
