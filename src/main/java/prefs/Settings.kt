package prefs

import android.content.Context
import theme.ThemeMode
import theme.ThemeResolver

/** The brand theme kept in the preferences. */
fun readSetting(context: Context): ThemeMode = ThemeResolver.readBrandMode(context)
