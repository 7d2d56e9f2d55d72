package tv.dorvonor.core.call

/** A session description: its type and SDP text. */
class Sdp(val type: String, val sdp: String)
