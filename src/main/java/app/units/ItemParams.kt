package app.units

/** A grid cell's [width], in dp. */
class ItemParams(val width: Float)
