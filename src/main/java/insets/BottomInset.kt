package insets

import androidx.compose.runtime.Composable
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp

/** The space a scrolling screen leaves at its bottom, clear of the window's edge. */
@Composable
fun bottomInset(): Dp = 24.dp
