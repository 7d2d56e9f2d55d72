package app.player;

public final class PlaybackAction implements j9.a_2 {

  public final int kind;
  public final VideoController controller;

  public PlaybackAction(VideoController controller, int kind) {
    this.kind = kind;
    this.controller = controller;
  }

  /**
   * Every kind toggles the trailer's sound; kind 0 returns u8.p_2.a and the others return Boolean.TRUE.
   */
  @Override public final Object invoke() {
    switch (kind) {
      case 0:
        controller.toggleMuted();
        return u8.p_2.a;
      default:
        controller.toggleMuted();
        return Boolean.TRUE;
    }
  }
}
