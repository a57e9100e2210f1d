/*
 * Keeps at most two full-screen ads: one shown and one queued, each an image with its link, stored
 * in static fields that every instance shares. A background AdRefresher calls fetchAd every 10
 * seconds, and the loader's batches arrive in adsReceived, which fills the queue and then moves
 * the queued ad into the shown slot whenever that slot is empty. showAd switches the game state,
 * after which drawAd paints the ad with a click icon and a close icon. Keys and touches then
 * either open the ad's link or close it; both paths empty the shown slot and return the game to
 * play.
 */
package unnamed;

import MelnoVio.AdSettings;
import MelnoVio.ApplicationMidlet;
import MelnoVio.GameCanvas;
import MelnoVio.ImageScaler;

import java.util.Vector;

import javax.microedition.io.ConnectionNotFoundException;
import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;

/**
 * Holds one ad on screen (adImage) and one queued (pendingAdImage); both are static, with their
 * links, so every instance shares them.
 */
public final class AdManager implements AdListener {

    private ApplicationMidlet midlet;
    /**
     * Focus 1 selects the click icon and focus 2 the close icon; handleKey flips between them, and
     * drawAd uses the value to pick which image of each pair it paints.
     */
    private int focus = 1;
    private int height, width;
    /**
     * The queued link and image form one pair, and so do adUrl and adImage; adsReceived always
     * assigns or clears both members of a pair together.
     */
    private static String pendingUrl = "";
    private static String adUrl = "";
    private static Image adImage = null;
    private static Image pendingAdImage = null;
    private AdLoader adLoader;
    private static Image clickIcon;
    private static Image closeIcon;
    private static Image clickIconPressed;
    private static Image closeIconPressed;

    public AdManager(final ApplicationMidlet midlet) {
        this.midlet=midlet;
        if (ApplicationMidlet.isAdOn) {
            // The manager passes itself as the AdListener, and the refresher thread starts polling
            // at once, so fetchAd may run before setSize has been called.
            adLoader = new AdLoader(this.midlet, AdSettings.appId, width, height, this, AdSettings.appStore, "true");
            new Thread(new AdRefresher(this)).start();
        }
    }

    /**
     * Shows the held ad over the game; with no ad held nothing changes.
     */
    public final void showAd() {
        if (adImage != null) {
            GameCanvas.state = GameCanvas.STATE_OVER;
        }
    }

    public final void fetchAd() {
        // A fetch is requested while either slot is empty; when both hold an ad, polling does
        // nothing.
        if (adImage == null || pendingAdImage == null) {
            adLoader.fetchAds();
            System.out.println("IN GETAD");
        }
    }

    public final void setSize(final int w, final int h) {
        // Size and icons are set only when ads are on, so with ads off width and height stay 0.
        if (ApplicationMidlet.isAdOn) {
            height = h;
            width = w;

            try {
                // Each icon is scaled to 50 by 50, and handlePointer's hit boxes assume that size.
                // If a load fails partway, the icons after it keep their earlier values.
                clickIcon = ImageScaler.scale(Image.createImage("/res/FullAdIcon/click.png"), 50, 50);
                closeIcon = ImageScaler.scale(Image.createImage("/res/FullAdIcon/close.png"), 50, 50);
                clickIconPressed = ImageScaler.scale(Image.createImage("/res/FullAdIcon/click1.png"), 50, 50);
                closeIconPressed = ImageScaler.scale(Image.createImage("/res/FullAdIcon/close1.png"), 50, 50);
            } catch (Exception e) {
                System.out.println("Full Screen Ad Image Load Error");
            }
        }
    }

    /**
     * Needs adImage to be non-null, because adImage.getHeight() is read. Example: height 320 and
     * ad height 200 put the ad at 60..260. The click top is (320+200-50)/2 = 235 and the close
     * bottom is (320-200+50)/2 = 85, so each icon is centred on one edge of the ad.
     */
    public final void drawAd(final Graphics g) {
        System.out.println("IN AD DRAW");
        GameCanvas.screenMode = 0;
        g.drawImage(adImage, width / 2, height / 2, Graphics.VCENTER
                | Graphics.HCENTER);
        // Both branches use the same layout; only the choice of normal or pressed image differs.
        if (focus == 1) {
            g.drawImage(clickIcon, width, (height + adImage.getHeight()
                                           - clickIcon.getHeight()) / 2,
                        Graphics.TOP | Graphics.RIGHT);
            g.drawImage(closeIconPressed, 0, (height - adImage.getHeight()
                                              + clickIcon.getHeight()) / 2,
                        Graphics.LEFT | Graphics.BOTTOM);
        } else {
            g.drawImage(clickIconPressed, width, (height + adImage.getHeight()
                                                  - clickIcon.getHeight()) / 2,
                        Graphics.TOP | Graphics.RIGHT);
            g.drawImage(closeIcon, 0, (height - adImage.getHeight() + clickIcon.getHeight()) / 2,
                        Graphics.LEFT | Graphics.BOTTOM);
        }
    }

    public final void handleKey(final int keyCode) {
        // -5 activates the focused icon, -1 and -2 switch the focus
        switch (keyCode) {
            case -5:
                if (focus == 1) {
                    openAdLink();
                } else {
                    closeAd();
                }
                break;
            case -2:
                if (focus == 1) {
                    focus = 2;
                } else {
                    focus = 1;
                }
                break;
            case -1:
                if (focus == 1) {
                    focus = 2;
                } else {
                    focus = 1;
                }
                break;
            // Codes -7 and -6, like every other code, leave focus and the ad unchanged.
            case -7:
                break;
            case -6:
                break;
            default:
                break;
        }
    }

    /**
     * Both hit tests run on every touch. Bounds are exclusive. Each box is its icon as drawAd
     * draws it: click 235..285 and close 35..85 in the drawAd example.
     */
    public final void handlePointer(final int px, final int py) {

        if (px < width && px > width - clickIcon.getWidth()
            && py > (height + adImage.getHeight() - clickIcon.getHeight()) / 2
            && py < (height + adImage.getHeight() + clickIcon.getHeight()) / 2) {
            openAdLink();
        }
        if (px < closeIconPressed.getWidth() && px > 0
            && py > (height - adImage.getHeight() - clickIcon.getHeight()) / 2
            && py < (height - adImage.getHeight() + clickIcon.getHeight()) / 2) {
            closeAd();
        }
    }

    private void openAdLink() {
        try {
            // The state is switched back to play before the request. If platformRequest throws,
            // the game has still resumed but adImage is kept.
            GameCanvas.state = GameCanvas.STATE_PLAY;
            GameCanvas.screenMode = 0;
            midlet.platformRequest(adUrl);
            // Emptying the shown slot lets the next fetchAd and adsReceived promote or load
            // another ad.
            adImage = null;

        } catch (ConnectionNotFoundException e) {
            e.printStackTrace();
        }
    }

    private static void closeAd() {
        GameCanvas.state = GameCanvas.STATE_PLAY;
        GameCanvas.screenMode = 0;
        // Only the shown slot is cleared; a queued ad waits in pendingAdImage until the next
        // adsReceived moves it up.
        adImage = null;
    }

    /**
     * Element 0 must be an Image and element 1 a String link; an empty Vector makes elementAt
     * throw. A batch that arrives while the queue is full is dropped.
     */
    public final void adsReceived(final Vector ads) {

        if (pendingAdImage == null) {
            pendingAdImage = (Image) ads.elementAt(0);
            pendingUrl = (String) ads.elementAt(1);
        }
        if (pendingAdImage != null) {
            // Promotion happens only here, so a queued ad reaches the screen on the next batch
            // after the shown slot empties, not at the moment it empties.
            if (adImage == null) {
                adImage = pendingAdImage;
                adUrl = pendingUrl;
                pendingAdImage = null;
                pendingUrl = "";
            }
        }

        System.out.println("addImg :" + adImage);
        System.out.println("addImg1 :" + pendingAdImage);
    }

    /**
     * Errors change nothing; the refresher asks again within 10 seconds while a slot is empty.
     */
    public final void adsReceivedError(final int errorCode) {
    }
}
