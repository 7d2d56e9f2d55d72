package d5

/** A scope's kept store, as ActionHandler2's case 12 reads it from the app's services (the billing scope, ScopeRef). */
interface v0_2 {
    val store: app.store.Store
}
