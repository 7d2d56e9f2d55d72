/*
 * Deferred composable call whose constructor fixes kind. (long, int, String) sets kind 1 and shows
 * the person screen for value and text. (String, long) sets kind 0 and draws text in a monospace
 * style built from value. The int style argument is not stored.
 */
package app.settings;

import app.action.Action2;
import app.common.UnitValue;

import flow.state.Composer;
import flow.state.ComposerKt;

import util.graphics.ColorUtils;

import androidx.compose.ui.text.font.FontFamily;

import app.ui.lists.PersonScreenKt;

import theme.Palette;
import theme.Style;
import theme.ThemeKey;

import typography.StyleBuilder;
import androidx.compose.ui.text.TextStyle;

import ui.kit.Widgets;

// kind 0 renders styled text, any other kind shows the person screen
public final class RenderAction implements Action2 {

    public final int kind;
    public final long value;
    public final String text;

    public RenderAction(long value, int style, String text) {
        this.kind = 1;
        this.value = value;
        this.text = text;
    }

    @Override
    public final Object call2(Object composerObj, Object changedObj) {
        int kind = this.kind;
        Object unit = UnitValue.INSTANCE;
        switch (kind) {
            case 0:
                {
                    Composer composer = (Composer) composerObj;
                    int changed = (Integer) changedObj;
                    // Kind 0 reads changedObj itself: shouldExecute gets bit 0 and whether the low
                    // two bits differ from 2, so changed 2 gives (0, false) and 3 gives (1, true).
                    if (composer.shouldExecute(changed & 1, (changed & 3) != 2)) {
                        FontFamily base = FontFamily.Companion.getMonospace();
                        // The colour is the theme palette's text colour at 72 percent alpha, read
                        // from the composer through ThemeKey.colors.
                        long color = ColorUtils.withAlpha(((Palette) composer.j(ThemeKey.colors)).text, 0.72F);
                        long size = Widgets.em(1.4);
                        // value is the first argument to Style.create, and the copy then sets the
                        // monospace family with 16777183 as its mask argument.
                        TextStyle style = StyleBuilder.copy(Style.create(value, null, color, size, 0L, 18), 0L, null, base, 16777183);
                        Widgets.text(text, style, null, 0L, 0, 0, composer, 0, 60);
                    } else {
                        composer.skipToGroupEnd();
                    }
                    return unit;
                }
            default:
                {
                    Composer composer = (Composer) composerObj;
                    // This branch ignores changedObj and always converts the constant 1.
                    int flags = ComposerKt.updateChangedFlags(1);
                    PersonScreenKt.showPersonScreen(value, text, composer, flags);
                    return unit;
                }
        }
    }

    public RenderAction(String text, long value) {
        this.kind = 0;
        this.text = text;
        this.value = value;
    }
}
