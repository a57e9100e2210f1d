package unnamed;

import java.util.TimerTask;

final class BoardTicker extends TimerTask {

    private ObstacleSprite board;

    public BoardTicker(ObstacleSprite board) {
        this.board = board;
    }

    /**
     * Cycles frames 0..2 each tick; an isHit request shows frame 3 for one tick and clears the
     * flag.
     */
    public final void run() {
        if (!board.isHit) {
            board.frame++;
            if (board.frame > 2) {
                board.frame = 0;
            }
        } else {
            board.frame = 3;
            board.isHit = false;
        }
    }
}
