/*
 * Content that turns one ShapeData into another; PathContent hands these to its shape animation.
 */
package app.drawing;

import app.model.ShapeData;

public interface PathModifier extends Content {
	ShapeData modifyPath(ShapeData shape);
}
