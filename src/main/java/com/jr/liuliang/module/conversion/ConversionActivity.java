package com.jr.liuliang.module.conversion;

import android.app.Activity;

/**
 * Opened from a home tile. A plain screen; its title (the tile's word) comes from the manifest.
 */
public class ConversionActivity extends Activity {
}
