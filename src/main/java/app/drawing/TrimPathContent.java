/*
 * Holds the start, end and offset animations of a trim operation and forwards any change in them
 * to its registered listeners. The constructor creates the three animations from the model,
 * registers each on the layer and listens to each. PathContent adds itself through addListener, so
 * its cached path is rebuilt whenever a trim value moves.
 */
package app.drawing;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

import app.keyframe.FloatAnimation;
import app.keyframe.KeyframeAnimation;
import app.layer.BaseLayer;
import app.model.TrimPathModel;

public final class TrimPathContent implements Content, KeyframeAnimation.UpdateListener {
	public final int type;
	public final FloatAnimation start;
	public final FloatAnimation end;
	public final FloatAnimation offset;
	public final boolean hidden;
	/**
	 * Listeners are called in the order they were added; a listener added twice is called twice.
	 */
	public final ArrayList listeners = new ArrayList();

	public TrimPathContent(BaseLayer layer, TrimPathModel model) {
		Objects.requireNonNull(model);
		this.hidden = model.hidden;
		this.type = model.type;
		FloatAnimation startAnimation = model.start.createAnimation();
		this.start = startAnimation;
		FloatAnimation endAnimation = model.end.createAnimation();
		this.end = endAnimation;
		FloatAnimation offsetAnimation = model.offset.createAnimation();
		this.offset = offsetAnimation;
		layer.addAnimation(startAnimation);
		layer.addAnimation(endAnimation);
		layer.addAnimation(offsetAnimation);
		startAnimation.addUpdateListener(this);
		endAnimation.addUpdateListener(this);
		offsetAnimation.addUpdateListener(this);
	}

	@Override
	public final void onValueChanged() {
		for (int i = 0; i < this.listeners.size(); i++) {
			((KeyframeAnimation.UpdateListener) this.listeners.get(i)).onValueChanged();
		}
	}

	public final void addListener(KeyframeAnimation.UpdateListener listener) {
		this.listeners.add(listener);
	}

	/**
	 * A trim content takes nothing from its siblings.
	 */
	@Override
	public final void setContents(List<Content> siblings, List<Content> contentsAfter) {}
}
