package net.bradalia.lego.ninjago.tournament;

import android.app.Activity;

/**
 * Base of the screens that host fragments.
 */
public class TemplateActivity extends Activity {
}
