package app.browse

/** Which parts of a profile an edit changes: each is saved by its own call. */
data class ProfileDiff(val nameChanged: Boolean, val lookChanged: Boolean, val regionChanged: Boolean)

/** The editor's form as the save reads it. */
typealias ProfileEdit = ProfileDraft

/** The profile editor's model as its lambda groups name it. */
typealias ProfileEditorModel = ProfilePinViewModel

/** The PIN forms submitPin checks, as it names them. */
typealias UserEvent = Hideable
