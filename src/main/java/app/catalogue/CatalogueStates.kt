package app.catalogue

import app.browse.Selectable

// Search's states under the names ComposeLambda's kind 23 (its failure) reads.

typealias CatalogueState = Selectable
typealias CatalogueViewModel = app.browse.SearchViewModel

/** A search that failed with [error]. */
class CatalogueFailure(val error: Throwable) : Selectable

/** A title's logo, by its URL (HeroLogo draws the item's own). */
typealias LogoSource = String
