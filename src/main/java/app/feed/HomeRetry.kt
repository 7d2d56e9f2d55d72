package app.feed

import app.browse.CatalogViewModel
import app.browse.DiscoverLoaded
import app.coroutines.Launcher
import app.player.SuspendTask

// SwitchThunk's kind 6, moved out of the group, which hands it on to retryHome;
// the line read MediaViewModel, whose state is no home state: the home's model is CatalogViewModel.
/** Loads the home again: loading first, then SuspendTask's kind 12 (CatalogViewModel.load) in the model's scope. */
fun retryHome(model: CatalogViewModel) = model.run {
    // The state is set before the task is launched, so observers see DiscoverLoaded before
    // the task can change it.
    state.value = DiscoverLoaded
    Launcher.launch(scope, null, SuspendTask(this, null, 12), 3)
    Unit
}
