package app.image

/** The image loader the screens draw images with. */
object ImageLoaderLocals {
    @JvmField
    val LocalImageLoader = u0.k2_2 { null }
}
