// Stands for androidx.compose.ui.platform.ComposeView under its R8 name. The content lives in a
// real Compose scene (androidx.compose.ui.ImageComposeScene) sized to the window; the view renders
// it to PNG, takes pointer and key input, and lists the text it shows. It provides the Android
// locals (LocalContext, LocalConfiguration, LocalResources, LocalView, LocalActivity,
// LocalLifecycleOwner) of the activity that hosts it. Coroutines the content starts run on the
// main looper, and so does the work Compose hands to the AWT event thread.
package l2

import android.app.Activity
import android.content.Context
import android.content.ContextWrapper
import android.os.Handler
import android.os.Looper
import android.view.MotionEvent
import android.view.ViewGroup
import androidx.activity.compose.LocalActivity
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionContext
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.currentComposer
import androidx.compose.ui.ImageComposeScene
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.input.key.KeyEvent
import androidx.compose.ui.input.pointer.PointerEventType
import androidx.compose.ui.platform.LocalConfiguration
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalResources
import androidx.compose.ui.platform.LocalView
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import androidx.compose.ui.unit.Density
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.compose.LocalLifecycleOwner
import kotlinx.coroutines.CancellableContinuation
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Delay
import kotlinx.coroutines.InternalCoroutinesApi
import org.jetbrains.skia.EncodedImageFormat
import java.awt.AWTEvent
import java.awt.EventQueue
import java.awt.Toolkit
import java.awt.event.InvocationEvent
import kotlin.coroutines.CoroutineContext

open class j1_2(context: Context) : ViewGroup(context) {
    private var content: @Composable () -> Unit = {}
    private var scene: ImageComposeScene? = null
    private var frameTime = 0L
    private val epoch = System.nanoTime()

    /** The scene keeps its own recomposer, so a parent context is not needed. */
    fun setParentCompositionContext(parent: CompositionContext?) {
    }

    fun setContent(content: @Composable () -> Unit) {
        this.content = content
        val scene = scene ?: newScene().also { scene = it }
        scene.setContent { Host(content) }
    }

    /** A compiler-output block (e1.g_2 or another (composer, changed) function) as the content. */
    @JvmName("setContentBlock")
    fun setContent(content: Function2<*, *, *>) {
        @Suppress("UNCHECKED_CAST")
        val block = content as Function2<Any?, Any?, Any?>
        setContent { block.invoke(currentComposer, 0) }
    }

    private fun newScene(): ImageComposeScene {
        val metrics = resources.displayMetrics
        return ImageComposeScene(
            metrics.widthPixels, metrics.heightPixels, Density(metrics.density, metrics.scaledDensity / metrics.density),
            MainLooper,
        )
    }

    @Composable
    private fun Host(content: @Composable () -> Unit) {
        val activity = context.activity()
        CompositionLocalProvider(
            LocalContext provides context,
            LocalConfiguration provides resources.configuration,
            LocalResources provides resources,
            LocalView provides this,
            LocalActivity provides activity,
            LocalLifecycleOwner provides (activity as? LifecycleOwner ?: LocalLifecycleOwner.current),
            content = content,
        )
    }

    /** Runs pending work and draws a frame, at least 16 ms after the last and no earlier than the clock; the PNG bytes of the screen. */
    fun png(): ByteArray {
        val scene = checkNotNull(scene) { "no content" }
        frameTime = maxOf(frameTime + 16_000_000L, System.nanoTime() - epoch)
        val image = scene.render(frameTime)
        return checkNotNull(image.encodeToData(EncodedImageFormat.PNG)).bytes
    }

    /** A tap at (x, y) in pixels. */
    fun tap(x: Float, y: Float) {
        pointer(PointerEventType.Press, x, y)
        pointer(PointerEventType.Release, x, y)
    }

    fun pointer(type: PointerEventType, x: Float, y: Float) {
        scene?.sendPointerEvent(type, Offset(x, y))
        frame()
    }

    override fun onTouchEvent(event: MotionEvent): Boolean {
        val type = when (event.actionMasked) {
            MotionEvent.ACTION_DOWN -> PointerEventType.Press
            MotionEvent.ACTION_UP -> PointerEventType.Release
            MotionEvent.ACTION_MOVE -> PointerEventType.Move
            else -> return false
        }
        pointer(type, event.x, event.y)
        return true
    }

    /** A key pressed and released, by java.awt.event.KeyEvent code; typed text goes through [type]. */
    fun key(awtKeyCode: Int) {
        val scene = scene ?: return
        for (id in listOf(java.awt.event.KeyEvent.KEY_PRESSED, java.awt.event.KeyEvent.KEY_RELEASED)) {
            scene.sendKeyEvent(java.awt.event.KeyEvent(source, id, 0L, 0, awtKeyCode, java.awt.event.KeyEvent.CHAR_UNDEFINED).let { KeyEvent(compose.Calls.keyEvent(it)) })
        }
        frame()
    }

    /** Types text into the focused field. */
    fun type(text: String) {
        val scene = scene ?: return
        for (ch in text) {
            scene.sendKeyEvent(java.awt.event.KeyEvent(source, java.awt.event.KeyEvent.KEY_TYPED, 0L, 0, 0, ch).let { KeyEvent(compose.Calls.keyEvent(it)) })
        }
        frame()
    }

    /** The texts and descriptions on the screen, top to bottom. */
    fun texts(): List<String> {
        val scene = scene ?: return emptyList()
        frame()
        val out = ArrayList<Pair<Float, String>>()
        fun walk(node: SemanticsNode) {
            val top = node.boundsInRoot.top
            node.config.getOrNull(SemanticsProperties.Text)?.forEach { out += top to it.text }
            node.config.getOrNull(SemanticsProperties.EditableText)?.let { out += top to it.text }
            node.config.getOrNull(SemanticsProperties.ContentDescription)?.forEach { out += top to it }
            node.children.forEach(::walk)
        }
        scene.semanticsOwners.forEach { walk(it.unmergedRootSemanticsNode) }
        return out.sortedBy { it.first }.map { it.second }
    }

    /**
     * Taps the middle of the first node whose text or description contains [text], the first that
     * can be clicked (a button's label rather than a heading with the same words) when there is one;
     * false when none shows it.
     */
    fun tap(text: String): Boolean {
        val scene = scene ?: return false
        frame()
        fun shows(node: SemanticsNode) =
            node.config.getOrNull(SemanticsProperties.Text).orEmpty().any { text in it.text } ||
                node.config.getOrNull(SemanticsProperties.ContentDescription).orEmpty().any { text in it }
        fun clickable(node: SemanticsNode?): Boolean = node != null && (SemanticsActions.OnClick in node.config || clickable(node.parent))
        fun all(node: SemanticsNode): List<SemanticsNode> = (if (shows(node)) listOf(node) else emptyList()) + node.children.flatMap(::all)
        fun find() = scene.semanticsOwners.flatMap { all(it.unmergedRootSemanticsNode) }
        var found = find()
        // Not on the screen: it may lie further along a row that scrolls sideways, as a person would swipe it into view.
        val rows = if (found.isNotEmpty()) emptyList() else scene.semanticsOwners.flatMap { everyNode(it.unmergedRootSemanticsNode) }
            .filter { SemanticsActions.ScrollBy in it.config && SemanticsProperties.HorizontalScrollAxisRange in it.config }
        for (row in rows) {
            // Along the row, then back.
            for (i in 0 until 30) {
                if (found.isNotEmpty()) break
                row.config.getOrNull(SemanticsActions.ScrollBy)?.action?.invoke(if (i < 10) row.size.width / 2f else -row.size.width / 2f, 0f)
                for (j in 0 until 5) {
                    Thread.sleep(16)
                    frame()
                }
                found = find()
            }
        }
        val node = found.firstOrNull(::clickable) ?: found.firstOrNull() ?: return false
        val height = context.resources.displayMetrics.heightPixels.toFloat()
        // boundsInRoot is clipped to the window; the node's own middle is its position and size.
        fun middleY(): Float = node.positionInRoot.y + node.size.height / 2f
        if (middleY() !in 0f..height) {
            // Off the window: as a person would, scroll the nearest scrollable parent to bring it to the middle.
            generateSequence(node.parent) { it.parent }.firstOrNull { SemanticsActions.ScrollBy in it.config }
                ?.config?.getOrNull(SemanticsActions.ScrollBy)?.action?.invoke(0f, middleY() - height / 2)
            var last = -1f
            for (i in 0 until 100) {
                Thread.sleep(16)
                frame()
                val y = middleY()
                if (y == last && y in 0f..height) break
                last = y
            }
        }
        val width = context.resources.displayMetrics.widthPixels.toFloat()
        fun middleX(): Float = node.positionInRoot.x + node.size.width / 2f
        if (middleX() !in 0f..width) {
            // Off the side: swipe its row to bring it to the middle.
            generateSequence(node.parent) { it.parent }.firstOrNull { SemanticsProperties.HorizontalScrollAxisRange in it.config }
                ?.config?.getOrNull(SemanticsActions.ScrollBy)?.action?.invoke(middleX() - width / 2, 0f)
            for (i in 0 until 10) {
                Thread.sleep(16)
                frame()
            }
        }
        val middle = node.boundsInRoot.center
        tap(middle.x, middle.y)
        return true
    }

    private fun everyNode(node: SemanticsNode): List<SemanticsNode> = listOf(node) + node.children.flatMap(::everyNode)

    /** Scrolls the screen's largest vertical list by [dy] pixels, as a swipe up by [dy] would. */
    fun scroll(dy: Float) {
        val scene = scene ?: return
        frame()
        fun all(node: SemanticsNode): List<SemanticsNode> = listOf(node) + node.children.flatMap(::all)
        scene.semanticsOwners.flatMap { all(it.unmergedRootSemanticsNode) }
            .filter { SemanticsActions.ScrollBy in it.config && SemanticsProperties.VerticalScrollAxisRange in it.config }
            .maxByOrNull { it.size.width * it.size.height }
            ?.config?.getOrNull(SemanticsActions.ScrollBy)?.action?.invoke(0f, dy)
        frame()
    }

    /** Recomposes, lays out and draws. */
    fun frame() {
        png()
    }

    override fun onLayout(changed: Boolean, l: Int, t: Int, r: Int, b: Int) {
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        scene?.close()
        scene = null
    }

    private fun Context.activity(): Activity? = when (this) {
        is Activity -> this
        is ContextWrapper -> baseContext.activity()
        else -> null
    }

    private companion object {
        val source = javax.swing.JPanel()
    }

    /** Runs the content's coroutines on the main looper, at once when already on it. */
    @OptIn(InternalCoroutinesApi::class)
    private object MainLooper : CoroutineDispatcher(), Delay {
        private val handler = Handler(Looper.getMainLooper())

        init {
            // Compose's desktop build runs its debounced layout-rect callbacks, which also compact the scene's
            // rect list, on the AWT event thread: beside a frame drawn here they corrupt that list.
            Toolkit.getDefaultToolkit().systemEventQueue.push(object : EventQueue() {
                override fun dispatchEvent(event: AWTEvent) {
                    if (event is InvocationEvent) handler.post(event::dispatch) else super.dispatchEvent(event)
                }
            })
        }

        override fun isDispatchNeeded(context: CoroutineContext) = Looper.myLooper() != Looper.getMainLooper()

        override fun dispatch(context: CoroutineContext, block: Runnable) {
            handler.post(block)
        }

        override fun scheduleResumeAfterDelay(timeMillis: Long, continuation: CancellableContinuation<Unit>) {
            val resume = Runnable { with(continuation) { resumeUndispatched(Unit) } }
            handler.postDelayed(resume, timeMillis)
            continuation.invokeOnCancellation { handler.removeCallbacks(resume) }
        }
    }
}
