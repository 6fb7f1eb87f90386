package com.jr.liuliang.module.obtaintask;

import android.app.Activity;

/**
 * Opened from a home tile. A plain screen; its title (the tile's word) comes from the manifest.
 */
public class TaskActivity extends Activity {
}
