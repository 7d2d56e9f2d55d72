/*
 * Zero-argument action bound to a DeviceLinkGate and to a mode number chosen at construction. Each
 * call runs one step on the gate for that mode and returns Unit. Several modes share a step: 1, 2
 * and every unlisted mode call advance; 4 to 7, 9 and 10 reset the session state; 8 and 12 set
 * IdleState. The remaining modes post a code-resent message, cancel and reload, launch a startup
 * job, resend the code, or start connecting.
 */
package app.gate;

import app.action.Action0;

import app.common.UnitValue;

import tv.dorvonor.core.R;
import tv.dorvonor.core.net.Msg;

public final class ViewModelAction implements Action0 {
    public final DeviceLinkGate viewModel;
    public final int switching_field;

    public ViewModelAction(DeviceLinkGate deviceLinkGate, int i) {
        this.switching_field = i;
        this.viewModel = deviceLinkGate;
    }

    @Override
    public final Object invoke() {
        switch (this.switching_field) {
            case 0:
                {
                    int codeResentText = R.string.dorvonor_code_resent;
                    Msg msg = new Msg(codeResentText, null, false);
                    this.viewModel.pendingResult.setValue(msg);
                    break;
                }
            case 1:
                this.viewModel.advance();
                break;
            case 2:
                this.viewModel.advance();
                break;
            case 3:
                {
                    DeviceLinkGate gate = this.viewModel;
                    // Mode 3 cancels the gate's current job before reloading, unlike mode 13,
                    // which launches a job without cancelling anything.
                    SessionControl.currentJob(gate).cancel(null);
                    gate.reload();
                    break;
                }
            case 4:
                SessionControl.resetState(this.viewModel);
                break;
            case 5:
                SessionControl.resetState(this.viewModel);
                break;
            case 6:
                SessionControl.resetState(this.viewModel);
                break;
            case 7:
                SessionControl.resetState(this.viewModel);
                break;
            case 8:
                SessionControl.setState(this.viewModel, IdleState.INSTANCE);
                break;
            case 9:
                SessionControl.resetState(this.viewModel);
                break;
            case 10:
                SessionControl.resetState(this.viewModel);
                break;
            case 11:
                SessionControl.setState(this.viewModel, Value.INSTANCE);
                break;
            case 12:
                SessionControl.setState(this.viewModel, IdleState.INSTANCE);
                break;
            case 13:
                {
                    DeviceLinkGate gate = this.viewModel;
                    DeviceLinkGate.launchJob(gate, new StartupJob(gate, null, 0));
                    break;
                }
            case 14:
                // Done by GateActions.resendCode: resends the code, then posts mode 0's notice.
                GateActions.resendCode(this.viewModel);
                break;
            case 15:
                {
                    SessionState state = SessionState.INSTANCE;
                    DeviceLinkGate gate = this.viewModel;
                    // The state is set before launchConnect is called, so it already holds
                    // SessionState when connecting begins.
                    gate.sessionState.setValue(state);
                    // launchConnect receives a startup job of kind 4, a function reference to the
                    // gate's route method (which takes a Session), and a DeviceLinkCallback in
                    // mode 1.
                    gate.launchConnect(new StartupJob(gate, null, 4),
                            new DispatchingFunction(1, gate, DeviceLinkGate.class, "route", "route$ui_release(Ltv/dorvonor/core/net/Session;)V", 0, 2),
                            new DeviceLinkCallback(gate, 1));
                    break;
                }
            default:
                this.viewModel.advance();
                break;
        }
        return UnitValue.INSTANCE;
    }
}
