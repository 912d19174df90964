package com.draledor.ascm.campustour.retrofit;

import com.draledor.ascm.campustour.model.Constant;

import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 * Builds the Retrofit client for the content server, with Gson reading the replies. The address is
 * Constant.BASE_URL unless the system property campustour.baseUrl names another one (a run or a
 * test pointing at the stand-in server on this machine).
 */
public class BeerseOneWayClient {

    public static Retrofit getClient() {
        return new Retrofit.Builder()
                .baseUrl(System.getProperty("campustour.baseUrl", Constant.BASE_URL))
                .addConverterFactory(GsonConverterFactory.create())
                .build();
    }
}
