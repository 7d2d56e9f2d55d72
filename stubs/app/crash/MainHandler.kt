// Stands for kotlinx-coroutines-android's HandlerContext (the main dispatcher over a Handler), which
// is not in the build: only the handler its timeout's DisposableHandle (RunnableDisposable) removes
// callbacks from.
package app.crash

import android.os.Handler

class MainHandler(@JvmField val handler: Handler)
