// Stands for kotlinx.coroutines.flow types under their R8 names (aliases).
package w9

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.MutableStateFlow

typealias d_2 = Flow<Any?>
typealias e_2 = FlowCollector<Any?>
typealias b0_2 = MutableStateFlow<Any?>
