// Stands for kotlinx.coroutines' launch (BuildersKt.launch$default) under the name the settings
// actions call it by.
package async

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlin.coroutines.CoroutineContext

object CoroutineBuilders {
    @JvmStatic
    fun launch(scope: CoroutineScope, context: CoroutineContext?, block: Any, mask: Int): Job = t9.z_2.s(scope, context, block, mask)
}
