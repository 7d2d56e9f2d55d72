package android.support.v4.media.session

import android.content.Context
import android.content.Intent
import android.net.Uri
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.widthIn
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.verticalScroll
import androidx.compose.runtime.Composable
import androidx.activity.compose.LocalActivity
import androidx.compose.runtime.Composer
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.semantics.heading
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextDecoration
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.em
import androidx.compose.ui.unit.sp
import app.entry.EntryError
import app.entry.EntryField
import app.entry.draw
import app.gate.AnimatedBackground
import app.gate.LottieCompositionLocal
import app.gate.StartupHost
import app.ui.BodyText
import app.ui.LocalAppColors
import app.ui.appTextStyle
import tv.dorvonor.mobile.R

/**
 * An R8-merged static holder that keeps the app's entry card: [a] is the frame of the sign-in,
 * sign-up, e-mail and new-device cards, [h] its text field, [f] its error line, [k] its paragraph and [i] its footer,
 * whose links [j] opens.
 */
object b_2 {
    /** A foundation gesture node's suspend work, which R8 made a static here. */
    @JvmStatic
    fun x(node: v.h0_2, arg: Any?, cont: kotlin.coroutines.Continuation<Any?>): Any? = node.run(arg, cont)

    /** The place of [progress]'s episode in [episodes], or -1. */
    @JvmStatic
    fun Z(episodes: List<tv.dorvonor.core.net.Episode>, progress: tv.dorvonor.core.net.Progress): Int =
        episodes.indexOfFirst { it.season == progress.season && it.episode == progress.episode }

    /** The app's title over the card, then the card with its title, instruction and [content]. */
    @Composable
    @JvmStatic
    fun a(title: String, subtitle: String, cardTitle: String, cardInstruction: String, content: @Composable () -> Unit) {
        val colors = LocalAppColors.current
        Column(
            Modifier.fillMaxSize().background(colors.background).verticalScroll(rememberScrollState()).padding(24.dp),
            horizontalAlignment = Alignment.CenterHorizontally,
        ) {
            titleLines(title, subtitle)
            Column(
                Modifier.widthIn(max = 440.dp).fillMaxWidth().background(colors.surface, RoundedCornerShape(16.dp)).padding(20.dp),
                verticalArrangement = Arrangement.spacedBy(12.dp),
            ) {
                BodyText(cardTitle, appTextStyle(22.sp, colors.text, 1.3.em).copy(fontWeight = FontWeight.SemiBold), Modifier.semantics { heading() })
                BodyText(cardInstruction, appTextStyle(15.sp, Color(0xFFA6A6A8), 1.45.em))
                content()
            }
        }
    }

    /** The app's title and its subtitle, centred. */
    @Composable
    private fun titleLines(title: String, subtitle: String) {
        BodyText(title, appTextStyle(32.sp, LocalAppColors.current.text, 1.2.em).copy(fontWeight = FontWeight.Bold), Modifier.semantics { heading() }, TextAlign.Center)
        Spacer(Modifier.height(6.dp))
        BodyText(subtitle, appTextStyle(16.sp, Color(0xFFA6A6A8), 1.45.em), textAlign = TextAlign.Center)
        Spacer(Modifier.height(24.dp))
    }

    /** The app's title and subtitle over [content], in compiled form. */
    @JvmStatic
    fun d(title: String, subtitle: String, content: e1.g_2, composer: Composer, changed: Int) = draw(u0.e0_2.of(composer)) {
        val colors = LocalAppColors.current
        Column(Modifier.fillMaxSize().background(colors.background).padding(24.dp), horizontalAlignment = Alignment.CenterHorizontally) {
            titleLines(title, subtitle)
            content.invoke(androidx.compose.runtime.currentComposer, 0)
        }
    }

    /** The card's text field (EntryField). */
    @JvmStatic
    @Suppress("UNCHECKED_CAST")
    fun h(
        label: String, value: String, onChange: (Any?) -> Any?, placeholder: String, modifier: Modifier?, password: Boolean, keyboardType: Int,
        imeAction: Int, onIme: (() -> Unit)?, maxLength: Int, enabled: Boolean, composer: Composer, changed: Int, mask: Int,
    ) = EntryField(label, value, onChange as (String) -> Unit, placeholder, modifier, password, keyboardType, imeAction, onIme, maxLength, enabled, u0.e0_2.of(composer), changed, mask)

    /** The card's paragraph (EntryBody). */
    @JvmStatic
    fun k(text: String, secondary: Boolean, color: r1.u_2?, composer: Composer, changed: Int, mask: Int) = app.entry.EntryBody(text, secondary, color, u0.e0_2.of(composer), changed, mask)

    /** The card's error line (EntryError). */
    @JvmStatic
    fun f(text: String?, composer: Composer, changed: Int) = EntryError(text, u0.e0_2.of(composer), changed)

    /** The card's footer: the service's terms and privacy pages. */
    @JvmStatic
    fun i(changed: Int, composer: Composer) = draw(u0.e0_2.of(composer)) {
        val context = LocalContext.current
        Row(Modifier.fillMaxWidth().padding(top = 4.dp), horizontalArrangement = Arrangement.spacedBy(16.dp, Alignment.CenterHorizontally)) {
            for ((label, page) in listOf(R.string.d_set_terms to "terms", R.string.d_set_privacy to "privacy")) {
                BodyText(
                    stringResource(label),
                    appTextStyle(13.sp, Color(0xFFA6A6A8)).copy(textDecoration = TextDecoration.Underline),
                    Modifier.heightIn(min = 48.dp).clickable { j(context, page) }.padding(vertical = 14.dp),
                )
            }
        }
    }

    /** Opens one of the service's pages ("terms", "privacy") in the browser; a failure does nothing. */
    @JvmStatic
    fun j(context: Context, page: String) {
        runCatching { context.startActivity(Intent(Intent.ACTION_VIEW, Uri.parse("https://www.streaming.example/$page/"))) }
    }

    /** Opens [url] (a mailto: or web address) in the app that takes it; a failure does nothing. */
    @JvmStatic
    fun Q(context: Context, url: String) = app.settings.openUrl(context, url)

    /** Whether [items] mix movies and series (the grid then tags the series). */
    @JvmStatic
    fun P(items: List<tv.dorvonor.core.net.Item>) = app.feed2.hasMixedTypes(items)

    /**
     * The startup animation (ContentComposable restarts it, with AnimatedBackground): one of the
     * three, picked once, hosted by the activity, until it hands over through [onDone].
     */
    @Composable
    @JvmStatic
    fun b(onDone: () -> Any?) {
        // One of the three, picked once: LazyDefaultProvider's kind 1 (0 to 2).
        val index = remember { app.defaults.LazyDefaultProvider(1).invoke() as Int }
        CompositionLocalProvider(LottieCompositionLocal provides LocalActivity.current as StartupHost) {
            AnimatedBackground(index) { onDone() }
        }
    }
}
