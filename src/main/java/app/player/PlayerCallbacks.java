/*
 * Each @JavascriptInterface method posts its matching action onto the main looper as a kind-0
 * DispatchRunnable.
 */
package app.player;

import android.os.Handler;
import android.os.Looper;
import android.webkit.JavascriptInterface;

public final class PlayerCallbacks {

  /**
   * The fields are volatile because WebView delivers interface calls on its own thread. Each field
   * is read when the page calls, so reassigning it later does not change a runnable already
   * posted.
   */
  public volatile j9.a_2 playingAction;
  public volatile j9.a_2 endedAction;
  public volatile j9.a_2 errorAction;

  public static void postToMain(j9.a_2 cb) {
    new Handler(Looper.getMainLooper()).post(new DispatchRunnable(cb, 0));
  }

  @JavascriptInterface
  public final void ended() {
    postToMain(endedAction);
  }

  @JavascriptInterface
  public final void error() {
    postToMain(errorAction);
  }

  @JavascriptInterface
  public final void playing() {
    postToMain(playingAction);
  }
}
