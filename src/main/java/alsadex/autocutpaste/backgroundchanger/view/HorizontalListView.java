package alsadex.autocutpaste.backgroundchanger.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ListAdapter;
import android.widget.Scroller;

import java.util.ArrayList;

/**
 * A list laid out left to right. Only the items on screen are attached; views that scroll out are
 * kept and handed back to the adapter as convertView. Drag and fling scroll it, a tap calls the
 * item click listener.
 */
public class HorizontalListView extends AdapterView<ListAdapter> {
    public ListAdapter adapter;
    // Adapter position of the first attached child, and that child's left edge (0 or less).
    public int firstPosition = 0;
    public int leftOffset = 0;
    public ArrayList<View> recycled = new ArrayList<>();
    public Scroller scroller;
    public int lastFlingX;
    public GestureDetector detector;

    public HorizontalListView(Context context, AttributeSet attrs) {
        super(context, attrs);
        scroller = new Scroller(context);
        detector = new GestureDetector(context, new GestureDetector.SimpleOnGestureListener() {
            @Override
            public boolean onDown(MotionEvent e) {
                scroller.forceFinished(true);
                return true;
            }

            @Override
            public boolean onScroll(MotionEvent e1, MotionEvent e2, float distanceX, float distanceY) {
                getParent().requestDisallowInterceptTouchEvent(true);
                scrollByPixels((int) distanceX);
                return true;
            }

            @Override
            public boolean onFling(MotionEvent e1, MotionEvent e2, float velocityX, float velocityY) {
                lastFlingX = 0;
                scroller.fling(0, 0, (int) -velocityX, 0, Integer.MIN_VALUE, Integer.MAX_VALUE, 0, 0);
                postInvalidateOnAnimation();
                return true;
            }

            @Override
            public boolean onSingleTapUp(MotionEvent e) {
                for (int i = 0; i < getChildCount(); i++) {
                    View child = getChildAt(i);
                    if (e.getX() >= child.getLeft() && e.getX() < child.getRight()) {
                        int position = firstPosition + i;
                        performItemClick(child, position, adapter.getItemId(position));
                        return true;
                    }
                }
                return false;
            }
        });
    }

    @Override
    public ListAdapter getAdapter() {
        return adapter;
    }

    @Override
    public void setAdapter(ListAdapter newAdapter) {
        adapter = newAdapter;
        clearChildren();
        recycled.clear();
        firstPosition = 0;
        leftOffset = 0;
        requestLayout();
    }

    @Override
    public View getSelectedView() {
        return null;
    }

    @Override
    public void setSelection(int position) {
    }

    public void clearChildren() {
        for (int i = 0; i < getChildCount(); i++) {
            recycled.add(getChildAt(i));
        }
        removeAllViewsInLayout();
    }

    public void scrollByPixels(int dx) {
        leftOffset -= dx;
        requestLayout();
    }

    @Override
    public void computeScroll() {
        if (scroller.computeScrollOffset()) {
            int x = scroller.getCurrX();
            scrollByPixels(x - lastFlingX);
            lastFlingX = x;
            postInvalidateOnAnimation();
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        return detector.onTouchEvent(event);
    }

    /** Gets the view for a position, measures it and attaches it at index (-1 for the end). */
    public View addItem(int position, int index) {
        View convertView = recycled.isEmpty() ? null : recycled.remove(recycled.size() - 1);
        View child = adapter.getView(position, convertView, this);
        ViewGroup.LayoutParams params = child.getLayoutParams();
        if (params == null) {
            params = new ViewGroup.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
                    ViewGroup.LayoutParams.MATCH_PARENT);
        }
        addViewInLayout(child, index, params, true);
        int widthSpec = params.width > 0
                ? MeasureSpec.makeMeasureSpec(params.width, MeasureSpec.EXACTLY)
                : MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED);
        int height = getHeight() - getPaddingTop() - getPaddingBottom();
        child.measure(widthSpec, MeasureSpec.makeMeasureSpec(height, MeasureSpec.EXACTLY));
        return child;
    }

    public int childrenRight() {
        int right = leftOffset;
        for (int i = 0; i < getChildCount(); i++) {
            right += getChildAt(i).getMeasuredWidth();
        }
        return right;
    }

    /** Detaches children wholly left of the edge, keeping at least keep of them. */
    public void dropLeft(int keep) {
        while (getChildCount() > keep && leftOffset + getChildAt(0).getMeasuredWidth() <= 0) {
            View child = getChildAt(0);
            leftOffset += child.getMeasuredWidth();
            removeViewInLayout(child);
            recycled.add(child);
            firstPosition++;
        }
    }

    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        super.onLayout(changed, left, top, right, bottom);
        if (adapter == null) {
            return;
        }
        int count = adapter.getCount();
        int width = getWidth() - getPaddingLeft() - getPaddingRight();

        // Drop children that left on the left, then fill the right edge.
        dropLeft(0);
        int end = childrenRight();
        while (end < width && firstPosition + getChildCount() < count) {
            end += addItem(firstPosition + getChildCount(), -1).getMeasuredWidth();
            // A long fling can pass whole items before any is attached.
            dropLeft(1);
        }
        // At the last item the list stops with it on the right edge.
        if (end < width && firstPosition + getChildCount() == count) {
            leftOffset += width - end;
            scroller.forceFinished(true);
        }
        // Fill the left edge, and stop at the first item.
        while (leftOffset > 0 && firstPosition > 0) {
            firstPosition--;
            leftOffset -= addItem(firstPosition, 0).getMeasuredWidth();
        }
        if (leftOffset > 0) {
            leftOffset = 0;
            scroller.forceFinished(true);
        }
        // Drop children past the right edge.
        while (getChildCount() > 0) {
            View last = getChildAt(getChildCount() - 1);
            if (childrenRight() - last.getMeasuredWidth() < width) {
                break;
            }
            removeViewInLayout(last);
            recycled.add(last);
        }

        int x = getPaddingLeft() + leftOffset;
        int y = getPaddingTop();
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            child.layout(x, y, x + child.getMeasuredWidth(), y + child.getMeasuredHeight());
            x += child.getMeasuredWidth();
        }
    }
}
