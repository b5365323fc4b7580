/*
 * Draws a shape's stroke with an animated color and an optional color filter supplied through a
 * value callback, relying on BaseStrokeContent for the stroke drawing itself. The constructor
 * turns the model's cap and join into paint settings for the base class and registers the color
 * animation with the layer. draw copies the current keyframe color, and any filter, into the paint
 * before delegating. addValueCallback either redirects the color animation or replaces the filter
 * animation.
 */
package app.drawing;

import android.graphics.Canvas;
import android.graphics.ColorFilter;
import android.graphics.Matrix;
import android.graphics.Paint;

import app.joins.JoinTypes;
import app.keyframe.ColorAnimation;
import app.keyframe.ValueCallbackAnimation;
import app.layer.BaseLayer;
import app.model.StrokeModel;
import app.ordinals.Ordinals;
import app.render.CompositionDrawable;
import app.render.Properties;
import app.value.ValueCallback;

public final class StrokeContent extends BaseStrokeContent {
	public final BaseLayer layer;
	public final String name;
	public final boolean hidden;
	public final ColorAnimation colorAnimation;
	/**
	 * Null until a COLOR_FILTER callback is set; it is recreated on each such call and set back to
	 * null when the callback is null.
	 */
	public ValueCallbackAnimation colorFilterAnimation;

	public StrokeContent(CompositionDrawable drawable, BaseLayer layer, StrokeModel model) {
		super(drawable, layer, toCap(Ordinals.of(model.capType)), JoinTypes.toPaintJoin(model.joinType), model.miterLimit, model.opacity, model.width, model.dashPattern, model.dashOffset);
		this.layer = layer;
		this.name = model.name;
		this.hidden = model.hidden;
		ColorAnimation animation = model.color.createAnimation();
		this.colorAnimation = animation;
		animation.addUpdateListener(this);
		layer.addAnimation(animation);
	}

	// maps the cap type ordinal to the paint cap
	private static Paint.Cap toCap(int ordinal) {
		// Example: ordinal 0 gives BUTT, 1 gives ROUND, and every other value, such as 2, gives
		// SQUARE.
		return ordinal != 0 ? ordinal != 1 ? Paint.Cap.SQUARE : Paint.Cap.ROUND : Paint.Cap.BUTT;
	}

	@Override
	public final String getName() {
		return this.name;
	}

	@Override
	public final void draw(Canvas canvas, Matrix m, int i) {
		// A hidden stroke skips drawing entirely, including the base class's drawing.
		if (this.hidden)
			return;
		Paint paint = this.paint;
		ColorAnimation animation = this.colorAnimation;
		paint.setColor(animation.colorAt(animation.currentKeyframe(), animation.keyframeProgress()));
		// The filter is read from the callback animation on every draw, so a callback that changes
		// its value takes effect on the next frame.
		ValueCallbackAnimation filterAnimation = this.colorFilterAnimation;
		if (filterAnimation != null)
			this.paint.setColorFilter((ColorFilter) filterAnimation.getValue());
		super.draw(canvas, m, i);
	}

	@Override
	public final <T> void addValueCallback(T obj, ValueCallback callback) {
		// The base class sees every property first; this class then handles only COLOR and
		// COLOR_FILTER.
		super.addValueCallback(obj, callback);
		if (obj == Properties.COLOR) {
			this.colorAnimation.setValueCallback(callback);
		}
		else {
			if (obj == Properties.COLOR_FILTER) {
				// The old filter animation leaves the layer before a new one is added, so at most
				// one is registered at a time.
				ValueCallbackAnimation filterAnimation = this.colorFilterAnimation;
				if (filterAnimation != null)
					this.layer.removeAnimation(filterAnimation);

				if (callback == null) {
					this.colorFilterAnimation = null;
				}
				else {
					ValueCallbackAnimation newAnimation = new ValueCallbackAnimation(callback, null);
					this.colorFilterAnimation = newAnimation;
					newAnimation.addUpdateListener(this);
					this.layer.addAnimation(newAnimation);
				}
			}
		}
	}
}
