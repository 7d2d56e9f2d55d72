// Stands for Guava's Function under its R8 name: the served one.
package m8

typealias j_2 = com.google.common.base.Function<Any?, Any?>
