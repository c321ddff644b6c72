/*
 * The activity shows one story from its intent and keeps the button label matched to the story's
 * favourite flag. A click flips the flag in the field, writes it through DatabaseHelper.setFavori,
 * and then relabels the button, in that order, so both the database and the label get the new
 * value.
 */
package com.pelroto.ihali.ocukhikayeleri;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

/**
 * Shows one story from the extras baslik, metin, id and favori. The floating button flips favori
 * of that story in the database.
 */
public class FloatingButtonActivity extends Activity {

    private int id;
    private int favori;
    private Button favoriButton;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.hikaye);
        Intent intent = getIntent();
        // A missing id extra gives 0, which no asset row has, because onCreate's ids start at 1.
        id = intent.getIntExtra("id", 0);
        favori = intent.getIntExtra("favori", 0);
        ((TextView) findViewById(R.id.baslik)).setText(intent.getStringExtra("baslik"));
        ((TextView) findViewById(R.id.metin)).setText(intent.getStringExtra("metin"));
        favoriButton = findViewById(R.id.favori_button);
        favoriYaz();
        favoriButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // 1 - favori turns 0 into 1 and 1 into 0.
                favori = 1 - favori;
                new DatabaseHelper(FloatingButtonActivity.this).setFavori(id, favori);
                favoriYaz();
            }
        });
    }

    private void favoriYaz() {
        // The label names what the next click will do: remove the story from favourites when
        // favori is 1, add it otherwise.
        favoriButton.setText(favori == 1 ? R.string.favorilerden_cikar : R.string.favorilere_ekle);
    }
}
