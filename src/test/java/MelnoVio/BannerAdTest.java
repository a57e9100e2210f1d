package MelnoVio;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import org.junit.Test;

public class BannerAdTest {

    @Test
    public void aBandShowsTheFullScreenAdAndEachIconActsOnlyWithinItself() {
        // With the sound off, the ads still get their size and icons.
        ApplicationMidlet.isSoundOn = false;
        GameCanvas game = Emulator.play();
        Emulator.key(-1);
        assertEquals(0, game.selection);
        assertEquals(0xf6ea2e, Emulator.pixel(game, 120, 35));
        Emulator.waitFor(3000, () -> {
            Emulator.key(-5);
            return GameCanvas.state == GameCanvas.STATE_OVER;
        });

        // In the 240x320 layout the 200x200 ad spans y 60..260, the close icon 35..85 on the left
        // and the click icon 235..285 on the right.
        int asked = Emulator.messages.size();
        Emulator.tap(25, 100);
        assertEquals(GameCanvas.STATE_OVER, GameCanvas.state);
        Emulator.tap(25, 84);
        assertEquals(GameCanvas.STATE_PLAY, GameCanvas.state);
        Emulator.tap(120, 10);
        assertEquals(GameCanvas.STATE_PLAY, GameCanvas.state);
        assertEquals(asked, Emulator.messages.size());

        Emulator.waitFor(13000, () -> {
            Emulator.tap(120, 315);
            return GameCanvas.state == GameCanvas.STATE_OVER;
        });
        Emulator.tap(215, 284);
        assertEquals(GameCanvas.STATE_PLAY, GameCanvas.state);
        Emulator.waitFor(1000, () -> Emulator.messages.size() > asked);
        assertTrue(Emulator.messages.toString(), Emulator.messages.lastElement().contains("http://localhost/ad?id=" + AdSettings.appId));
    }
}
