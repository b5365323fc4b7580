/*
 * Supplies a shape's outline as an android Path, built from a keyframed shape animation and cached
 * until that animation or a merged trim path reports a change. The constructor registers the
 * animation on the layer and listens to it. onValueChanged clears the cache flag and asks the
 * drawable to redraw, so the next getPath rebuilds the outline. setContents, called with the
 * sibling contents, picks which trim paths are merged here and hands the remaining path modifiers
 * to the animation.
 */
package app.drawing;

import android.graphics.Path;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

import app.keyframe.KeyframeAnimation;
import app.keyframe.ShapeAnimation;
import app.layer.BaseLayer;
import app.model.ShapePathModel;
import app.render.CompositionDrawable;

public final class PathContent implements PathProvider, KeyframeAnimation.UpdateListener {
	public final Path path = new Path();
	public final CompositionDrawable drawable;
	public final boolean hidden;
	public final ShapeAnimation pathAnimation;
	/**
	 * True while path matches the current animation value; onValueChanged clears it and getPath
	 * sets it.
	 */
	public boolean pathValid;
	public final PathMerger mergePaths = new PathMerger();

	public PathContent(CompositionDrawable drawable, BaseLayer layer, ShapePathModel model) {
		Objects.requireNonNull(model);
		this.hidden = model.hidden;
		this.drawable = drawable;
		ShapeAnimation animation = model.shape.createAnimation();
		this.pathAnimation = animation;
		layer.addAnimation(animation);
		animation.addUpdateListener(this);
	}

	@Override
	public final void onValueChanged() {
		pathValid = false;
		drawable.invalidateSelf();
	}

	@Override
	public final Path getPath() {
		if (pathValid)
			return path;
		path.reset();
		// A hidden shape still marks the cache valid, so it keeps returning the empty path until a
		// value changes.
		if (!hidden) {
			Path path = pathAnimation.getValue();
			// With no value yet, the empty path is returned and pathValid stays false, so the next
			// call tries again.
			if (path == null)
				return this.path;
			Path result = this.path;
			result.set(path);
			result.setFillType(Path.FillType.EVEN_ODD);
			// Trim paths collected in setContents are applied to the copied outline here, after
			// the fill type is set.
			mergePaths.apply(result);
		}
		pathValid = true;
		return path;
	}

	@Override
	public final void setContents(List<Content> siblings, List<Content> contentsAfter) {
		int i = 0;
		List<PathModifier> list = null;
		// siblings must be an ArrayList, as the casts require.
		while (i < ((ArrayList<Content>) siblings).size()) {
			Content content = ((ArrayList<Content>) siblings).get(i);
			// trim paths of type 1 are merged into this path
			if ((content instanceof TrimPathContent) && ((TrimPathContent) content).type == 1) {
				PathMerger merger = mergePaths;
				merger.addTrimPath((TrimPathContent) content);
				((TrimPathContent) content).addListener(this);
			}
			else {
				if (content instanceof PathModifier) {
					if (list == null)
						list = new ArrayList<PathModifier>();
					list.add((PathModifier) content);
				}
			}
			i++;
		}
		// Stays null when no sibling is a path modifier; each call replaces the previous list
		// rather than adding to it.
		pathAnimation.modifiers = list;
	}
}
