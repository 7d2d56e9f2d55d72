package app.ui;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;
import kotlin.jvm.functions.Function0;

/** The player screen's buttons in compiled form under the names the compiled icon bar gives them. */
public final class ActionButtonHelper {
    /** PlayerScreens.iconButton */
    public static void playerScreenAction(x1.f_2 icon, String description, boolean large, Modifier modifier, Function0 onClick, Composer composer, int changed, int defaults) {
        PlayerScreens.iconButton(icon.vector, description, large, modifier, onClick, composer, changed, defaults);
    }

    /** PlayerScreens.textButton */
    public static void valueAction(String text, boolean large, Modifier modifier, boolean selected, boolean enabled, String description, Function0 onClick, Composer composer, int changed, int defaults) {
        PlayerScreens.textButton(text, large, modifier, selected, enabled, description, onClick, composer, changed, defaults);
    }
}
