/*
 * Supplies composable content for a cursor handle and for an error-details line. The error line
 * builds a list of text parts in order: the failure, the error text, an optional request id, the
 * app version and a UTC timestamp. It then puts separators between the parts and renders them as
 * one dimmed 12sp monospace line.
 */
package diagnostics

import android.support.v4.media.session.c0
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.requiredSizeIn
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.unit.DpSize
import androidx.compose.ui.unit.isSpecified
import androidx.compose.ui.unit.sp
import app.browse.BrowseFailure
import app.browse.LocalizedText
import app.browse.PartsState
import app.browse.RawText
import app.browse.TextPart
import theme.LocalPalette
import tv.dorvonor.core.net.ApiError
import tv.dorvonor.mobile.R
import widgets.AppText as Text
import java.text.DateFormat
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import java.util.TimeZone

/** Cursor handle, laid out at least at the minimum touch target size when one is given. */
internal fun cursorHandleContent(minTouchTargetSize: DpSize, modifier: Modifier): @Composable () -> Unit = {
  if (minTouchTargetSize.isSpecified) {
    // requiredSizeIn enforces the minimum even when the parent's constraints are smaller. The
    // handle sits at the top centre of the larger box.
    Box(
      modifier.requiredSizeIn(minWidth = minTouchTargetSize.width, minHeight = minTouchTargetSize.height),
      contentAlignment = Alignment.TopCenter,
    ) {
      DefaultCursorHandle()
    }
  } else {
    // With no target size, the modifier goes straight onto the handle instead of a wrapping box.
    DefaultCursorHandle(modifier)
  }
}

/** One line of failure details: what failed, the cause, the app version and the time in UTC, joined by " · ". */
internal fun errorDetailsContent(error: BrowseFailure, time: Long): @Composable () -> Unit = {
  val ctx = LocalContext.current
  val appVer = runCatching {
    // If the lookup throws or versionName is null, the value falls back to "unknown".
    @Suppress("DEPRECATION") ctx.packageManager.getPackageInfo(ctx.packageName, 0).versionName
  }.getOrNull() ?: "unknown"
  val caused = error.cause
  val meta = ArrayList<TextPart>()
  if (caused is ApiError) {
    // This stays null unless the body's "message" field is a string.
    val message = caused.body?.opt("message") as? String
    // Status 0 with code "network" gives "no answer (NetworkError)". Status 503 with code "busy"
    // and message "down" gives "HTTP 503 busy: down". Status 200 with code "parse" gives "bad
    // answer parse (HTTP 200)".
    meta.add(
      if (caused.status == 0 && (caused.code == "network" || caused.code == "timeout")) {
        PartsState(listOf(
          LocalizedText(R.string.e_err_no_answer, emptyList()),
          RawText(" (" + (if (caused.code == "timeout") "TimeoutError" else "NetworkError") + ")"),
        ))
      } else if (caused.status != 0 && caused.status != 200) {
        RawText("HTTP ${caused.status} ${caused.code}" + (if (message != null) ": $message" else ""))
      } else {
        PartsState(listOf(
          LocalizedText(R.string.e_err_bad_answer, emptyList()),
          RawText(" ${caused.code}" + (if (caused.status != 0) " (HTTP ${caused.status})" else "")),
        ))
      }
    )
    meta.add(RawText(error.text))
    // server-issued request id, when the response carries one
    val requestId = caused.body?.opt("requestId") as? String
    // The request-id part is added only when the body's "requestId" is a string.
    if (requestId != null) {
      meta.add(PartsState(listOf(
        LocalizedText(R.string.e_err_request, emptyList()),
        RawText(" $requestId"),
      )))
    }
  } else {
    // Any other cause shows its class name and at most 200 characters of its message.
    meta.add(RawText(caused::class.java.simpleName + (caused.message?.let { ": " + it.take(200) } ?: "")))
    // The error text comes second here too, so the part order matches the API-error branch.
    meta.add(RawText(error.text))
  }
  meta.add(RawText("app $appVer"))
  val format: DateFormat = SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.ROOT)
  format.timeZone = TimeZone.getTimeZone("UTC")
  meta.add(RawText(format.format(Date(time)) + " UTC"))

  val joined = ArrayList<TextPart>()
  meta.forEachIndexed { index, part ->
    joined.addAll(if (index == 0) listOf(part) else listOf(RawText(" \u00b7 "), part))
  }
  Text(
    c0(PartsState(joined)),
    style = TextStyle(
      fontSize = 12.sp,
      lineHeight = 16.8.sp,
      color = LocalPalette.current.text.copy(alpha = 0.72f),
      fontFamily = FontFamily.Monospace,
    ),
  )
}
