/*
 * Packages the arguments for one PlayerScreens.iconButton call so the call can be replayed with a
 * composer supplied later. call2 casts its first argument to the composer and only null-checks the
 * second. It then passes the stored values, plus the key with its lowest bit set run through
 * updateChangedFlags and the stored flags, to the icon button.
 */
package app.ui;

import app.action.Action0;
import app.action.Action2;
import app.common.UnitValue;
import flow.state.Composer;
import flow.state.ComposerKt;
import androidx.compose.ui.graphics.vector.ImageVector;
import modifier.ModifierChain;

public final class ContentCall implements Action2 {
    public final ImageVector scope;
    public final String label;
    public final boolean enabled;
    public final ModifierChain config;
    public final Action0 content;
    public final int key;
    public final int flags;

    public ContentCall(ImageVector boxScope, String contentDescription, boolean enabled, ModifierChain modifier, Action0 content, int key, int flags) {
        this.scope = boxScope;
        this.label = contentDescription;
        this.enabled = enabled;
        this.config = modifier;
        this.content = content;
        this.key = key;
        this.flags = flags;
    }

    @Override // app.action.Action2
    public final Object call2(Object composerArg, Object changedArg) {
        Composer ui = (Composer) composerArg;
        ((Integer) changedArg).getClass();
        // key | 1 sets the lowest bit, so a key of 4 is passed on as 5 and a key of 5 stays 5.
        PlayerScreens.iconButton(this.scope, this.label, this.enabled, this.config, (kotlin.jvm.functions.Function0) this.content, ui, ComposerKt.updateChangedFlags(this.key | 1), this.flags);
        return UnitValue.INSTANCE;
    }
}
