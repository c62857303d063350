/*
 * Runs as a JUnit test so the Robolectric runner and its shadows set up the Android environment,
 * then starts the backend, launches the app and loops over commands read from standard input. Each
 * command goes to an AppDriver method. After each line the current screen is printed again, or a
 * closed marker once no screen is left. main runs the test and turns its result into the exit
 * code.
 */
package com.velvitec.smartstudy;

import org.junit.Test;
import org.junit.runner.JUnitCore;
import org.junit.runner.Result;
import org.junit.runner.notification.Failure;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.io.BufferedReader;
import java.io.InputStreamReader;
import java.util.logging.Level;
import java.util.logging.Logger;

/**
 * The start: the backend stand-in, then SplashActivity under Robolectric, driven by typed lines:
 * show | click ID-OR-TEXT | type ID TEXT | scroll ID | allow | deny | pick FILE | put FILE | say TEXT | back | quit. Run by scripts/start.sh.
 */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = {ShadowFacebookGraph.class, ShadowFacebookGraph.ShadowGraphConnection.class, ShadowPostingResultReceiver.class,
        ShadowPdfRenderer.class, ShadowPdfRenderer.ShadowPage.class, ShadowFdImageDecoder.class})
public class AppShell {

    private static final Logger HTTP_LOG = Logger.getLogger("okhttp3");

    public static void main(String[] args) {
        // Drops info-level lines of the okhttp3 logger so they do not mix into the printed
        // screens.
        HTTP_LOG.setLevel(Level.WARNING);
        Result result = JUnitCore.runClasses(AppShell.class);
        for (Failure failure : result.getFailures()) {
            System.out.println(failure.getTrace());
        }
        System.exit(result.wasSuccessful() ? 0 : 1);
    }

    @Test
    public void run() throws Exception {
        System.out.println("backend stand-in: " + TestServer.start());
        AppDriver app = new AppDriver();
        app.launch();
        System.out.print(app.describe());
        BufferedReader in = new BufferedReader(new InputStreamReader(System.in));
        String line;
        while ((line = in.readLine()) != null) {
            // Splitting into at most three words keeps the spaces inside the text of a type
            // command.
            String[] words = line.trim().split(" ", 3);
            try {
                switch (words[0]) {
                    case "quit":
                        return;
                    case "click":
                        // The argument is the trimmed line after the command word and one space,
                        // so the offset is the word's length plus 1 (click 6, pick 5, put and say
                        // 4). click Sign in gives Sign in; a bare click throws and is reported
                        // below.
                        app.click(line.trim().substring(6));
                        break;
                    case "type":
                        app.type(words[1], words.length > 2 ? words[2] : "");
                        break;
                    case "scroll":
                        app.scroll(words[1]);
                        break;
                    case "allow":
                    case "deny":
                        app.answerPermissions(words[0].equals("allow"));
                        break;
                    case "pick":
                        app.pick(new java.io.File(line.trim().substring(5)));
                        break;
                    case "put":
                        app.put(new java.io.File(line.trim().substring(4)));
                        break;
                    case "say":
                        app.say(line.trim().substring(4));
                        break;
                    case "back":
                        app.back();
                        break;
                    // Any other word, including show or an empty line, only lets the app settle
                    // before the screen is printed.
                    default:
                        app.settle();
                }
            } catch (RuntimeException | java.io.IOException e) {
                System.out.println("  ! " + e);
                for (StackTraceElement at : e.getStackTrace()) {
                    // Prints only frames from the app's package, leaving out classes there whose
                    // name starts with App, such as this shell and the driver.
                    if (at.getClassName().startsWith("com.velvitec.smartstudy") && !at.getClassName().startsWith("com.velvitec.smartstudy.App")) {
                        System.out.println("    at " + at);
                    }
                }
            }
            System.out.print(app.current() == null ? "== (app closed)\n" : app.describe());
        }
    }
}
