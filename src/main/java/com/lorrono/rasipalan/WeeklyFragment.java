/*
 * Builds the weekly forecast tab. It inflates the shared details layout, loads a banner ad and
 * shows the weekly text of GlobalValues.selectedRaasi in a scrollable label. The text is passed
 * through TamilUtil.convertToTamil and drawn in the Bamini typeface at size 20.
 */
package com.lorrono.rasipalan;

import android.graphics.Typeface;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.text.method.ScrollingMovementMethod;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.lorrono.tamilandroidunicodeutil.TamilUtil;

public class WeeklyFragment extends Fragment {

    private static final String ARG_SECTION_NUMBER = "section_number";

    private Typeface tfBamini;

    @Override
    public View onCreateView(final LayoutInflater inflater,
                             final ViewGroup container, final Bundle savedInstanceState) {
        final View rootView = inflater.inflate(
                R.layout.fragment_rasi_details, container, false);

        // The font is loaded from assets on every view creation.
        final Typeface tfBamini = Typeface.createFromAsset(getActivity().getAssets(), "Bamini.ttf");

        AdView mAdView = (AdView) rootView.findViewById(R.id.adView);
        AdRequest adRequest = new AdRequest.Builder().build();
        // An empty AdRequest with default targeting, loaded into the layout's adView.
        mAdView.loadAd(adRequest);

        final TextView txtView = (TextView) rootView.findViewById(R.id.section_label);
        // Lets long forecast text scroll inside the TextView itself.
        txtView.setMovementMethod(new ScrollingMovementMethod());
        // selectedRaasi is set only by a successful tap in MainActivity, so it can be null when
        // this screen is reached any other way. In that case a plain English notice is shown
        // without the Tamil typeface.
        if (GlobalValues.selectedRaasi != null) {
            String raasiInBamini = TamilUtil.convertToTamil(0, GlobalValues.selectedRaasi.getWeeklyPalan());
            txtView.setText(raasiInBamini);
            txtView.setTypeface(tfBamini);
            txtView.setTextSize(20);
        } else {
            txtView.setText("Something went wrong. Please restart the app");
        }

        return rootView;
    }

}
