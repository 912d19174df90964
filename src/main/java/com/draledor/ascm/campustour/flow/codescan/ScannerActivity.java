package com.draledor.ascm.campustour.flow.codescan;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;

import com.draledor.ascm.campustour.flow.base.BaseActivity;
import com.draledor.ascm.campustour.flow.navigation.NavigationActivity;

import me.dm7.barcodescanner.zxing.ZXingScannerView;

/**
 * Scans a location code with the camera and hands each decoded code to ScannerPresenter. Started
 * with a location link (intent data), it hands the link to the presenter instead and leaves the
 * camera off.
 */
public class ScannerActivity extends BaseActivity {

    private ZXingScannerView scannerView;
    private ScannerPresenter presenter;
    private Uri data;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        scannerView = new ZXingScannerView(this);
        setContentView(scannerView);

        presenter = new ScannerPresenter(this);

        data = getIntent().getData();
        if (data != null) {
            presenter.setData(data);
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        if (data == null) {
            scannerView.setResultHandler(presenter);
            scannerView.startCamera();
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        scannerView.stopCamera();
    }

    /**
     * The scanner view drops its handler after each decoded code; this hands it back so the next
     * code is read.
     */
    public void resumeScanning() {
        scannerView.resumeCameraPreview(presenter);
    }

    /**
     * Navigates to a point that belongs to no building, named by the optional nameEN and nameNL.
     */
    public void startNavigation(String latitude, String longitude, String nameEN, String nameNL) {
        Intent intent = new Intent(this, NavigationActivity.class);
        intent.putExtra("Latitude", latitude);
        intent.putExtra("Longitude", longitude);
        intent.putExtra("NameEn", nameEN);
        intent.putExtra("NameNl", nameNL);
        startActivity(intent);
    }
}
