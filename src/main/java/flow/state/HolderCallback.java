/*
 * Forwards two of its three callback events to the owner's w() method and ignores the third.
 */
package flow.state;

import flow.state.d0_2;
import flow.state.v1_2;

public final class HolderCallback
implements v1_2 {
    public final d0_2 owner;

    public HolderCallback(d0_2 holder2) {
        this.owner = holder2;
    }

    @Override
    public void c() {
        this.owner.w();
    }

    @Override
    public void h() {
        this.owner.w();
    }

    /**
     * Does nothing; only c and h reach the owner.
     */
    @Override
    public void i() {
    }
}
