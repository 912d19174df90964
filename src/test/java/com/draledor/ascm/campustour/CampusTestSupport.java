package com.draledor.ascm.campustour;

import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.os.Looper;

import com.draledor.ascm.campustour.model.ServerData;
import com.draledor.ascm.campustour.model.realm.ServerDataRepository;
import com.google.gson.Gson;

import java.io.File;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.Reader;
import java.io.UncheckedIOException;
import java.util.function.BooleanSupplier;

import stubserver.CampusServer;

/** Shared test setup: the stand-in server and the bundled campus data. */
public final class CampusTestSupport {

    private CampusTestSupport() {
    }

    /** Starts the stand-in server with the bundled data file and points the app at it. */
    public static CampusServer startServer() {
        CampusServer server = CampusServer.start(0, new File("src/main/assets/mycampus_building_data.json"));
        String url = "http://127.0.0.1:" + server.port() + "/";
        System.setProperty("campustour.baseUrl", url);
        System.setProperty("campustour.directionsUrl", url);
        return server;
    }

    /** Stores the bundled campus data as the app does after a download. */
    public static void loadBundledData(Context context) {
        try (Reader reader = new InputStreamReader(context.getAssets().open("mycampus_building_data.json"), "UTF-8")) {
            new ServerDataRepository().setServerData(new Gson().fromJson(reader, ServerData.class), null);
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }

    /** Runs the main looper's work (where Retrofit delivers) until the condition holds; fails after 10 s. */
    public static void waitFor(BooleanSupplier condition) {
        long end = System.currentTimeMillis() + 10000;
        while (true) {
            shadowOf(Looper.getMainLooper()).idle();
            if (condition.getAsBoolean()) return;
            if (System.currentTimeMillis() > end) throw new AssertionError("condition not met within 10 s");
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
    }
}
