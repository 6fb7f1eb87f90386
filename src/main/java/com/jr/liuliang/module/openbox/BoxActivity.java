package com.jr.liuliang.module.openbox;

import android.app.Activity;

/**
 * Opened from a home tile. A plain screen; its title (the tile's word) comes from the manifest.
 */
public class BoxActivity extends Activity {
}
