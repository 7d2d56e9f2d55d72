package detail

import app.store.Store

/** Readies a store's services ahead of the detail screen, on the store's dispatcher (data.StoreTask). */
class Prefetcher(val store: Store)
