package app.model

/** What a title's lists session calls once a change is kept (the library's reload). */
typealias Value = () -> Unit
