package model

import app.browse.SavedItem
import app.gate.ResultHandler
import nav.Models

// The library's and the Me screen's models under the names SocialScreens.kt reads.

typealias LibraryEntry = SavedItem
typealias LibraryLabels = app.browse.FilterLabels
typealias RailState = app.browse.RailLoad

/** The library as shown: its titles after the filters and the sort; [Loading] before they come. */
open class LibraryState(val entries: List<SavedItem>) : app.browse.LoadState {
    object Loading : LibraryState(emptyList())
}

fun elapsedBetween(from: Long, to: Long): Long = to - from

/** What asks a session's screens to load again: each tick of its ticks. */
typealias Refresher = app.browse.ImageCacheRegistry

fun refresherFor(app: ResultHandler): Refresher = Models.of(app).get(-1) { Refresher() }
