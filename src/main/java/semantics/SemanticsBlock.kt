package semantics

/** The title detail's semantics block is app.ui.SemanticsSetter (its kind 7 gives the node the label as its description). */
typealias SemanticsBlock = app.ui.SemanticsSetter
