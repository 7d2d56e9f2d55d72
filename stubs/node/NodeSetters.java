// Stands for androidx.compose.ui.node.ComposeUiNode.Companion under the name node.NodeSetters; the values
// are ui.node.NodeOps'.
package node;

public class NodeSetters extends ui.node.NodeOps {
}
