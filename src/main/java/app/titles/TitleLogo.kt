package app.titles

import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.em
import androidx.compose.ui.unit.sp
import app.catalogue.LogoSource
import app.entry.draw
import tv.dorvonor.core.net.Title

/** A title's logo, or its name where there is none: the hero's [app.feed2.HeroLogo] for the title's item with [logo]. */
fun TitleLogo(logo: LogoSource?, title: Title, composer: u0.e0_2, changed: Int) =
    draw(composer) { app.feed2.HeroLogo(title.item.copy(logo = logo ?: title.item.logo), 0.7f, 96.dp, 28.sp, 1.15.em) }
