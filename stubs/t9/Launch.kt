// Stands for kotlinx.coroutines' CoroutineScope.launch under the package t9.
package t9

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job

fun CoroutineScope.launch(block: suspend CoroutineScope.() -> Unit): Job = z_2.s(this, null, block, 3)
