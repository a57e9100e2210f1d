/*
 * Each tick while moving, advances the player's frame; on reaching 2 it resets the frame to 0 and
 * stops, so frame 1 shows for one tick.
 */
package unnamed;

import java.util.TimerTask;

final class PlayerTicker extends TimerTask {

    private PlayerController player;

    public PlayerTicker(PlayerController player) {
        this.player = player;
    }

    public final void run() {
        if (player.moving) {
            player.frame++;
            if (player.frame == 2) {
                player.moving = false;
                player.frame = 0;
            }
        }
    }
}
