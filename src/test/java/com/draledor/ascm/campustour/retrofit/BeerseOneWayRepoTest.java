/*
 * Robolectric tests of BeerseOneWayRepo.getServerData against a local CampusServer, a port where
 * nothing listens, and a path that answers 404. Each test starts the download and waits with
 * CampusTestSupport.waitFor until the shared handler has counted an onSucces. It then checks the
 * error messages that the same handler gathered and reads back what ServerDataRepository holds. In
 * every case that must be version 3 with five buildings and three tours. Two tests redirect the
 * download by setting the campustour.baseUrl system property.
 */
package com.draledor.ascm.campustour.retrofit;

import static org.junit.Assert.assertEquals;

import android.content.Context;

import com.draledor.ascm.campustour.CampusTestSupport;
import com.draledor.ascm.campustour.R;
import com.draledor.ascm.campustour.model.ServerData;
import com.draledor.ascm.campustour.model.realm.ServerDataRepository;

import java.net.ServerSocket;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import stubserver.CampusServer;

@RunWith(RobolectricTestRunner.class)
public class BeerseOneWayRepoTest {

    private final List<String> failures = new ArrayList<>();
    private int successes;
    /**
     * onSucces runs in the failure cases too, after the data is stored or kept. That is why every
     * test waits on successes alone and checks failures afterwards.
     */
    private final HandleDataStorage handler = new HandleDataStorage() {
        @Override
        public void onFail(String pErrorMessage) {
            failures.add(pErrorMessage);
        }

        @Override
        public void onSucces() {
            successes++;
        }
    };

    @Test
    public void downloadStoresTheServedData() {
        CampusServer server = CampusTestSupport.startServer();
        try {
            new BeerseOneWayRepo(handler, RuntimeEnvironment.getApplication()).getServerData();
            // getServerData returns before the handler is told, so without this wait the
            // assertions would run before anything is stored.
            CampusTestSupport.waitFor(() -> successes > 0);
        } finally {
            server.stop();
        }
        assertEquals(Collections.emptyList(), failures);
        assertCampusStored();
    }

    @Test
    public void unreachableServerReportsTheErrorAndStoresTheBundledData() throws Exception {
        int closedPort;
        // Port 0 lets the system pick a free port. Closing the socket at once leaves a port with
        // no listener, so the connection attempt fails.
        try (ServerSocket socket = new ServerSocket(0)) {
            closedPort = socket.getLocalPort();
        }
        System.setProperty("campustour.baseUrl", "http://127.0.0.1:" + closedPort + "/");
        Context context = RuntimeEnvironment.getApplication();
        new BeerseOneWayRepo(handler, context).getServerData();
        CampusTestSupport.waitFor(() -> successes > 0);

        // Exactly one failure is reported, the download_data_error text, and the bundled data is
        // still stored.
        assertEquals(Collections.singletonList(context.getString(R.string.download_data_error)), failures);
        assertCampusStored();
    }

    @Test
    public void anErrorReplyReportsTheErrorAndKeepsTheStoredData() {
        Context context = RuntimeEnvironment.getApplication();
        // Storing the bundled data first gives the repository something to keep when the 404 reply
        // arrives.
        CampusTestSupport.loadBundledData(context);
        CampusServer server = CampusTestSupport.startServer();
        // The stand-in server answers 404 outside its paths.
        System.setProperty("campustour.baseUrl", "http://127.0.0.1:" + server.port() + "/missing/");
        try {
            new BeerseOneWayRepo(handler, context).getServerData();
            CampusTestSupport.waitFor(() -> successes > 0);
        } finally {
            server.stop();
        }
        assertEquals(Collections.singletonList(context.getString(R.string.download_data_error)), failures);
        assertCampusStored();
    }

    private static void assertCampusStored() {
        List<ServerData> stored = new ArrayList<>();
        new ServerDataRepository().getServerData(stored::add);
        // All three cases end with this same content, whether it came from the server or from the
        // bundled data.
        assertEquals(Integer.valueOf(3), stored.get(0).getVersion());
        assertEquals(5, stored.get(0).getBuildings().size());
        assertEquals(3, stored.get(0).getTours().size());
    }
}
