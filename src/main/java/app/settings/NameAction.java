/*
 * The constructor's changed mask is dropped: both branches convert the constant 1 with
 * updateChangedFlags and pass on the captured defaults, so changedObj and the original mask have
 * no effect on rendering.
 */
package app.settings;

import app.action.Action2;
import app.common.UnitValue;

import flow.state.Composer;
import flow.state.ComposerKt;

// Renders a list header (kind 0) or a section header
public final class NameAction implements Action2 {

    public final int kind;
    public final String title;
    /**
     * Boxed, so as far as this class goes it can be null; it is passed to either header unchanged.
     */
    public final Integer highlight;
    public final int defaults;

    public NameAction(String title, Integer highlight, int changed, int defaults, int kind) {
        super();
        this.kind = kind;
        this.title = title;
        this.highlight = highlight;
        this.defaults = defaults;
    }

    @Override
    public final Object call2(Object composerObj, Object changedObj) {
        int kind = this.kind;
        Composer composer = (Composer) composerObj;
        switch (kind) {
            case 0:
                {
                    int flags = ComposerKt.updateChangedFlags(1);
                    SocialScreens.listHeader(title, highlight, composer, flags, defaults);
                    break;
                }
            // Negative and out-of-range kinds also render the section header.
            default:
                {
                    int flags = ComposerKt.updateChangedFlags(1);
                    SocialScreens.sectionHeader(title, highlight, composer, flags, defaults);
                    break;
                }
        }
        return UnitValue.INSTANCE;
    }
}
