// Stands for kotlin.Lazy under the name the catalogue repository gives it: the same type as u8.k.
package common

interface LazyValue : u8.k
