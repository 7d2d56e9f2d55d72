/*
 * Replays PlayerControls.drawTrailer with the stored controller, modifier and flags. Both kinds
 * take the same path and OR 1 into the flags before u0.p_2.D, so 0x30 becomes 0x31. A marker that
 * is not an Integer makes the cast throw.
 */
package app.player;

import flow.state.e0_2;

public final class SoundToggleLambda implements j9.e_2 {

  public final int kind;
  public final VideoController control;
  public final k1.o_2 modifiers;
  public final int flags;

  public SoundToggleLambda(VideoController control, k1.o_2 modifiers, int flags, int kind) {
    this.kind = kind;
    this.control = control;
    this.modifiers = modifiers;
    this.flags = flags;
  }

  @Override public final Object e(Object composer, Object marker) {
    int kind = this.kind;

    e0_2 composer1 = (e0_2) composer;
    ((Integer) marker).getClass();

    switch (kind) {
      case 0: {
        int changed = u0.p_2.D(flags | 1);
        PlayerControls.drawTrailer(control, modifiers, composer1, changed);
        break;
      }
      default: {
        int changed2 = u0.p_2.D(flags | 1);
        PlayerControls.drawTrailer(control, modifiers, composer1, changed2);
        break;
      }
    }
    return u8.p_2.a;
  }
}
