package storage

import android.content.Context
import async.TaskContext
import prefs.PrefsConfig

/** A store over the app's preferences, as ContentFactory's kind 1 builds it: its work's context, the app, its scope and config. */
class Store(val context: TaskContext, val app: Context, val scope: StoreScope, val config: PrefsConfig)

/** The scope a store runs in. */
typealias StoreScope = kotlinx.coroutines.CoroutineScope
