/*
 * Holds the arguments of one composable call so that it can be replayed. Kinds 0 and 1 both call
 * PlayerControls.drawSoundToggle with the stored controller, scale and modifier. Kind 2 is set by
 * the string constructor and calls PersonScreenKt.showPhoto with the tag and label. The fields
 * first and second are typed Object, and each branch casts them back according to kind.
 */
package app.player;

import app.ui.lists.PersonScreenKt;

import flow.state.e0_2;

public final class ControlsLambda implements j9.e_2 {

  public final int kind;
  public final Object first;
  public final float scale;
  public final Object second;
  public final int flags;

  public ControlsLambda(VideoController control, float scale, k1.o_2 modifier, int flags, int kind) {
    this.kind = kind;
    first = control;
    this.scale = scale;
    second = modifier;
    this.flags = flags;
  }

  public ControlsLambda(String tag, String label, float scale, int flags) {
    kind = 2;
    first = tag;
    second = label;
    this.scale = scale;
    this.flags = flags;
  }

  /**
   * Each branch sets bit 1 in flags before passing it to u0.p_2.D, so 0x492 becomes 0x493. A
   * marker that is not an Integer makes the cast throw. The result is always u8.p_2.a.
   */
  @Override public final Object e(Object composer, Object marker) {
    switch (kind) {
      case 0: {
        VideoController control = (VideoController) first;
        k1.o_2 modifier = (k1.o_2) second;
        e0_2 composer1 = (e0_2) composer;
        ((Integer) marker).getClass();
        int changed = u0.p_2.D(flags | 1);
        PlayerControls.drawSoundToggle(control, scale, modifier, composer1, changed);
        break;
      }
      case 1: {
        VideoController control = (VideoController) first;
        k1.o_2 modifier = (k1.o_2) second;
        e0_2 composer1 = (e0_2) composer;
        ((Integer) marker).getClass();
        int changed = u0.p_2.D(flags | 1);
        PlayerControls.drawSoundToggle(control, scale, modifier, composer1, changed);
        break;
      }
      default: {
        String tag = (String) first;
        String label = (String) second;
        e0_2 composer2 = (e0_2) composer;
        ((Integer) marker).intValue();
        int changed2 = u0.p_2.D(flags | 1);
        PersonScreenKt.showPhoto(tag, label, scale, composer2, changed2);
        break;
      }
    }
    return u8.p_2.a;
  }
}
