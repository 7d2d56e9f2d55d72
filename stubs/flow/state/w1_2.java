// Stands for the runtime's RememberObserverHolder under its R8 name: the slot table's wrapper of a
// remembered observer, a() the observer.
package flow.state;

public interface w1_2 {
    v1_2 a();
}
