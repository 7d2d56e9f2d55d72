// Stands for a suspend block (a Function1 over its continuation) under the name suspending.SuspendBlock.
package suspending

typealias SuspendBlock = j9.c_2
