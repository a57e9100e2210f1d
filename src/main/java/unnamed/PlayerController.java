/*
 * Places the player's hammer over one of nine plates laid out as a 3-by-3 grid, then sets moving
 * so that PlayerTicker plays the strike animation. Slot n sits in row (n-1)/3 and column (n-1)%3,
 * and every method derives its position from the board's frame sizes and the plate image.
 * GameScreen.paint draws the sprite at posX and posY and tests it for a hit. The interval and
 * timer fields are read and set by GameScreen.start.
 */
package unnamed;

import java.util.Timer;

import javax.microedition.lcdui.game.Sprite;

import MelnoVio.GameCanvas;

public final class PlayerController {

    GameScreen screen;
    public Sprite sprite;
    public int frame;
    public boolean moving;
    public int posX;
    public int posY;
    /**
     * The tick period in milliseconds that GameScreen.start uses for the PlayerTicker schedule.
     */
    int interval = 100;
    /**
     * Stays null until GameScreen.start creates it; it is created once and then reused.
     */
    Timer timer;

    public PlayerController(final GameScreen screen) {
        this.screen = screen;
    }

    /**
     * Each row puts the hammer at the top of its plates: halfFrameHeight plus zero, one or two
     * steps of plateHeight plus frameHeight. Example: half 6, frame 12, plate 60 and adOffset 0
     * give y = 56, 128, 200.
     */
    public final void moveToSlot1() {
        System.out.println("CONTROL IN HANDLE1");
        // A column's x is halfFrameWidth plus column times frameWidth plus
        // (2·column+1)·plateWidth/2, with the multiplication done before the division. Example:
        // half 6, frame 12 and plate 60 give x = 36, 108 and 180.
        posX = screen.board.halfFrameWidth + GameCanvas.plateImage.getWidth() / 2;
        posY = 50 - GameCanvas.adOffset + screen.board.halfFrameHeight;
        // Setting moving tells PlayerTicker to step the frames from 0 up to 2 and then stop.
        moving = true;
    }

    public final void moveToSlot2() {
        posX = screen.board.halfFrameWidth + screen.board.frameWidth + 3 * GameCanvas.plateImage.getWidth() / 2;
        posY = 50 - GameCanvas.adOffset + screen.board.halfFrameHeight;
        moving = true;
    }

    public final void moveToSlot3() {
        posX = screen.board.halfFrameWidth + 2 * screen.board.frameWidth + 5 * GameCanvas.plateImage.getWidth() / 2;
        posY = 50 - GameCanvas.adOffset + screen.board.halfFrameHeight;
        moving = true;
    }

    public final void moveToSlot4() {
        posX = screen.board.halfFrameWidth + GameCanvas.plateImage.getWidth() / 2;
        // Row two adds one step of plateHeight plus frameHeight to the row-one y.
        posY = 50 - GameCanvas.adOffset + screen.board.halfFrameHeight + GameCanvas.plateImage.getHeight()
               + screen.board.frameHeight;
        moving = true;
    }

    public final void moveToSlot5() {
        posX = screen.board.halfFrameWidth + screen.board.frameWidth + 3 * GameCanvas.plateImage.getWidth() / 2;
        posY = 50 - GameCanvas.adOffset + screen.board.halfFrameHeight + GameCanvas.plateImage.getHeight()
               + screen.board.frameHeight;
        moving = true;
    }

    public final void moveToSlot6() {
        posX = screen.board.halfFrameWidth + 2 * screen.board.frameWidth + 5 * GameCanvas.plateImage.getWidth() / 2;
        posY = 50 - GameCanvas.adOffset + screen.board.halfFrameHeight + GameCanvas.plateImage.getHeight()
               + screen.board.frameHeight;
        moving = true;
    }

    public final void moveToSlot7() {
        posX = screen.board.halfFrameWidth + GameCanvas.plateImage.getWidth() / 2;
        // Row three adds two of those steps.
        posY = 50 - GameCanvas.adOffset + screen.board.halfFrameHeight + 2 * GameCanvas.plateImage.getHeight()
               + 2 * screen.board.frameHeight;
        moving = true;
    }

    public final void moveToSlot8() {
        posX = screen.board.halfFrameWidth + screen.board.frameWidth + 3 * GameCanvas.plateImage.getWidth() / 2;
        posY = 50 - GameCanvas.adOffset + screen.board.halfFrameHeight + 2 * GameCanvas.plateImage.getHeight()
               + 2 * screen.board.frameHeight;
        moving = true;
    }

    public final void moveToSlot9() {
        posX = screen.board.halfFrameWidth + 2 * screen.board.frameWidth + 5 * GameCanvas.plateImage.getWidth() / 2;
        posY = 50 - GameCanvas.adOffset + screen.board.halfFrameHeight + 2 * GameCanvas.plateImage.getHeight()
               + 2 * screen.board.frameHeight;
        moving = true;
    }
}
