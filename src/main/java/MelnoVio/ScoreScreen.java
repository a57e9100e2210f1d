package MelnoVio;

import javax.microedition.lcdui.Display;
import javax.microedition.lcdui.Font;
import javax.microedition.lcdui.Graphics;

/**
 * The menu that leaving a game leads to: the last score, the high score, and the choices Play and
 * Exit. Each choice is a full-width row two font heights tall, below the middle of the screen.
 */
final class ScoreScreen {

    private static Font font = Font.getFont(Font.FACE_MONOSPACE, Font.STYLE_BOLD, Font.SIZE_MEDIUM);
    private static String[] choices = {"Play", "Exit"};
    private GameCanvas game;
    private ApplicationMidlet midlet;
    private int focus = 0;

    ScoreScreen(GameCanvas game, ApplicationMidlet midlet) {
        this.game = game;
        this.midlet = midlet;
    }

    private int choiceY(int i) {
        return AdSettings.height / 2 + i * 2 * font.getHeight();
    }

    final void drawScores(Graphics g) {
        int x = AdSettings.width / 2;
        g.setFont(font);
        g.setColor(0x19, 0x19, 0x19);
        g.drawString("SCORE : " + (int) GameCanvas.currentScore, x, choiceY(0) - 4 * font.getHeight(), Graphics.HCENTER | Graphics.TOP);
        g.drawString("HIGH SCORE : " + (int) GameCanvas.maxScore, x, choiceY(0) - 3 * font.getHeight(), Graphics.HCENTER | Graphics.TOP);
        for (int i = 0; i < choices.length; i++) {
            // The focused choice sits on the same yellow as the selected ad band.
            if (i == focus) {
                g.setColor(246, 234, 46);
                g.fillRect(0, choiceY(i), AdSettings.width, 2 * font.getHeight());
                g.setColor(0x19, 0x19, 0x19);
            }
            g.drawString(choices[i], x, choiceY(i) + font.getHeight() / 2, Graphics.HCENTER | Graphics.TOP);
        }
    }

    /**
     * -1 and -2 move the focus between the two choices; -5 picks the focused one.
     */
    final void handleKeyCode(int keyCode) {
        if (keyCode == -1 || keyCode == -2) {
            focus = 1 - focus;
        } else if (keyCode == -5) {
            pick(focus);
        }
    }

    final void handlePointerPressed(int x, int y) {
        for (int i = 0; i < choices.length; i++) {
            if (y >= choiceY(i) && y < choiceY(i) + 2 * font.getHeight()) {
                focus = i;
                pick(i);
            }
        }
    }

    /**
     * Play starts a new game; Exit leaves through the exit ad.
     */
    private void pick(int choice) {
        if (choice == 0) {
            game.startGame();
        } else {
            Display.getDisplay(midlet).setCurrent(midlet.adLoadingCanvas);
            midlet.adLoadingCanvas.startLoading(false);
        }
    }
}
