/*
 * Tests for the shape, trim-path and stroke contents of the animation renderer. Every content is
 * built on one shared BaseLayer, and the tests move that layer's progress from 0 to 1 to move each
 * one-keyframe animation between its two values. The CompositionDrawable's callback counts
 * invalidations, so a test can see whether a progress change reached the drawable. Paths are
 * checked by length and bounds. Strokes are checked by drawing into a 100x100 bitmap and reading
 * pixels, and value callbacks by overriding a stroke's colour and filter.
 */
package app.drawing;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.Path;
import android.graphics.PathMeasure;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffColorFilter;
import android.graphics.RectF;
import android.graphics.drawable.Drawable;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import app.keyframe.ColorAnimation;
import app.keyframe.FloatAnimation;
import app.keyframe.Keyframe;
import app.keyframe.KeyframeAnimation;
import app.keyframe.ShapeAnimation;
import app.layer.BaseLayer;
import app.model.AnimatableValue;
import app.model.ShapeData;
import app.model.ShapePathModel;
import app.model.StrokeModel;
import app.model.TrimPathModel;
import app.render.CompositionDrawable;
import app.render.Properties;
import app.value.ValueCallback;

/** Shape paths, trim paths and strokes of the animation renderer, driven through a layer's progress. */
@RunWith(RobolectricTestRunner.class)
public class DrawingContentsTest {
    private final BaseLayer layer = new BaseLayer();
    private final CompositionDrawable drawable = new CompositionDrawable();
    /**
     * Counts invalidateDrawable calls from the shared drawable; the tests only compare it with
     * zero.
     */
    private int invalidations;
    // Drawable keeps its callback weakly, so the test holds it.
    private final Drawable.Callback callback = new Drawable.Callback() {
        @Override public void invalidateDrawable(Drawable who) { invalidations++; }
        @Override public void scheduleDrawable(Drawable who, Runnable what, long when) {}
        @Override public void unscheduleDrawable(Drawable who, Runnable what) {}
    };

    /** Moves every x by dx, then scales it; counts its calls. */
    static final class ShiftX implements PathModifier {
        final float dx, scale;
        int calls;
        ShiftX(float dx, float scale) { this.dx = dx; this.scale = scale; }
        @Override public ShapeData modifyPath(ShapeData shape) {
            calls++;
            float[] points = shape.points.clone();
            // Steps by two because the points hold x, y pairs; only x changes, so ShiftX(5, 2)
            // maps x = 10 to 30.
            for (int i = 0; i < points.length; i += 2)
                points[i] = (points[i] + dx) * scale;
            return new ShapeData(points, shape.closed);
        }
        @Override public void setContents(List<Content> before, List<Content> after) {}
    }

    private static <T> List<Keyframe<T>> frames(T from, T to) {
        // One keyframe spanning progress 0 to 1, so progress p gives the value that lies p of the
        // way from from to to.
        return Collections.singletonList(new Keyframe<>(from, to, 0f, 1f));
    }

    private static AnimatableValue<Float, FloatAnimation> number(float from, float to) {
        return new AnimatableValue<>(frames(from, to), FloatAnimation::new);
    }

    // A closed square with its corner at the origin, drawn with straight cubics.
    private static ShapeData square(float size) {
        // Thirteen x, y pairs: the start point, then for each side two control points equal to the
        // side's ends followed by the end point. Each cubic is therefore a straight side, and the
        // outline is 4 × size long.
        return new ShapeData(new float[] {0, 0, 0, 0, size, 0, size, 0, size, 0, size, 0, size, size, size, size,
                size, size, 0, size, 0, size, 0, size, 0, 0}, true);
    }

    private PathContent shape(ShapeData from, ShapeData to) {
        // The callback is set on every build, so the drawable reports its invalidations to this
        // test.
        drawable.setCallback(callback);
        return new PathContent(drawable, layer,
                new ShapePathModel(new AnimatableValue<>(frames(from, to), ShapeAnimation::new), false));
    }

    private static float length(Path path) {
        return new PathMeasure(path, false).getLength();
    }

    @Test
    public void shapePathIsTrimmedCachedAndRebuiltOnlyAfterAKeyframeChange() {
        PathContent content = shape(square(100), square(200));
        ShiftX counter = new ShiftX(0, 1);
        // Trims from 0 to 50 with offset 0; as the first sibling it cuts the square's outline of
        // 400 down to 200.
        TrimPathContent half = new TrimPathContent(layer, new TrimPathModel(1, number(0, 0), number(50, 50), number(0, 0), false));
        content.setContents(new ArrayList<>(Arrays.asList(half, counter)), new ArrayList<>());

        Path path = content.getPath();
        assertEquals(200f, length(path), 1f);
        assertEquals(Path.FillType.EVEN_ODD, path.getFillType());
        // A second getPath with nothing changed returns the same cached Path object.
        assertSame(path, content.getPath());
        layer.setProgress(0f);
        // Progress 0 is where the layer already stands, so the modifier ran only once, for the
        // first build, and nothing was invalidated.
        assertEquals(1, counter.calls);
        assertEquals(0, invalidations);

        layer.setProgress(1f);
        assertTrue(invalidations > 0);
        // The 200 square has an outline of 800; trimmed to half, it measures 400.
        assertEquals(400f, length(content.getPath()), 1f);
        // The keyframe change rebuilt the path once, which called the modifier a second time.
        assertEquals(2, counter.calls);
    }

    @Test
    public void pathModifiersApplyInTheirSiblingOrder() {
        PathContent content = shape(square(10), square(10));
        ShiftX shiftThenDouble = new ShiftX(5, 2);
        ShiftX shiftOnly = new ShiftX(1, 1);
        TrimPathContent separate = new TrimPathContent(layer, new TrimPathModel(2, number(0, 0), number(50, 50), number(0, 0), false));
        content.setContents(new ArrayList<>(Arrays.asList(shiftThenDouble, separate, shiftOnly)), new ArrayList<>());

        // The type-2 trim is not kept as a path modifier; the two ShiftX stay in their sibling
        // order.
        assertEquals(Arrays.asList(shiftThenDouble, shiftOnly), content.pathAnimation.modifiers);
        RectF bounds = new RectF();
        content.getPath().computeBounds(bounds, true);
        // ((0 + 5) * 2) + 1 and ((10 + 5) * 2) + 1; the type-2 trim leaves the outline whole.
        assertEquals(new RectF(11, 0, 31, 10), bounds);
    }

    @Test
    public void trimPathChangesReachEveryListenerAsOftenAsAdded() {
        TrimPathContent trim = new TrimPathContent(layer, new TrimPathModel(1, number(0, 40), number(100, 100), number(0, 0), false));
        int[] heard = new int[2];
        KeyframeAnimation.UpdateListener twice = () -> heard[0]++;
        // Added twice on purpose, so the same listener is told twice for each change.
        trim.addListener(twice);
        trim.addListener(twice);
        trim.addListener(() -> heard[1]++);

        layer.setProgress(0.5f);
        // Start runs from 0 to 40, so at progress 0.5 it is 20.
        assertEquals(40f * 0.5f, trim.start.getValue(), 0.001f);
        assertTrue(heard[1] > 0);
        assertEquals(2 * heard[1], heard[0]);
        int before = heard[1];
        // Setting the same progress again changes no value, so no listener hears anything.
        layer.setProgress(0.5f);
        assertEquals(before, heard[1]);
    }

    // A horizontal line at y = 50 with a stroke from red, 4 wide, to blue, 10 wide.
    private StrokeContent stroke() {
        // Four pairs: the start, two control points on the ends, and the end, giving a straight
        // cubic from (10, 50) to (90, 50).
        PathContent line = shape(new ShapeData(new float[] {10, 50, 10, 50, 90, 50, 90, 50}, false), null);
        StrokeModel model = new StrokeModel("outline", false, new AnimatableValue<>(frames(Color.RED, Color.BLUE), ColorAnimation::new),
                1, 1, 4f, number(100, 100), number(4, 10), Collections.emptyList(), null);
        StrokeContent stroke = new StrokeContent(drawable, layer, model);
        // The line goes in the second list, the contents after the stroke, and that is the path
        // the stroke draws here.
        stroke.setContents(new ArrayList<>(), new ArrayList<>(Collections.singletonList(line)));
        return stroke;
    }

    private static Bitmap draw(StrokeContent stroke) {
        Bitmap bitmap = Bitmap.createBitmap(100, 100, Bitmap.Config.ARGB_8888);
        stroke.draw(new Canvas(bitmap), new Matrix(), 255);
        return bitmap;
    }

    @Test
    public void strokeDrawsItsPathWithTheAnimatedColourAndWidth() {
        StrokeContent stroke = stroke();
        Bitmap start = draw(stroke);
        assertEquals(Color.RED, start.getPixel(50, 50));
        // Width 4 covers y 48 to 52, so y = 46 stays clear.
        assertEquals(Color.TRANSPARENT, start.getPixel(50, 46));

        layer.setProgress(1f);
        Bitmap end = draw(stroke);
        assertEquals(Color.BLUE, end.getPixel(50, 50));
        // Width 10 covers y 45 to 55, which takes in y = 46 but not y = 40.
        assertEquals(Color.BLUE, end.getPixel(50, 46));
        assertEquals(Color.TRANSPARENT, end.getPixel(50, 40));
    }

    @Test
    public void valueCallbacksOverrideTheColourAndTheFilter() {
        StrokeContent stroke = stroke();
        stroke.addValueCallback(Properties.COLOR, new ValueCallback<>(Color.GREEN));
        assertEquals(Color.GREEN, draw(stroke).getPixel(50, 50));
        assertTrue(invalidations > 0);
        // Passing null removes the override and brings back the keyframed red.
        stroke.addValueCallback(Properties.COLOR, null);
        assertEquals(Color.RED, draw(stroke).getPixel(50, 50));

        stroke.addValueCallback(Properties.COLOR_FILTER, new ValueCallback<>(new PorterDuffColorFilter(Color.YELLOW, PorterDuff.Mode.SRC_IN)));
        // SRC_IN keeps the stroke's coverage and paints it in the filter's yellow.
        assertEquals(Color.YELLOW, draw(stroke).getPixel(50, 50));
    }
}
