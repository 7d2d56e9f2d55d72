// Stands for androidx.compose.animation.core.Transition's child transitions and animations, which
// the library keeps internal (ResourceReleaser kinds 8 to 10 remove from them): snapshot lists; and
// whether it is seeking (PlayerControlsContent kind 5 reads it; nothing seeks this stand-in).
package animation.transition

import androidx.compose.runtime.mutableStateListOf

class Transition {
    @JvmField val childTransitions = mutableStateListOf<Transition?>()
    @JvmField val animations = mutableStateListOf<Any?>()
    @JvmField var isSeeking = false

    /** EffectLambda kinds 28/29's R8 names (t.a1_2's i and j). */
    val i get() = animations
    val j get() = childTransitions
}
