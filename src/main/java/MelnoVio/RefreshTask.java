package MelnoVio;

import java.util.TimerTask;

/**
 * Animates the loading text while the ad loads.
 */
final class RefreshTask extends TimerTask {

    private final AdLoadingCanvas canvas;

    RefreshTask(AdLoadingCanvas canvas) {
        this.canvas = canvas;
    }

    public final void run() {
        canvas.loadingFrame++;
        canvas.repaint();
    }
}
