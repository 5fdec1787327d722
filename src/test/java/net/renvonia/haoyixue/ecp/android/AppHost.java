package net.renvonia.haoyixue.ecp.android;

import net.renvonia.haoyixue.ecp.android.utils.SharedPreferencesUtil;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.List;

/**
 * The device and the finger: starts the manifest's launcher activity with the server setting
 * pointing at the stub server, then plays a user's actions from a text file, one per line:
 * {@code type <view-id-name> <text>}, {@code click <view-id-name or visible text> [n]} (a finger's
 * tap at the centre of the n-th shown match, top to bottom then left to right),
 * {@code longclick <view-id-name or text> [n]} (the finger held there),
 * {@code drag <view-id-name> [n] <dx> <dy>} (pixels; negative: left, up), {@code swipe <view-id-name>}
 * (right to left), {@code key <view-id-name> <search|send|done>} (the keyboard's action key),
 * {@code gps <latitude> <longitude> [place]} (the device's position fix, which its geocoder names
 * by the place), {@code back}, {@code wait <milliseconds>} (the clock moves on),
 * {@code sleep <milliseconds>} (real time passes while the screen runs), {@code show} (web views
 * show the address they loaded or the text of the page they were handed), {@code shot <file.png>}.
 * The device answers each permission request with yes, finishes each web page load, its camera
 * app takes a photo and its album holds one photo and one short video.
 *
 * <pre>mvn -q test -Dtest=AppHost -Dscript=docs/login.txt [-Dserver=127.0.0.1:8080]</pre>
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(shadows = {Device.TextToast.class, Device.Places.class})
public class AppHost {

    @Test
    public void run() throws Exception {
        String script = System.getProperty("script");
        List<String> lines = script == null ? List.of("show")
                : Files.readAllLines(Paths.get(script), StandardCharsets.UTF_8);
        SharedPreferencesUtil.saveServerAddress(RuntimeEnvironment.getApplication(),
                System.getProperty("server", "127.0.0.1:8080"));
        Device device = new Device().start();
        for (String line : lines) {
            line = line.trim();
            if (line.isEmpty() || line.startsWith("#")) {
                continue;
            }
            System.out.println("> " + line);
            try {
                play(device, line);
            } catch (IllegalStateException e) {
                System.out.println(e.getMessage());
            }
        }
    }

    private static void play(Device device, String line) throws Exception {
        String[] words = line.split("\\s+", 3);
        switch (words[0]) {
            case "type":
                device.type(words[1], words.length > 2 ? words[2] : "");
                break;
            case "click":
            case "longclick":
                String target = line.substring(words[0].length()).trim();
                int n = 0;
                if (target.matches(".*\\s\\d+") && device.find(target) == null) {
                    n = Integer.parseInt(target.substring(target.lastIndexOf(' ') + 1));
                    target = target.substring(0, target.lastIndexOf(' ')).trim();
                }
                if (words[0].equals("longclick")) {
                    device.longClick(target, Math.max(n, 1));
                } else if (n == 0) {
                    device.click(target);
                } else {
                    device.click(target, n);
                }
                break;
            case "drag":
                String[] move = words[2].split("\\s+");
                if (move.length > 2) {
                    device.drag(words[1], Integer.parseInt(move[0]), Float.parseFloat(move[1]), Float.parseFloat(move[2]));
                } else {
                    device.drag(words[1], Float.parseFloat(move[0]), Float.parseFloat(move[1]));
                }
                break;
            case "swipe":
                device.swipeLeft(words[1]);
                break;
            case "key":
                device.key(words[1], words[2]);
                break;
            case "gps":
                String[] fix = line.substring(3).trim().split("\\s+", 3);
                device.gps(Double.parseDouble(fix[0]), Double.parseDouble(fix[1]), fix.length > 2 ? fix[2] : null);
                break;
            case "back":
                device.back();
                break;
            case "wait":
                device.waitFor(Long.parseLong(words[1]));
                break;
            case "sleep":
                device.settle(Long.parseLong(words[1]));
                break;
            case "show":
                System.out.println("screen: " + (device.current() == null ? "(none)" : device.current().getClass().getName()));
                for (String toast : device.newToasts()) {
                    System.out.println("toast: " + toast);
                }
                System.out.print(device.screenText());
                break;
            case "shot":
                device.shot(words[1]);
                System.out.println("(saved " + words[1] + ")");
                break;
            default:
                System.out.println("unknown action: " + line);
        }
    }
}
