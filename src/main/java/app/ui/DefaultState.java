/*
 * Holds one shared static value built by u0.p_2.u from null.
 */
package app.ui;

public abstract class DefaultState {
    public static final u0.d1_2 defaultState = u0.p_2.u(null);
}
