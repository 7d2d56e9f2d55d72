/*
 * Coroutine body that hands a show to VideoController.select together with two mute decisions, and
 * finishes without suspending. e builds a fresh copy through i with the given completion, then
 * runs k on that copy with u8.p_2.a. k reads isMuted and expanded once and calls select a single
 * time.
 */
package app.player;

import tv.dorvonor.core.net.Item;

import flow.state.u0_2;

public final class TrailerCoroutine extends a9.i_2 implements j9.e_2 {

  public final VideoController control;
  public final Item show;
  public final boolean playMuted;
  public final boolean skipTrailer;
  public final u0_2 isMuted;
  public final u0_2 expanded;

  public TrailerCoroutine(VideoController control, Item show, boolean playMuted, boolean skipTrailer, u0_2 isMuted, u0_2 expanded, kotlin.coroutines.Continuation cont) {
    super(2, cont);
    this.control = control;
    this.show = show;
    this.playMuted = playMuted;
    this.skipTrailer = skipTrailer;
    this.isMuted = isMuted;
    this.expanded = expanded;
  }

  @Override public final Object e(Object scope, Object completion) {
    TrailerCoroutine continuation = (TrailerCoroutine) i(scope, (kotlin.coroutines.Continuation) completion);
    Object unit = u8.p_2.a;
    continuation.k(unit);
    return unit;
  }

  @Override public final kotlin.coroutines.Continuation i(Object value, kotlin.coroutines.Continuation completion) {
    TrailerCoroutine coroutine = new TrailerCoroutine(control, show, playMuted, skipTrailer, isMuted, expanded, completion);
    return coroutine;
  }

  @Override public final Object k(Object result) {
    Object suspended = z8.a_2.COROUTINE_SUSPENDED;

    y0.a_2.v0(result);
    u8.k soundIcon = PlayerControls.soundIconDefault;
    boolean muted = (Boolean) isMuted.getValue();
    boolean wannaMute;
    // The first flag is true only when isMuted and expanded are both true, so muted but not
    // expanded gives false.
    if (muted && (Boolean) expanded.getValue()) {
      wannaMute = true;
    } else {
      wannaMute = false;
    }
    boolean shouldMute;
    // The second flag is true when playMuted or skipTrailer is set, so playMuted false with
    // skipTrailer true still gives true.
    if (!playMuted) {
      if (skipTrailer) shouldMute = true;
      else shouldMute = false;
    } else {
      shouldMute = true;
    }
    control.select(show, wannaMute, shouldMute);
    return u8.p_2.a;
  }
}
