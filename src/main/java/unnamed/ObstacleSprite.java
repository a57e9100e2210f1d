package unnamed;

import java.util.Random;
import java.util.Timer;

import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;
import javax.microedition.lcdui.game.Sprite;

import MelnoVio.AdSettings;
import MelnoVio.GameCanvas;

/**
 * The board: the plate painted 3x3 times and the insect that sits on one plate. Three plates and
 * their gaps fill the screen width, three rows fill the band between the two ad bands. Example:
 * 240x320 with 70x35 plates and adOffset 15 gives frameWidth 10 and frameHeight 48.
 */
public final class ObstacleSprite {

    public Sprite plateSprite;
    public Sprite abcSprite;
    public Image image = GameCanvas.plateImage;
    public int frameWidth = (AdSettings.width - 3 * image.getWidth()) / 3;
    public int frameHeight = (AdSettings.height - 2 * (50 - GameCanvas.adOffset) - 3 * image.getHeight()) / 3;
    public int halfFrameWidth = frameWidth / 2;
    public int halfFrameHeight = frameHeight / 2;
    public int baseY = 50 - GameCanvas.adOffset + halfFrameHeight;
    public int startX, startY;
    public int frame;
    public boolean isHit;
    public Timer timer;
    /**
     * Period in ms, used by GameScreen to schedule BoardTicker.
     */
    public int interval = 300;
    private Random random = new Random();
    private int plate = random.nextInt(9);

    public ObstacleSprite(GameScreen screen) {
    }

    /**
     * Moves the insect, centred, onto a random plate other than its last one and shows it again.
     */
    public final void startTimer() {
        plate = (plate + 1 + random.nextInt(8)) % 9;
        abcSprite.setPosition(frameWidth + (plate % 3) * (frameWidth + image.getWidth()) + (image.getWidth() - abcSprite.getWidth()) / 2,
                              baseY + (plate / 3) * (frameHeight + image.getHeight()) + (image.getHeight() - abcSprite.getHeight()) / 2);
        abcSprite.setVisible(true);
    }

    public final void updateAndPaint(Graphics g) {
        abcSprite.setFrame(frame);
        abcSprite.paint(g);
    }
}
