/*
 * Composable lambda that receives a composer and change flags. Mode 0 draws AnimatedBackground
 * with the stored int and action; mode 1 passes the action to b_2.b. Both modes unbox the incoming
 * Integer, which fails on null, and return Unit.
 */
package app.gate;

import android.support.v4.media.session.b_2;

import app.action.Action0;
import app.action.Action2;

import app.common.UnitValue;

import flow.state.Composer;
import flow.state.ComposerKt;

public final class ContentComposable implements Action2 {
    public final int mode;
    public final Action0 action;
    public final int arg;

    public ContentComposable(int i, Action0 action, int i2) {
        this.mode = 0;
        this.arg = i;
        this.action = action;
    }

    public ContentComposable(Action0 action, int i) {
        this.mode = 1;
        this.action = action;
        this.arg = i;
    }

    @Override
    public final Object call2(Object composer, Object obj) {
        int i = this.mode;
        Composer r = (Composer) composer;
        Integer num = (Integer) obj;
        switch (i) {
            case 0:
                num.intValue();
                AnimatedBackgroundKt.AnimatedBackground(this.arg, (kotlin.jvm.functions.Function0) this.action, r, ComposerKt.changedFlags(1));
                break;
            default:
                num.intValue();
                // Mode 1 ORs 1 into the stored int to build the changed flags, whereas mode 0
                // passes 1 alone.
                b_2.b(this.action, r, ComposerKt.changedFlags(this.arg | 1));
                break;
        }
        return UnitValue.INSTANCE;
    }
}
