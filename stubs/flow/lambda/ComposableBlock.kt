// Stands for the runtime's ComposableLambdaImpl under the name flow.lambda.ComposableBlock: e1.g_2.
package flow.lambda

typealias ComposableBlock = e1.g_2
