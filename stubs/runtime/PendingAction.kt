// Stand for a pending action (a Function0) and a consumer (java.util.function.Consumer) under the
// names runtime.PendingAction and runtime.Consumer.
package runtime

typealias PendingAction = () -> Any?
typealias Consumer = java.util.function.Consumer<Any?>
