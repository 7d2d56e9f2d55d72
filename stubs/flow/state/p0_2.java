// Stands for androidx.compose.runtime.MovableContentStateReference under its R8 name, as
// StateRecordAction's kind 0 (the moved content's lambda, run again over the reference) captures it;
// the app makes none, so R8 left that kind `throw null` and the reference unread.
package flow.state;

public final class p0_2 {
}
