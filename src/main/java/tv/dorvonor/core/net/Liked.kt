package tv.dorvonor.core.net

/** A title's like as the lists answer it: whether it is liked, with the lists' revision. */
typealias Liked = ListEntry
