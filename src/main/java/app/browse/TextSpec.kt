package app.browse

/**
 * A text the screens resolve when they draw it (android.support.v4.media.session.c0): literal
 * ([RawText]), a string resource with its arguments ([WordsSpec], also [LocalizedText]), a plural
 * ([PluralText]) or parts joined ([PartsState]). [TextPart], [PandaDoc] and [CatalogueState] are
 * the names the failure details give it.
 */
interface TextSpec

typealias TextPart = TextSpec
typealias PandaDoc = TextSpec
typealias CatalogueState = TextSpec
typealias LocalizedText = WordsSpec

/** A failed browse request: its cause and the text the screen shows for it. */
class BrowseFailure(val cause: Throwable, val text: String) {
    /** The cause, as the compiled failure text reads it. */
    val reason: Throwable get() = cause
}
