/*
 * Stand-in for BlurView's eightbitlab.com.blurview.BlurAlgorithm (the BlurView library is not
 * served): blurs a bitmap.
 */
package eightbitlab.com.blurview;

import android.graphics.Bitmap;

public interface BlurAlgorithm {
    /** Returns the bitmap blurred with the given radius in pixels; it may blur in place. */
    Bitmap blur(Bitmap bitmap, float blurRadius);
}
