package actions

/** The detail's share button: TaskLambda's kind 22 (the title's link through the chooser), built with its sheet constructor. */
typealias ShareTitleAction = app.ui.TaskLambda
