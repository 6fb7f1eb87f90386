package com.jr.liuliang.module.other;

import android.app.Activity;

/**
 * Opened from a home tile. A plain screen; its title (the tile's word) comes from the manifest.
 */
public class OtherActivity extends Activity {
}
