/*
 * Picasso transformation that crops an image to its centred square and draws it as an anti-aliased
 * circle on a transparent bitmap.
 */
package com.midero.view;

import android.graphics.Bitmap;
import android.graphics.BitmapShader;
import android.graphics.Canvas;
import android.graphics.Paint;

import com.squareup.picasso.Transformation;

/**
 * 将头像裁成圆形
 */
public class CircleTransform implements Transformation {

    @Override
    public Bitmap transform(Bitmap source) {
        int size = Math.min(source.getWidth(), source.getHeight());
        // Example: a 200 by 100 image gives size 100 and a crop starting at x 50, y 0.
        Bitmap squared = Bitmap.createBitmap(source, (source.getWidth() - size) / 2, (source.getHeight() - size) / 2, size, size);
        Bitmap result = Bitmap.createBitmap(size, size, Bitmap.Config.ARGB_8888);
        Paint paint = new Paint();
        paint.setShader(new BitmapShader(squared, BitmapShader.TileMode.CLAMP, BitmapShader.TileMode.CLAMP));
        paint.setAntiAlias(true);
        new Canvas(result).drawCircle(size / 2f, size / 2f, size / 2f, paint);
        if (squared != source) {
            squared.recycle();
        }
        // Picasso expects the input bitmap to be recycled when a new one is returned.
        source.recycle();
        return result;
    }

    @Override
    public String key() {
        return "circle";
    }
}
