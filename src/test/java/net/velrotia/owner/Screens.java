package net.velrotia.owner;

import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.content.ComponentName;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import net.velrotia.map.LocationService;
import net.velrotia.owner.media.PreferenceHelper;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.lang.reflect.Field;
import java.nio.charset.StandardCharsets;
import java.time.Duration;
import java.util.function.BooleanSupplier;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import backend.BackendServer;

/** Drives screens as a user does, against the backend stand-in: waits for replies, taps, reads texts, logs in. */
final class Screens {

    private static final Pattern SMS = Pattern.compile("短信验证码 (\\d+): (\\d+)");
    private static final ByteArrayOutputStream printed = new ByteArrayOutputStream();

    static {
        // the backend stand-in prints the SMS codes it sends; they are kept here as well
        PrintStream console = System.out;
        System.setOut(new PrintStream(printed, true) {
            @Override
            public void println(String line) {
                super.println(line);
                console.println(line);
            }
        });
    }

    private Screens() {
    }

    /** Starts the backend stand-in with its seed data, and a fresh application state. */
    static void fresh() throws Exception {
        printed.reset();
        BackendServer.start();
        BackendServer.reset();
        forgetPreferences();
        bindLocationService();
    }

    /** Binds the location service as Android would, which Robolectric leaves to the test. */
    static void bindLocationService() {
        Application app = RuntimeEnvironment.getApplication();
        LocationService service = Robolectric.buildService(LocationService.class).create().get();
        shadowOf(app).setComponentNameAndServiceForBindServiceForIntent(
                new Intent(app, LocationService.class), new ComponentName(app, LocationService.class),
                service.onBind(null));
    }

    /** PreferenceHelper keeps the preferences of the first context it saw, a previous test's. */
    static void forgetPreferences() throws Exception {
        Field preferences = PreferenceHelper.class.getDeclaredField("preferences");
        preferences.setAccessible(true);
        preferences.set(null, null);
    }

    /**
     * Runs the main looper until done holds: replies come on other threads. The looper's clock
     * moves on with the time waited, so delayed tasks run as they would on a device.
     */
    static void waitUntil(BooleanSupplier done) {
        long end = System.currentTimeMillis() + 10000;
        shadowOf(Looper.getMainLooper()).idle();
        while (!done.getAsBoolean()) {
            if (System.currentTimeMillis() > end) {
                throw new AssertionError("timed out waiting");
            }
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
        }
    }

    /** Waits until the screen shows text. */
    static void waitForText(Activity activity, String text) {
        try {
            waitUntil(() -> texts(activity).contains(text));
        } catch (AssertionError e) {
            throw new AssertionError("\"" + text + "\" not shown in:\n" + texts(activity));
        }
    }

    /** Taps a view; ButterKnife's debounce is reset by the main looper before and after. */
    static void click(View view) {
        shadowOf(Looper.getMainLooper()).idle();
        view.performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    static void click(Activity activity, int id) {
        View view = activity.findViewById(id);
        assertNotNull("no view " + activity.getResources().getResourceEntryName(id), view);
        click(view);
    }

    static void type(Activity activity, int id, String text) {
        ((EditText) activity.findViewById(id)).setText(text);
    }

    /** The visible view under root that shows text, or null. */
    static View find(View view, String text) {
        if (view instanceof TextView && text.contentEquals(((TextView) view).getText()) && view.getVisibility() == View.VISIBLE) {
            return view;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                View found = find(((ViewGroup) view).getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /** Taps the view under root that shows text. */
    static void clickText(View root, String text) {
        View view = find(root, text);
        if (view == null) {
            throw new AssertionError("no \"" + text + "\"");
        }
        click(view);
    }

    /** The row of a list that shows text. */
    static View rowWithText(View list, String text) {
        ViewGroup rows = (ViewGroup) list;
        for (int i = 0; i < rows.getChildCount(); i++) {
            if (find(rows.getChildAt(i), text) != null) {
                return rows.getChildAt(i);
            }
        }
        throw new AssertionError("no row " + text);
    }

    /** Taps the item that shows text in a dialog's list. */
    static void chooseItem(Dialog dialog, String text) {
        ListView list = findList(dialog.getWindow().getDecorView());
        for (int i = 0; i < list.getAdapter().getCount(); i++) {
            if (text.equals(String.valueOf(list.getAdapter().getItem(i)))) {
                list.performItemClick(list.getChildAt(i), i, i);
                shadowOf(Looper.getMainLooper()).idle();
                return;
            }
        }
        throw new AssertionError("no item " + text);
    }

    private static ListView findList(View view) {
        if (view instanceof ListView) {
            return (ListView) view;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                ListView found = findList(((ViewGroup) view).getChildAt(i));
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /** The texts that the screen shows, one a line. */
    static String texts(Activity activity) {
        StringBuilder texts = new StringBuilder();
        collect(activity.getWindow().getDecorView(), texts);
        return texts.toString();
    }

    private static void collect(View view, StringBuilder texts) {
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            texts.append(((TextView) view).getText()).append('\n');
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                collect(((ViewGroup) view).getChildAt(i), texts);
            }
        }
    }

    /** Opens the screen that activity started last, with the Intent that it built. */
    static <T extends Activity> T next(Activity activity, Class<T> expected) {
        Intent intent = shadowOf(activity).getNextStartedActivity();
        assertNotNull("no screen started", intent);
        if (!expected.getName().equals(intent.getComponent().getClassName())) {
            throw new AssertionError("started " + intent.getComponent().getClassName());
        }
        return Robolectric.buildActivity(expected, intent).setup().get();
    }

    /** Logs in through LoginActivity with the SMS code that the backend stand-in sends; returns the owner id. */
    static String login(String mobile) {
        int from = printed().length();
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        type(login, R.id.phoneNumEdit, mobile);
        click(login, R.id.getCodeBtn);
        waitUntil(() -> code(mobile, from) != null);
        type(login, R.id.codeEdit, code(mobile, from));
        click(login, R.id.loginBtn);
        // the screen closes once the owner is saved and the forum profile is loaded
        waitUntil(login::isFinishing);
        // the code button's countdown runs on a Timer that outlives the screen and the test
        login.timer.cancel();
        return PreferenceHelper.getString(login, "ownerId", "");
    }

    /** The code that the backend stand-in last sent to mobile in this test, or null. */
    static String sentCode(String mobile) {
        return code(mobile, 0);
    }

    private static String printed() {
        return new String(printed.toByteArray(), StandardCharsets.UTF_8);
    }

    private static String code(String mobile, int from) {
        Matcher sms = SMS.matcher(printed().substring(from));
        String code = null;
        while (sms.find()) {
            if (sms.group(1).equals(mobile)) {
                code = sms.group(2);
            }
        }
        return code;
    }
}
