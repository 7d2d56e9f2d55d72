package app.browse

/** A genre row as Discover's genre tiles name it: its [ChipItem] (name, row path). */
typealias BrowseRow = ChipItem
