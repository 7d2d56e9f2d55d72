package state

/** The title detail's model under the name the detail's action row gives it: its feed is `mediaFeed`. */
typealias FeedStore = app.browse.MediaViewModel
