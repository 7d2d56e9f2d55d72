package app.memory

/** The billing scope's kept state under the name SyncController gives it. */
typealias MemoryStore = app.store.Store
