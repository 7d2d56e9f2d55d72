package theme;

/** The look a ThemeMode resolves to: the night or the room palette. */
public enum Look implements ThemeConfig {
    NIGHT,
    ROOM
}
