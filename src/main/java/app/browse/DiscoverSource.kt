package app.browse

/** What a home's holder (app.feed.HomeRepoHolder) takes its preferences from: browse.PreferenceModel. */
interface DiscoverSource
