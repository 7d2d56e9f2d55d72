/*
 * Turns a theme mode into a concrete Look and reads the stored mode from preferences. defaultValue
 * is a mutable reference that starts out null.
 */
package theme;

import android.content.Context;
import android.content.SharedPreferences;
import flow.state.MutableRef;
import flow.state.StateFactory;
import util.errors.NoBranchMatchedException;
import util.mode.ModeCompanion;

public abstract class ThemeResolver {
    public static final MutableRef defaultValue = StateFactory.createMutableRef(null);

    public static Look resolveThemeMode(ThemeMode mode, boolean systemIsDark) {
        // The Look is chosen by ordinal, so reordering ThemeMode's constants changes the result.
        // Ordinal 0 follows the system, so systemIsDark false gives ROOM; ordinal 1 gives NIGHT,
        // ordinal 2 gives ROOM, and any other ordinal throws NoBranchMatchedException.
        int i = mode.ordinal();
        if (i == 0) {
            return systemIsDark ? Look.NIGHT : Look.ROOM;
        }
        if (i == 1) {
            return Look.NIGHT;
        }
        if (i == 2) {
            return Look.ROOM;
        }
        throw new NoBranchMatchedException();
    }

    public static ThemeMode readBrandMode(Context context) {
        ModeCompanion companion = ThemeMode.companion;
        // Mode 0 is Context.MODE_PRIVATE; a missing mode key reads as auto.
        SharedPreferences prefs = context.getSharedPreferences("dorvonor-brand-v1", 0);
        String string = prefs.getString("mode", "auto");
        companion.getClass();
        // Returns the first entry whose key equals the stored text; an unknown value falls back to
        // AUTO rather than failing.
        for (Object entry : ThemeMode.entries) {
            if (((ThemeMode) entry).key.equals(string)) {
                return (ThemeMode) entry;
            }
        }
        return ThemeMode.AUTO;
    }
}
