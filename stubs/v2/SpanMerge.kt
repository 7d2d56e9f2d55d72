// Stands for SpanStyle.merge under its R8 name (c).
package v2

fun e0_2.c(other: e0_2?): e0_2 = merge(other)
