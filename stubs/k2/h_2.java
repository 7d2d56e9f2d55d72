// Stands for androidx.compose.ui.node.ComposeUiNode under its R8 name: e is its Companion, whose
// node setters compiler output takes from k2.g_2.
package k2;

public interface h_2 {
    androidx.compose.ui.node.ComposeUiNode.Companion e = androidx.compose.ui.node.ComposeUiNode.Companion;
}
