// Stands for the layout node's constructor (ComposeUiNode.Constructor) under the name app.node.NodeFactory.
package app.node;

@SuppressWarnings("rawtypes")
public interface NodeFactory extends kotlin.jvm.functions.Function0 {
}
