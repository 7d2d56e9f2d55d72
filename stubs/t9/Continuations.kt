// Stands for kotlinx.coroutines' CancellableContinuationImpl under its R8 name.
package t9

typealias k = kotlinx.coroutines.CancellableContinuation<Any?>
