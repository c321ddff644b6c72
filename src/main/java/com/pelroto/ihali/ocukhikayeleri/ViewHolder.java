/*
 * Keeps one row's title, preview text and icon views, so the adapter looks them up once per
 * inflated row and reuses them through the row's tag.
 */
package com.pelroto.ihali.ocukhikayeleri;

import android.widget.ImageView;
import android.widget.TextView;

public class ViewHolder
{
    TextView personNameLabel;
    TextView personAddressLabel;
    ImageView personImage;

    public ViewHolder(TextView personNameLabel, TextView personAddressLabel, ImageView personImage) {
        this.personNameLabel = personNameLabel;
        this.personAddressLabel = personAddressLabel;
        this.personImage = personImage;
    }

    public ViewHolder() {
    }
}
