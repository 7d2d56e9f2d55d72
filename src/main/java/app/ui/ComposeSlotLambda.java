/*
 * Stores up to three objects and two ints so that a later call to e can replay one of fifteen
 * fixed target calls, chosen by kind. Each branch casts the first argument to u0.e0_2, checks that
 * the second is a non-null Integer, casts first, second and third to the target's parameter types
 * and returns u8.p_2.a. Most branches pass changed with its low bit set through u0.p_2.D; kinds 2,
 * 3 and 12 deviate, as noted at each. A cast that does not match the stored objects throws
 * ClassCastException at call time, not at construction.
 */
package app.ui;

import androidx.lifecycle.u_2;
import app.constants.KeyedValue;
import f0.a1_2;
import f0.n_2;
import f0.z_2;
import diagnostics.c2_2;
import t0.b1_2;
import t0.q_2;
import theme.ThemeConfig;
import theme.ThemeKey;
import flow.state.k1_2;
import tv.dorvonor.core.play.PlayerHost;
import tv.dorvonor.core.play.PlayerUi;
import tv.dorvonor.core.ui.LowEnd;

public final class ComposeSlotLambda implements j9.e_2 {
    /**
     * Stored as Object, and each branch decides the real type by cast, so the constructor caller
     * must match what its kind expects.
     */
    public final Object first;
    public final Object second;
    public final Object third;
    /**
     * Bit flags forwarded to the target; most branches OR in 1 first, so 6 becomes 7 and 7 stays
     * 7.
     */
    public final int changed;
    public final int kind;

    /**
     * In this general form, the int right after the first object is changed and the last int is
     * kind.
     */
    public ComposeSlotLambda(Object obj, int i, Object obj2, Object obj3, int i2) {
        this.kind = i2;
        this.first = obj;
        this.second = obj2;
        this.third = obj3;
        this.changed = i;
    }

    /**
     * Fixes kind at 3; the int between the two objects becomes changed.
     */
    public ComposeSlotLambda(z_2 z_2Var, Object obj, int i, Object obj2, int i2) {
        this.kind = 3;
        this.first = z_2Var;
        this.second = obj;
        this.changed = i;
        this.third = obj2;
    }

    /**
     * Fixes kind at 12; the last int becomes changed.
     */
    public ComposeSlotLambda(k1.o_2 modifierChain, w.c_2 c_2Var, j9.c_2 action1, int i, int i2) {
        this.kind = 12;
        this.first = modifierChain;
        this.second = c_2Var;
        this.third = action1;
        this.changed = i2;
    }

    @Override
    public final Object e(Object obj, Object obj2) {
        switch (this.kind) {
            case 0: {
                u0.e0_2 composer = (u0.e0_2) obj;
                ((Integer) obj2).getClass();
                PlayerScreens.progressBar((PlayerUi) this.first, (PlayerHost) this.second, (j9.a_2) this.third, composer, u0.p_2.D(this.changed | 1));
                return u8.p_2.a;
            }
            case 1: {
                u0.e0_2 composer2 = (u0.e0_2) obj;
                ((Integer) obj2).getClass();
                ThemeKey.provide((ThemeConfig) this.first, (LowEnd) this.second, (e1.g_2) this.third, composer2, u0.p_2.D(this.changed | 1));
                return u8.p_2.a;
            }
            case 2: {
                u0.e0_2 composer3 = (u0.e0_2) obj;
                ((Integer) obj2).intValue();
                // Here the low bit is set on the result of u0.p_2.D rather than on changed before
                // the call, unlike the other kinds.
                int ui = u0.p_2.D(this.changed) | 1;
                ((e1.g_2) this.first).h(this.second, this.third, composer3, ui);
                return u8.p_2.a;
            }
            case 3: {
                u0.e0_2 composer4 = (u0.e0_2) obj;
                ((Integer) obj2).getClass();
                // Kind 3 passes changed as an ordinary argument and gives u0.p_2.D the constant 1.
                n_2.d((z_2) this.first, this.second, this.changed, this.third, composer4, u0.p_2.D(1));
                return u8.p_2.a;
            }
            case 4: {
                u0.e0_2 composer5 = (u0.e0_2) obj;
                ((Integer) obj2).getClass();
                ((a1_2) this.first).e(this.second, (e1.g_2) this.third, composer5, u0.p_2.D(this.changed | 1));
                return u8.p_2.a;
            }
            case 5: {
                u0.e0_2 composer6 = (u0.e0_2) obj;
                ((Integer) obj2).getClass();
                ((h1.d_2) this.first).e(this.second, (e1.g_2) this.third, composer6, u0.p_2.D(this.changed | 1));
                return u8.p_2.a;
            }
            case 6: {
                u0.e0_2 composer7 = (u0.e0_2) obj;
                ((Integer) obj2).intValue();
                ((c2_2) this.first).b((Object[]) this.second, (j9.c_2) this.third, composer7, u0.p_2.D(this.changed | 1));
                return u8.p_2.a;
            }
            case 7: {
                u0.e0_2 composer8 = (u0.e0_2) obj;
                ((Integer) obj2).intValue();
                y0.a_2.j((u_2) this.first, (l4.b_2) this.second, (j9.c_2) this.third, composer8, u0.p_2.D(this.changed | 1));
                return u8.p_2.a;
            }
            case 8: {
                u0.e0_2 composer9 = (u0.e0_2) obj;
                ((Integer) obj2).intValue();
                n0.k.c((l0.g_2) this.first, (p0.d_2) this.second, (j9.a_2) this.third, composer9, u0.p_2.D(this.changed | 1));
                return u8.p_2.a;
            }
            case 9: {
                u0.e0_2 composer10 = (u0.e0_2) obj;
                ((Integer) obj2).getClass();
                a.a_2.g((k1.o_2) this.first, (k1_2) this.second, (e1.g_2) this.third, composer10, u0.p_2.D(this.changed | 1));
                return u8.p_2.a;
            }
            case 10: {
                u0.e0_2 composer11 = (u0.e0_2) obj;
                ((Integer) obj2).getClass();
                android.support.v4.media.session.b_2.d((String) this.first, (String) this.second, (e1.g_2) this.third, composer11, u0.p_2.D(this.changed | 1));
                return u8.p_2.a;
            }
            case 11: {
                u0.e0_2 composer12 = (u0.e0_2) obj;
                ((Integer) obj2).getClass();
                b1_2.a((q_2) this.first, (androidx.compose.ui.Alignment) this.second, (e1.g_2) this.third, composer12, u0.p_2.D(this.changed | 1));
                return u8.p_2.a;
            }
            case 12: {
                u0.e0_2 composer13 = (u0.e0_2) obj;
                ((Integer) obj2).getClass();
                // Kind 12 likewise uses u0.p_2.D(1) and passes changed as a separate trailing
                // argument.
                w.g_2.b((k1.o_2) this.first, (w.c_2) this.second, (j9.c_2) this.third, composer13, u0.p_2.D(1), this.changed);
                return u8.p_2.a;
            }
            case 13: {
                u0.e0_2 composer14 = (u0.e0_2) obj;
                ((Integer) obj2).getClass();
                w.g_2.a((w.c_2) this.first, (k1.o_2) this.second, (e1.g_2) this.third, composer14, u0.p_2.D(this.changed | 1));
                return u8.p_2.a;
            }
            // Reached for kind 14 and for any kind not listed above.
            default: {
                u0.e0_2 composer15 = (u0.e0_2) obj;
                ((Integer) obj2).intValue();
                w8.c_2.m((KeyedValue) this.first, (String) this.second, (String) this.third, composer15, u0.p_2.D(this.changed | 1));
                return u8.p_2.a;
            }
        }
    }
}
