package MelnoVio;

import javax.microedition.lcdui.Image;

public final class ImageScaler {

    /**
     * The exit corner's icon. No exit art exists, so the close icon stands in for it.
     */
    public static Image exitIcon;

    static {
        try {
            exitIcon = scale(Image.createImage("/res/FullAdIcon/close.png"), 30, 30);
        } catch (Exception e) {
        }
    }

    /**
     * Nearest-neighbour resize to w x h; the alpha of each pixel is kept.
     */
    public static Image scale(Image src, int w, int h) {
        int srcW = src.getWidth(), srcH = src.getHeight();
        int[] srcPixels = new int[srcW * srcH];
        src.getRGB(srcPixels, 0, srcW, 0, 0, srcW, srcH);
        int[] pixels = new int[w * h];
        for (int y = 0; y < h; y++) {
            for (int x = 0; x < w; x++) {
                pixels[y * w + x] = srcPixels[(y * srcH / h) * srcW + x * srcW / w];
            }
        }
        return Image.createRGBImage(pixels, w, h, true);
    }
}
