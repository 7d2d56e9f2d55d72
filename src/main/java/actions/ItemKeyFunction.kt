package actions

/** The key of a lazy list's item index, as the title row names it: ItemKeyLambda. */
typealias ItemKeyFunction = app.ui.ItemKeyLambda
