/*
 * Draws either a loading shimmer (kind 0) or an avatar (any other kind) at the stored width and
 * height, with the first argument as the composer.
 */
package app.feed;

import app.action.Action2;
import app.common.UnitValue;
import app.controls.Avatars;
import flow.state.ComposeSupport;
import flow.state.UiComposer;

public final class TileContentLambda implements Action2 {
    public final float width;
    public final float height;
    public final int kind;

    /**
     * The third int is not kept; the fourth becomes the kind.
     */
    public TileContentLambda(float f, float f2, int i, int i2) {
        this.kind = i2;
        this.width = f;
        this.height = f2;
    }

    @Override // app.action.Action2
    public final Object call2(Object obj, Object obj2) {
        UiComposer composer;
        switch (this.kind) {
            case 0:
                composer = (UiComposer) obj;
                MediaComposables.LoadingShimmer(this.width, this.height, composer, ComposeSupport.updateChangedFlags(1));
                break;
            default:
                composer = (UiComposer) obj;
                Avatars.avatar(this.width, this.height, composer, ComposeSupport.updateChangedFlags(1));
                break;
        }
        return UnitValue.INSTANCE;
    }
}
