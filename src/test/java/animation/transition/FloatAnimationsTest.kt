package animation.transition

import android.os.Bundle
import androidx.compose.foundation.text.BasicText
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.mutableStateOf
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import tv.dorvonor.mobile.settle

/** A float animated as state (animateFloatAsState's stand-in t.f_2.b, over FloatAnimations) to [target] with [spec]. */
@Suppress("UNCHECKED_CAST")
class FloatActivity : c.m_2() {
    val target = mutableStateOf(0f)
    var spec = FloatAnimations.defaultSpring as androidx.compose.animation.core.AnimationSpec<Float>
    lateinit var view: l2.j1_2

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        view = l2.j1_2(this)
        view.setContent { BasicText("at " + t.f_2.b(target.value, spec, "test", currentComposer, 0).value) }
        setContentView(view, d.e_2.a)
    }
}

@RunWith(RobolectricTestRunner::class)
@Suppress("UNCHECKED_CAST")
class FloatAnimationsTest {
    private val activity = Robolectric.buildActivity(FloatActivity::class.java).setup().get()

    @Test fun aNewTargetIsAnimatedToThroughTheSteps() {
        assertEquals(listOf("at 0.0"), activity.view.texts())
        activity.target.value = 1f
        val seen = ArrayList<String>()
        activity.view.settle(3000) { seen += it; it == listOf("at 1.0") }
        assertEquals("at 1.0", seen.last())
        assertTrue(seen.any { it != "at 0.0" && it != "at 1.0" })
    }

    @Test fun aDelayedSpringHoldsTheStartForItsDelay() {
        activity.spec = DelayedSpec(SpringSpec(null), 60_000) as androidx.compose.animation.core.AnimationSpec<Float>
        activity.target.value = 1f
        assertEquals(listOf("at 0.0"), activity.view.settle(1000))
    }
}
