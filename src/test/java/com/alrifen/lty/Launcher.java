package com.alrifen.lty;

import org.junit.Test;
import org.junit.runner.JUnitCore;
import org.junit.runner.RunWith;
import org.junit.runner.notification.Failure;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStreamReader;
import java.io.PrintStream;
import java.nio.charset.StandardCharsets;

/**
 * The start: runs the app from its launcher activity under Robolectric, against the replacement
 * server, and reads the touch screen's commands from standard input, one a line:
 *   tap ID|TEXT [N]   type ID TEXT (a trailing \n presses the keyboard's action key)
 *   swipe ID   drag ID DX DY   notifications
 *   back   restart   wait SECONDS   screen   shot FILE.png   quit
 */
@RunWith(LtyTestRunner.class)
public class Launcher {
    public static void main(String[] args) throws Exception {
        // What the app and its libraries log goes to a file, so that standard output shows the screen.
        System.setErr(new PrintStream(new FileOutputStream(System.getProperty("lty.log", "launcher.log")), true));
        for (Failure failure : new JUnitCore().run(Launcher.class).getFailures()) {
            System.out.println(failure.getTrace());
        }
        System.exit(0);
    }

    @Test
    public void run() throws Exception {
        Device device = new Device().install(Device.CLIENTS).launch();
        System.out.println("server: " + LtyTestRunner.server().baseUrl());
        System.out.print(device.screen());
        BufferedReader in = new BufferedReader(new InputStreamReader(System.in, StandardCharsets.UTF_8));
        String line;
        while ((line = in.readLine()) != null) {
            String[] words = line.trim().split(" ", 3);
            if (words[0].isEmpty() || words[0].startsWith("#")) {
                continue;
            }
            System.out.println("> " + line.trim());
            try {
                switch (words[0]) {
                    case "tap":
                        device.tap(words[1], words.length > 2 ? Integer.parseInt(words[2]) : 0);
                        break;
                    case "type":
                        device.type(words[1], words.length > 2 ? words[2].replace("\\n", "\n") : "");
                        break;
                    case "swipe":
                        device.swipe(words[1]);
                        break;
                    case "drag":
                        String[] by = words[2].split(" ");
                        device.drag(words[1], Float.parseFloat(by[0]), Float.parseFloat(by[1]));
                        break;
                    case "notifications":
                        device.notifications();
                        break;
                    case "back":
                        device.back();
                        break;
                    case "restart":
                        device.restart();
                        break;
                    case "wait":
                        device.waitSeconds(Double.parseDouble(words[1]));
                        break;
                    case "screen":
                        System.out.print(device.screen());
                        continue;
                    case "shot":
                        System.out.println("saved " + device.shot(new File(words[1])).getAbsolutePath());
                        break;
                    case "quit":
                        return;
                    default:
                        System.out.println("unknown command: " + words[0]);
                }
            } catch (RuntimeException e) {
                System.out.println("error: " + e.getMessage());
            }
            System.out.print(device.newToasts());
        }
    }
}
