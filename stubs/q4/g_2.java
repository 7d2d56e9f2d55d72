// Stands for androidx.compose.ui.res.StringResources_androidKt under its R8 name: stringResource
// (X, Y) and pluralStringResource (O) in their compiled form, reading the hosting activity's
// Resources (see stubs/androidx/compose/ui/res/AndroidResources.kt).
package q4;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.res.AndroidResources;

public class g_2 {
    /** stringResource(id) */
    /** a message's text (app.text's messageText) */
    public static String Q(tv.dorvonor.core.net.Msg msg, Composer composer) {
        return app.text.MessagesKt.messageText(msg, composer);
    }

    public static String X(int id, Composer composer) {
        return AndroidResources.stringResource(id, composer, 0);
    }

    /** stringResource(id, *formatArgs) */
    public static String Y(int id, Object[] formatArgs, Composer composer) {
        return AndroidResources.stringResource(id, formatArgs, composer, 0);
    }

    /** pluralStringResource(id, count, *formatArgs) */
    public static String O(int id, int count, Object[] formatArgs, Composer composer) {
        return AndroidResources.pluralStringResource(id, count, formatArgs, composer, 0);
    }
}
