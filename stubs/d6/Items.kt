// Plain stand-ins for a media3 configuration (b, its flags) and item (g, its MIME type) under
// their R8 names, as CallbackDispatcher's kind 5 filters items; which classes is not settled.
package d6

class r_2(@JvmField val b: Int)
class y(@JvmField val g: String?)
