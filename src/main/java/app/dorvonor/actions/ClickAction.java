/*
 * Adapts an Action0 to a View click listener. Kind 0 invokes the action directly and drops its
 * result. Kinds 1 to 3 pass the action and the clicked view to PlayerActivity's button,
 * panel-primary and panel-secondary handlers. Any other kind passes them to
 * RoomPanel.onActionClick.
 */
package app.dorvonor.actions;

import android.view.View;

import app.action.Action0;

import tv.dorvonor.core.play.PlayerActivity;
import tv.dorvonor.core.ui.RoomPanel;

public final class ClickAction implements View.OnClickListener {
    public final int kind;
    public final Action0 action;

    public ClickAction(Action0 action, int kind) {
        this.kind = kind;
        this.action = action;
    }

    @Override
    public final void onClick(View view) {
        switch (kind) {
            case 0:
                action.invoke();
                return;
            case 1:
                PlayerActivity.buttonClick(action, view);
                return;
            case 2:
                PlayerActivity.onPanelPrimaryClick(action, view);
                return;
            case 3:
                PlayerActivity.onPanelSecondaryClick(action, view);
                return;
            default:
                RoomPanel.onActionClick(action, view);
        }
    }
}
