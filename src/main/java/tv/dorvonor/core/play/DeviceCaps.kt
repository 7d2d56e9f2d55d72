package tv.dorvonor.core.play

/** The device's video decoders (a guess from MappingLambda's kind 14, the only reader): each by name. */
object DeviceCaps {
    class Decoder(val name: String)

    @JvmStatic fun decoderName(decoder: Decoder) = decoder.name
}
