/*
 * Composables driven by a VideoController. drawTrailer shows nothing unless control.playItem holds
 * an item. When it does, it picks a VideoPlayer, gives the control.error state to a
 * GraphicsLayerUpdater, and passes the player the item, the mute state and method references for
 * playing, ended and failed. drawSoundToggle builds a button whose labels and icon follow
 * control.isMuted() and whose click toggles mute. Both methods end by storing a lambda in the
 * composer.t() scope that calls them again with the caller's flags.
 */
package app.player;

import app.ui.PlayerActionRef;
import app.ui.ScreenFactory;
import app.ui.SoundLabelAction;
import app.ui.SwitchFunction;

import b0.u1_2;

import l2.l0_2;

import r1.a0_2;
import r1.q0_2;
import r1.u_2;

import theme.Palette;
import theme.ThemeKey;

import tv.dorvonor.mobile.R;

import flow.state.e0_2;
import flow.state.j2_2;
import flow.state.m1_2;
import flow.state.u0_2;

import x1.g0_2;

public abstract class PlayerControls {
  /**
   * Icon holders read through getValue: the sound icon is used when unmuted and the trailer icon
   * when muted.
   */
  public static final u8.k soundIconDefault = e7.a_2.O(new ScreenFactory(7));

  public static final u8.k trailerIconDefault = e7.a_2.O(new ScreenFactory(8));

  public static final void drawSoundToggle(VideoController control, float scale, k1.o_2 modifier, e0_2 composer, int flags) {
    composer.c0(-1100359049);
    // Change flags for each parameter, as the composer expects them
    int changed;
    // Each parameter owns a bit pair. When the caller left a pair zero, the composer's answer sets
    // 4/32/256/2048 if true or 2/16/128/1024 if false. With flags 0 and every answer false,
    // changed is 2|16|128|1024 = 1170 (0x492).
    if ((flags & 6) == 0) {
      changed = (composer.f(control) ? 4 : 2) | flags;
    } else {
      changed = flags;
    }
    if ((flags & 0x30) == 0) {
      changed |= composer.c(scale) ? 32 : 16;
    }
    if ((flags & 0x180) == 0) {
      changed |= composer.g(false) ? 256 : 128;
    }
    if ((flags & 0xc00) == 0) {
      changed |= composer.f(modifier) ? 2048 : 1024;
    }
    m1_2 scope;
    ControlsLambda block;
    // For that 0x492 case, changed & 0x493 is 1170, so the second argument is false and
    // composer.V() runs. A true answer for control gives 0x494 & 0x493 = 0x490, which makes it
    // true.
    if (composer.S(changed & 1, (changed & 0x493) != 1170)) {
      // The button is drawn only when a play item exists and control.error is true. Otherwise a
      // kind-1 ControlsLambda goes into the scope, if there is one, and the method returns early.
      if ((PlayItem) control.playItem.getValue() == null || !(Boolean) control.error.getValue()) {
        scope = composer.t();
        if (scope != null) {
          block = new ControlsLambda(control, scale, modifier, flags, 1);
          scope.d = block;
          return;
        }
        return;
      }
      Palette palette = (Palette) composer.j(ThemeKey.colors);
      Object remembered = composer.P();
      Object empty = u0.j_2.a;
      // The focused state is created with false only when composer.P() yields u0.j_2.a. On every
      // later pass the stored object is reused.
      if (remembered == empty) {
        remembered = u0.p_2.u(Boolean.FALSE);
        composer.l0(remembered);
      }
      j2_2 focused = (u0_2) remembered;

      // The labels follow control.isMuted(), not the local focused state.
      String soundLabel = q4.g_2.X(control.isMuted() ? R.string.dorvonor_trailer_sound_on : R.string.dorvonor_trailer_sound_off, composer);
      String actionLabel = q4.g_2.X(control.isMuted() ? R.string.f_unmute : R.string.f_mute, composer);

      k1.o_2 tagged = l0_2.v(u1_2.j(modifier, scale), "hero-sound");
      androidx.compose.foundation.shape.RoundedCornerShape circle = h0.e_2.a;
      k1.o_2 background = v.n_2.f(o1.h_2.b(tagged, circle),
          ((Boolean) focused.getValue()).booleanValue() ? u_2.c : a0_2.d(2348810240L), a0_2.b);

      // The focused state widens the border from 1 to 3 and switches it to the palette focus colour.
      float borderWidth = ((Boolean) focused.getValue()).booleanValue() ? (float) 3 : 1;
      long borderColor;
      if ((Boolean) focused.getValue()) {
        borderColor = palette.focus;
      } else {
        borderColor = a0_2.c(1090519039);
      }
      k1.o_2 bordered = v.n_2.h(background, borderWidth, borderColor, circle);

      boolean labelsChanged = composer.f(soundLabel) | composer.f(actionLabel);
      int controlFlags = changed & 0xe;
      // The label action is rebuilt when either label string differs, or when the control bit pair
      // reads 4. That pair is set by a true composer.f(control) or passed in by the caller.
      boolean invalid = labelsChanged | controlFlags == 4;
      Object labelAction = composer.P();
      if (invalid || labelAction == empty) {
        labelAction = new SoundLabelAction(soundLabel, actionLabel, control, 2);
        composer.l0(labelAction);
      }
      k1.o_2 semantics = s2.p_2.a(bordered, false, (j9.c_2) labelAction);

      composer.a0(-883054290);
      s2.j_2 role = new s2.j_2(0);
      // The click action follows the same rule. PlaybackAction kind 0 calls control.toggleMuted()
      // and is rebuilt only when the control bits read 4 or nothing was stored.
      int controlChanged = controlFlags == 4 ? 1 : 0;
      Object toggle = composer.P();
      if (controlChanged != 0 || toggle == empty) {
        toggle = new PlaybackAction(control, 0);
        composer.l0(toggle);
      }
      j9.a_2 onClick = (j9.a_2) toggle;
      k1.o_2 clickable = v.n_2.k(k1.l_2.b, false, null, role, onClick, 11);
      composer.p(false);
      k1.o_2 combined = semantics.f(clickable);

      androidx.compose.ui.layout.MeasurePolicy measurePolicy = b0.r_2.d(k1.b_2.m, false);
      int compoundKeyHash = Long.hashCode(composer.getT());
      androidx.compose.runtime.CompositionLocalMap localMap = composer.l();
      k1.o_2 materialized = k1.a_2.c(combined, composer);
      k2.h_2.e.getClass();
      kotlin.jvm.functions.Function0 factory = k2.g_2.b;
      composer.e0();
      if (composer.getS()) {
        composer.k(factory);
      } else {
        composer.o0();
      }
      u0.p_2.B(k2.g_2.f, measurePolicy, composer);
      u0.p_2.B(k2.g_2.e, localMap, composer);
      Integer keyHash = compoundKeyHash;
      u0.p_2.B(k2.g_2.g, keyHash, composer);
      u0.p_2.x(composer, k2.g_2.h);
      u0.p_2.B(k2.g_2.d, materialized, composer);

      // The icon size is half of scale, so scale 48 gives 24; when muted, the trailer icon is
      // shown.
      y0.a_2.e((control.isMuted() ? (x1.f_2) trailerIconDefault.getValue() : (x1.f_2) soundIconDefault.getValue()).vector,
          0.5F * scale,
          ((Boolean) focused.getValue()).booleanValue() ? a0_2.d(4278913804L) : u_2.c,
          null,
          composer,
          0,
          8);
      composer.p(true);
    } else {
      composer.V();
    }

    // This is reached both after drawing and after a skipped body. The kind-0 ControlsLambda
    // replays this call with the original flags, which ControlsLambda ORs with 1.
    scope = composer.t();
    if (scope == null) {
      return;
    }
    block = new ControlsLambda(control, scale, modifier, flags, 0);
    scope.d = block;
  }

  public static final void drawTrailer(VideoController control, k1.o_2 modifier, e0_2 composer, int flags) {
    composer.c0(880895489);
    b0.u_2 boxScope = b0.u_2.a;

    int changed;
    // Only the first two bit pairs come from the composer, and 0x180 is always ORed in. With flags
    // 0 and both answers false, changed2 is 2|16|0x180 = 0x192, and 0x192 & 0x93 = 146, so the
    // body is skipped.
    if ((flags & 6) == 0) {
      changed = (composer.f(boxScope) ? 4 : 2) | flags;
    } else {
      changed = flags;
    }
    int changed2 = ((flags & 0x30) == 0 ? changed | (composer.f(control) ? 32 : 16) : changed) | 0x180;
    k1.o_2 resultModifier;
    m1_2 scope;
    SoundToggleLambda block;
    if (composer.S(changed2 & 1, (changed2 & 0x93) != 146)) {
      PlayItem maybeTrailer = (PlayItem) control.playItem.getValue();
      resultModifier = k1.l_2.b;
      // With no play item nothing is drawn. Because resultModifier is already k1.l_2.b, the stored
      // kind-0 lambda replays with k1.l_2.b as its modifier.
      if (maybeTrailer == null) {
        scope = composer.t();
        if (scope != null) {
          block = new SoundToggleLambda(control, resultModifier, flags, 0);
          scope.d = block;
          return;
        }
        return;
      }

      VideoPlayer provided = (VideoPlayer) composer.j(ThemeDefaults.defaultStore);
      // A null from composer.j(ThemeDefaults.defaultStore) falls back to VideoPlayer.INSTANCE.
      VideoPlayer videoPlayer = provided == null ? VideoPlayer.INSTANCE : provided;

      // The target is 1.0 while control.error is true and 0.0 otherwise. The GraphicsLayerUpdater
      // below receives this state.
      j2_2 alpha = t.f_2.b(((Boolean) control.error.getValue()).booleanValue() ? 1.0F : 0.0F,
          t.d_2.n(400, 6, null),
          "trailer",
          composer,
          3120);

      k1.o_2 aligned = boxScope.a(resultModifier, k1.b_2.m);
      k1.o_2 fillMaxSize = u1_2.c;
      k1.o_2 sized = b0.c_2.h(aligned.f(fillMaxSize), 1.7777778F, true);

      boolean alphaChanged = composer.f(alpha);
      Object layerBlock = composer.P();
      Object empty = u0.j_2.a;
      // The layer block is rebuilt whenever the alpha state object differs. The SwitchFunction(7)
      // semantics block is built only once.
      if (alphaChanged || layerBlock == empty) {
        layerBlock = new GraphicsLayerUpdater(alpha, 0);
        composer.l0(layerBlock);
      }
      k1.o_2 tagged = l0_2.v(a0_2.k(sized, (j9.c_2) layerBlock), "hero-trailer");

      Object semanticsBlock = composer.P();
      if (semanticsBlock == empty) {
        semanticsBlock = new SwitchFunction(7);
        composer.l0(semanticsBlock);
      }
      k1.o_2 withSemantics = s2.p_2.a(tagged, false, (j9.c_2) semanticsBlock);

      androidx.compose.ui.layout.MeasurePolicy measurePolicy = b0.r_2.d(k1.b_2.i, false);
      int compoundKeyHash = Long.hashCode(composer.getT());
      androidx.compose.runtime.CompositionLocalMap localMap = composer.l();
      k1.o_2 materialized = k1.a_2.c(withSemantics, composer);
      k2.h_2.e.getClass();
      kotlin.jvm.functions.Function0 factory = k2.g_2.b;
      composer.e0();
      if (composer.getS()) {
        composer.k(factory);
      } else {
        composer.o0();
      }
      u0.p_2.B(k2.g_2.f, measurePolicy, composer);
      u0.p_2.B(k2.g_2.e, localMap, composer);
      Integer keyHash = compoundKeyHash;
      u0.p_2.B(k2.g_2.g, keyHash, composer);
      u0.p_2.x(composer, k2.g_2.h);
      u0.p_2.B(k2.g_2.d, materialized, composer);

      boolean muted = control.isMuted();
      int controlFlags = changed2 & 0x70;

      // All three method references are rebuilt together when the control bits read 32, so they
      // refer to the control passed in this call.
      int playingChanged = controlFlags == 32 ? 1 : 0;
      Object playingRef = composer.P();
      if (playingChanged != 0 || playingRef == empty) {
        PlayerActionRef ref = new PlayerActionRef(0, control, VideoController.class, "playingHeard", "playingHeard()V", 0, 12);
        composer.l0(ref);
        playingRef = ref;
      }
      j9.a_2 onPlaying = (j9.a_2) (kotlin.reflect.KFunction) playingRef;

      int endedChanged = controlFlags == 32 ? 1 : 0;
      Object endedRef = composer.P();
      if (endedChanged != 0 || endedRef == empty) {
        PlayerActionRef ref = new PlayerActionRef(0, control, VideoController.class, "ended", "ended()V", 0, 13);
        composer.l0(ref);
        endedRef = ref;
      }
      j9.a_2 onEnded = (j9.a_2) (kotlin.reflect.KFunction) endedRef;

      int failedChanged = controlFlags == 32 ? 1 : 0;
      Object failedRef = composer.P();
      if (failedChanged != 0 || failedRef == empty) {
        failedRef = new PlayerActionRef(0, control, VideoController.class, "failed", "failed()V", 0, 14);
        composer.l0(failedRef);
      }
      // Content receives fillMaxSize rather than the sized modifier, and the references in the
      // playing, ended and failed slots.
      videoPlayer.Content(
          maybeTrailer,
          muted,
          fillMaxSize,
          onPlaying,
          onEnded,
          (j9.a_2) (kotlin.reflect.KFunction) failedRef,
          composer,
          384);
      composer.p(true);
    } else {
      composer.V();
      // When the body is skipped, the caller's modifier is kept for the replay lambda.
      resultModifier = modifier;
    }

    scope = composer.t();
    if (scope == null) {
      return;
    }
    block = new SoundToggleLambda(control, resultModifier, flags, 1);
    scope.d = block;
  }
}
