package com.dorbefen.locationmanager.data;

/** A stored location: its row id and its JSON text. */
public record LocationModel(long id, String json) {}
