package MelnoVio;

import javax.microedition.lcdui.Canvas;
import javax.microedition.lcdui.Display;
import javax.microedition.lcdui.Graphics;
import javax.microedition.midlet.MIDlet;

import unnamed.AdManager;

/**
 * The MIDlet that the host starts: it measures the screen, builds the screens once and shows the
 * start-up ad, which goes on to the game.
 */
public final class ApplicationMidlet extends MIDlet {

    public static boolean isAdOn = true;
    public static boolean isSoundOn = true;
    AdManager ads;
    AdLoadingCanvas adLoadingCanvas;
    private GameCanvas gameCanvas;

    /**
     * A Canvas keeps the size of its first getWidth/getHeight call, so the full-screen size is
     * measured on a fresh one. A second call after a pause creates nothing new.
     */
    protected final void startApp() {
        if (gameCanvas != null) {
            return;
        }
        Canvas probe = new Canvas() {
            protected void paint(Graphics g) {
            }
        };
        probe.setFullScreenMode(true);
        AdSettings.width = probe.getWidth();
        AdSettings.height = probe.getHeight();
        adLoadingCanvas = new AdLoadingCanvas(this);
        gameCanvas = new GameCanvas(this);
        ads = new AdManager(this);
        Display.getDisplay(this).setCurrent(adLoadingCanvas);
        adLoadingCanvas.startLoading(true);
    }

    protected final void pauseApp() {
    }

    protected final void destroyApp(boolean unconditional) {
    }

    final void showGame() {
        Display.getDisplay(this).setCurrent(gameCanvas);
        gameCanvas.startGame();
    }

    final void showMenu() {
        GameCanvas.enterMenuState();
        Display.getDisplay(this).setCurrent(gameCanvas);
    }

    final void exitApp() {
        notifyDestroyed();
    }
}
