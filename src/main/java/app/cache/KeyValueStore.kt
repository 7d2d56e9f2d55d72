package app.cache

/** The billing scope's kept state under the name LadderViewModel gives it. */
typealias KeyValueStore = app.store.Store
