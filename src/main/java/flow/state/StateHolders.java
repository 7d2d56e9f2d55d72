/*
 * Exposes one shared default instance, created once when the class loads.
 */
package flow.state;

import flow.state.s_2;

public abstract class StateHolders {

    public static final s_2 DEFAULT = new s_2(new m7.d_2(22));
}
