/*
 * Shows the selected sign's weekly forecast by placing a WeeklyFragment over the whole content
 * area.
 */
package com.lorrono.rasipalan;

import android.os.Bundle;
import android.support.v7.app.ActionBarActivity;

/**
 * Details screen of the selected sign: shows its weekly forecast.
 */
public class RasiDetails extends ActionBarActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Only on first creation: after recreation the fragment is restored, so adding it again
        // would stack a copy.
        if (savedInstanceState == null) {
            getSupportFragmentManager().beginTransaction()
                    .add(android.R.id.content, new WeeklyFragment())
                    .commit();
        }
    }
}
