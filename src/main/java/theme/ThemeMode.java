package theme;

import java.util.List;
import util.mode.ModeCompanion;

/**
 * The brand theme the user picked, stored under its key in "dorvonor-brand-v1"/"mode"; AUTO
 * follows the system's dark setting (ThemeResolver.resolveThemeMode).
 */
public enum ThemeMode {
    AUTO("auto"),
    NIGHT("night"),
    ROOM("room");

    public static final ModeCompanion companion = new ModeCompanion();
    public static final List<ThemeMode> entries = List.of(values());

    public final String key;

    ThemeMode(String key) {
        this.key = key;
    }
}
