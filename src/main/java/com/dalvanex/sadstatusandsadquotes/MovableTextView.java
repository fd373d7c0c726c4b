/*
 * Lets a text view be repositioned by touch: a press records where the finger and the view start,
 * moves shift the view by the finger's travel once that travel passes the touch slop, and a
 * release with no drag counts as a click. Position is set through setX and setY and is clamped to
 * the parent's bounds when the parent is a View. The touch fields live for one gesture and are
 * reset on each down event.
 */
package com.dalvanex.sadstatusandsadquotes;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;

import androidx.appcompat.widget.AppCompatTextView;

/**
 * A TextView the user drags inside its parent. A touch that never moves past the touch slop is a
 * tap and reaches the OnClickListener through performClick().
 */
public class MovableTextView extends AppCompatTextView {
    /**
     * Finger position at the down event in screen coordinates; later raw positions are measured
     * against it to decide whether the touch became a drag.
     */
    private float downRawX, downRawY;
    /**
     * Offset from the finger to the view's top-left; adding it to a raw position gives the view's
     * new X or Y. Example: view at x 100, finger down at raw 300 gives dX -200, so the finger at
     * 350 puts the view at 150.
     */
    private float dX, dY;
    private boolean isDragging;

    public MovableTextView(Context context) {
        super(context);
    }

    public MovableTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public MovableTextView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                // Raw coordinates stay fixed while the view moves under the finger.
                downRawX = event.getRawX();
                downRawY = event.getRawY();
                dX = getX() - downRawX;
                dY = getY() - downRawY;
                isDragging = false;
                // Returning true on down claims the gesture, so the move and up events reach this
                // view.
                return true;
            case MotionEvent.ACTION_MOVE:
                if (!isDragging) {
                    // Once the slop is passed, isDragging stays true until the next down or a
                    // cancel, so a drag that comes back to its start is still not a click.
                    int touchSlop = ViewConfiguration.get(getContext()).getScaledTouchSlop();
                    isDragging = Math.hypot(event.getRawX() - downRawX, event.getRawY() - downRawY) > touchSlop;
                }
                if (isDragging) {
                    float newX = event.getRawX() + dX;
                    float newY = event.getRawY() + dY;
                    if (getParent() instanceof View) {
                        View parent = (View) getParent();
                        // Keeps the view inside the parent: a parent 1080 wide and a view 300 wide
                        // allow x from 0 to 780; a view wider than its parent is held at 0.
                        newX = Math.max(0, Math.min(newX, parent.getWidth() - getWidth()));
                        newY = Math.max(0, Math.min(newY, parent.getHeight() - getHeight()));
                    }
                    setX(newX);
                    setY(newY);
                }
                return true;
            case MotionEvent.ACTION_UP:
                if (!isDragging) {
                    performClick();
                }
                return true;
            case MotionEvent.ACTION_CANCEL:
                // A cancelled gesture clears the drag and fires no click.
                isDragging = false;
                return true;
            default:
                return super.onTouchEvent(event);
        }
    }
}
