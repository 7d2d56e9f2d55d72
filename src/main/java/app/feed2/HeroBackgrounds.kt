@file:JvmName("HeroBackgrounds")

package app.feed2

import androidx.compose.runtime.currentComposer
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.entry.draw

/** `HeroBackdrop` in compiled form, as app/ui/lists' `ListItemContent` kind 2 calls it: [height] in dp, [content] a compiled box-scope lambda; bit 2 of [mask] leaves [modifier] at its default. */
fun HeroBackground(url: String?, height: Float, modifier: Modifier?, content: j9.f_2, composer: flow.state.e0_2, changed: Int, mask: Int) =
    draw(composer as u0.e0_2) {
        HeroBackdrop(url, height.dp, modifier ?: Modifier) { content.a(this, u0.e0_2.of(currentComposer), 0) }
    }
