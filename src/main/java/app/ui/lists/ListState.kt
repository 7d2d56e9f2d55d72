package app.ui.lists

/** A list's first focus: [focusRequested] once CoroutineTask2's kind 7 has asked for it. */
class ListState {
    var focusRequested = false
}
