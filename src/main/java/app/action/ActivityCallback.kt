package app.action

import android.app.Activity

/** Back with nothing left to go back to in the app: the task goes to the background. */
class ActivityCallback(private val kind: Int, private val activity: Activity) : j9.a_2 {
    override fun invoke(): Any? = activity.moveTaskToBack(true)
}
