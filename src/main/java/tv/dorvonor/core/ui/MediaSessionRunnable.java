/*
 * Carries one of two deferred jobs, and the constructor used decides which one. Kind 0 passes an
 * image view, a string, a bitmap and a flag to PosterLoader.applyPoster. Kind 1 gets the platform
 * media metrics service, opens a playback session through it, can register the resulting listener
 * with the player's analytics, and stores the session's log id on the player id under that
 * object's lock.
 */
package tv.dorvonor.core.ui;

import android.content.Context;
import android.graphics.Bitmap;
import android.media.metrics.LogSessionId;
import android.media.metrics.MediaMetricsManager;
import android.widget.ImageView;

import app.state.z_2;

import w4.x_2;

import x4.i_2;
import x4.k;
import x4.l_2;

public final class MediaSessionRunnable
implements Runnable {
    /**
     * Holds an ImageView for kind 0 and an Android Context for kind 1; run casts it to match.
     */
    public final Object context;
   /**
    * For kind 0, this flag is passed to applyPoster; for kind 1, it decides whether the listener
    * is added to the player's analytics.
    */
   public final boolean enabled;
    public final int kind;
    public final Object source;
    public final Object target;

    public MediaSessionRunnable(ImageView imageView, String string2, Bitmap bitmap, boolean bl) {
       this.kind = 0;
       this.context = imageView;
       this.source = string2;
       this.target = bitmap;
       this.enabled = bl;
    }

    public MediaSessionRunnable(Context context, boolean usePlatformDiagnostics, x_2 player, l_2 playerId) {
       this.kind = 1;
       this.context = context;
       this.enabled = usePlatformDiagnostics;
       this.source = player;
       this.target = playerId;
    }

    @Override
    public final void run() {
      switch (this.kind) {
          // The default branch handles kind 0, so only kind 1 reaches the case below.
          default: {
             PosterLoader.applyPoster(
                   (ImageView)this.context,
                   (String)this.source, (Bitmap)this.target, this.enabled);
             return;
          }
         case 1: {
            Context context = (Context)this.context;
            boolean enabled = this.enabled;
            x_2 player = (x_2)this.source;
            l_2 playerId = (l_2)this.target;
            // If the platform returns no MediaMetricsManager, no listener is built, and the branch
            // below only logs a message.
            MediaMetricsManager metricsManager = (MediaMetricsManager)context.getSystemService("media_metrics");
            k listener;
            if (metricsManager == null) {
               listener = null;
            } else {
               listener = new k(context, metricsManager.createPlaybackSession());
            }
            if (listener == null) {
               s4.a_2.i("ExoPlayerImpl", "MediaMetricsService unavailable.");
            } else {
               // The listener is added to the player's analytics only when enabled is true; the
               // session id is stored either way.
               if (enabled) {
                  x4.e_2 analytics = player.t;
                  analytics.f.a(listener);
               }
               LogSessionId sessionId = listener.d.getSessionId();
               // Replaces the player's log session id, which must still be unset.
               synchronized (playerId) {
                  z_2 holder = playerId.b;
                  LogSessionId current = (LogSessionId)holder.j;
                  LogSessionId none = LogSessionId.LOG_SESSION_ID_NONE;
                  y0.a_2.L(i_2.r(current));
                  holder.j = sessionId;
               }
            }
            return;
         }
      }
    }
}
