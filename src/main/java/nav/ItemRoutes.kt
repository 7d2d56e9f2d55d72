package nav

/** A title, opened to show it: the title detail's route. */
typealias NavigateItem = constants.TitleRoute
