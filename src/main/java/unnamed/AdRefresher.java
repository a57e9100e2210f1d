/*
 * Calls fetchAd and then sleeps 10 seconds, on its own thread forever; any exception only skips to
 * the next round.
 */
package unnamed;

final class AdRefresher implements Runnable {

    private final AdManager ad;

    AdRefresher(final AdManager ad) {
        this.ad = ad;
    }

    public final void run() {
        while (true) {
            try {
                ad.fetchAd();
                Thread.sleep(10000);
            } catch (final Exception e) {
                // ignored, polling goes on
            }
        }
    }
}
