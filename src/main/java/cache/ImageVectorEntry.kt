/*
 * Holds a vector image together with its integer configuration flags.
 */
package cache

import vector.VectorImage

data class ImageVectorEntry(
    val imageVector: VectorImage,
    val configFlags: Int,
)
