/*
 * Checks the menu reached by key -7: the yellow focus bar, picking Play by key and by tap, and a
 * new game reading the high score from the MAXscore store, with 0 when the store is empty.
 */
package MelnoVio;

import static org.junit.Assert.assertEquals;

import javax.microedition.lcdui.Font;
import javax.microedition.rms.RecordStore;

import org.junit.Test;

public class MenuTest {

    @Test
    public void leavingTheGameShowsTheMenuWhosePlayStartsANewGame() {
        GameCanvas game = Emulator.play();
        Emulator.key(-7);
        assertEquals(2, GameCanvas.state);
        // The focus bar fills the first row, which begins at half the screen height.
        assertEquals(0xf6ea2e, Emulator.pixel(game, 5, AdSettings.height / 2 + 1));
        Emulator.key(-5);
        assertEquals(GameCanvas.STATE_PLAY, GameCanvas.state);
        assertEquals(2, GameCanvas.screenMode);

        // A tap on the exit icon in the lower-right corner brings back the menu, state 2.
        Emulator.tap(235, 315);
        assertEquals(2, GameCanvas.state);
        int rowHeight = 2 * Font.getFont(Font.FACE_MONOSPACE, Font.STYLE_BOLD, Font.SIZE_MEDIUM).getHeight();
        Emulator.key(-2);
        assertEquals(0xf6ea2e, Emulator.pixel(game, 5, AdSettings.height / 2 + rowHeight + 1));
        // Half a row below the first row's top falls inside Play.
        Emulator.tap(120, AdSettings.height / 2 + rowHeight / 2);
        assertEquals(GameCanvas.STATE_PLAY, GameCanvas.state);
    }

    @Test
    public void aNewGameReadsTheHighScoreFromTheStoreAndZeroFromAnEmptyOne() throws Exception {
        try {
            // Deleting throws when the store is absent; either way the next game must read 0.
            RecordStore.deleteRecordStore("MAXscore");
        } catch (Exception e) {
        }
        Emulator.play();
        assertEquals(0, GameCanvas.maxScore, 0);

        ScoreStore.save("MAXscore", "40");
        Emulator.key(-7);
        Emulator.key(-5);
        assertEquals(40, GameCanvas.maxScore, 0);
    }
}
