/*
 * The helper opens hikayeler.db at version 1 and builds the hikaye table the first time the file
 * is opened, loading rows from the tab-separated asset. getHikaye appends a caller-supplied clause
 * to one fixed select and adds each row as a Hikaye to the list it is given; getAllHikaye passes
 * an empty clause. insertHikaye and setFavori write single rows. Each of these methods opens its
 * own database handle and closes it when its try block ends.
 */
package com.pelroto.ihali.ocukhikayeleri;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.util.ArrayList;

/**
 * The stories database. Its table is made and filled on first use from assets/hikayeler.tsv, a
 * line per story: kategori, baslik and metin, separated by tabs.
 */
public class DatabaseHelper extends SQLiteOpenHelper {

    /**
     * The context is kept because onCreate runs later, on first open, and needs it to reach the
     * assets.
     */
    private final Context context;

    public DatabaseHelper(Context context) {
        // onCreate runs only when this file does not exist yet; onUpgrade would run only if this
        // version number were raised above an existing file's.
        super(context, "hikayeler.db", null, 1);
        this.context = context;
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        // id is an integer primary key, so rows inserted without an id get one from SQLite; on
        // this empty table the asset lines get 1, 2, 3 and so on in file order. favori starts at 0
        // unless given.
        db.execSQL("create table hikaye (id integer primary key, baslik text, metin text, kategori integer, favori integer default 0)");
        // The asset is decoded as UTF-8 so that Turkish letters in titles and texts read
        // correctly.
        try (BufferedReader reader = new BufferedReader(new InputStreamReader(context.getAssets().open("hikayeler.tsv"), "utf8"))) {
            String satir;
            while ((satir = reader.readLine()) != null) {
                // Each line must have three tab-separated fields with a numeric first one;
                // "2\tUykucu Bulut\t..." becomes kategori 2. A shorter line throws
                // ArrayIndexOutOfBoundsException, and a non-numeric kategori throws
                // NumberFormatException.
                String[] alanlar = satir.split("\t");
                ContentValues values = new ContentValues();
                values.put("kategori", Integer.parseInt(alanlar[0]));
                values.put("baslik", alanlar[1]);
                values.put("metin", alanlar[2]);
                db.insert("hikaye", null, values);
            }
        } catch (IOException e) {
            // onCreate cannot throw checked exceptions, so a read failure is rethrown unchecked.
            throw new IllegalStateException(e);
        }
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
    }

    /**
     * Adds the rows matching kosul (a where clause, or "") to hikayes and returns it.
     */
    public ArrayList<Hikaye> getHikaye(String kosul, ArrayList<Hikaye> hikayes) {
        // kosul follows the table name after a space: "" selects every row, and "where kategori=2"
        // selects one category. There is no order by, and rows already in hikayes stay ahead of
        // the new ones.
        try (SQLiteDatabase db = getReadableDatabase();
             Cursor cursor = db.rawQuery("select id, baslik, metin, favori from hikaye " + kosul, null)) {
            while (cursor.moveToNext()) {
                // The column indexes follow the select list: 0 id, 1 baslik, 2 metin, 3 favori.
                // kategori is not read.
                hikayes.add(new Hikaye(cursor.getInt(0), cursor.getString(1), cursor.getString(2), cursor.getInt(3)));
            }
        }
        return hikayes;
    }

    public ArrayList<Hikaye> getAllHikaye() {
        return getHikaye("", new ArrayList<Hikaye>());
    }

    public void insertHikaye(Hikaye hikaye) {
        ContentValues values = new ContentValues();
        // The caller's id is stored as given, and no kategori is set, so the row has a null
        // kategori and matches no "where kategori=..." clause.
        values.put("id", hikaye.id);
        values.put("baslik", hikaye.baslik);
        values.put("metin", hikaye.metin);
        values.put("favori", hikaye.favori);
        try (SQLiteDatabase db = getWritableDatabase()) {
            db.insert("hikaye", null, values);
        }
    }

    public void setFavori(int id, int favori) {
        ContentValues values = new ContentValues();
        values.put("favori", favori);
        try (SQLiteDatabase db = getWritableDatabase()) {
            // The row is matched by id; an id with no row changes nothing and raises no error.
            db.update("hikaye", values, "id=?", new String[]{String.valueOf(id)});
        }
    }
}
