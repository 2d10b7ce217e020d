/*
 * Turns touches on an ImageView into changes of its image matrix. A copy of the matrix is taken
 * when the first or second finger goes down. Every move rebuilds the matrix from that copy instead
 * of adding to the last result, so small steps never pile up. One finger pans; two fingers scale
 * around their midpoint.
 */
package com.md.villageframs.mdhvingmnnis;

import android.graphics.Matrix;
import android.graphics.PointF;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;

/**
 * Moves the photo of an ImageView with one finger and zooms it with two, through its matrix.
 */
public class Multitouch implements View.OnTouchListener {

    private Matrix savedMatrix = new Matrix();
    private PointF start = new PointF();
    private float oldDistance;
    private boolean zooming;

    @Override
    public boolean onTouch(View view, MotionEvent event) {
        ImageView imageView = (ImageView) view;
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                savedMatrix.set(imageView.getImageMatrix());
                start.set(event.getX(), event.getY());
                zooming = false;
                break;
            case MotionEvent.ACTION_POINTER_DOWN:
                savedMatrix.set(imageView.getImageMatrix());
                start.set((event.getX(0) + event.getX(1)) / 2, (event.getY(0) + event.getY(1)) / 2);
                oldDistance = distance(event);
                // Fingers closer than 10 px start no zoom, which keeps the later division by
                // oldDistance away from zero.
                zooming = oldDistance > 10f;
                break;
            case MotionEvent.ACTION_MOVE:
                Matrix matrix = new Matrix(savedMatrix);
                if (zooming && event.getPointerCount() > 1) {
                    // Example: fingers 100 px apart at the second touch and 150 px apart now give
                    // a scale of 1.5 about the midpoint saved in start.
                    float scale = distance(event) / oldDistance;
                    matrix.postScale(scale, scale, start.x, start.y);
                } else if (!zooming) {
                    // Movement is measured from the down point, so a drag from (10,10) to (40,30)
                    // shifts the image by 30 and 20.
                    matrix.postTranslate(event.getX() - start.x, event.getY() - start.y);
                }
                imageView.setImageMatrix(matrix);
                break;
        }
        return true;
    }

    private float distance(MotionEvent event) {
        return (float) Math.hypot(event.getX(0) - event.getX(1), event.getY(0) - event.getY(1));
    }
}
