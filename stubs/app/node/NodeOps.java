// Stands for androidx.compose.ui.node.ComposeUiNode.Companion under the name app.node.NodeOps; the values
// are ui.node.NodeOps'.
package app.node;

public class NodeOps extends ui.node.NodeOps {
}
