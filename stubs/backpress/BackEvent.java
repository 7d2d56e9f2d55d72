// Stands for androidx.activity.BackEventCompat, a back gesture's progress; the callbacks that take
// it (backpress.BackCallbackRegistry) ignore it.
package backpress;

public final class BackEvent {
}
