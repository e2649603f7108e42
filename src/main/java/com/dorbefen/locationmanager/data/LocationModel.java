package com.dorbefen.locationmanager.data;

public record LocationModel(long id, String json) {}
