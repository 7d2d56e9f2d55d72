/*
 * Returns one value chosen by caseIndex from an invoke that takes no arguments. Cases that
 * construct, such as 0, 2, 21 and 27, build a new object on every call, while cases such as 1, 13
 * and 26 return an existing shared value. The results range from holders and screen specs to icons
 * built from path data and a main-looper Handler; case 28 throws instead of returning.
 */
package app.ui;

import android.os.Handler;
import android.os.Looper;

import java.util.LinkedHashMap;
import java.util.List;

import tv.dorvonor.core.net.AccountKt;
import tv.dorvonor.core.ui.LowEnd;

import a7.c_2;
import app.gate.AnimatedBackgroundKt;
import h1.d_2;
import h3.j_2;
import j1.g_2;
import app.player.SoundIcons;
import app.player.ThemeDefaults;
import app.player.VideoController;
import screens.ScreenLocals;
import theme.Palette;
import theme.ScreenSpec;
import theme.DeviceType;
import flow.state.k2_2;
import flow.state.s_2;
import v8.k;
import x1.e_2;
import x1.g0_2;

public final class ScreenFactory implements app.action.Action0 {

    /**
     * Fixed per instance; 0 to 28 have their own branch, and any other value yields the
     * main-looper Handler.
     */
    public final int caseIndex;

    public ScreenFactory(int i) {
        this.caseIndex = i;
    }

    @Override
    public final Object invoke() {
        Object obj = u8.p_2.a;
        switch (this.caseIndex) {
            case 0:
                return new ItemHolder();
            case 1:
                return Palette.night;
            case 2:
                // A new ScreenSpec for DeviceType.PHONE with two fixed float arguments.
                return new ScreenSpec(DeviceType.PHONE, 390.0f, 844.0f);
            case 3:
                return new LowEnd(false, false, 0x100);
            case 4:
                return new c_2(10);
            case 5: {
                c_2 defaults = VideoController.loader;
                return obj;
            }
            case 6: {
                k2_2 local = ThemeDefaults.defaultStore;
                return null;
            }
            case 7:
                // Cases 7 and 8 differ only in the path string handed to SoundIcons.soundIcon.
                return SoundIcons.soundIcon("M3 9v6h4l5 5V4L7 9H3zm13.5 3A4.5 4.5 0 0 0 14 7.97v8.05c1.48-.73 2.5-2.25 2.5-4.02zM14 3.23v2.06c2.89.86 5 3.54 5 6.71s-2.11 5.85-5 6.71v2.06c4.01-.91 7-4.49 7-8.77s-2.99-7.86-7-8.77z");
            case 8:
                return SoundIcons.soundIcon("M16.5 12A4.5 4.5 0 0 0 14 7.97v2.21l2.45 2.45c.03-.2.05-.41.05-.63zm2.5 0c0 .94-.2 1.82-.54 2.64l1.51 1.51A8.8 8.8 0 0 0 21 12c0-4.28-2.99-7.86-7-8.77v2.06c2.89.86 5 3.54 5 6.71zM4.27 3 3 4.27 7.73 9H3v6h4l5 5v-6.73l4.25 4.25c-.67.52-1.42.93-2.25 1.18v2.06a8.99 8.99 0 0 0 3.69-1.81L19.73 21 21 19.73l-9-9L4.27 3zM12 4 9.91 6.09 12 8.18V4z");
            case 9:
                return obj;
            case 10: {
                s_2 local = d.h_2.a;
                return null;
            }
            case 11: {
                k2_2 local = f1.b_2.a;
                return f1.a_2.i;
            }
            case 12:
                // Done by LocalAppSessionKt.noAppState: no session above the screen.
                return app.gate.LocalAppSessionKt.noAppState();
            case 13:
                // Returns the SIGNED_OUT value from AccountKt, not a new object.
                return AccountKt.getSIGNED_OUT();
            case 14: {
                Object local = AnimatedBackgroundKt.getLottieCompositionLocal();
                return null;
            }
            case 15: {
                k2_2 local = ScreenLocals.LOCAL;
                return null;
            }
            case 16: {
                k2_2 local = ScreenLocals.LOCAL;
                return obj;
            }
            case 17:
                // Wraps a new empty LinkedHashMap, so each result starts empty and keeps insertion
                // order.
                return new d_2(new LinkedHashMap<>());
            case 18: {
                k2_2 local = h1.h_2.a;
                return null;
            }
            case 19:
                return new r1.q0_2(r1.a0_2.c(1308617531));
            case 20: {
                k2_2 local = i0.s_2.a;
                return null;
            }
            case 21:
                // Cases 21 and 22 each build a separate j_2 from 0L, so the two results are
                // distinct objects.
                return new j_2(0L);
            case 22:
                return new j_2(0L);
            case 23: {
                k2_2 local = j1.e_2.a;
                return null;
            }
            case 24: {
                k2_2 local = g_2.a;
                return null;
            }
            case 25: {
                k2_2 local = j7.r_2.a;
                return j7.b_2.a;
            }
            case 26:
                return j7.m_2.a;
            case 27: {
                e_2 builder = new e_2("Eyes", 56, 48, 56.0f, 48.0f, 0L, 0, false, 224);
                // e_2.a runs on the builder before any path is added.
                e_2.a(builder, null, null, 319);
                // The two path strings are turned into a List, so the loop below adds them in
                // array order.
                List<String> list = (List<String>) k.d0(new String[]{"M31.68 63.17L33.79 43.08Q33.96 41.42 34.76 39.96Q35.55 38.49 36.85 37.44Q38.14 36.39 39.74 35.92Q41.34 35.45 43 35.62L43 35.62Q44.65 35.8 46.12 36.59Q47.58 37.39 48.63 38.68Q49.68 39.98 50.15 41.57Q50.63 43.17 50.45 44.83L48.34 64.92Q48.17 66.58 47.37 68.04Q46.58 69.51 45.28 70.56Q43.99 71.61 42.39 72.08Q40.79 72.55 39.13 72.38L39.13 72.38Q37.48 72.2 36.01 71.41Q34.55 70.61 33.5 69.32Q32.45 68.02 31.98 66.43Q31.5 64.83 31.68 63.17Z", "M57.55 61.69L59.66 41.6Q59.83 39.94 60.63 38.48Q61.42 37.01 62.72 35.96Q64.01 34.92 65.61 34.44Q67.21 33.97 68.87 34.14L68.87 34.14Q70.52 34.32 71.99 35.11Q73.45 35.91 74.5 37.2Q75.55 38.5 76.02 40.1Q76.5 41.69 76.32 43.35L74.21 63.44Q74.04 65.1 73.24 66.57Q72.45 68.03 71.15 69.08Q69.86 70.13 68.26 70.6Q66.66 71.07 65 70.9L65 70.9Q63.35 70.73 61.88 69.93Q60.42 69.14 59.37 67.84Q58.32 66.55 57.85 64.95Q57.37 63.35 57.55 61.69Z"});
                for (String str : list) {
                    // Each string is parsed by g0_2.a and added with its own new r1.q0_2 built
                    // from the same r1.u_2.c value.
                    e_2.b(builder, g0_2.a(str), 0, new r1.q0_2(r1.u_2.c), null, 0.0f, 16374);
                }
                // builder.d() is called after the last path and before builder.c() produces the
                // returned value.
                builder.d();
                return builder.c();
            }
            case 28:
                // Index 28 never returns: every call throws with this message.
                throw new IllegalStateException("CompositionLocal LocalLifecycleOwner not present");
            default:
                // Any other index builds a new Handler tied to the main thread's Looper.
                return new Handler(Looper.getMainLooper());
        }
    }
}
