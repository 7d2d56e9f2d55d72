package app.browse

/** Navigation result that redirects to [url]. */
data class Redirecting(val url: String) : NavigationResult
