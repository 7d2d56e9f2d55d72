// Stands for Guava's Function under its R8 name (Guava is not in the build).
package m8

interface j_2 { fun apply(value: Any?): Any? }
