// Stand-in for the YouTube Android Player API (it needs the YouTube app).
package com.google.android.youtube.player;

/**
 * Empty here; the Player API's enum lists results such as SUCCESS and SERVICE_MISSING.
 */
public enum YouTubeInitializationResult {
}
