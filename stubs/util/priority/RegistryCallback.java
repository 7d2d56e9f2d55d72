// Stands for the back callback androidx.activity's ComponentActivity registers for its
// FragmentManager-style owners; it does nothing of its own.
package util.priority;

public final class RegistryCallback extends EnabledCallback {
}
