// Stands for foundation's Android edge-effect overscroll under its R8 name; desktop Compose has no
// EdgeEffect, so this is plain: it keeps its context, density, glow colour and padding.
package v

import android.content.Context

class j_2(@JvmField val context: Context, @JvmField val density: androidx.compose.ui.unit.Density, @JvmField val glowColor: Long, @JvmField val padding: androidx.compose.foundation.layout.PaddingValues)
