// Stands for androidx.compose.runtime.saveable.SaveableStateHolder under its R8 name.
package h1

typealias f_2 = androidx.compose.runtime.saveable.SaveableStateHolder
