/*
 * Supplies the main grid's cells, one per entry of the names array. Each cell pairs a label with
 * an icon. The label text is passed through TamilUtil.convertToTamil and drawn in the Bamini
 * typeface, while the icon is picked by matching the untouched Unicode name.
 */
package com.lorrono.rasipalan;

import android.content.Context;
import android.graphics.Typeface;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.lorrono.tamilandroidunicodeutil.TamilUtil;

public class RaasiAdapter extends ArrayAdapter<String> {
    private final Context context;
    private final String[] names;
    /**
     * Shared typeface from the activity, applied to every label.
     */
    private final Typeface tfBamini;

    public RaasiAdapter(Context context, String[] values, Typeface tf) {
        // The array is also passed to ArrayAdapter, so the item count comes from its length
        // (twelve for MainActivity).
        super(context, R.layout.rowlayout, values);
        this.context = context;
        this.names = values;
        this.tfBamini = tf;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        LayoutInflater inflater = (LayoutInflater) context
                .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        // A new row is inflated on each call. attachToRoot is false because the GridView adds the
        // returned view itself.
        View rowView = inflater.inflate(R.layout.rowlayout, parent, false);
        TextView textView = (TextView) rowView.findViewById(R.id.label);
        ImageView imageView = (ImageView) rowView.findViewById(R.id.icon);

        // Only the displayed text is converted; names[position] stays in Unicode for the icon
        // lookup below.
        String raasiInBamini = TamilUtil.convertToTamil(0, names[position]);
        textView.setText(raasiInBamini);
        textView.setTypeface(tfBamini);
        // Matching works on exact string equality, so position 2 ("மிதுனம்") gets the mithunam
        // drawable. A name that matches no branch keeps whatever image the row layout sets.
        String s = names[position];
        if (s.equals("மேடம்")) {
            imageView.setImageResource(R.drawable.medam);
        } else if (s.equals("இடபம்")) {
            imageView.setImageResource(R.drawable.idapam);
        } else if (s.equals("மிதுனம்")) {
            imageView.setImageResource(R.drawable.mithunam);
        } else if (s.equals("கடகம்")) {
            imageView.setImageResource(R.drawable.kadakam);
        } else if (s.equals("சிம்மம்")) {
            imageView.setImageResource(R.drawable.simmam);
        } else if (s.equals("கன்னி")) {
            imageView.setImageResource(R.drawable.kanni);
        } else if (s.equals("துலாம்")) {
            imageView.setImageResource(R.drawable.thulam);
        } else if (s.equals("விருச்சிகம்")) {
            imageView.setImageResource(R.drawable.viruchigam);
        } else if (s.equals("தனுசு")) {
            imageView.setImageResource(R.drawable.thanusu);
        } else if (s.equals("மகரம்")) {
            imageView.setImageResource(R.drawable.maharam);
        } else if (s.equals("கும்பம்")) {
            imageView.setImageResource(R.drawable.kumbam);
        } else if (s.equals("மீனம்")) {
            imageView.setImageResource(R.drawable.meenam);
        }
        return rowView;
    }
}
