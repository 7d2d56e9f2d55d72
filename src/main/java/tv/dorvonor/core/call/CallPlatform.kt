package tv.dorvonor.core.call

/** Opens the device's media stack for one call; null when it can't. */
interface CallPlatform {
    /** [post] runs a callback on the call's delivery context. */
    fun open(tv: Boolean, cfg: CallConfig, post: (() -> Unit) -> Unit): CallStack?
}

/** The media stack of one call: local capture, peer links and renderer binding. */
interface CallStack {
    val media: CallMedia
    /** Shows [handle]'s video on [sink]; a null handle detaches it. */
    fun bind(sink: Any, handle: MediaHandle?)
    fun peer(cfg: CallConfig, events: RtcEvents): RtcPeer
    fun release()
}

/** A stack that can choose the audio output. */
interface AudioRoute {
    fun route(speaker: Boolean)
}
