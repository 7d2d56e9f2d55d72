package app.home

/** A home row, as EntryScreens' home rail reads its title. */
typealias HomeRow = tv.dorvonor.core.net.Row

/** The home rail's layout, as EntryScreens' case 3 hands it to ContentRail. */
object HomeRailLayout
