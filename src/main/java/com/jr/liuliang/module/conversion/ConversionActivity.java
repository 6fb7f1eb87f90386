package com.jr.liuliang.module.conversion;

import android.app.Activity;
import android.os.Bundle;
import android.view.Gravity;
import android.widget.TextView;

import com.jr.liuliang.R;

/**
 * Opened from a home tile. A plain screen showing its title.
 */
public class ConversionActivity extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        TextView title = new TextView(this);
        title.setText(R.string.home_conversion);
        title.setGravity(Gravity.CENTER);
        setContentView(title);
    }
}
