// Stands for the runtime's composableLambda(composer, key, tracked, block) under the name
// app.compose.ComposableLambdas: a tracked composable lambda (e1.g_2) around the compiled block.
package app.compose

object ComposableLambdas {
    fun create(key: Int, block: Any, composer: Any): e1.g_2 = e1.g_2(key, true, block)
}
