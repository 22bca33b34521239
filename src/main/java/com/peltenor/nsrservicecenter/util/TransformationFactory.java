package com.peltenor.nsrservicecenter.util;

import android.content.Context;

import com.bumptech.glide.load.Transformation;

public class TransformationFactory {

    public static Transformation createTransform(Context context){
        return new jp.a.a.a.a(context);
    }

    public static Transformation createTransform(Context context, int width, int height){
        return new jp.a.a.a.b(context);
    }
}
