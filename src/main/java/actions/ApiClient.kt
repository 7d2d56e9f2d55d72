package actions

/** The account services under the name TaskLambda's loader (kind 21) gives them. */
typealias ApiClient = app.data.ServiceCall

/** The player launcher under the name TaskLambda's episode play (its last kind) gives it. */
typealias PlayerLaunch = app.dorvonor.actions.PlayerLauncher

/** The room screen's controller under the name TaskLambda's share and open (kinds 0 and 7) give it. */
typealias RoomActions = app.dorvonor.actions.ChatVisibilityController
