package MelnoVio;

import java.util.TimerTask;

/**
 * The frame loop: each run repaints the game.
 */
final class GameTask extends TimerTask {

    private final GameCanvas game;

    GameTask(GameCanvas game) {
        this.game = game;
    }

    public final void run() {
        game.refresh();
    }
}
