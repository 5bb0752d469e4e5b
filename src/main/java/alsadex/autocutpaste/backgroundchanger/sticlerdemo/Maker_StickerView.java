/*
 * Shows one bitmap layer that the user moves and resizes by touch. place() fits a new bitmap once
 * the view has a size, and updateBox() rebuilds the on-screen box and the two handle rectangles
 * from the matrix; onDraw and onTouchEvent both read those rectangles, so updateBox must follow
 * every matrix change. Delete taps and drag starts are reported through operationListener, which
 * must be set before the first touch inside the box or on a handle.
 */
package alsadex.autocutpaste.backgroundchanger.sticlerdemo;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.RectF;
import android.view.MotionEvent;
import android.view.View;

/**
 * One sticker or text layer. The bitmap is drawn through a matrix (move and scale). In edit mode a
 * frame is drawn round it with a delete handle (top left) and a scale handle (bottom right).
 */
public class Maker_StickerView extends View {
    /**
     * mode holds one of these for the current gesture; it is NONE between gestures, so a stray
     * ACTION_MOVE changes nothing.
     */
    public static final int NONE = 0, DRAG = 1, SCALE = 2;

    public Bitmap bitmap;
    public Matrix matrix = new Matrix();
    /**
     * placed stops place() from resetting the matrix on later size changes; setBitmap clears it so
     * that a new bitmap is centred again.
     */
    public boolean placed = false;
    public boolean inEdit = false;
    public OperationListener operationListener;

    // The sticker's box on screen and its two handles, kept up to date with the matrix.
    public RectF box = new RectF();
    public RectF deleteRect = new RectF();
    public RectF scaleRect = new RectF();
    /**
     * Radius in pixels of each handle disc and half the side of its touch square, 12 dp scaled by
     * the screen density.
     */
    public float handleRadius;

    public int mode = NONE;
    /**
     * Previous touch point; each MOVE step works from the change since it.
     */
    public float lastX, lastY;
    public Paint bitmapPaint = new Paint(Paint.FILTER_BITMAP_FLAG);
    public Paint framePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    public Paint handlePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    public Paint markPaint = new Paint(Paint.ANTI_ALIAS_FLAG);

    public interface OperationListener {
        void onDeleteClick();

        void onEdit(Maker_StickerView stickerView);
    }

    public Maker_StickerView(Context context) {
        super(context);
        float density = getResources().getDisplayMetrics().density;
        handleRadius = 12 * density;
        framePaint.setStyle(Paint.Style.STROKE);
        framePaint.setStrokeWidth(2 * density);
        framePaint.setColor(Color.WHITE);
        markPaint.setStyle(Paint.Style.STROKE);
        markPaint.setStrokeWidth(2 * density);
        markPaint.setColor(Color.WHITE);
    }

    public void setBitmap(Bitmap bitmap) {
        this.bitmap = bitmap;
        placed = false;
        // If the view has no size yet, place() returns early, and onSizeChanged places the bitmap
        // later.
        place();
        invalidate();
    }

    public void setInEdit(boolean inEdit) {
        this.inEdit = inEdit;
        invalidate();
    }

    public void setOperationListener(OperationListener listener) {
        this.operationListener = listener;
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        place();
    }

    /** Puts a new bitmap in the middle, half as wide as the view (or as tall, if it is taller). */
    public void place() {
        if (placed || bitmap == null || getWidth() == 0 || getHeight() == 0) {
            return;
        }
        // Example: view 1000x800, bitmap 400x200 gives min(500/400, 400/200) = 1.25, so the bitmap
        // is drawn 500x250 and translated by (250, 275) to sit in the middle.
        float scale = Math.min(getWidth() / 2f / bitmap.getWidth(), getHeight() / 2f / bitmap.getHeight());
        matrix.setScale(scale, scale);
        matrix.postTranslate((getWidth() - bitmap.getWidth() * scale) / 2,
                (getHeight() - bitmap.getHeight() * scale) / 2);
        placed = true;
        updateBox();
    }

    public void updateBox() {
        // mapRect gives the bounds of the transformed bitmap; with only scale and translate on the
        // matrix, these are its exact corners.
        box.set(0, 0, bitmap.getWidth(), bitmap.getHeight());
        matrix.mapRect(box);
        deleteRect.set(box.left - handleRadius, box.top - handleRadius,
                box.left + handleRadius, box.top + handleRadius);
        scaleRect.set(box.right - handleRadius, box.bottom - handleRadius,
                box.right + handleRadius, box.bottom + handleRadius);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        if (bitmap == null) {
            return;
        }
        canvas.drawBitmap(bitmap, matrix, bitmapPaint);
        if (!inEdit) {
            return;
        }
        canvas.drawRect(box, framePaint);
        // Delete: a red disc with a cross.
        handlePaint.setColor(Color.RED);
        canvas.drawCircle(deleteRect.centerX(), deleteRect.centerY(), handleRadius, handlePaint);
        // d is half the handle radius, so each mark spans the inner half of its disc.
        float d = handleRadius / 2;
        canvas.drawLine(deleteRect.centerX() - d, deleteRect.centerY() - d,
                deleteRect.centerX() + d, deleteRect.centerY() + d, markPaint);
        canvas.drawLine(deleteRect.centerX() - d, deleteRect.centerY() + d,
                deleteRect.centerX() + d, deleteRect.centerY() - d, markPaint);
        // Scale: a blue disc with a diagonal arrow line.
        handlePaint.setColor(Color.BLUE);
        canvas.drawCircle(scaleRect.centerX(), scaleRect.centerY(), handleRadius, handlePaint);
        canvas.drawLine(scaleRect.centerX() - d, scaleRect.centerY() - d,
                scaleRect.centerX() + d, scaleRect.centerY() + d, markPaint);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (bitmap == null) {
            return false;
        }
        float x = event.getX(), y = event.getY();
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                // Handles are tested before the box because they overlap its corners, and they
                // only react in edit mode.
                if (inEdit && deleteRect.contains(x, y)) {
                    operationListener.onDeleteClick();
                    return true;
                } else if (inEdit && scaleRect.contains(x, y)) {
                    mode = SCALE;
                } else if (box.contains(x, y)) {
                    mode = DRAG;
                    // The listener gets this view at the start of every drag.
                    operationListener.onEdit(this);
                } else {
                    // Outside the sticker: the touch goes to the views below.
                    return false;
                }
                // Drag and scale both track from here; the delete branch has already returned.
                lastX = x;
                lastY = y;
                return true;
            case MotionEvent.ACTION_MOVE:
                if (mode == DRAG) {
                    matrix.postTranslate(x - lastX, y - lastY);
                } else if (mode == SCALE) {
                    // The box grows or shrinks round its centre as the handle moves from or to it.
                    float cx = box.centerX(), cy = box.centerY();
                    // The ratio of distances from the centre is taken per step, so factors
                    // multiply across moves. Example: centre (100,100), last touch (130,140) at
                    // distance 50, new touch (160,180) at distance 100, factor 2, so the box
                    // doubles round its centre.
                    float factor = (float) (Math.hypot(x - cx, y - cy) / Math.hypot(lastX - cx, lastY - cy));
                    matrix.postScale(factor, factor, cx, cy);
                }
                lastX = x;
                lastY = y;
                // Keeps the box and handles in step with the matrix for the next hit test and
                // draw.
                updateBox();
                invalidate();
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                mode = NONE;
                return true;
        }
        // Other actions, such as extra pointers, are consumed only while a gesture is in progress.
        return mode != NONE;
    }
}
