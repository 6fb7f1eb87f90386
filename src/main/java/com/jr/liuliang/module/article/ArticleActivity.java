package com.jr.liuliang.module.article;

import android.app.Activity;

/**
 * Opened from a home tile. A plain screen; its title (the tile's word) comes from the manifest.
 */
public class ArticleActivity extends Activity {
}
