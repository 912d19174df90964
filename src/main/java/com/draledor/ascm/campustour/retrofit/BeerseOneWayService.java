/*
 * Retrofit endpoint that fetches the campus data JSON, relative to the client's base URL, as a
 * ServerData.
 */
package com.draledor.ascm.campustour.retrofit;

import com.draledor.ascm.campustour.model.ServerData;

import retrofit2.Call;
import retrofit2.http.GET;

public interface BeerseOneWayService {

    @GET("mycampus_building_data_rooms.json")
    Call<ServerData> getServerData();

}
