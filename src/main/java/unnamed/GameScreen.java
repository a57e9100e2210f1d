/*
 * Runs one round of a 3-by-3 board game. start resets the round and starts three timers: this
 * screen's CheckCountTask, a PlayerTicker for the hammer animation and a BoardTicker for the board
 * sprite. paint redraws the nine plates, the board's moving sprite and the player each frame, and
 * it scores the first pixel-level hit between the player and the board sprite. The running flag,
 * set in start and cleared on a hit, makes sure each round scores only once.
 */
package unnamed;

import MelnoVio.ApplicationMidlet;
import MelnoVio.GameCanvas;

import java.util.Timer;

import javax.microedition.lcdui.Graphics;

public final class GameScreen {

    public GameScreen(GameCanvas game, ApplicationMidlet midlet) {
        // Field initialisers run before this assignment, so board and player are built from this
        // while game is still null.
        this.game = game;
    }
    public GameCanvas game;
    public ObstacleSprite board = new ObstacleSprite(this);
    public PlayerController player = new PlayerController(this);
    public boolean running;
    public int elapsedTicks;
    private Timer timer;
    private int timerPeriod = 100;

    public final void start() {
        elapsedTicks = 0;
        running = true;
        startTimer();
        // Each timer is created only while null, so calling start again does not stack duplicate
        // schedules.
        if (player.timer == null) {
            player.timer = new Timer();
            player.timer.schedule(new PlayerTicker(player), 500, player.interval);
        }
        board.startTimer();
        if (board.timer == null) {
            board.timer = new Timer();
            board.timer.schedule(new BoardTicker(board), 500, board.interval);
        }
        player.moving = false;
        player.frame = 0;
        // Uses the same x as moveToSlot3, since 2w + w/2 equals 5w/2 in integer division. The y
        // value lacks halfFrameHeight, so the player starts that far above the first row.
        player.posX = board.halfFrameWidth + 2 * board.frameWidth + 2 * GameCanvas.plateImage.getWidth()
                      + GameCanvas.plateImage.getWidth() / 2;
        player.posY = 50 - GameCanvas.adOffset;
    }

    public final void paint(Graphics g) {
        // startX and startY are board fields that are overwritten on every paint. Example:
        // frameWidth 10 and image width 60 give columns at x = 10, 80 and 150.
        board.startX = board.frameWidth;
        board.startY = 50 - GameCanvas.adOffset + board.halfFrameHeight;
        for (int i = 0; i < 3; i++) {
            for (int j = 0; j < 3; j++) {
                // One plate sprite is reused, set to frame 0 and moved to each of the nine cells
                // in turn.
                board.plateSprite.setFrame(0);
                board.plateSprite.setPosition(board.startX, board.startY);
                board.plateSprite.paint(g);
                board.startX = board.startX + board.frameWidth + board.image.getWidth();
            }
            board.startX = board.frameWidth;
            board.startY = board.startY + board.image.getHeight() + board.frameHeight;
        }
        board.updateAndPaint(g);
        player.sprite.setFrame(player.frame);
        player.sprite.setPosition(player.posX, player.posY);
        player.sprite.paint(g);
        // The hit counts once: running goes false, so later frames skip this until start runs
        // again. isHit makes BoardTicker show frame 3.
        if (player.sprite.collidesWith(board.abcSprite, true) && running) {
            running = false;
            board.isHit = true;
            GameCanvas.pendingScore = 5.0;
            board.abcSprite.setVisible(false);
            elapsedTicks = 0;
        }
    }

    public final void startTimer() {
        if (timer == null) {
            timer = new Timer();
            timer.schedule(new CheckCountTask(this), 500, timerPeriod);
        }
    }
}
