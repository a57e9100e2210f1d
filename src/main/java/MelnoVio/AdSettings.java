package MelnoVio;

/**
 * Ad settings. Every address names this machine. width and height are measured at start.
 */
public final class AdSettings {

    public static String appId = "insect-game";
    public static String appStore = "nokia1";
    public static String adUrl = "http://localhost/ads";
    public static String platform = "nokia1";
    public static int width, height;
}
