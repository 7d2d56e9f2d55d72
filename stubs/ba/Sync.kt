// Stands for kotlinx.coroutines.sync types under their R8 names (aliases): a_2 Mutex, h_2 Semaphore,
// c_2 the mutex as ProfileStateMachine unlocks it.
package ba

import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.Semaphore

typealias a_2 = Mutex
typealias h_2 = Semaphore
typealias c_2 = Mutex
