package unnamed;

import java.util.Vector;

/**
 * Answers of the ad network: the Vector holds the ad Image at 0 and its click link at 1.
 */
public interface AdListener {

    void adsReceived(Vector ads);

    void adsReceivedError(int errorCode);
}
