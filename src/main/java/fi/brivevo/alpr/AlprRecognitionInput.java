/*
 * Holds a grayscale frame for recognition along with its size, a rotation in quarter turns and a
 * region of interest. The fromNV21 and fromGray factories copy the first width*height bytes into a
 * private array, so the caller may reuse its buffer after the call. The short overloads use no
 * rotation and the whole frame, (0,0)-(1,1), as the region. argbToGray is a separate static
 * converter from 4-byte ARGB pixels to one luma byte per pixel.
 */
package fi.brivevo.alpr;

import android.graphics.RectF;

public class AlprRecognitionInput
{
    public enum Rotation
    {
        ROTATE_0(0),
        ROTATE_90(90),
        ROTATE_180(180),
        ROTATE_270(270);

        private final int degrees;

        Rotation(int degrees)
        {
            this.degrees = degrees;
        }

        public int getDegrees()
        {
            return degrees;
        }
    }

    public static AlprRecognitionInput fromNV21(
            byte[] data,
            int srcWidth,
            int srcHeight
    )
    {
        return fromNV21(
                data,
                srcWidth,
                srcHeight,
                AlprRecognitionInput.Rotation.ROTATE_0,
                new RectF(0, 0, 1.0f, 1.0f)
        );
    }

    public static AlprRecognitionInput fromNV21(
            byte[] data,
            int srcWidth,
            int srcHeight,
            Rotation rotation,
            RectF region
    )
    {
        // NV21: 1 plane YV12: 3 planes
        // NV21 structure:
        // +---------------+
        // |               |
        // |               |
        // |       Y       |
        // |               |
        // |               |
        // |               |
        // +---------------+
        // |       V       |
        // |               |
        // +---------------+
        // |       U       |
        // |               |
        // +---------------+
        //
        // Y: srcWidth * srcHeight
        // V: ((srcWidth / 2) * (srcHeight / 2)) * 2
        return fromGray(data, srcWidth, srcHeight, rotation, region);
    }

    public static AlprRecognitionInput fromGray(
            byte[] data,
            int srcWidth,
            int srcHeight
    )
    {
        return fromGray(
                data,
                srcWidth,
                srcHeight,
                AlprRecognitionInput.Rotation.ROTATE_0,
                new RectF(0, 0, 1.0f, 1.0f)
        );
    }

    public static AlprRecognitionInput fromGray(
            byte[] data,
            int srcWidth,
            int srcHeight,
            Rotation rotation,
            RectF region
    )
    {
        // GRAY: 1 plane
        byte[] copy = new byte[srcWidth * srcHeight];
        // data must hold at least srcWidth*srcHeight bytes, otherwise arraycopy throws
        // IndexOutOfBoundsException.
        System.arraycopy(data, 0, copy, 0, srcWidth * srcHeight);
        return new AlprRecognitionInput(copy, srcWidth, srcHeight, rotation, region);
    }

    private final byte[] data;

    private final int width;

    private final int height;

    private final Rotation rotation;

    private final RectF region;

    private AlprRecognitionInput(byte[] data, int srcWidth, int srcHeight, Rotation rotation, RectF region)
    {
        this.data = data;
        width = srcWidth;
        height = srcHeight;
        this.rotation = rotation;
        this.region = region;
    }

    public int getWidth()
    {
        return width;
    }

    public int getRotatedWidth()
    {
        // A quarter turn swaps the axes: a 1280x720 frame with ROTATE_90 reports a rotated width
        // of 720 and a rotated height of 1280.
        if (rotation == Rotation.ROTATE_90 || rotation == Rotation.ROTATE_270) {
            return height;
        }
        return width;
    }

    public int getHeight()
    {
        return height;
    }

    public int getRotatedHeight()
    {
        if (rotation == Rotation.ROTATE_90 || rotation == Rotation.ROTATE_270) {
            return width;
        }
        return height;
    }

    public RectF getRegion()
    {
        return region;
    }

    public Rotation getRotation()
    {
        return rotation;
    }

    public byte[] getGrayScaleData()
    {
        return data;
    }

    public static void argbToGray(byte[] argb, byte[] gray)
    {
        // Reads each pixel as A, R, G, B bytes and skips alpha; argb.length must be a multiple of
        // 4, and gray must hold argb.length/4 bytes.
        for (int si = 0, di = 0 ; si < argb.length ; si += 4, ++di) {
            int r = argb[si + 1] & 0xFF;
            int g = argb[si + 2] & 0xFF;
            int b = argb[si + 3] & 0xFF;
            // The weighted luma sum is truncated to an integer. For r=g=b=200 the weights add to
            // 1.0 and give 200, stored as the signed byte -56, which reads back as 200 when masked
            // with 0xFF.
            gray[di] = (byte)(0.299 * r + 0.587 * g + 0.114 * b);
        }
    }
}
