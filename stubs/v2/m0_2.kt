// Stands for Compose ui's TextRange under its R8 name: a is its packed start and end.
package v2

class m0_2(@JvmField val a: Long)
