// Stands for a small androidx.activity interface that ComponentActivity's helpers implement
// (backpress.ComponentRef); nothing calls a member of it.
package app.handle;

public interface Handle {
}
