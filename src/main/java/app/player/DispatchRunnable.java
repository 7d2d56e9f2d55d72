/*
 * Wraps a j9.a_2 action in a Runnable whose kind picks how it runs. Kinds 0 to 6 invoke it
 * directly, 7 hands it to PlayerActivity.cancelDeps and 8 to ExecutorLoop.runAfter. Every other
 * value, including negatives, goes to ExecutorLoop.runPosted.
 */
package app.player;

import tv.dorvonor.core.play.PlayerActivity;
import tv.dorvonor.core.room.ExecutorLoop;

public final class DispatchRunnable implements Runnable {

  public final int kind;
  public final j9.a_2 action;

  public DispatchRunnable(j9.a_2 action, int kind) {
    this.kind = kind;
    this.action = action;
  }

  @Override public final void run() {
    switch (kind) {
      case 0:
        action.invoke();
        return;
      case 1:
        action.invoke();
        return;
      case 2:
        action.invoke();
        return;
      case 3:
        action.invoke();
        return;
      case 4:
        action.invoke();
        return;
      case 5:
        action.invoke();
        return;
      case 6:
        action.invoke();
        return;
      case 7:
        PlayerActivity.cancelDeps(action);
        return;
      case 8:
        ExecutorLoop.runAfter(action);
        return;
      default:
        ExecutorLoop.runPosted(action);
        return;
    }
  }
}
