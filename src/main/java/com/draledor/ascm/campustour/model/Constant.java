package com.draledor.ascm.campustour.model;

public class Constant {
    public static final String BASE_URL = "https://tour-content.example/";
}
