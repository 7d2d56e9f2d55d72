package app.ui.detail

import android.content.ActivityNotFoundException
import android.content.Context
import android.content.Intent
import android.net.Uri
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.sp
import app.browse.ScoreState
import app.entry.StyledText
import app.gate.ResultHandler
import app.ui.LocalAppColors
import theme.textStyle
import tv.dorvonor.mobile.R
import routes.PersonRoute
import tv.dorvonor.core.net.Person
import tv.dorvonor.core.net.Trailer

// NavigationAction's kind 7 (a trailer) and its last case (a person), and the trailer card's pieces.

fun playTrailer(context: Context, trailer: Trailer) {
                val key = trailer.key
                // The trailer key is appended to a YouTube watch address and opened with a view
                // intent.
                val uri = Uri.parse("https://www.youtube.com/watch?v=$key")
                val intent = Intent("android.intent.action.VIEW", uri).addFlags(268435456)
                // When no app handles the intent or the launch is refused, the click does nothing.
                try {
                    context.startActivity(intent)
                } catch (e: ActivityNotFoundException) {}
                catch (e: SecurityException) {}
}

fun ResultHandler.openPerson(person: Person) {
                // NavigationAction's other kinds treat the payload as a person and open that
                // person's route.
                navigator.open(PersonRoute(person.id, person.name))
}

val TrailerTitleColor = Color(0xFFE6E7EB)

/** A trailer's still: the server serves no images, so a plain 16:9 shape. */
@Composable
fun TrailerThumbnail(key: String) {
    Box(Modifier.fillMaxWidth().aspectRatio(16f / 9f).clip(RoundedCornerShape(10.dp)).background(Color(0xFF3A2F4F)))
}

/** The title's critics' score (SnapshotEffectLambda's last kind is its restart). */
@Composable
fun ScoreSection(score: ScoreState) {
    StyledText(stringResource(R.string.dorvonor_ui_detail_critics, score.score), textStyle(14.sp, FontWeight.SemiBold, LocalAppColors.current.text))
}
