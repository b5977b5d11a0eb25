/*
 * Decodes images with less memory and scales them to a target width and height. CROP fills the
 * target exactly by keeping the centre of the image, and FIT keeps the whole image inside the
 * target with its aspect ratio unchanged. Each decode method reads only the image bounds first,
 * picks an integer inSampleSize with calculateSampleSize, and then decodes the pixels.
 * createScaledBitmap uses calculateSrcRect and calculateDstRect to draw the chosen source area
 * onto a new ARGB_8888 bitmap. In every method, the last two ints are the target width and height.
 */
package drasaria.tgmanagementapp;

import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;

public class ScalingUtilities {
    public enum ScalingLogic {
        CROP, FIT
    }

    public static Bitmap decodeResource(Resources resources, int i, int i2, int i3,
                                        ScalingLogic scalingLogic) {
        BitmapFactory.Options options = new BitmapFactory.Options();
        // With inJustDecodeBounds set, this decode allocates no pixels and only fills outWidth and
        // outHeight, which the sample size needs.
        options.inJustDecodeBounds = true;
        BitmapFactory.decodeResource(resources, i, options);
        options.inJustDecodeBounds = false;
        options.inSampleSize = ScalingUtilities.calculateSampleSize(options.outWidth, options.outHeight, i2, i3, scalingLogic);
        return BitmapFactory.decodeResource(resources, i, options);
    }

    public static Bitmap decodeFile(String str, int i, int i2, ScalingLogic scalingLogic) {
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(str, options);
        options.inJustDecodeBounds = false;
        options.inSampleSize = ScalingUtilities.calculateSampleSize(options.outWidth, options.outHeight, i, i2, scalingLogic);
        return BitmapFactory.decodeFile(str, options);
    }

    public static Bitmap createScaledBitmap(Bitmap bitmap, int i, int i2, ScalingLogic scalingLogic) {
        Rect calculateSrcRect = ScalingUtilities.calculateSrcRect(bitmap.getWidth(), bitmap.getHeight(), i, i2, scalingLogic);
        Rect calculateDstRect = ScalingUtilities.calculateDstRect(bitmap.getWidth(), bitmap.getHeight(), i, i2, scalingLogic);
        Bitmap createBitmap = Bitmap.createBitmap(calculateDstRect.width(), calculateDstRect.height(), Bitmap.Config.ARGB_8888);
        // Paint flag 2 is FILTER_BITMAP_FLAG, so the source rectangle is filtered while it is
        // scaled into the destination rectangle.
        new Canvas(createBitmap).drawBitmap(bitmap, calculateSrcRect, calculateDstRect, new Paint(2));
        return createBitmap;
    }

    /**
     * FIT divides by the larger ratio, so the decoded image is close to the fitted size. CROP
     * divides by the smaller ratio, so the short side still covers the target. For example,
     * 4000x2000 into 800x800 gives 5 under FIT and 2 under CROP. Target sizes must be non-zero,
     * because the results use integer division.
     */
    public static int calculateSampleSize(int i, int i2, int i3, int i4, ScalingLogic scalingLogic) {
        if (scalingLogic == ScalingLogic.FIT) {
            if (((float) i) / ((float) i2) > ((float) i3) / ((float) i4)) {
                return i / i3;
            }
            return i2 / i4;
        } else if (((float) i) / ((float) i2) > ((float) i3) / ((float) i4)) {
            return i2 / i4;
        } else {
            return i / i3;
        }
    }

    public static Rect calculateSrcRect(int i, int i2, int i3, int i4, ScalingLogic scalingLogic) {
        if (scalingLogic != ScalingLogic.CROP) {
            return new Rect(0, 0, i, i2);
        }
        float f = (float) i;
        float f2 = (float) i2;
        float dstAspect = ((float) i3) / ((float) i4);
        // Example: 4000x2000 into 800x800 has a source aspect of 2, which is above 1, so srcWidth
        // = 2000 and srcLeft = 1000, giving Rect(1000, 0, 3000, 2000).
        if (f / f2 > dstAspect) {
            // source is wider: crop left and right, centred horizontally
            int srcWidth = (int) (f2 * dstAspect);
            int srcLeft = (i - srcWidth) / 2;
            return new Rect(srcLeft, 0, srcWidth + srcLeft, i2);
        }
        // source is taller: crop top and bottom, centred vertically
        int srcHeight = (int) (f / dstAspect);
        int srcTop = (i2 - srcHeight) / 2;
        return new Rect(0, srcTop, i, srcHeight + srcTop);
    }

    /**
     * FIT shrinks one side by the source aspect f. For example, 4000x2000 into 800x800 gives f = 2
     * and Rect(0, 0, 800, 400). CROP always fills the full target.
     */
    public static Rect calculateDstRect(int i, int i2, int i3, int i4, ScalingLogic scalingLogic) {
        if (scalingLogic == ScalingLogic.FIT) {
            float f = ((float) i) / ((float) i2);
            if (f > ((float) i3) / ((float) i4)) {
                return new Rect(0, 0, i3, (int) (((float) i3) / f));
            }
            return new Rect(0, 0, (int) (((float) i4) * f), i4);
        }
        return new Rect(0, 0, i3, i4);
    }
}
