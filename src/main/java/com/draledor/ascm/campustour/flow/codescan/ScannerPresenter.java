/*
 * Turns a location link, given either as a Uri or as the text of a scanned barcode, into a
 * navigation request on the owning ScannerActivity. Both entry points read latitude, longitude and
 * two optional names from the query parameters. They check the coordinates with isValidLatLng,
 * then either call startNavigation or show an invalid-code toast. On bad input, setData closes the
 * activity, while handleResult resumes scanning so another code can be tried.
 */
package com.draledor.ascm.campustour.flow.codescan;

import android.net.Uri;
import android.widget.Toast;

import com.google.zxing.Result;
import com.draledor.ascm.campustour.R;

import me.dm7.barcodescanner.zxing.ZXingScannerView;

public class ScannerPresenter implements ZXingScannerView.ResultHandler {

    private ScannerActivity view;


    public ScannerPresenter(ScannerActivity view) {
        this.view = view;
    }

    /**
     * When coordinates are missing or unparsable, the screen is closed because there is no camera
     * session to go back to. nameEN and nameNL may be null and are passed on as they are.
     */
    public void setData(Uri uri) {
        String latitude = uri.getQueryParameter("latitude");
        String longitude = uri.getQueryParameter("longitude");
        String nameEN = uri.getQueryParameter("nameEN");
        String nameNL = uri.getQueryParameter("nameNL");

        if (latitude == null || longitude == null) {
            Toast.makeText(view, view.getString(R.string.invalid_qr), Toast.LENGTH_SHORT).show();
            view.finish();
        } else {
            try {
                // An out-of-range pair is raised as a NumberFormatException, so it shares one
                // catch with text such as "abc" that parseDouble rejects.
                if(!isValidLatLng(Double.parseDouble(latitude),Double.parseDouble(longitude))) {
                    throw new NumberFormatException();
                }
                view.startNavigation(latitude, longitude, nameEN, nameNL);
            } catch (NumberFormatException e) {
                Toast.makeText(view, view.getString(R.string.invalid_qr), Toast.LENGTH_SHORT).show();
                view.finish();
            }

        }
    }

    @Override
    public void handleResult(Result rawResult) {
        try {
            Uri uri = Uri.parse(rawResult.getText());
            String latitude = uri.getQueryParameter("latitude");
            String longitude = uri.getQueryParameter("longitude");
            String nameEN = uri.getQueryParameter("nameEN");
            String nameNL = uri.getQueryParameter("nameNL");

            if (latitude == null || longitude == null) {
                Toast.makeText(view, view.getString(R.string.invalid_qr), Toast.LENGTH_SHORT).show();

                view.resumeScanning();
            } else {

                if(!isValidLatLng(Double.parseDouble(latitude),Double.parseDouble(longitude))) {
                    throw new NumberFormatException();
                }
                view.startNavigation(latitude, longitude, nameEN, nameNL);
            }
        } catch (Exception e) {
            view.resumeScanning();
            Toast.makeText(view, view.getString(R.string.invalid_qr), Toast.LENGTH_SHORT).show();
        }
    }
    /**
     * Both bounds are inclusive: (90, -180) passes, while (90.5, 0) fails on latitude.
     */
    public boolean isValidLatLng (double lat, double lng) {
        if (lat < -90 || lat > 90) {
            return false;
        }
        if (lng < -180 || lng > 180) {
            return false;
        }
        return true;
    }
}
