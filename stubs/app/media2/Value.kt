// Stands for coil3's ImageSource.Metadata (Coil is not in the build): what an image source was read
// from (an asset, a resource, a descriptor, a buffer), for decoders that open it directly.
package app.media2

abstract class Value
