/*
 * Runs the single Robolectric test Screen.drive from a plain main method so that a person can
 * drive the app with console commands. drive grants permissions and starts one AppDriver for the
 * whole session. It then loops: read a line, turn it into an AppDriver call, give network answers
 * some wall time while pumping the main looper, report any toast, and print the top screen. The
 * loop ends on quit, at end of input, or once no activity is left on top.
 */
package com.pelmerel.machine;

import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.JUnitCore;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.io.BufferedReader;
import java.io.InputStreamReader;
import java.time.Duration;

/**
 * Starts the app at SplashActivity inside Robolectric, against the stand-in server (property
 * machine.server, default http://127.0.0.1:8899), and lets a person drive it from the console.
 * After each command it prints the screen on top: the activity, showing dialogs, and each shown
 * view's id and text.
 */
public class Launch {

    public static void main(String[] args) {
        // JUnitCore runs Screen under its RobolectricTestRunner, so the console session happens
        // inside the test sandbox. Any error escaping drive counts as a failure and gives exit
        // code 1.
        System.exit(JUnitCore.runClasses(Screen.class).wasSuccessful() ? 0 : 1);
    }

    @RunWith(RobolectricTestRunner.class)
    public static class Screen {
        @Test
        public void drive() throws Exception {
            // a person who grants the permissions the app asks for
            shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE,
                    Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.READ_PHONE_STATE,
                    Manifest.permission.READ_CONTACTS, Manifest.permission.CAMERA);
            // One driver serves every command of the session, and only quit closes it.
            AppDriver app = new AppDriver().start();
            System.out.println("commands: tap ID | row ID N | type ID TEXT | back | wait SECONDS | show | quit");
            BufferedReader in = new BufferedReader(new InputStreamReader(System.in, "UTF-8"));
            print(app);
            String line;
            while ((line = in.readLine()) != null) {
                // The limit of three parts keeps the TEXT of type whole with its spaces: "type
                // etName big digger" gives {"type", "etName", "big digger"}. A blank line trims to
                // "" and yields {""}, which the "" case treats like show.
                String[] w = line.trim().split("\\s+", 3);
                try {
                    switch (w[0]) {
                        case "tap": app.tap(w[1]); break;
                        // A missing or non-numeric N throws here, and the catch below reports it
                        // without ending the session.
                        case "row": app.tapRow(w[1], Integer.parseInt(w[2])); break;
                        case "type": app.type(w[1], w.length > 2 ? w[2] : ""); break;
                        case "back": app.back(); break;
                        // Seconds may be fractional: "wait 1.5" becomes 1500 ms. The cast drops
                        // anything below a millisecond.
                        case "wait": app.waitFor(Duration.ofMillis((long) (Double.parseDouble(w[1]) * 1000))); break;
                        case "show": case "": break;
                        case "quit": app.close(); return;
                        default: System.out.println("unknown command: " + w[0]);
                    }
                } catch (Throwable t) {
                    // Catching Throwable also keeps assertion errors and the index errors of a
                    // too-short command inside the loop.
                    System.out.println("! " + t);
                }
                // Ten rounds of 50 ms each give about half a second for answers to arrive. Each
                // round's pump runs their callbacks on the main looper.
                for (int i = 0; i < 10; i++) {
                    // real time for the stand-in server to answer
                    Thread.sleep(50);
                    app.pump();
                }
                // The extra 300 ms through the driver gives the work those answers started time to
                // finish before the screen is printed.
                app.waitFor(Duration.ofMillis(300));
                // Only the latest toast is printed. reset clears the count, so the same toast is
                // not reported again after the next command.
                if (ShadowToast.shownToastCount() > 0) {
                    System.out.println("toast: " + ShadowToast.getTextOfLatestToast());
                    ShadowToast.reset();
                }
                // A null top means every activity has finished, for example after back on the last
                // screen, so the session stops.
                if (app.top() == null) {
                    System.out.println("the app has closed");
                    return;
                }
                print(app);
            }
        }

        /**
         * Prints the top activity's class and dialog count, then the visible tree of each window
         * root, then the intents the app sent to other apps. The external list is cleared after
         * printing, so each intent is reported once.
         */
        private static void print(AppDriver app) {
            Activity top = app.top();
            System.out.println("== " + (top == null ? "(none)" : top.getClass().getSimpleName())
                    + (app.dialogs().isEmpty() ? "" : " + " + app.dialogs().size() + " dialog(s)"));
            for (View root : app.roots()) {
                print(root, "  ");
                System.out.println("  --");
            }
            for (org.robolectric.shadows.ShadowActivity.IntentForResult i : app.external) {
                System.out.println("  sent out: " + i.intent);
            }
            app.external.clear();
        }

        private static void print(View v, String indent) {
            if (v.getVisibility() != View.VISIBLE) {
                return;
            }
            String id = null;
            // Only ids whose top byte is 0x7f, the package id of the app's own resources, are
            // looked up by name. Framework ids are skipped.
            if ((v.getId() >>> 24) == 0x7f) {
                try {
                    id = v.getResources().getResourceEntryName(v.getId());
                } catch (Exception ignored) {
                    // a framework or generated id
                }
            }
            String text = null;
            if (v instanceof TextView) {
                CharSequence t = ((TextView) v).getText();
                // An empty field shows its hint in parentheses. Other empty TextViews count as
                // having no text.
                text = t.length() > 0 ? t.toString() : (v instanceof EditText && ((EditText) v).getHint() != null
                        ? "(" + ((EditText) v).getHint() + ")" : null);
            }
            // A view with neither a resource name nor text is not printed, but its children are
            // still visited.
            if (id != null || text != null) {
                System.out.println(indent + v.getClass().getSimpleName() + (id == null ? "" : " #" + id)
                        + (text == null ? "" : " \"" + text.replace('\n', ' ') + "\""));
            }
            if (v instanceof ViewGroup) {
                ViewGroup g = (ViewGroup) v;
                for (int i = 0; i < g.getChildCount(); i++) {
                    // Children get one more step of indent only under a parent with a resource
                    // name, so unnamed layout wrappers add no depth.
                    print(g.getChildAt(i), id != null ? indent + "  " : indent);
                }
            }
        }
    }
}
