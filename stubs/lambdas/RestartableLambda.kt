// Stands for androidx.compose.runtime.internal.ComposableLambdaImpl under the name lambdas.RestartableLambda: e1.g_2.
package lambdas

typealias RestartableLambda = e1.g_2
