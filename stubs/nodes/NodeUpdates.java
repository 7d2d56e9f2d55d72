// Stands for androidx.compose.ui.node.ComposeUiNode.Companion under the name nodes.NodeUpdates; the values
// are ui.node.NodeOps'.
package nodes;

public class NodeUpdates extends ui.node.NodeOps {
}
