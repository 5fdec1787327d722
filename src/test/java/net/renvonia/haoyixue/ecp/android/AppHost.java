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
 * {@code type <view-id-name> <text>}, {@code click <view-id-name or visible text>}, {@code back},
 * {@code wait <milliseconds>}, {@code show}, {@code shot <file.png>}.
 *
 * <pre>mvn -q test -Dtest=AppHost -Dscript=docs/login.txt [-Dserver=127.0.0.1:8080]</pre>
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(shadows = Device.TextToast.class)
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
                device.click(line.substring(5).trim());
                break;
            case "back":
                device.back();
                break;
            case "wait":
                device.waitFor(Long.parseLong(words[1]));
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
