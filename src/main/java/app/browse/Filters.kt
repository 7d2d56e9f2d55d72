package app.browse

data class Filters(
    val type: String,
    val genre: String,
    val year: String,
    val watched: String,
    val sort: String
) {
    /**
     * The when covers every LibrarySort value, so adding one requires a branch here.
     */
    fun select(field: LibrarySort): String =
        when (field) {
            LibrarySort.TYPE -> type
            LibrarySort.GENRE -> genre
            LibrarySort.YEAR -> year
            LibrarySort.WATCHED -> watched
            LibrarySort.SORT -> sort
        }

    /** The year filter, as the compiled library grid names it. */
    val category: String get() = year
}

/** The library's filters under the name the compiled grid casts them to. */
typealias FilterSelection = Filters
