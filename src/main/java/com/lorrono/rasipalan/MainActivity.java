/*
 * Shows the twelve signs in a grid and, when one is tapped and a connection is available, fetches
 * that sign's record from the Parse "Raasi" class. The result is copied into a Raasi, stored in
 * GlobalValues.selectedRaasi and then RasiDetails is started. Both a dialog and the title-bar
 * spinner stay visible while the query runs, and the callback hides them.
 */
package com.lorrono.rasipalan;

import android.app.ProgressDialog;
import android.content.Intent;
import android.graphics.Typeface;
import android.os.Bundle;
import android.support.v7.app.ActionBarActivity;
import android.util.Log;
import android.view.View;
import android.view.Window;
import android.widget.AdapterView;
import android.widget.GridView;
import android.widget.Toast;

import com.parse.FindCallback;
import com.parse.ParseException;
import com.parse.ParseObject;
import com.parse.ParseQuery;

import java.util.List;

public class MainActivity extends ActionBarActivity {

    // Tamil names of the twelve zodiac signs, in grid order
    String[] values = new String[]{"மேடம்",
            "இடபம்",
            "மிதுனம்",
            "கடகம்",
            "சிம்மம்",
            "கன்னி",
            "துலாம்",
            "விருச்சிகம்",
            "தனுசு",
            "மகரம்",
            "கும்பம்",
            "மீனம்"};

    /**
     * Grid of signs; item positions follow the order of values.
     */
    GridView mGridView;
    /**
     * One dialog, created in onCreate and reused for every tap's query.
     */
    private ProgressDialog mProgress;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Window features must be requested before the content view is set, so this call stays
        // ahead of setContentView.
        requestWindowFeature(Window.FEATURE_INDETERMINATE_PROGRESS);
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);

        // Loaded once here and handed to the adapter, which applies it to every cell label.
        final Typeface tfBamini = Typeface.createFromAsset(getAssets(), "Bamini.ttf");

        mProgress = new ProgressDialog(this);

        mGridView = (GridView) findViewById(R.id.gridview);
        mGridView.setAdapter(new RaasiAdapter(this, values, tfBamini));

        mGridView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int pos, long id) {

                // With no connection, no query is made and only the toast at the else branch is
                // shown.
                if(GlobalValues.isInternetAvailable(MainActivity.this)) {
                    ParseQuery<ParseObject> query = ParseQuery.getQuery("Raasi");
                    // The grid position is used directly as the backend id, so tapping the third
                    // cell (pos 2) looks up RaasiId 2.
                    query.whereEqualTo("RaasiId", pos);
                    mProgress.setMessage("Please wait....");
                    mProgress.show();
                    setProgressBarIndeterminateVisibility(true);
                    query.findInBackground(new FindCallback<ParseObject>() {
                        @Override
                        public void done(List<ParseObject> raasiList, ParseException e) {
                            // The indicators are hidden before the result is checked, so they
                            // clear on success and on error alike.
                            setProgressBarIndeterminateVisibility(false);
                            mProgress.dismiss();
                            if (e == null) {
                                Log.d("score", "Retrieved " + raasiList.size() + " number of items returned form service");
                                // Only the first matching row is used, even if the log reports
                                // more than one.
                                ParseObject raasi = raasiList.get(0);
                                int raasiId = raasi.getInt("RaasiId");
                                String raasiName = raasi.getString("RaasiName");
                                String weeklyPalan = raasi.getString("Weekly");
                                String monthlyPalan = raasi.getString("Monthly");
                                String annualPalan = raasi.getString("Annual");

                                Raasi saveRaasi = new Raasi(raasiId, raasiName, weeklyPalan, monthlyPalan, annualPalan);
                                // This is set before the details screen starts, because that
                                // screen's fragments read the sign from this shared static and not
                                // from the intent.
                                GlobalValues.selectedRaasi = saveRaasi;

                                // Show details
                                Intent showDetails = new Intent(MainActivity.this, RasiDetails.class);
                                MainActivity.this.startActivity(showDetails);
                            } else {
                                setProgressBarIndeterminateVisibility(false);
                                mProgress.dismiss();
                                // The Parse error text is shown to the user as is.
                                Toast.makeText(MainActivity.this, e.getMessage(), Toast.LENGTH_LONG).show();
                            }
                        }
                    });
                }else{
                    Toast.makeText(MainActivity.this, "Please make sure you have an active data / internet connection", Toast.LENGTH_LONG).show();
                }
            }
        });

    }

}
