// Stands for kotlinx.coroutines.sync types under their R8 names (aliases): a_2 Mutex, h_2 Semaphore,
// c_2 the mutex as ProfileStateMachine unlocks it, b_2 a waiter's continuation.
package ba

import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.Semaphore

typealias a_2 = Mutex
typealias h_2 = Semaphore
typealias c_2 = Mutex

/** the continuation a mutex waiter resumes (LambdaDispatch's second constructor) */
typealias b_2 = kotlinx.coroutines.CancellableContinuation<*>
