// Stands for androidx.compose.runtime.internal.ComposableLambdaImpl under the name
// app.lambda.ContentLambda(key, tracked, block): the same class as e1.g_2.
package app.lambda

typealias ContentLambda = e1.g_2
