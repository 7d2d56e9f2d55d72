// Stands for an entry of a Compose registry keyed by [key] (app.ui.SwitchFunction kind 14 describes it).
package registry

interface Entry {
    val key: Any?
}
