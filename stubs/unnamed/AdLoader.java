/*
 * Stand-in for the ad network's client. The ad network can't be had here, so this class builds
 * the ad that a reply would carry from its own arguments: a blank placeholder image of the asked
 * size and a click link on this machine that names the ad id. Like a network reply, the answer
 * comes on a thread of its own, after a short wait.
 */
package unnamed;

import java.util.Vector;

import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;

import MelnoVio.ApplicationMidlet;

public final class AdLoader {

    private final String id;
    private final int width, height;
    private final AdListener listener;

    public AdLoader(ApplicationMidlet midlet, String id, int width, int height, AdListener listener, String platform, String flag) {
        this.id = id;
        // A size of 0 asks for the network's own size.
        this.width = width > 0 ? width : 200;
        this.height = height > 0 ? height : 200;
        this.listener = listener;
    }

    /**
     * Answers with the ad, or with adsReceivedError when there is no ad id to ask for.
     */
    public final void fetchAds() {
        new Thread() {
            public void run() {
                try {
                    Thread.sleep(1500);
                } catch (InterruptedException e) {
                }
                if (id == null || id.length() == 0) {
                    listener.adsReceivedError(1);
                    return;
                }
                Image image = Image.createImage(width, height);
                Graphics g = image.getGraphics();
                g.setColor(0xcccccc);
                g.fillRect(0, 0, width, height);
                Vector ad = new Vector();
                ad.addElement(image);
                ad.addElement("http://localhost/ad?id=" + id);
                listener.adsReceived(ad);
            }
        }.start();
    }
}
