/*
 * Checks the start-up ad's Click command, and what follows when adUrl is empty and no ad can load.
 * After the skippable start-up mode the game must follow; after the exit mode the MIDlet must end.
 */
package MelnoVio;

import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import javax.microedition.lcdui.Display;

import org.junit.Test;
import org.microemu.MIDletBridge;

public class AdScreenTest {

    private static void loadAd(ApplicationMidlet midlet, boolean skippable) {
        Emulator.onEventThread(() -> {
            Display.getDisplay(midlet).setCurrent(midlet.adLoadingCanvas);
            midlet.adLoadingCanvas.startLoading(skippable);
        });
        Emulator.settle();
        assertSame(midlet.adLoadingCanvas, Emulator.current());
    }

    @Test
    public void clickOpensTheLinkAndTheGameAndWithNoAdTheGameOrTheEndFollows() {
        ApplicationMidlet midlet = Emulator.start();
        Emulator.command("Click");
        assertTrue(Emulator.current() instanceof GameCanvas);
        // Click must both show the game and ask the host to open a link that contains adUrl.
        Emulator.waitFor(1000, () -> Emulator.messages.toString().contains("http://localhost/ad?id=" + AdSettings.adUrl));

        AdSettings.adUrl = "";
        loadAd(midlet, true);
        Emulator.waitFor(3000, () -> Emulator.current() instanceof GameCanvas);

        // false is the exit mode that ScoreScreen's Exit choice uses.
        loadAd(midlet, false);
        Emulator.waitFor(3000, () -> MIDletBridge.getCurrentMIDlet() != midlet);
    }
}
