package tv.dorvonor.core.call

/** Where this device is in the call. */
enum class CallPhase { IDLE, JOINING, IN }

/** One notice for the call UI. */
enum class CallNotice { MIC_DENIED, NO_MIC, CAMERA_DENIED, NO_CAMERA, DEGRADED }

/** The state of one peer link. */
enum class SessionPhase { CONNECTING, CONNECTED, INTERRUPTED, FAILED, CLOSED }

/** What a member's tile shows. */
enum class TileStatus { SELF, CONNECTING, CONNECTED, INTERRUPTED, FAILED, OFFLINE }
