package app.browse

/** The avatar colours the editor offers: [Palette]'s hexes, each with its label. */
object ProfileSwatches {
    val colourHexes: List<String> = Palette.colourHexes as List<String>
    val labelResources: Map<String, Int> = Palette.colours as Map<String, Int>
}
