package ui

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.semantics.Role
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.style.TextAlign
import widgets.focusClickable

// The widgets app/settings/SettingsScreens.kt names: the same as widgets.AppText and widgets.focusClickable.

@Composable
fun AppText(text: String, style: TextStyle, modifier: Modifier = Modifier, maxLines: Int = Int.MAX_VALUE, textAlign: TextAlign? = null) =
    widgets.AppText(text, style, modifier, maxLines, textAlign)

@Composable
fun Modifier.focusableClick(label: String? = null, role: Role? = null, onClick: () -> Unit): Modifier = focusClickable(label, role, onClick = onClick)
