/*
 * Runs one player command chosen by actionIndex: toggle for 0, seek back for 1 and seek forward
 * otherwise. It then bumps a shared counter.
 */
package app.ui;

import tv.dorvonor.core.play.PlayerHost;

public final class PlaybackControlAction implements j9.a_2 {

    public final int actionIndex;
    public final PlayerHost player;
    public final u0.a1_2 counter;

    public PlaybackControlAction(PlayerHost playerHost, u0.a1_2 intCounter, int i) {
        this.actionIndex = i;
        this.player = playerHost;
        this.counter = intCounter;
    }

    @Override
    public final Object invoke() {
        switch (this.actionIndex) {
            case 0: {
                this.player.toggle();
                u0.a1_2 intCounter = this.counter;
                // Every branch adds 1 to the counter after the player call, so 4 becomes 5, and
                // repeating the same command still changes the counter each time.
                PlayerScreens.setIntState(intCounter, intCounter.h() + 1);
                break;
            }
            case 1: {
                this.player.seekBy(-10000L);
                u0.a1_2 intCounter2 = this.counter;
                PlayerScreens.setIntState(intCounter2, intCounter2.h() + 1);
                break;
            }
            default: {
                // Index 2 and any other unlisted index seek forward by 10000.
                this.player.seekBy(10000L);
                u0.a1_2 intCounter3 = this.counter;
                PlayerScreens.setIntState(intCounter3, intCounter3.h() + 1);
                break;
            }
        }
        return u8.p_2.a;
    }
}
