package util.mode;

/** The companion of theme.ThemeMode; ThemeResolver only checks it is there. */
public final class ModeCompanion {
}
