/*
 * Stores the arguments of a VideoPlayer.Content call so that e can run it later. e casts the
 * composer, requires an Integer marker and returns u8.p_2.a.
 */
package app.player;

import flow.state.e0_2;

public final class PlayerControlsLambda implements j9.e_2 {

  public final VideoPlayer controller;
  public final PlayItem state;
  public final boolean visible;
  public final k1.o_2 modifier;
  public final j9.a_2 onVideoPlaying;
  public final j9.a_2 onVideoEnded;
  public final j9.a_2 onVideoError;

  public PlayerControlsLambda(VideoPlayer controller, PlayItem state, boolean visible, k1.o_2 modifier, j9.a_2 onVideoPlaying, j9.a_2 onVideoEnded, j9.a_2 onVideoError, int flags) {
    this.controller = controller;
    this.state = state;
    this.visible = visible;
    this.modifier = modifier;
    this.onVideoPlaying = onVideoPlaying;
    this.onVideoEnded = onVideoEnded;
    this.onVideoError = onVideoError;
  }

  @Override public final Object e(Object composer, Object marker) {
    e0_2 composer1 = (e0_2) composer;
    ((Integer) marker).getClass();

    // 385 is 384|1, and 384 is the value drawTrailer itself passes to Content.
    int changed = u0.p_2.D(385);
    controller.Content(state, visible, modifier, onVideoPlaying, onVideoEnded, onVideoError, composer1, changed);
    return u8.p_2.a;
  }
}
