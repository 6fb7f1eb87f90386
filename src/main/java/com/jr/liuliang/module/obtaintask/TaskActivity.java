package com.jr.liuliang.module.obtaintask;

import android.app.Activity;
import android.os.Bundle;
import android.view.Gravity;
import android.widget.TextView;

import com.jr.liuliang.R;

/**
 * Opened from a home tile. A plain screen showing its title.
 */
public class TaskActivity extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        TextView title = new TextView(this);
        title.setText(R.string.home_task);
        title.setGravity(Gravity.CENTER);
        setContentView(title);
    }
}
