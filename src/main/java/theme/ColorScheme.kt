package theme

/** A menu's colours as packed longs: its surface ([background]) and its text ([content]). */
class ColorScheme(@JvmField val background: Long, @JvmField val content: Long)
