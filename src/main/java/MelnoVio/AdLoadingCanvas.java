/*
 * Shows a full-screen ad and then moves on to the game or quits. startLoading builds an AdLoader
 * sized to the canvas, asks it for ads, and schedules a RefreshTask every 500 ms; paint shows
 * either the ad image or a loading message. The loader calls back adsReceived or adsReceivedError.
 * With an image, the canvas shows it and offers Click plus Skip or Exit, as set by the skippable
 * flag given at start; otherwise it goes straight to the game or exits. commandAction hands the
 * chosen command to the midlet, then clears the commands and the image for the next ad.
 */
package MelnoVio;

import java.util.Timer;
import java.util.Vector;

import javax.microedition.io.ConnectionNotFoundException;
import javax.microedition.lcdui.Canvas;
import javax.microedition.lcdui.Command;
import javax.microedition.lcdui.CommandListener;
import javax.microedition.lcdui.Displayable;
import javax.microedition.lcdui.Font;
import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;

import unnamed.AdListener;
import unnamed.AdLoader;

public final class AdLoadingCanvas extends Canvas implements AdListener, CommandListener {

    /**
     * Static, so each startLoading call replaces the loader for every instance of this canvas.
     */
    private static AdLoader adLoader;
    private Image adImage = null;
    private Command clickCommand, exitCommand, skipCommand;
    private String adUrl;
    private String[] loadingMessages = {"Loading Data.", "Loading Data..", "Loading Data..."};
    /**
     * Set on each startLoading call: true means Skip is offered and a failure falls back to the
     * game; false means Exit is offered and a failure exits the app.
     */
    boolean skippable = true;
    ApplicationMidlet midlet;
    private int canvasWidth = getWidth();
    private int canvasHeight = getHeight();
    private Timer loadingTimer;
    private Font font = Font.getFont(Font.FACE_MONOSPACE, Font.STYLE_BOLD, Font.SIZE_SMALL);
    /**
     * Reset to 0 by startLoading; paint uses it modulo 3, so a value of 4 shows the two-dot
     * message.
     */
    int loadingFrame = 0;

    public final void sizeChanged(int width, int height) {
        this.canvasHeight = height;
        this.canvasWidth = width;
    }

    public AdLoadingCanvas(ApplicationMidlet midlet) {
        this.midlet = midlet;
    }

    /**
     * The size is read again before the loader is built, so the requested ad matches the canvas as
     * it is now. A timer is created only when none exists, so repeated calls do not stack refresh
     * tasks.
     */
    public final void startLoading(boolean skippable) {
        this.loadingFrame = 0;
        canvasWidth = getWidth();
        canvasHeight = getHeight();
        this.skippable = skippable;
        adLoader = new AdLoader(midlet, AdSettings.adUrl, canvasWidth, canvasHeight, this, AdSettings.platform, "true");
        adLoader.fetchAds();
        if (loadingTimer == null) {
            loadingTimer = new Timer();
            loadingTimer.schedule(new RefreshTask(this), 500, 500);
        }
    }

    protected final void paint(Graphics g) {
        // One platform value swaps the colours to a white background with black text; every other
        // value gets black with white text.
        if (AdSettings.platform.equals("nokia1")) {
            g.setColor(0xffffff);
        } else {
            g.setColor(0x000000);
        }
        g.fillRect(0, 0, canvasWidth, canvasHeight);
        g.setFont(font);
        if (AdSettings.platform.equals("nokia1")) {
            g.setColor(0x000000);
        } else {
            g.setColor(0xffffff);
        }
        if (adImage != null) {
            g.drawImage(adImage, canvasWidth / 2, canvasHeight / 2, Graphics.HCENTER | Graphics.VCENTER);
        } else {
            g.drawString(loadingMessages[loadingFrame % 3], canvasWidth / 2, canvasHeight / 2, Graphics.HCENTER | Graphics.TOP);
        }
    }

    /**
     * Nulling the timer after cancelling it lets the next startLoading schedule a new one.
     */
    final void stopLoading() {
        if (loadingTimer != null) {
            loadingTimer.cancel();
            loadingTimer = null;
        }
    }

    /**
     * Element 0 is read as the ad Image, which may be null, and element 1 as the URL that Click
     * opens.
     */
    public final void adsReceived(Vector ads) {
        adImage = (Image) ads.elementAt(0);
        adUrl = (String) ads.elementAt(1);
        if (adImage != null) {
            if (skippable) {
                this.repaint();
                this.serviceRepaints();
                clickCommand = new Command("Click", Command.OK, 1);
                skipCommand = new Command("Skip", Command.CANCEL, 2);
                this.addCommand(clickCommand);
                this.addCommand(skipCommand);
                this.setCommandListener(this);
            } else {
                this.repaint();
                this.serviceRepaints();
                // Clears the commands of an earlier ad; the exception is swallowed when none were
                // added yet.
                try {
                    this.removeCommand(clickCommand);
                    this.removeCommand(skipCommand);
                } catch (Exception e) {
                }
                clickCommand = new Command("Click", Command.OK, 1);
                exitCommand = new Command("Exit", Command.EXIT, 3);
                this.addCommand(clickCommand);
                this.addCommand(exitCommand);
                this.setCommandListener(this);
            }
            stopLoading();
        } else {
            // An empty result is handled like adsReceivedError: fall back to the game, or exit,
            // depending on skippable.
            if (skippable) {
                midlet.showGame();
            } else {
                midlet.exitApp();
            }
            stopLoading();
        }
    }

    public final void adsReceivedError(int e) {
        if (skippable) {
            midlet.showGame();
        } else {
            midlet.exitApp();
        }
        stopLoading();
    }

    public final void commandAction(Command c, Displayable s) {
        // The game is shown first and then the URL is requested from the platform; a
        // ConnectionNotFoundException is only printed.
        if (c == clickCommand) {
            try {
                midlet.showGame();
                midlet.platformRequest(adUrl);
            } catch (ConnectionNotFoundException ex) {
                ex.printStackTrace();
            }
        }
        if (c == skipCommand) {
            midlet.showGame();
        }
        if (c == exitCommand) {
            midlet.exitApp();
        }
        removeCommand(clickCommand);
        removeCommand(skipCommand);
        // An exit ad's Exit goes too, so that no later ad shows it (before the first exit ad
        // there is none, and this host throws on removing none).
        try {
            removeCommand(exitCommand);
        } catch (Exception e) {
        }
        adImage = null;
    }
}
