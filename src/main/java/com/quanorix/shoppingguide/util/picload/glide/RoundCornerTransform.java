/*
 * A Glide bitmap transformation draws the source through a clamped shader into a bitmap of the
 * same size, clipped to a rounded rectangle inset by margin on every side. cornerType chooses
 * which of the four corners get radius, and the others stay square. getId folds radius, margin and
 * type into the cache key, so differently rounded copies of one picture are kept apart.
 */
package com.quanorix.shoppingguide.util.picload.glide;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapShader;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.RectF;
import android.graphics.Shader;

import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool;
import com.bumptech.glide.load.resource.bitmap.BitmapTransformation;

/**
 * Rounds the chosen corners of a picture, inset by a margin.
 */
public class RoundCornerTransform extends BitmapTransformation {

    public enum CornerType {
        ALL, TOP, BOTTOM, LEFT, RIGHT
    }

    private final int radius;
    private final int margin;
    private final CornerType cornerType;

    public RoundCornerTransform(Context context, int radius, int margin, CornerType cornerType) {
        super(context);
        this.radius = radius;
        this.margin = margin;
        this.cornerType = cornerType;
    }

    @Override
    protected Bitmap transform(BitmapPool pool, Bitmap source, int outWidth, int outHeight) {
        // outWidth and outHeight are not used: the result keeps the source's size, and the margin
        // band outside the rect stays transparent.
        Bitmap result = Bitmap.createBitmap(source.getWidth(), source.getHeight(), Bitmap.Config.ARGB_8888);
        Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        paint.setShader(new BitmapShader(source, Shader.TileMode.CLAMP, Shader.TileMode.CLAMP));
        RectF rect = new RectF(margin, margin, source.getWidth() - margin, source.getHeight() - margin);
        // Each side flag is false only for the opposite type. For TOP, bottom is false, so only
        // the two top corners round, while ALL leaves all four flags true.
        boolean top = cornerType != CornerType.BOTTOM;
        boolean bottom = cornerType != CornerType.TOP;
        boolean left = cornerType != CornerType.RIGHT;
        boolean right = cornerType != CornerType.LEFT;
        // Radii come as x,y pairs, clockwise from top-left: top-left, top-right, bottom-right,
        // bottom-left. For example, LEFT with radius 8 gives {8,8,0,0,0,0,8,8}.
        float[] radii = {
                top && left ? radius : 0, top && left ? radius : 0,
                top && right ? radius : 0, top && right ? radius : 0,
                bottom && right ? radius : 0, bottom && right ? radius : 0,
                bottom && left ? radius : 0, bottom && left ? radius : 0};
        Path path = new Path();
        path.addRoundRect(rect, radii, Path.Direction.CW);
        new Canvas(result).drawPath(path, paint);
        return result;
    }

    @Override
    public String getId() {
        return "RoundCornerTransform(" + radius + "," + margin + "," + cornerType + ")";
    }
}
