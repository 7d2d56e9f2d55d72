/*
 * A no-argument action that returns owner.m() for any kind other than 0. The kind comes from the
 * constructor, and the constructor taking a marker sets it to 0.
 */
package flow.state;

import flow.state.e0_2;
import flow.state.p0_2;

public final class StateRecordAction
implements j9.a_2 {
    public final int kind;
   public final e0_2 owner;

    public StateRecordAction(e0_2 composer, p0_2 marker) {
       this.kind = 0;
       this.owner = composer;
    }

    public StateRecordAction(int n, e0_2 composer) {
        this.kind = n;
        this.owner = composer;
    }

    @Override
    public final Object invoke() {
      Object object;
      switch (this.kind) {
          case 0:
              throw null;
          default: {
              object = this.owner.m();
              return object;
          }
          case 1: {
              object = this.owner.m();
              return object;
          }

      }
    }
}
