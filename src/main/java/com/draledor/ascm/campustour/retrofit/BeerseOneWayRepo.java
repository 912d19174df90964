/*
 * Fetches campus data from the server with Retrofit, stores it through ServerDataRepository and
 * reports to a HandleDataStorage listener. On a reply with a body, that body is saved. On a failed
 * download the listener first gets an error message, then a success if Realm already holds data,
 * and then the bundled JSON asset is parsed and sent down the same save path. The save only
 * replaces data with a lower version, so the asset cannot overwrite a newer download.
 */
package com.draledor.ascm.campustour.retrofit;

import android.content.Context;
import android.support.annotation.NonNull;
import android.text.TextUtils;

import com.google.gson.Gson;
import com.draledor.ascm.campustour.R;
import com.draledor.ascm.campustour.model.ServerData;
import com.draledor.ascm.campustour.model.realm.RealmEmptyCallback;
import com.draledor.ascm.campustour.model.realm.ServerDataRepository;

import io.realm.Realm;

import java.io.IOException;
import java.io.InputStream;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class BeerseOneWayRepo {

    private BeerseOneWayService service;
    private HandleDataStorage handler;
    private Context context;

    public BeerseOneWayRepo(HandleDataStorage pHandler, Context pContext){
        // The context is kept for string resources and asset access.
        this.service = BeerseOneWayClient.getClient().create(BeerseOneWayService.class);
        this.handler = pHandler;
        this.context = pContext;
    }

    public void getServerData(){
        service.getServerData().enqueue(new Callback<ServerData>() {
            @Override
            public void onResponse(@NonNull Call<ServerData> call, @NonNull Response<ServerData> response) {
                // A non-2xx reply lands here with a null body: it is a failed download.
                if (response.body() == null) {
                    // onFailure does not read the exception; the call just goes down the same
                    // fallback path as a network error.
                    onFailure(call, new IOException("HTTP " + response.code()));
                    return;
                }
                saveServerDataToRealm(response.body());
            }

            @Override
            public void onFailure(Call<ServerData> call, Throwable t) {
                handler.onFail(context.getResources().getString(R.string.download_data_error));

                // With data present, the listener hears of success here and again after the asset
                // save below.
                if (isThereDataInTheRealm()){
                    handler.onSucces();
                }

                // If the asset cannot be read or parsed, null reaches setServerData, which skips
                // the write but still calls back, so the listener still gets onSucces.
                saveServerDataToRealm(getJsonFromAsset());
            }
        });
    }


    private void saveServerDataToRealm(ServerData pServerData) {
        // Each save makes a new repository, which opens the default Realm on the thread Retrofit
        // uses for callbacks.
        new ServerDataRepository().setServerData(pServerData, new RealmEmptyCallback() {
            @Override
            public void onSucces() {
                handler.onSucces();
            }
        });
    }

    private boolean isThereDataInTheRealm() {
        Realm realm = Realm.getDefaultInstance();
        // isEmpty is true only when no class holds any object.
        boolean lEmpty = realm.isEmpty();
        realm.close();
        return !lEmpty;
    }


    private ServerData getJsonFromAsset() {

        // Get the bundled json file from the assets.
        String lJson = loadJsonFromAsset("mycampus_building_data.json");

        ServerData serverData = null;
        // An empty or missing file gives null instead of an empty ServerData; Gson maps the JSON
        // onto ServerData by field name.
        if (lJson != null && !TextUtils.isEmpty(lJson)) {
            Gson lGson = new Gson();
            serverData = lGson.fromJson(lJson, ServerData.class);

        }

        return serverData ;
    }


    private String loadJsonFromAsset(String pFileName) {
        String lJson = null;
        try {
            InputStream is = context.getAssets().open(pFileName);
            int lSize = is.available();
            byte[] buffer = new byte[lSize];
            is.read(buffer);
            is.close();
            // Decoded as UTF-8; an IOException in any step above makes the method return null.
            lJson = new String(buffer, "UTF-8");
        } catch (IOException ex) {
            ex.printStackTrace();
            return null;
        }
        return lJson;
    }

}
