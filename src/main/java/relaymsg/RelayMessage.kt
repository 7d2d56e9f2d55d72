package relaymsg

/** A message a [relay.RelayClient] delivers. */
class RelayMessage
