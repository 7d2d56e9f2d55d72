/*
 * Holds a shape path's name, index, shape data and closed flag, all fixed at construction.
 * createContent produces a ShapeContent built from the given drawable, the context and this
 * object, and the layer argument plays no part. toString reports only the name and the index.
 */
package app.shape;

import helpers.StringBuilders;

import model.ShapeData;

import layers.Context;
import drawing.Layer;
import drawing.LottieDrawable;
import content.Content;
import content.ShapeContent;

public final class ShapePath implements RemoteDescriptionCallback {
    public final boolean closed;
    public final int index;
    public final String name;
    public final ShapeData shapeData;

    public ShapePath(String name, int index, ShapeData shapeData, boolean closed) {
        this.name = name;
        this.index = index;
        this.shapeData = shapeData;
        this.closed = closed;
    }

    @Override
    public final Content createContent(LottieDrawable drawable, Layer layer, Context context) {
        return new ShapeContent(drawable, context, this);
    }

    @Override
    public final String toString() {
        StringBuilder builder = new StringBuilder("ShapePath{name=");
        builder.append(this.name);
        builder.append(", index=");
        return StringBuilders.appendAndBuild(builder, this.index, '}');
    }
}
