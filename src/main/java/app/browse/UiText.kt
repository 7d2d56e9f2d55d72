package app.browse

/** A resource's words under the name the compiled device row builds them by. */
typealias UiText = WordsSpec
