/*
 * Stand-in for BlurView's eightbitlab.com.blurview.BlurView (the BlurView library is not served):
 * a FrameLayout that draws, behind its children, a blurred copy of the part of the root view it
 * covers. The copy is drawn at 1/8 scale and blurred with the set algorithm; with auto update it
 * is redrawn on every draw, otherwise once.
 */
package eightbitlab.com.blurview;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.view.ViewGroup;
import android.widget.FrameLayout;

public class BlurView extends FrameLayout implements BlurViewFacade {
    private static final int SCALE = 8;

    private ViewGroup rootView;
    private BlurAlgorithm algorithm;
    private float blurRadius = 16f;
    private boolean autoUpdate = true;
    private boolean hasFixedTransformationMatrix;
    private int[] offset;
    private Bitmap blurred;
    private boolean capturing;

    public BlurView(Context context) {
        super(context);
    }

    public BlurView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public BlurViewFacade setupWith(ViewGroup rootView) {
        this.rootView = rootView;
        blurred = null;
        offset = null;
        return this;
    }

    @Override
    public BlurViewFacade setBlurRadius(float radius) {
        blurRadius = radius;
        return this;
    }

    @Override
    public BlurViewFacade setBlurAlgorithm(BlurAlgorithm algorithm) {
        this.algorithm = algorithm;
        return this;
    }

    @Override
    public BlurViewFacade setBlurAutoUpdate(boolean enabled) {
        autoUpdate = enabled;
        return this;
    }

    @Override
    public BlurViewFacade setHasFixedTransformationMatrix(boolean hasFixedTransformationMatrix) {
        this.hasFixedTransformationMatrix = hasFixedTransformationMatrix;
        return this;
    }

    @Override
    public void draw(Canvas canvas) {
        // The root draws this view too while it is being copied: nothing is drawn then.
        if (capturing) {
            return;
        }
        if (rootView != null && algorithm != null && getWidth() > 0 && getHeight() > 0 && (autoUpdate || blurred == null)) {
            blurred = algorithm.blur(captureBehind(), blurRadius / SCALE);
        }
        if (blurred != null) {
            canvas.drawBitmap(blurred, null, new Rect(0, 0, getWidth(), getHeight()), null);
        }
        super.draw(canvas);
    }

    private Bitmap captureBehind() {
        Bitmap bitmap = Bitmap.createBitmap(Math.max(1, getWidth() / SCALE), Math.max(1, getHeight() / SCALE), Bitmap.Config.ARGB_8888);
        // With a fixed transformation the root's offset from this view is worked out once.
        if (offset == null || !hasFixedTransformationMatrix) {
            int[] root = new int[2], self = new int[2];
            rootView.getLocationInWindow(root);
            getLocationInWindow(self);
            offset = new int[] { root[0] - self[0], root[1] - self[1] };
        }
        Canvas canvas = new Canvas(bitmap);
        canvas.scale(1f / SCALE, 1f / SCALE);
        canvas.translate(offset[0], offset[1]);
        capturing = true;
        try {
            rootView.draw(canvas);
        } finally {
            capturing = false;
        }
        return bitmap;
    }
}
