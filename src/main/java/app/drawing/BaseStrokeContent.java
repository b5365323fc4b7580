/*
 * Strokes the paths of the contents that follow it, reading width, opacity, dash lengths and dash
 * offset from animations registered with the layer. Any animation change invalidates the drawable.
 * The next draw rebuilds one combined path through the parent matrix and strokes it with the
 * shared paint. setContents must run before draw for anything to appear.
 */
package app.drawing;

import android.graphics.Canvas;
import android.graphics.DashPathEffect;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.Path;

import java.util.ArrayList;
import java.util.List;

import app.keyframe.FloatAnimation;
import app.keyframe.KeyframeAnimation;
import app.layer.BaseLayer;
import app.model.AnimatableValue;
import app.render.CompositionDrawable;
import app.render.Properties;
import app.value.ValueCallback;

/**
 * Stand-in for Lottie BaseStrokeContent: outlines the shapes that follow it in its group with an
 * animated width, opacity and dash pattern. A subclass sets the paint's colour before drawing.
 */
public abstract class BaseStrokeContent implements Content, KeyframeAnimation.UpdateListener {
    /**
     * Shared by every draw: style, cap, join and miter are set once in the constructor, while
     * width, alpha and dashes are set on each draw.
     */
    public final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final CompositionDrawable drawable;
    private final FloatAnimation opacityAnimation;
    private final FloatAnimation widthAnimation;
    /**
     * One animation per dash pattern entry, in pattern order.
     */
    private final List<FloatAnimation> dashAnimations = new ArrayList<>();
    private final FloatAnimation dashOffsetAnimation;
    /**
     * Empty until setContents runs; before that, draw strokes an empty path.
     */
    private final List<PathProvider> paths = new ArrayList<>();
    private final Path path = new Path();

    protected BaseStrokeContent(CompositionDrawable drawable, BaseLayer layer, Paint.Cap cap, Paint.Join join,
            float miterLimit, AnimatableValue<Float, FloatAnimation> opacity, AnimatableValue<Float, FloatAnimation> width,
            List<AnimatableValue<Float, FloatAnimation>> dashPattern, AnimatableValue<Float, FloatAnimation> dashOffset) {
        this.drawable = drawable;
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeCap(cap);
        paint.setStrokeJoin(join);
        paint.setStrokeMiter(miterLimit);
        opacityAnimation = track(layer, opacity);
        widthAnimation = track(layer, width);
        for (AnimatableValue<Float, FloatAnimation> dash : dashPattern)
            dashAnimations.add(track(layer, dash));
        // dashOffset may be null, which gives phase 0. dashPattern must not be null, but it may be
        // empty, which means no dashes.
        dashOffsetAnimation = dashOffset == null ? null : track(layer, dashOffset);
    }

    // The layer drives the animation and this content redraws on its changes.
    private FloatAnimation track(BaseLayer layer, AnimatableValue<Float, FloatAnimation> value) {
        FloatAnimation animation = value.createAnimation();
        layer.addAnimation(animation);
        animation.addUpdateListener(this);
        return animation;
    }

    public abstract String getName();

    @Override
    public void onValueChanged() {
        // A change in any tracked animation lands here and asks the drawable to redraw.
        drawable.invalidateSelf();
    }

    /** Takes the path contents after this stroke as the shapes it outlines. */
    @Override
    public void setContents(List<Content> contentsBefore, List<Content> contentsAfter) {
        // Each call replaces the list: contentsBefore is ignored and contents that are not paths
        // are skipped.
        paths.clear();
        for (Content content : contentsAfter)
            if (content instanceof PathProvider)
                paths.add((PathProvider) content);
    }

    /**
     * Strokes every path through the matrix, with width and dashes scaled as the matrix scales and
     * the opacity (percent) applied on top of parentAlpha (0..255).
     */
    public void draw(Canvas canvas, Matrix parentMatrix, int parentAlpha) {
        // Example: a uniform scale by 2 maps radius 1 to 2, which doubles the width and the dash
        // lengths.
        float scale = parentMatrix.mapRadius(1f);
        float width = widthAnimation.getValue() * scale;
        // A zero or negative width skips the draw entirely.
        if (width <= 0f)
            return;
        paint.setStrokeWidth(width);
        // Example: parentAlpha 255 with opacity 50 gives 127.5, rounded to 128; opacity 120 gives
        // 306, clamped to 255.
        float alpha = parentAlpha * opacityAnimation.getValue() / 100f;
        paint.setAlpha(Math.max(0, Math.min(255, Math.round(alpha))));
        // With no dash pattern the effect is null, which clears any earlier dashes and draws a
        // solid line.
        paint.setPathEffect(dashEffect(scale));
        path.reset();
        for (PathProvider provider : paths)
            path.addPath(provider.getPath(), parentMatrix);
        canvas.drawPath(path, paint);
    }

    // An odd pattern repeats once, as the dash effect needs dash and gap pairs; a zero length
    // would stop Skia drawing the dash at all, so each is at least a hundredth.
    private DashPathEffect dashEffect(float scale) {
        int count = dashAnimations.size();
        if (count == 0)
            return null;
        // Example: the pattern 10, 5, 2 at scale 2 becomes 20, 10, 4, 20, 10, 4.
        float[] intervals = new float[count % 2 == 0 ? count : count * 2];
        for (int i = 0; i < intervals.length; i++)
            intervals[i] = Math.max(0.01f, dashAnimations.get(i % count).getValue() * scale);
        float phase = dashOffsetAnimation == null ? 0f : dashOffsetAnimation.getValue() * scale;
        return new DashPathEffect(intervals, phase);
    }

    /** Overrides the opacity or the width with a value callback (null restores the keyframes). */
    @SuppressWarnings("unchecked")
    public <T> void addValueCallback(T property, ValueCallback callback) {
        // The property is matched by identity against the Properties constants, and any other
        // property is ignored.
        if (property == Properties.OPACITY)
            opacityAnimation.setValueCallback(callback);
        else if (property == Properties.STROKE_WIDTH)
            widthAnimation.setValueCallback(callback);
    }
}
