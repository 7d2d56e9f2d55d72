package app.browse

/** The saved list before any load, as FieldComparator reads it: empty. */
object SavedListDefaults {
    @JvmField
    val items: List<SavedItem> = emptyList()
}
