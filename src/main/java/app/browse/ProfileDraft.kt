package app.browse

/** The profile editor's form: the name, avatar, avatar colour and home region a save sends. */
data class ProfileDraft(val name: String, val avatarId: String?, val avatarColor: String?, val homeRegion: String?)
