/*
 * Tests the code scanner screen without a camera. Decode results are handed straight to the result
 * handler stored in the ZXingScannerView, which is read by reflection. A valid location code
 * starts navigation with coordinates and names as string extras. Invalid codes show a toast and
 * leave the scanner running, while a bad location link given as intent data closes it. The last
 * test checks that ScannerPresenter's coordinate bounds include their limits.
 */
package com.draledor.ascm.campustour.flow.codescan;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.Intent;
import android.net.Uri;
import android.os.Looper;
import android.view.ViewGroup;

import com.draledor.ascm.campustour.R;
import com.draledor.ascm.campustour.flow.navigation.NavigationActivity;
import com.draledor.ascm.campustour.flow.settings.LocaleHandler;
import com.google.zxing.BarcodeFormat;
import com.google.zxing.Result;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

import me.dm7.barcodescanner.zxing.ZXingScannerView;

@RunWith(RobolectricTestRunner.class)
public class ScannerActivityTest {

    @Before
    public void setUp() {
        // Camera and location permissions are granted up front so that setup does not stop to
        // request them.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA,
                Manifest.permission.ACCESS_COARSE_LOCATION, Manifest.permission.ACCESS_FINE_LOCATION);
    }

    /** Started as the home tile starts it; a location link comes as the intent's data. */
    private ScannerActivity start(Uri link) {
        // A null link means a plain start with no data; a non-null one arrives as the intent's
        // data.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ScannerActivity.class)
                .setFlags(Intent.FLAG_ACTIVITY_NO_HISTORY).setData(link);
        return Robolectric.buildActivity(ScannerActivity.class, intent).setup().get();
    }

    private static ZXingScannerView scannerView(ScannerActivity activity) {
        // The scanner view is expected to be the first child of the content frame.
        return (ZXingScannerView) ((ViewGroup) activity.findViewById(android.R.id.content)).getChildAt(0);
    }

    /** The handler that the scanner view hands each decoded code to (null while it is paused). */
    private static ZXingScannerView.ResultHandler handler(ZXingScannerView view) {
        // mResultHandler is a private field of the library's view. Reading it by reflection gives
        // the object that receives each result.
        return ReflectionHelpers.getField(view, "mResultHandler");
    }

    private static Result code(String text) {
        // A decode result with text and QR format only, with no raw bytes or result points.
        return new Result(text, null, null, BarcodeFormat.QR_CODE);
    }

    @Test
    public void scannedLocationCodeOpensNavigationTitledInTheSavedLanguage() {
        // Saves "nl" as the app locale before anything starts, so the navigation screen picks the
        // matching name for its title.
        new LocaleHandler(RuntimeEnvironment.getApplication()).setNewLocale("nl");
        ScannerActivity scanner = start(null);
        // Latitude, longitude and both names travel as query parameters, and each becomes a string
        // extra.
        handler(scannerView(scanner)).handleResult(
                code("campus://navigate?latitude=51.2&longitude=4.9&nameEN=Gate&nameNL=Poort"));

        Intent navigation = shadowOf(scanner).getNextStartedActivity();
        assertEquals(NavigationActivity.class.getName(), navigation.getComponent().getClassName());
        assertEquals("51.2", navigation.getStringExtra("Latitude"));
        assertEquals("4.9", navigation.getStringExtra("Longitude"));
        assertEquals("Gate", navigation.getStringExtra("NameEn"));
        assertEquals("Poort", navigation.getStringExtra("NameNl"));

        // The started intent is fed to a real NavigationActivity, whose title must be the nameNL
        // value.
        NavigationActivity activity = Robolectric.buildActivity(NavigationActivity.class, navigation).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("Poort", activity.getSupportActionBar().getTitle().toString());
    }

    @Test
    public void badCodeToastsAndScanningResumesWhileABadLinkClosesTheScanner() {
        ScannerActivity scanner = start(null);
        ZXingScannerView view = scannerView(scanner);
        ZXingScannerView.ResultHandler presenter = handler(view);
        // One code has no coordinates; the other has latitude 91, past the 90 limit.
        for (String bad : new String[]{"campus://navigate?nameEN=Gate", "campus://navigate?latitude=91&longitude=4.9"}) {
            // The view drops its handler when it decodes a code.
            ReflectionHelpers.setField(view, "mResultHandler", null);
            // Clears earlier toasts so the check sees only the toast for this code.
            ShadowToast.reset();
            presenter.handleResult(code(bad));
            assertEquals(bad, scanner.getString(R.string.invalid_qr), ShadowToast.getTextOfLatestToast());
            // After a bad code the presenter must put itself back as the handler so scanning
            // resumes; assertSame checks that the same object is reinstalled.
            assertSame(bad, presenter, handler(view));
        }
        // Nothing was started and the scanner is not finishing, so it stays open.
        assertNull(shadowOf(scanner).getNextStartedActivity());
        assertFalse(scanner.isFinishing());

        // A latitude that is not a number makes the scanner toast and finish during setup, without
        // starting anything.
        ScannerActivity linked = start(Uri.parse("campus://navigate?latitude=abc&longitude=4.9"));
        assertEquals(linked.getString(R.string.invalid_qr), ShadowToast.getTextOfLatestToast());
        assertTrue(linked.isFinishing());
        assertNull(shadowOf(linked).getNextStartedActivity());
    }

    @Test
    public void latLngBoundsAreInclusive() {
        // Built with null because only the bound check is called.
        ScannerPresenter presenter = new ScannerPresenter(null);
        // Exactly ±90 and ±180 pass, while half a degree beyond either limit fails.
        assertTrue(presenter.isValidLatLng(90, -180));
        assertTrue(presenter.isValidLatLng(-90, 180));
        assertFalse(presenter.isValidLatLng(90.5, 0));
        assertFalse(presenter.isValidLatLng(-90.5, 0));
        assertFalse(presenter.isValidLatLng(0, 180.5));
        assertFalse(presenter.isValidLatLng(0, -180.5));
    }
}
