/*
 * Runs the app under Robolectric against a live Parse Server on localhost and checks four paths:
 * start-up saves an installation, a grid tap fetches the sign and opens the details screen, no
 * connection only toasts, and a refused query only toasts. Rows and permissions are changed
 * through the REST API with the master key, and each test undoes them in finally. Parse answers
 * are posted to the main looper, so the tests pump it with idleUntil before asserting.
 */
package com.lorrono.rasipalan;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Context;
import android.net.ConnectivityManager;
import android.os.Looper;
import android.view.View;
import android.widget.GridView;

import com.parse.ParseInstallation;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.function.BooleanSupplier;

/** Start, fetching a sign and its error paths, against the Parse Server of server/start.sh. */
@RunWith(RobolectricTestRunner.class)
public class BackendTest {

    /**
     * Grid cell that is tapped, and also the RaasiId of the row addRaasi stores; the test expects
     * the fetched sign to carry this id.
     */
    private static final int POSITION = 4;

    /** The master key that server/start.sh gave the server. */
    private static final String MASTER_KEY = System.getenv().getOrDefault("MASTER_KEY", "rasipalan-master");

    /** Calls the server's REST API with the master key; an error answer throws. */
    private static String rest(String method, String path, String body) throws Exception {
        HttpURLConnection c = (HttpURLConnection) new URL("http://localhost:1337/parse/" + path).openConnection();
        c.setRequestMethod(method);
        c.setRequestProperty("X-Parse-Application-Id", GlobalValues.APPLICATION_ID);
        c.setRequestProperty("X-Parse-Master-Key", MASTER_KEY);
        c.setRequestProperty("Content-Type", "application/json");
        if (body != null) {
            c.setDoOutput(true);
            c.getOutputStream().write(body.getBytes(StandardCharsets.UTF_8));
        }
        // HttpURLConnection throws when reading the body of an error status, so any failed call
        // fails the test.
        return new String(c.getInputStream().readAllBytes(), StandardCharsets.UTF_8);
    }

    /**
     * Returns the new row's objectId, which callers need to delete the row afterwards.
     */
    private static String addRaasi() throws Exception {
        return new JSONObject(rest("POST", "classes/Raasi", "{\"RaasiId\":" + POSITION
                + ",\"RaasiName\":\"சிம்மம்\",\"Weekly\":\"w\",\"Monthly\":\"m\",\"Annual\":\"a\"}")).getString("objectId");
    }

    /** Runs what Parse posts to the main looper until the condition holds, ten seconds at most. */
    private static void idleUntil(BooleanSupplier condition) throws InterruptedException {
        // Up to 200 passes of 50 ms, about ten seconds; each pass runs the tasks queued on the
        // paused main looper, where Parse callbacks land.
        for (int i = 0; i < 200 && !condition.getAsBoolean(); i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(50);
        }
        // A timeout fails here instead of letting later asserts run on stale state.
        assertTrue(condition.getAsBoolean());
    }

    private static MainActivity tap() {
        MainActivity activity = Robolectric.setupActivity(MainActivity.class);
        ((GridView) activity.findViewById(R.id.gridview)).performItemClick(null, POSITION, POSITION);
        return activity;
    }

    private static boolean spinnerShown(MainActivity activity) {
        // Framework id of the window's circular progress indicator.
        int id = activity.getResources().getIdentifier("progress_circular", "id", "android");
        return activity.getWindow().getDecorView().findViewById(id).getVisibility() == View.VISIBLE;
    }

    @Test
    public void startSavesInstallationOnServer() throws Exception {
        // The installation gets an objectId only once the server has saved it at start-up.
        idleUntil(() -> ParseInstallation.getCurrentInstallation().getObjectId() != null);
        // Throws, failing the test, if the server does not hold that installation.
        rest("GET", "installations/" + ParseInstallation.getCurrentInstallation().getObjectId(), null);
    }

    @Test
    public void tapFetchesSignAndOpensDetails() throws Exception {
        String objectId = addRaasi();
        try {
            // Cleared so that a sign left by another test cannot satisfy the asserts below.
            GlobalValues.selectedRaasi = null;
            MainActivity activity = tap();
            Dialog dialog = ShadowDialog.getLatestDialog();
            // Both indicators are up right after the tap, before the looper has run the server's
            // answer.
            assertTrue(dialog.isShowing() && spinnerShown(activity));
            idleUntil(() -> shadowOf(activity).peekNextStartedActivity() != null);
            assertEquals(RasiDetails.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
            assertFalse(dialog.isShowing() || spinnerShown(activity));
            Raasi r = GlobalValues.selectedRaasi;
            assertEquals(POSITION + " சிம்மம் w m a", r.getRaasiId() + " " + r.getRaasiName() + " "
                    + r.getWeeklyPalan() + " " + r.getMonthlyPalan() + " " + r.getAnnualPalan());
        } finally {
            // Deleted even if an assert fails, so the row does not reach other tests.
            rest("DELETE", "classes/Raasi/" + objectId, null);
        }
    }

    @Test
    public void tapWithoutConnectionOnlyToasts() {
        // No active network makes GlobalValues.isInternetAvailable return false.
        shadowOf((ConnectivityManager) RuntimeEnvironment.getApplication()
                .getSystemService(Context.CONNECTIVITY_SERVICE)).setActiveNetworkInfo(null);
        tap();
        assertEquals("Please make sure you have an active data / internet connection", ShadowToast.getTextOfLatestToast());
        assertNull(ShadowDialog.getLatestDialog());
    }

    @Test
    public void refusedQueryClearsIndicatorsAndToastsError() throws Exception {
        String objectId = addRaasi();
        // An empty find permission denies queries on Raasi to every client, so the app's fetch
        // errors.
        rest("PUT", "schemas/Raasi", "{\"classLevelPermissions\":{\"find\":{}}}");
        try {
            MainActivity activity = tap();
            idleUntil(() -> ShadowToast.getTextOfLatestToast() != null);
            assertEquals("Permission denied", ShadowToast.getTextOfLatestToast());
            assertFalse(ShadowDialog.getLatestDialog().isShowing() || spinnerShown(activity));
            assertNull(shadowOf(activity).getNextStartedActivity());
        } finally {
            // Reopens find to everyone, which the other tests need, before removing the row.
            rest("PUT", "schemas/Raasi", "{\"classLevelPermissions\":{\"find\":{\"*\":true}}}");
            rest("DELETE", "classes/Raasi/" + objectId, null);
        }
    }
}
