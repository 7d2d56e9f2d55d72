/*
 * Adapts one of six badge, tag or shade composables to a two-argument callback. The stored kind
 * picks which function receives the stored modifier, and the first callback argument is used as
 * the composer. Every call returns the shared unit value.
 */
package app.feed;

import app.action.Action2;
import app.badges.Badges;
import app.common.UnitValue;
import app.feed2.HeroCarouselKt;
import app.ui.ModifierChain;
import flow.state.ComposeSupport;
import flow.state.UiComposer;

public final class ContentLambda implements Action2 {
    public final ModifierChain model;
    public final int kind;

    /**
     * Only the last int becomes the kind; the middle int is not kept.
     */
    public ContentLambda(ModifierChain modifierChain, int i, int i2) {
        this.kind = i2;
        this.model = modifierChain;
    }

    @Override // app.action.Action2
    public final Object call2(Object obj, Object obj2) {
        // Kind 0 draws the watched badge, 1 the series tag, 2 the top shade, 3 the bottom shade
        // and 4 the divider. Any other value, negatives included, falls through to the spacer
        // line. The second callback argument is never read.
        switch (this.kind) {
            case 0:
                MediaComposables.WatchedBadge(this.model, (UiComposer) obj, ComposeSupport.updateChangedFlags(1));
                break;
            case 1:
                HeroCarouselKt.SeriesTag(this.model, (UiComposer) obj, ComposeSupport.updateChangedFlags(1));
                break;
            case 2:
                Badges.topShade(this.model, (UiComposer) obj, ComposeSupport.updateChangedFlags(1));
                break;
            case 3:
                Badges.bottomShade(this.model, (UiComposer) obj, ComposeSupport.updateChangedFlags(1));
                break;
            case 4:
                Badges.dividerLine(this.model, (UiComposer) obj, ComposeSupport.updateChangedFlags(1));
                break;
            default:
                Badges.spacerLine(this.model, (UiComposer) obj, ComposeSupport.updateChangedFlags(1));
                break;
        }
        return UnitValue.INSTANCE;
    }
}
