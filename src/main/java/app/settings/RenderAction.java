package app.settings;

import app.action.Action2;
import app.common.UnitValue;

import flow.state.Composer;
import flow.state.ComposerKt;

import graphics.ColorUtils;

import paint.Color2;

import app.ui.lists.PersonScreenKt;

import theme.Palette;
import theme.Style;
import theme.ThemeKey;

import typography.StyleBuilder;

import units.ResultFactory;

// kind 0 renders styled text, any other kind shows the person screen
public final class RenderAction implements Action2 {

    public final int kind;
    public final long value;
    public final String text;

    /**
     * style is accepted but not stored; this constructor always selects the person screen.
     */
    public RenderAction(long value, int style, String text) {
        this.kind = 1;
        this.value = value;
        this.text = text;
    }

    @Override
    public final Object call2(Object composerObj, Object changedObj) {
        int kind = this.kind;
        UnitValue unit = UnitValue.INSTANCE;
        switch (kind) {
            case 0:
                {
                    Composer composer = (Composer) composerObj;
                    int changed = (Integer) changedObj;
                    // Only this branch reads changedObj, which must be an Integer; when
                    // shouldExecute declines, the group is skipped instead of redrawn.
                    if (composer.shouldExecute(changed & 1, (changed & 3) != 2)) {
                        Color2 base = Style.DEFAULT;
                        // Text colour is the palette text colour at 0.72 alpha.
                        long color = ColorUtils.withAlpha(((Palette) composer.consume(ThemeKey.PALETTE)).textColor, 0.72F);
                        long size = ResultFactory.sp(1.4);
                        StyleBuilder style = StyleBuilder.copy(Style.build(value, null, color, size, 0L, 18), 0L, null, null, 16777183);
                        ResultFactory.text(text, style, null, 0L, 0, 0, composer, 0, 60);
                    } else {
                        composer.skipToGroupEnd();
                    }
                    return unit;
                }
            default:
                {
                    Composer composer = (Composer) composerObj;
                    int flags = ComposerKt.updateChangedFlags(1);
                    PersonScreenKt.showPersonScreen(value, text, composer, flags);
                    return unit;
                }
        }
    }

    /**
     * Argument order (text, value) is reversed from the other constructor; this one selects the
     * styled-text branch.
     */
    public RenderAction(String text, long value) {
        this.kind = 0;
        this.text = text;
        this.value = value;
    }
}
