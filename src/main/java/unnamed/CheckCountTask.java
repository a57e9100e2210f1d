package unnamed;

import java.util.TimerTask;

import MelnoVio.GameCanvas;

/**
 * Counts Time Left while play is on: 50 ticks of 100 ms without a hit end the game. After a hit it
 * starts the next round.
 */
final class CheckCountTask extends TimerTask {

    private GameScreen screen;

    public CheckCountTask(GameScreen screen) {
        this.screen = screen;
    }

    public final void run() {
        if (GameCanvas.screenMode != 1) {
            return;
        }
        if (!screen.running) {
            screen.start();
            return;
        }
        screen.elapsedTicks++;
        if (screen.elapsedTicks >= 50) {
            screen.running = false;
            screen.game.gameOver();
        }
    }
}
