// Stands for a labelled list entry of a Compose menu, starred when chosen (app.ui.SwitchFunction kind 0).
package catalog

class LabeledItem(@JvmField val label: String, @JvmField val starred: Boolean)
