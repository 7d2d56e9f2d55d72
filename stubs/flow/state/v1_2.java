// Stands for androidx.compose.runtime.RememberObserver under its R8 name: i is onRemembered, c
// onForgotten and h onAbandoned; the served runtime calls them by their own names.
package flow.state;

import androidx.compose.runtime.RememberObserver;

public interface v1_2 extends RememberObserver {
    void c();

    void h();

    void i();

    @Override
    default void onRemembered() {
        i();
    }

    @Override
    default void onForgotten() {
        c();
    }

    @Override
    default void onAbandoned() {
        h();
    }
}
