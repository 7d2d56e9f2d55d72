/*
 * Applies one audio change to the player, chosen by actionIndex, using the current values held by
 * the PlayerUi. Index 0 switches volume based on the muted flag; indices 1 to 4 nudge one sync
 * offset by 100 and pass the other back unchanged.
 */
package app.ui;

import tv.dorvonor.core.play.PlayerHost;
import tv.dorvonor.core.play.PlayerUi;

public final class PlayerTrackAction implements j9.a_2 {

    public final int actionIndex;
    public final PlayerHost player;
    public final PlayerUi ui;

    public PlayerTrackAction(PlayerHost playerHost, PlayerUi playerUi, int i) {
        this.actionIndex = i;
        this.player = playerHost;
        this.ui = playerUi;
    }

    @Override
    public final Object invoke() {
        switch (this.actionIndex) {
            case 0:
                // Muted gives volume 1.0 and unmuted gives 0.0, so the call goes to the opposite
                // of what getMuted reports.
                this.player.volume(this.ui.getMuted() ? 1.0f : 0.0f);
                break;
            case 1: {
                PlayerUi playerUi = this.ui;
                // Offsets are read fresh on each call: an audio offset of 250 becomes 150 here,
                // while the subtitle offset is resent as is.
                this.player.timing(playerUi.getAudioOffsetMs() - 100, playerUi.getSubtitleOffsetMs());
                break;
            }
            case 2: {
                PlayerUi playerUi2 = this.ui;
                this.player.timing(playerUi2.getAudioOffsetMs() + 100, playerUi2.getSubtitleOffsetMs());
                break;
            }
            case 3: {
                PlayerUi playerUi3 = this.ui;
                this.player.timing(playerUi3.getAudioOffsetMs(), playerUi3.getSubtitleOffsetMs() - 100);
                break;
            }
            default: {
                PlayerUi playerUi4 = this.ui;
                this.player.timing(playerUi4.getAudioOffsetMs(), playerUi4.getSubtitleOffsetMs() + 100);
                break;
            }
        }
        return u8.p_2.a;
    }
}
