/*
 * Plays the real game in the emulator and checks scoring, the Time Left count and how the hammer
 * is placed. insectPlate reads the insect's plate back from its sprite position, so a test can key
 * or tap onto it or beside it. The tick counts come from CheckCountTask, which counts only while
 * screenMode is 1.
 */
package MelnoVio;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;

import javax.microedition.lcdui.Canvas;

import org.junit.Test;

import unnamed.GameScreen;
import unnamed.ObstacleSprite;
import unnamed.PlayerController;

public class GameTest {

    /** The plate, 0 to 8 row by row, that the insect sits on. */
    private static int insectPlate(ObstacleSprite board) {
        // Inverts the placement in ObstacleSprite.startTimer: the row comes from y and the column
        // from x, each divided by plate size plus gap, and integer division drops the centring
        // offset. Example at 240x320 with 70x35 plates: frameWidth 10, frameHeight 48, baseY 59,
        // and an insect on plate 4 gives (y-59)/83 = 1 and (x-10)/80 = 1, so 1*3+1 = 4.
        return (board.abcSprite.getY() - board.baseY) / (board.image.getHeight() + board.frameHeight) * 3
               + (board.abcSprite.getX() - board.frameWidth) / (board.image.getWidth() + board.frameWidth);
    }

    @Test
    public void aHitScoresFiveAndFiveSecondsWithoutOneEndTheGame() {
        GameCanvas game = Emulator.play();
        GameScreen world = game.world;
        int plate = insectPlate(world.board);
        double score = GameCanvas.currentScore;
        // KEY_NUM1 to KEY_NUM9 are consecutive codes, so adding the plate index picks that plate's
        // key.
        Emulator.key(Canvas.KEY_NUM1 + plate);
        Emulator.waitFor(1000, () -> GameCanvas.currentScore == score + 5);
        Emulator.waitFor(1000, () -> world.running);
        // After a hit a new round starts: the insect is on another plate, the hammer is back at 50
        // - adOffset, and Time Left is counting again.
        assertNotEquals(plate, insectPlate(world.board));
        assertEquals(50 - GameCanvas.adOffset, world.player.posY);
        assertTrue(world.elapsedTicks < 10);

        // A round without a hit lasts 50 ticks of 100 ms, and 12 s leaves room for that.
        Emulator.waitFor(12000, () -> GameCanvas.screenMode == GameCanvas.STATE_OVER);
        assertFalse(world.running);
        assertEquals(50, world.elapsedTicks);
        // The score just reached must be saved as whole-number text in the MAXscore store.
        assertEquals("" + (int) GameCanvas.currentScore, ScoreStore.load("MAXscore"));
        double high = GameCanvas.currentScore;
        // The arrow codes must leave the game-over screen in place.
        Emulator.key(-1);
        Emulator.key(-2);
        assertEquals(GameCanvas.STATE_OVER, GameCanvas.screenMode);

        Emulator.key(-5);
        // Fire starts a new game, which opens in screenMode 2.
        assertEquals(2, GameCanvas.screenMode);
        // The hammer starts over plate 3, so an insect placed there is hit at once.
        Emulator.waitFor(1000, () -> GameCanvas.currentScore == (insectPlate(world.board) == 2 ? 5 : 0));
        // The high score carries over into the new game.
        assertEquals(high, GameCanvas.maxScore, 0);
    }

    @Test
    public void timeLeftStandsStillOnThePauseAndReadyBanners() {
        GameCanvas game = Emulator.play();
        GameScreen world = game.world;
        // Off the insect, so that no hit restarts the count.
        Emulator.key(Canvas.KEY_NUM1 + (insectPlate(world.board) + 1) % 9);
        // hideNotify pauses the game (screenMode 0), and the count must not move while paused.
        Emulator.onEventThread(game::hideNotify);
        assertEquals(0, GameCanvas.screenMode);
        int count = world.elapsedTicks;
        Emulator.sleep(400);
        assertEquals(count, world.elapsedTicks);
        Emulator.key(-5);
        Emulator.waitFor(1000, () -> world.elapsedTicks > count);

        // Leave for the menu and choose Play; in the new game's mode 2 Time Left stays at 0.
        Emulator.key(-7);
        Emulator.key(-5);
        assertEquals(2, GameCanvas.screenMode);
        Emulator.sleep(400);
        assertEquals(0, world.elapsedTicks);
        // A drag must start play, since ticks are counted only in screenMode 1.
        Emulator.display().pointerDragged(120, 150);
        Emulator.waitFor(1000, () -> world.elapsedTicks > 0);
    }

    @Test
    public void keysAndTapsPutTheHammerOnTopOfEachPlate() {
        GameCanvas game = Emulator.play();
        ObstacleSprite board = game.world.board;
        PlayerController player = game.world.player;
        int width = board.image.getWidth(), height = board.image.getHeight();
        for (int plate = 0; plate < 9; plate++) {
            int top = board.baseY + plate / 3 * (height + board.frameHeight);
            Emulator.key(Canvas.KEY_NUM1 + plate);
            int x = player.posX;
            assertEquals(top, player.posY);
            // Moves the hammer away first, so the tap has to bring it back to the same spot.
            Emulator.key(Canvas.KEY_NUM1 + (plate + 4) % 9);
            // Taps the plate's centre. For plate 0 at 240x320 this is x 5+35 = 40, inside the
            // plate's span of 10 to 80.
            Emulator.tap(board.halfFrameWidth + plate % 3 * (width + board.frameWidth) + width / 2, top + height / 2);
            assertEquals(x, player.posX);
            assertEquals(top, player.posY);
        }
    }
}
