/*
 * Maps each PresenceKind ordinal to a switch case number from 1 to 4, built once during class
 * initialisation.
 */
package app.settings;

import tv.dorvonor.core.net.PresenceKind;

// Ordinal lookup table used by switches over PresenceKind
public abstract class PresenceKindMapping {
    public static final int[] $SwitchMap$tv$dorvonor$core$net$PresenceKind;

    static {
        // Sized from the enum's constants at run time, so any constant not listed below keeps 0.
        int[] map = new int[PresenceKind.values().length];
        // Each assignment catches NoSuchFieldError, so a constant missing from the loaded enum
        // leaves its slot at 0 and class initialisation does not fail.
        try {
            map[PresenceKind.OFFLINE.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            map[PresenceKind.ONLINE.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            map[PresenceKind.IN_ROOM.ordinal()] = 3;
        } catch (NoSuchFieldError e) {}
        try {
            map[PresenceKind.WATCHING.ordinal()] = 4;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$tv$dorvonor$core$net$PresenceKind = map;
    }
}
