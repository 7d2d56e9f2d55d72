// Stands for androidx.compose.ui.node.ComposeUiNode.Companion under the name app.node.NodeOps; the values
// are ui.node.NodeOps', the constructor as a NodeFactory.
package app.node;

public class NodeOps extends ui.node.NodeOps {
    public static final NodeFactory CONSTRUCTOR = () -> ui.node.NodeOps.create.invoke();
}
