package constants

/** A home row's full list ("see all"): row [rowId]. */
data class RowListRoute(val rowId: String) : Route
