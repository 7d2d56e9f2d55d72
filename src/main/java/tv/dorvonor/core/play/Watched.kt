package tv.dorvonor.core.play

/** The player host, under the name the animation group's kind 5 removes a watcher by. */
typealias Watched = PlayerHost
