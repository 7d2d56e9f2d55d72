// Stands for kotlin.Function under a descriptive name.
package base

typealias AnyFunction = Function<*>
