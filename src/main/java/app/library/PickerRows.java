package app.library;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;
import app.browse.LibrarySort;
import app.settings.SocialScreens;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/** The library's filter pickers in compiled form: a filter's name and its chip (SocialScreens' sortLabel and categoryChip). */
public final class PickerRows {
    public static String label(LibrarySort sort, Composer composer) {
        return SocialScreens.sortLabel(sort, composer, 0);
    }

    public static void row(String title, String value, boolean active, Modifier modifier, Function0<Object> onClick, Composer composer, int changed) {
        SocialScreens.categoryChip(title, value, active, modifier, () -> { onClick.invoke(); return Unit.INSTANCE; }, composer, changed);
    }
}
