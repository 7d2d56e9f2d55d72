// Stands for kotlinx.coroutines' launch under the name the room's launch (app.ui.LaunchAction) calls it by.
package app.coroutines

typealias CoroutineBuilders = async.CoroutineBuilders
