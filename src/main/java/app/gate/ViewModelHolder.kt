package app.gate

import android.content.Intent

/** Takes the intents the activity is opened with; a link waits in [pendingText] until the gate takes it. */
class ViewModelHolder {
    @JvmField
    val pendingText: u0.d1_2 = u0.p_2.u(null)

    fun handleIntent(intent: Intent?) {
        intent?.dataString?.let { pendingText.value = it }
    }
}
