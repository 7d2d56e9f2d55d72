// Stands for Compose ui's Modifier.Node under a descriptive name, with the members the focus pass
// (PlayerActionRef's kind 27) reads: its kind set, the kinds of the nodes after it, its parent in
// the chain and whether it is attached.
package app.node

open class UiNode(val kinds: Int, val childKinds: Int, val parent: UiNode?) {
    var attached = false
}
