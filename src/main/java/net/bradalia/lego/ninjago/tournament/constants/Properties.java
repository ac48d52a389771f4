package net.bradalia.lego.ninjago.tournament.constants;

/**
 * YOUTUBE_API_KEY is used by MainActivity for Data API requests and by PlayerActivity to
 * initialize the player.
 */
public class Properties {

    /**
     * Define a global variable that specifies the Google Developer Console YouTube Data API v3 browser key.
     */
    public static final String YOUTUBE_BROWSER_API_KEY = "YOUR_YOUTUBE_API_KEY";
    /**
     * Define a global variable that specifies the Google Developer Console YouTube Data API v3 key.
     */
    public static final String YOUTUBE_API_KEY = "YOUR_YOUTUBE_API_KEY";
    /**
     * Define a global variable that specifies the YouTube playlist to load.
     */
    public static final String YOUTUBE_PLAYLIST_ID = "PLbkM017TrHsjW4QYrjN4bU3f-uZIGNCfx";

}
