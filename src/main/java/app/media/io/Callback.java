package app.media.io;

/** A completion callback: onComplete runs once the work it waits on is done. */
public abstract class Callback {
  public abstract void onComplete();
}
