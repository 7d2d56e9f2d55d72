// Stands for androidx.compose.ui.node.ComposeUiNode.Companion under the name app.node.NodeSetters; the values
// are ui.node.NodeOps'.
package app.node;

public class NodeSetters extends ui.node.NodeOps {
}
