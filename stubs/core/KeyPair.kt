// Stands for kotlin.Pair under the name core.KeyPair (a choice's key and label).
package core

typealias KeyPair = Pair<Any?, Any?>
