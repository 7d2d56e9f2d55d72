package app.browse

/** Discover's paged grid under the name its column reads it by (isLoading, items). */
typealias ResultsState = DiscoverPager
