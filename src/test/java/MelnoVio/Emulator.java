package MelnoVio;

import java.util.Vector;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;
import java.util.function.BooleanSupplier;

import javax.microedition.lcdui.Command;
import javax.microedition.lcdui.Display;
import javax.microedition.lcdui.Displayable;
import javax.microedition.lcdui.Image;

import org.microemu.DisplayAccess;
import org.microemu.MIDletBridge;
import org.microemu.app.Headless;
import org.microemu.app.ui.Message;
import org.microemu.app.ui.MessageListener;
import org.microemu.device.ui.CommandUI;

import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

/**
 * Runs the real MIDlet in MicroEmulator, once per test JVM.
 */
final class Emulator {

    static ApplicationMidlet midlet;
    static Displayable firstScreen;
    /** What the host was asked to do, platformRequest among it. */
    static final Vector<String> messages = new Vector<String>();

    /** Starts the MIDlet and waits until the start-up ad has come. */
    static synchronized ApplicationMidlet start() {
        if (midlet == null) {
            Message.addListener(new MessageListener() {
                public void showMessage(int level, String title, String text, Throwable throwable) {
                    messages.addElement(text);
                }
            });
            Headless.main(new String[] {"--rms", "memory", "--appclassloader", "system", "--resizableDevice", "240", "320", "MelnoVio.ApplicationMidlet"});
            waitFor(5000, () -> (midlet = (ApplicationMidlet) MIDletBridge.getCurrentMIDlet()) != null && current() != null);
            firstScreen = current();
            // The ad has come when both of its commands are there.
            waitFor(5000, () -> commands().indexOf(' ') > 0);
        }
        return midlet;
    }

    /** A new game, started by fire, with a round running. */
    static GameCanvas play() {
        onEventThread(start()::showGame);
        settle();
        GameCanvas game = (GameCanvas) current();
        key(-5);
        sleep(300);
        waitFor(1000, () -> game.world.running);
        return game;
    }

    static DisplayAccess display() {
        return MIDletBridge.getMIDletAccess(midlet).getDisplayAccess();
    }

    /** Runs on the host's event thread, as key, pointer and paint events do, and waits for it. */
    static void onEventThread(Runnable runnable) {
        CountDownLatch done = new CountDownLatch(1);
        Display.getDisplay(midlet).callSerially(() -> {
            try {
                runnable.run();
            } finally {
                done.countDown();
            }
        });
        try {
            assertTrue(done.await(5, TimeUnit.SECONDS));
        } catch (InterruptedException e) {
            throw new RuntimeException(e);
        }
    }

    /** Waits until an event and the screen change that it may start (show, then hide) are done. */
    static void settle() {
        for (int i = 0; i < 3; i++) {
            onEventThread(() -> { });
        }
    }

    static void key(int code) {
        display().keyPressed(code);
        display().keyReleased(code);
        settle();
    }

    static void tap(int x, int y) {
        display().pointerPressed(x, y);
        display().pointerReleased(x, y);
        settle();
    }

    static Displayable current() {
        return Display.getDisplay(midlet).getCurrent();
    }

    /** The labels of the shown screen's commands. */
    static String commands() {
        String labels = "";
        for (Object command : display().getCurrentUI().getCommandsUI()) {
            labels += (labels.length() > 0 ? " " : "") + ((CommandUI) command).getCommand().getLabel();
        }
        return labels;
    }

    static void command(String label) {
        for (Object command : display().getCurrentUI().getCommandsUI()) {
            Command c = ((CommandUI) command).getCommand();
            if (c.getLabel().equals(label)) {
                onEventThread(() -> display().commandAction(c, current()));
                if (MIDletBridge.getCurrentMIDlet() == midlet) {
                    settle();
                }
                return;
            }
        }
        fail("no command " + label + " among " + commands());
    }

    /** The colour at x, y of the game painted at the measured size. */
    static int pixel(GameCanvas game, int x, int y) {
        Image image = Image.createImage(AdSettings.width, AdSettings.height);
        onEventThread(() -> game.paint(image.getGraphics()));
        int[] rgb = new int[1];
        image.getRGB(rgb, 0, 1, x, y, 1, 1);
        return rgb[0] & 0xffffff;
    }

    static void waitFor(long millis, BooleanSupplier condition) {
        long end = System.currentTimeMillis() + millis;
        while (!condition.getAsBoolean()) {
            assertTrue("timed out", System.currentTimeMillis() < end);
            sleep(20);
        }
    }

    static void sleep(long millis) {
        try {
            Thread.sleep(millis);
        } catch (InterruptedException e) {
            throw new RuntimeException(e);
        }
    }
}
