/*
 * Builds Glide image transformations from the glide-transformations library: a circle crop when
 * only a context is given, or rounded corners with the given radius and margin otherwise.
 */
package com.peltenor.nsrservicecenter.util;

import android.content.Context;

import com.bumptech.glide.load.Transformation;

import jp.wasabeef.glide.transformations.CropCircleTransformation;
import jp.wasabeef.glide.transformations.RoundedCornersTransformation;

public class TransformationFactory {

    public static Transformation createTransform(Context context){
        return new CropCircleTransformation(context);
    }

    public static Transformation createTransform(Context context, int radius, int margin){
        return new RoundedCornersTransformation(context, radius, margin);
    }
}
