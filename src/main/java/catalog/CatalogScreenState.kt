package catalog

import app.browse.CatalogViewModel

/** The home screen's state as ActionHandler2's case 14 makes it: its catalogue [model], loading. */
class CatalogScreenState(val model: CatalogViewModel)
