/*
 * Checks the first screens. The loading canvas animates and then shows a skippable ad, Skip opens
 * the game laid out for 240x320, and any other size replaces the game with a dark message that
 * ignores keys. The expected colours come from the placeholder art.
 */
package MelnoVio;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import org.junit.Test;

import unnamed.ObstacleSprite;

public class StartTest {

    @Test
    public void startShowsLoadingThenTheAdAndSkipOpensTheLaidOutGame() {
        ApplicationMidlet midlet = Emulator.start();
        assertSame(midlet.adLoadingCanvas, Emulator.firstScreen);
        // RefreshTask must have advanced loadingFrame at least twice before the ad arrived.
        assertTrue("Loading Data. animates", midlet.adLoadingCanvas.loadingFrame >= 2);
        assertEquals("Click Skip", Emulator.commands());

        Emulator.command("Skip");
        GameCanvas game = (GameCanvas) Emulator.current();
        assertEquals(2, GameCanvas.screenMode);
        assertEquals(240, AdSettings.width);
        assertEquals(320, AdSettings.height);
        ObstacleSprite board = game.world.board;
        // The placeholder art's colours: ad band, plate, ready banner and exit icon.
        assertEquals(0xe6e6e6, Emulator.pixel(game, 120, 10));
        assertEquals(0xe6e6e6, Emulator.pixel(game, 120, 300));
        // Three pixels inside the first plate, at the top left of row 0.
        assertEquals(0xd2bea0, Emulator.pixel(game, board.frameWidth + 3, board.baseY + 3));
        // Three pixels inside the last plate, at the right end of row 2.
        assertEquals(0xd2bea0, Emulator.pixel(game, 240 - board.frameWidth - 3, board.baseY + 2 * (board.frameHeight + board.image.getHeight()) + 3));
        assertEquals(0xc8e6ff, Emulator.pixel(game, 120, 120));
        assertEquals(0xe6aaaa, Emulator.pixel(game, 235, 315));
    }

    @Test
    public void anotherScreenSizeShowsTheOrientationMessageAndIgnoresInput() {
        GameCanvas game = Emulator.play();
        // In landscape, key -1 must leave selection at 1, and the corner shows the dark 0x191919.
        Emulator.onEventThread(() -> game.sizeChanged(320, 240));
        Emulator.key(-1);
        assertEquals(1, game.selection);
        assertEquals(0x191919, Emulator.pixel(game, 5, 5));

        Emulator.onEventThread(() -> game.sizeChanged(240, 320));
        // Back in portrait, the light ad band shows again.
        assertEquals(0xe6e6e6, Emulator.pixel(game, 5, 5));
    }
}
