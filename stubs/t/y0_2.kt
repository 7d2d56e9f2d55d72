// Stands for rememberTransition's launched block under its R8 name: it marks the transition seeking
// done (running animations cleared) in the scope.
package t

class y0_2(private val transition: a1_2, private val completion: Any?) : suspend (Any?) -> Any? {
    override suspend fun invoke(scope: Any?): Any? {
        transition.animations.clear()
        return Unit
    }
}
