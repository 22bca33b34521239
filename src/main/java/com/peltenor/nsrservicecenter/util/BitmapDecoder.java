/*
 * Lowers the memory a decoded local picture takes by letting BitmapFactory subsample it, using
 * only the bounds read beforehand to choose the factor.
 */
package com.peltenor.nsrservicecenter.util;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

/**
 * Decodes a local picture no larger than needed.
 */
public class BitmapDecoder {

    public static Bitmap decodeBitmap(String path, int reqWidth, int reqHeight) {
        BitmapFactory.Options options = new BitmapFactory.Options();
        // first read only the size, then decode with the largest power of two that still fits
        options.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(path, options);
        int sampleSize = 1;
        // Doubles only while the halved size still reaches both requested sides: 4000x3000 for
        // 1000x1000 tries 2 (2000x1500, fits), then 4 (1000x750, height too small), so 2 is kept.
        while (options.outWidth / (sampleSize * 2) >= reqWidth && options.outHeight / (sampleSize * 2) >= reqHeight) {
            sampleSize *= 2;
        }
        options.inSampleSize = sampleSize;
        options.inJustDecodeBounds = false;
        return BitmapFactory.decodeFile(path, options);
    }
}
