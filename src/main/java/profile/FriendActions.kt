package profile

/** The friends model, whose request TaskLambda's kind 17 sends. */
typealias FriendActions = app.browse.FriendsViewModel

/** The settings' model, which saves the player options TaskLambda's kind 18 changes. */
typealias PlayerOptionsModel = app.browse.SettingsState
