package unnamed;

import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;

/**
 * Pinch-zoom and drag of the view it is set on. A tap that neither moves nor pinches is passed
 * on as a click.
 */
public class FrameTouchListener implements View.OnTouchListener {

    public float downX, downY, startTranslationX, startTranslationY;
    public float startDistance, startScale;
    public boolean moved, rebase;

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                moved = false;
                startDrag(v, event);
                break;
            case MotionEvent.ACTION_POINTER_DOWN:
                moved = true;
                startDistance = distance(v, event);
                startScale = v.getScaleX();
                break;
            case MotionEvent.ACTION_POINTER_UP:
                // The finger left on the view drags on from where it is now.
                rebase = true;
                break;
            case MotionEvent.ACTION_MOVE:
                if (event.getPointerCount() > 1) {
                    float scale = startScale * distance(v, event) / startDistance;
                    v.setScaleX(scale);
                    v.setScaleY(scale);
                } else if (rebase) {
                    startDrag(v, event);
                } else {
                    float dx = event.getRawX() - downX;
                    float dy = event.getRawY() - downY;
                    if (Math.hypot(dx, dy) > ViewConfiguration.get(v.getContext()).getScaledTouchSlop()) {
                        moved = true;
                    }
                    if (moved) {
                        v.setTranslationX(startTranslationX + dx);
                        v.setTranslationY(startTranslationY + dy);
                    }
                }
                break;
            case MotionEvent.ACTION_UP:
                if (!moved) {
                    v.performClick();
                }
                break;
        }
        return true;
    }

    private void startDrag(View v, MotionEvent event) {
        rebase = false;
        downX = event.getRawX();
        downY = event.getRawY();
        startTranslationX = v.getTranslationX();
        startTranslationY = v.getTranslationY();
    }

    /** Distance between the first two fingers on screen (the event's is in the scaled view). */
    private static float distance(View v, MotionEvent event) {
        float dx = event.getX(0) - event.getX(1);
        float dy = event.getY(0) - event.getY(1);
        return (float) Math.hypot(dx, dy) * v.getScaleX();
    }
}
