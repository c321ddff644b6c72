package com.pelroto.ihali.ocukhikayeleri;

/**
 * One story: a row of the hikaye table. favori is 1 for a favourite, 0 otherwise.
 */
public class Hikaye
{
    int id;
    String baslik;
    String metin;
    int favori;

    public Hikaye(int id, String baslik, String metin, int favori) {
        this.id = id;
        this.baslik = baslik;
        this.metin = metin;
        this.favori = favori;
    }
}
