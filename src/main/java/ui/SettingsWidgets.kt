package ui

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.semantics.Role
import widgets.focusClickable

// The click modifier app/settings/SettingsScreens.kt names: widgets.focusClickable.

@Composable
fun Modifier.focusableClick(label: String? = null, role: Role? = null, onClick: () -> Unit): Modifier = focusClickable(label, role, onClick = onClick)
