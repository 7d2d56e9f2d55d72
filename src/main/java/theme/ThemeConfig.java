package theme;

/** The theme a ThemeKey provides: a {@link Look} (ComposeSlotLambda's kind 1 names it so). */
public interface ThemeConfig {
}
