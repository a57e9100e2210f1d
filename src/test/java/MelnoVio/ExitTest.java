/*
 * Leaves a game through the menu's Exit choice twice. The exit ad's Click must bring back a
 * running game, and its Exit command must end the MIDlet.
 */
package MelnoVio;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;

import javax.microedition.lcdui.Font;

import org.junit.Test;
import org.microemu.MIDletBridge;

public class ExitTest {

    private static void exitFromTheMenu(ApplicationMidlet midlet) {
        Emulator.key(-7);
        int rowHeight = 2 * Font.getFont(Font.FACE_MONOSPACE, Font.STYLE_BOLD, Font.SIZE_MEDIUM).getHeight();
        // Rows start at half the screen height and are two font heights tall, so 1.5 rows down
        // lands inside Exit, the second row.
        Emulator.tap(120, AdSettings.height / 2 + rowHeight * 3 / 2);
        Emulator.settle();
        assertSame(midlet.adLoadingCanvas, Emulator.current());
        // The exit ad is ready once its commands read exactly Click Exit.
        Emulator.waitFor(3000, () -> Emulator.commands().equals("Click Exit"));
    }

    @Test
    public void theExitAdsClickReturnsToTheGameAndItsExitEndsTheApp() {
        Emulator.play();
        ApplicationMidlet midlet = Emulator.midlet;
        exitFromTheMenu(midlet);
        Emulator.command("Click");
        assertEquals(GameCanvas.STATE_PLAY, GameCanvas.state);
        assertEquals(GameCanvas.class, Emulator.current().getClass());

        exitFromTheMenu(midlet);
        Emulator.command("Exit");
        Emulator.waitFor(3000, () -> MIDletBridge.getCurrentMIDlet() != midlet);
    }
}
