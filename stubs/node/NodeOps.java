// Stands for androidx.compose.ui.node.ComposeUiNode.Companion under the name node.NodeOps; the values
// are ui.node.NodeOps'.
package node;

public class NodeOps extends ui.node.NodeOps {
}
