package MelnoVio;

import javax.microedition.lcdui.Image;

/**
 * The two banner bands, set by GameCanvas from /res/add.png.
 */
public final class AdImages {

    public static Image topAdImage, bottomAdImage;
}
