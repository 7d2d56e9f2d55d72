package app.player;

import r1.q0_2;
import r1.u_2;

import x1.g0_2;

/**
 * The hero trailer's 24 by 24 sound icons (ScreenFactory's kinds 7 and 8 build them for
 * PlayerControls' lazies), one white path each.
 */
public abstract class SoundIcons {
  public static final x1.f_2 soundIcon(String pathData) {
    x1.e_2 soundIcon = new x1.e_2("Sound", 24.0f, 24.0f, 24.0f, 24.0f, 0L, 0, false,
        224);
    x1.e_2.b(soundIcon, g0_2.a(pathData), 0, new q0_2(u_2.c), null,
        0.0f, 16374);
    return soundIcon.c();
  }
}
