/*
 * Turns each Hikaye in a list into a row that shows a star icon, the trimmed title and a short
 * preview of the text. Rows are recycled: a row is inflated only when convertView is null. Its
 * three child views are then cached in a ViewHolder stored as the row's tag, and later calls read
 * them back from that tag.
 */
package com.pelroto.ihali.ocukhikayeleri;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;

import java.util.ArrayList;

public class FavoriHiKayeCustomListViewAdapter extends ArrayAdapter<Hikaye>{

    private final ArrayList<Hikaye> hikayes;
    private ViewHolder holder;
    private final Context context;
    private final LayoutInflater inflater;

    public FavoriHiKayeCustomListViewAdapter(Context context, ArrayList<Hikaye> hikayes) {
        super(context, 0, hikayes);
        this.context = context;
        this.hikayes = hikayes;
        this.inflater = LayoutInflater.from(context);
    }
    @Override
    public int getCount(){ return hikayes.size(); }

    public Hikaye getItem(int position){ return hikayes.get(position); }

    @Override
    public long getItemId(int position){ return hikayes.get(position).hashCode(); }

    public void notifyDataSetChanged() {
        super.notifyDataSetChanged();
    }

    public View getView(int position, View convertView, ViewGroup parent) {
        View rowView = convertView;
        if (rowView == null) {
            // Get a new instance of the row layout view
            rowView = inflater.inflate(R.layout.list_view_item, null);

            // Hold the view objects in an object, that way the don't need to be "re-  finded"
            holder = new ViewHolder();
            holder.personImage = rowView.findViewById(R.id.person_image);
            holder.personNameLabel = rowView.findViewById(R.id.person_name_label);
            holder.personAddressLabel = rowView.findViewById(R.id.person_address_label);
            rowView.setTag(holder);
        } else {
            holder = (ViewHolder) rowView.getTag();
        }
        Hikaye hikaye = hikayes.get(position);
        // A null entry skips binding, so a recycled row keeps the title and preview it showed
        // before.
        if (hikaye != null) {
            // Set Image
            holder.personImage.setImageResource(android.R.drawable.star_big_on);
            holder.personNameLabel.setText(hikaye.baslik.trim());

            // The preview is built in four steps: trim the text, keep at most 90 characters, split
            // on spaces and drop the last piece (which may be a word cut at the limit), then
            // append "...". For "Bir varmış bir yokmuş" (21 characters) there are four pieces, the
            // first three are joined, and the label reads "Bir varmış bir ...". Text with no space
            // at all gives just "...".
            String metin = hikaye.metin.trim();
            metin = metin.substring(0, Math.min(90, metin.length())); //metnin ilk 90 karakterini alıyoruz
            String[] dizi= metin.split(" ");
            String formatlanmısMetin = "";
            for(int i=0; i<dizi.length-1; i++){ formatlanmısMetin+=dizi[i] + " "; }
            formatlanmısMetin+="...";
            holder.personAddressLabel.setText(formatlanmısMetin);
        }
        return rowView;
    }
}
