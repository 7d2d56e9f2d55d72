// Stands for Compose Android's typeface span (kind 1), plain: a span carrying its typeface.
package app.span

class FontSpan(val kind: Int, val typeface: android.graphics.Typeface)
