// Stands for kotlin.Lazy under its R8 name; e7.a_2.O makes one over kotlin's lazy().
package u8

interface k : Lazy<Any?>
