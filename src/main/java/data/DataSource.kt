package data

/** A source of the app's data: the catalogue's service slot. */
interface DataSource
