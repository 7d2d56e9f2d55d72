/*
 * Draws the two kinds of detail-row cards: a credit card with a circular avatar, a name and an
 * optional role, and a trailer card with a thumbnail and a title. Both wrap their Column in
 * clickableWithScale, and a tap builds a NavigationAction from a numeric code and the tapped item,
 * then invokes it. The two overloads are told apart only by their parameter lists.
 */
package app.ui.detail

import app.feed.NavigationAction
import android.content.Context
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.semantics.contentDescription
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.em
import androidx.compose.ui.unit.sp
import app.entry.StyledText
import app.entry.clickableWithScale
import app.gate.ResultHandler
import images.ImageKind
import images.RemoteImage
import app.ui.theme.AppColors
import app.ui.theme.ScreenSize
import app.ui.theme.SecondaryTextColor
import theme.textStyle
import kotlin.math.min
import r1.u_2
import tv.dorvonor.core.net.Person
import tv.dorvonor.core.net.Trailer
import tv.dorvonor.mobile.R
import z2.s_2

/**
 * The column is 12dp wider than the avatar, so a 64dp avatar gives a 76dp column. The name and the
 * role each wrap within that width to at most two lines.
 */
@Composable
fun LazyItemScope.RowItemContent(
    credit: Pair<Person, String>,
    avatarSize: Float,
    actions: ResultHandler,
    tint: AppColors,
) {
    // The credit pair destructures into the person and the role text.
    val (person, role) = credit
    Column(
        modifier = Modifier
            .width((12 + avatarSize).dp)
            .clickableWithScale(person.name, onClick = { NavigationAction(8, actions, person).invoke() }),
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        Box(
            modifier = Modifier
                .size(avatarSize.dp)
                .clip(CircleShape)
                .background(tint.surface)
                .border(1.dp, tint.outline, CircleShape),
            contentAlignment = Alignment.Center,
        ) {
            // Initials from the first two name parts; the photo, if any, is drawn over them
            val initials = person.name
                .split(" ")
                .mapNotNull { part -> part.firstOrNull()?.uppercaseChar()?.toString() }
                .take(2)
                .joinToString("")
            // Initials scale with the avatar: a 64dp avatar gives 19.2sp text. Doubled spaces make
            // empty parts, which mapNotNull drops, so "ana  de souza" becomes "AD". An empty name
            // gives an empty string.
            StyledText(initials, textStyle((avatarSize * 0.3f).sp, s_2.o, tint.onSurface))
            if (person.profile != null) {
                RemoteImage(
                    person.profile,
                    ImageKind.FACE,
                    Modifier.matchParentSize().clip(CircleShape),
                    placeholder = androidx.compose.ui.graphics.Color(u_2.f.toULong()),
                )
            }
        }
        Spacer(modifier = Modifier.height(7.dp))
        StyledText(
            person.name,
            textStyle(12.sp, color = tint.onSurface, lineHeight = 1.25.em),
            maxLines = 2,
            textAlign = TextAlign.Center,
        )
        // An empty role leaves out the second text line instead of drawing blank text.
        if (role.isNotEmpty()) {
            StyledText(
                role,
                textStyle(11.sp, color = SecondaryTextColor, lineHeight = 1.25.em),
                maxLines = 2,
                textAlign = TextAlign.Center,
            )
        }
    }
}

/**
 * The index picks the labels. Index 0 uses the unnumbered strings, and later trailers get a
 * 1-based number, so index 2 reads as number 3.
 */
@Composable
fun LazyItemScope.RowItemContent(
    index: Int,
    trailer: Trailer,
    screen: ScreenSize,
    contentPadding: Float,
    activity: Context,
) {
    val playLabel = if (index == 0) {
        stringResource(R.string.dorvonor_c_trailer_play)
    } else {
        stringResource(R.string.dorvonor_c_trailer_play_n, index + 1)
    }
    val title = if (index == 0) {
        stringResource(R.string.dorvonor_ui_detail_official_trailer)
    } else {
        stringResource(R.string.dorvonor_c_trailer_n, index + 1)
    }
    // With a 360dp screen and 16dp padding the width is min(216, 328), which is 216dp. With a
    // 240dp screen and 24dp padding it is 192dp. Merged semantics with the play label give
    // accessibility one node per card, and the test tag lets UI tests find it.
    Column(
        modifier = Modifier
            // Card width is capped at 216dp and never wider than the screen minus its side padding
            .width(min(216f, screen.widthDp - 2 * contentPadding).dp)
            .testTag("trailer")
            .semantics(mergeDescendants = true) { contentDescription = playLabel }
            .clickableWithScale(playLabel, scale = 0.98f, onClick = { NavigationAction(7, activity, trailer).invoke() }),
        verticalArrangement = Arrangement.spacedBy(6.dp),
    ) {
        // The thumbnail is looked up by the trailer key, the same value the row uses as its list
        // key.
        TrailerThumbnail(trailer.key)
        // The title drops to 12sp on compact screens and is cut to one line.
        StyledText(
            title,
            textStyle(
                if (screen.isCompact) 12.sp else 13.sp,
                color = TrailerTitleColor,
                lineHeight = 1.3.em,
            ),
            maxLines = 1,
        )
    }
}
