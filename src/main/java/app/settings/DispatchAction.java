/*
 * Deferred composable call that renders one settings section for the composer passed to call2,
 * from the settings state and modifier captured at construction. The constructor accepts a changed
 * mask but does not keep it, so every branch converts the fixed constant 57 instead, and
 * changedObj is never read.
 */
package app.settings;

import app.action.Action2;
import app.browse.SettingsState;
import app.common.UnitValue;

import flow.state.Composer;
import flow.state.ComposerKt;

import ui.ModifierChain;

// Renders one settings section; kind selects which one
public final class DispatchAction implements Action2 {

    public final int kind;
    public final SettingsState settings;
    public final ModifierChain modifier;

    /**
     * changed is not stored; no value given here reaches the sections.
     */
    public DispatchAction(SettingsState settings, ModifierChain modifier, int changed, int kind) {
        super();
        this.kind = kind;
        this.settings = settings;
        this.modifier = modifier;
    }

    @Override
    public final Object call2(Object composerObj, Object changedObj) {
        int kind = this.kind;
        Composer composer = (Composer) composerObj;
        // Kinds 0 to 3 select account, general (appearance), playback and privacy (notifications);
        // every other value, negatives included, renders the about section (the devices).
        switch (kind) {
            case 0:
                {
                    // 57 is binary 111001, so bits 0 and 3 to 5 are set; every branch passes this
                    // same constant through updateChangedFlags.
                    int flags = ComposerKt.updateChangedFlags(57);
                    SettingsScreens.AccountSection(settings, modifier, composer, flags);
                    break;
                }
            case 1:
                {
                    int flags = ComposerKt.updateChangedFlags(57);
                    SettingsScreens.AppearanceSection(settings, modifier, composer, flags);
                    break;
                }
            case 2:
                {
                    int flags = ComposerKt.updateChangedFlags(57);
                    SettingsScreens.PlaybackSection(settings, modifier, composer, flags);
                    break;
                }
            case 3:
                {
                    int flags = ComposerKt.updateChangedFlags(57);
                    SettingsScreens.NotificationsSection(settings, modifier, composer, flags);
                    break;
                }
            // Any kind without its own case lands here, so an unknown kind still renders a section
            // rather than nothing.
            default:
                {
                    int flags = ComposerKt.updateChangedFlags(57);
                    SettingsScreens.DevicesSection(settings, modifier, composer, flags);
                    break;
                }
        }
        // The shared UnitValue instance is returned after any section.
        return UnitValue.INSTANCE;
    }
}
