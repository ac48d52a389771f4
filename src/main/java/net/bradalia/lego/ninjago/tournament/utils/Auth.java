/*
 * Two static constants, made once at class load, give every caller the same java.net-based HTTP
 * transport and Jackson JSON factory.
 */
package net.bradalia.lego.ninjago.tournament.utils;

import com.google.api.client.http.HttpTransport;
import com.google.api.client.http.javanet.NetHttpTransport;
import com.google.api.client.json.JsonFactory;
import com.google.api.client.json.jackson2.JacksonFactory;

/**
 * What the YouTube Data API client talks through.
 */
public class Auth {

    public static final HttpTransport HTTP_TRANSPORT = new NetHttpTransport();

    public static final JsonFactory JSON_FACTORY = new JacksonFactory();
}
