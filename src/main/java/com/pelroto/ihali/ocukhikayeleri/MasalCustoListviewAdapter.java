package com.pelroto.ihali.ocukhikayeleri;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;

import java.util.ArrayList;

/**
 * Each row shows a fixed icon, the trimmed baslik and a short preview of metin.
 */
public class MasalCustoListviewAdapter extends ArrayAdapter<Hikaye> {

    // Context saved
    private final Context context;


    // List View of Hikaye
    private final ArrayList<Hikaye> hikayes;


    private final LayoutInflater inflater;
    /**
     * This field is overwritten on every getView call. Each row's own holder lives in its view
     * tag.
     */
    private ViewHolder holder;

    @Override
    public void notifyDataSetChanged(){
        super.notifyDataSetChanged();
    }

    public MasalCustoListviewAdapter(Context context, ArrayList<Hikaye> hikayes )
    {
        super(context, 0, hikayes);

        this.context = context;
        this.hikayes = hikayes;

        // Cache the LayoutInflate to avoid asking for a new one each time.
        inflater = LayoutInflater.from(context);

    }


    @Override
    public int getCount()
    {
        return hikayes.size();
    }

    @Override
    public Hikaye getItem(int position)
    {
        return hikayes.get(position);
    }

    @Override
    public long getItemId(int position)
    {
        return hikayes.get(position).hashCode();
    }

    @Override
    public View getView(int position, View view, ViewGroup parent)
    {
        // A ViewHolder keeps references to children views to avoid unnecessary calls
        // to findViewById() on each row.
        if (view == null)
        {
            view = inflater.inflate(R.layout.list_view_item, null);

            // Creates a ViewHolder and store references to the three children views
            holder = new ViewHolder();

            holder.personImage =
                    view.findViewById(R.id.person_image);

            holder.personNameLabel =
                    view.findViewById(R.id.person_name_label);
            holder.personAddressLabel =
                    view.findViewById(R.id.person_address_label);

            view.setTag(holder);
        }

        else
        {
            // Get the ViewHolder back to get fast access to the children views
            holder = (ViewHolder) view.getTag();
        }

        // Set the bind the data to the Views
        Hikaye hikaye = hikayes.get(position);

        if (hikaye != null)
        {
            // Set the person image
            holder.personImage.setImageResource(R.drawable.appicon);


            holder.personNameLabel.setText(hikaye.baslik.trim());

            String trimmed = hikaye.metin.trim();
            // The preview keeps at most the first 90 characters of the trimmed text. A
            // 200-character metin yields characters 0 to 89.
            String text = trimmed.substring(0, Math.min(90, trimmed.length()));

            String[] words = text.split(" ");

            text = "";

            // The last word is always dropped, because the cut may split it. "a b c" becomes "a b
            // ...", and a single word or an empty metin becomes "...".
            for (int j = 0; j< words.length-1; j++){
                text += words[j] + " ";
            }

            text = text + "...";

            holder.personAddressLabel.setText(text);
        }

        return view;
    }


}
