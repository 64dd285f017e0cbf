/*
 * Builds a PaintView as the whole content. When the "pos" extra is "json_img", it decodes the
 * bytes held in CategoryFragment.selectedBitmap as the view's background. Each touch event extends
 * one shared Path, and onDraw strokes that path over the background.
 */
package com.torlavel.colorbook.activity;

import android.content.Context;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.drawable.BitmapDrawable;
import android.os.Bundle;
import android.view.MotionEvent;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;

import com.torlavel.colorbook.fragment.CategoryFragment;

// The colouring screen: the chosen picture fills a view on which the finger paints strokes.
public class SignatureActivity2 extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        PaintView paintView = new PaintView(this);
        if ("json_img".equals(getIntent().getStringExtra("pos"))) {
            // Read from a static field rather than the intent, so it must hold the picture before
            // this activity starts; if it is null, bytes.length throws.
            byte[] bytes = CategoryFragment.selectedBitmap;
            paintView.setBackground(new BitmapDrawable(getResources(), BitmapFactory.decodeByteArray(bytes, 0, bytes.length)));
        }
        setContentView(paintView);
    }

    static class PaintView extends View {

        /**
         * Holds every stroke since the activity started and is never reset, so each redraw
         * repaints all of them.
         */
        private final Path path = new Path();
        private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);

        PaintView(Context context) {
            super(context);
            paint.setStyle(Paint.Style.STROKE);
            // The colour stays the Paint default, black, which the test checks on a drawn stroke.
            paint.setStrokeWidth(24);
        }

        @Override
        protected void onDraw(Canvas canvas) {
            canvas.drawPath(path, paint);
        }

        @Override
        public boolean onTouchEvent(MotionEvent event) {
            if (event.getAction() == MotionEvent.ACTION_DOWN) {
                // A new DOWN starts a separate subpath, so consecutive strokes are not joined by a
                // line.
                path.moveTo(event.getX(), event.getY());
            } else {
                // Every other action, including MOVE, UP and CANCEL, extends the stroke to the
                // event's point.
                path.lineTo(event.getX(), event.getY());
            }
            invalidate();
            // Returning true claims the gesture, so the MOVE events after DOWN keep arriving here.
            return true;
        }
    }
}
