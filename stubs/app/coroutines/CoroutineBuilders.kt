// Stands for kotlinx.coroutines' launch under the names the room's launch (app.ui.LaunchAction) and
// the feed's thunks (app.feed.SwitchThunk) call it by.
package app.coroutines

typealias CoroutineBuilders = async.CoroutineBuilders
typealias Launcher = async.CoroutineBuilders
