package app.media.io;

/** A callback that does nothing on completion. */
public final class EmptyCallback extends Callback {

  /**
   * Does nothing, so it can stand in wherever completion needs no work.
   */
  @Override public final void onComplete() {}
}
