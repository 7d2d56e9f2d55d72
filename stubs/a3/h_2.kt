// Stands for kotlinx.coroutines' CompletionHandler under its R8 name.
package a3

typealias h_2 = (Throwable?) -> Unit
