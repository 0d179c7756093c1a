/*
 * Lets the user store the mix now playing in MediaPlayerService and replay stored mixes. onCreate
 * parses the saved JSON into favorites and then binds the service. The save button and the row
 * taps are wired only once the service connects, because both need mediaPlayerService. Each
 * favorite is a list of Noise copies. Saving rewrites the whole JSON from that list, and every
 * change rebuilds the rows through showFavorites.
 */
package com.tools.relaxmusic.activities;

import android.content.ComponentName;
import android.content.Intent;
import android.content.ServiceConnection;
import android.os.Bundle;
import android.os.IBinder;
import android.text.TextUtils;
import android.widget.ArrayAdapter;
import android.widget.ListView;
import android.widget.Toast;

import com.tools.relaxmusic.R;
import com.tools.relaxmusic.model.Noise;
import com.tools.relaxmusic.services.MediaPlayerService;
import com.tools.relaxmusic.ui.BaseActivity;

import org.json.JSONArray;
import org.json.JSONException;

import java.util.ArrayList;
import java.util.List;

/**
 * Saves the sounds now playing, with their volumes, as a favorite, lists the saved favorites and
 * plays one on a tap. The favorites are kept in the "PREF" preferences as JSON.
 */
public class FavoritesActivity extends BaseActivity {
    /**
     * Null until the binding connects, which is why everything that reads it is set up in
     * onServiceConnected.
     */
    public MediaPlayerService mediaPlayerService;
    public ListView favoritesList;
    /**
     * Kept in step with the rows: row i shows and plays favorites.get(i).
     */
    public List<List<Noise>> favorites = new ArrayList<>();

    public ServiceConnection serviceConnection = new ServiceConnection() {
        @Override
        public void onServiceConnected(ComponentName className, IBinder service) {
            mediaPlayerService = ((MediaPlayerService.LocalBinder) service).getService();
            findViewById(R.id.tv_save).setOnClickListener(v -> saveFavorite());
            // playMix sets the service's currentMix to the tapped list, so the redraw that follows
            // checks that row.
            favoritesList.setOnItemClickListener((parent, view, position, id) -> {
                mediaPlayerService.playMix(favorites.get(position));
                showFavorites();
            });
            showFavorites();
        }

        @Override
        public void onServiceDisconnected(ComponentName className) {
        }
    };

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_favorites);
        findViewById(R.id.imv_back).setOnClickListener(v -> finish());
        favoritesList = findViewById(R.id.lv_favorites);
        favoritesList.setEmptyView(findViewById(R.id.tv_empty));
        favoritesList.setChoiceMode(ListView.CHOICE_MODE_SINGLE);
        try {
            // Stored format: an array of favorites, each an array of sounds, each sound [name,
            // icon id, sound id, selector id, volume]. A missing key reads as "[]", which gives no
            // favorites.
            JSONArray saved = new JSONArray(getSharedPreferences("PREF", MODE_PRIVATE).getString("favorites", "[]"));
            for (int i = 0; i < saved.length(); i++) {
                List<Noise> mix = new ArrayList<>();
                JSONArray sounds = saved.getJSONArray(i);
                for (int k = 0; k < sounds.length(); k++) {
                    JSONArray sound = sounds.getJSONArray(k);
                    Noise noise = new Noise(sound.getString(0), sound.getInt(1), sound.getInt(2), sound.getInt(3));
                    noise.volume = sound.getInt(4);
                    mix.add(noise);
                }
                favorites.add(mix);
            }
        } catch (JSONException e) {
            // Malformed stored JSON surfaces as an unchecked exception out of onCreate.
            throw new IllegalStateException(e);
        }
        bindService(new Intent(this, MediaPlayerService.class), serviceConnection, BIND_AUTO_CREATE);
    }

    @Override
    public void onDestroy() {
        // Pairs with the bindService at the end of onCreate.
        unbindService(serviceConnection);
        super.onDestroy();
    }

    public void saveFavorite() {
        if (mediaPlayerService.playingNoises.isEmpty()) {
            Toast.makeText(this, "No sounds selected", Toast.LENGTH_LONG).show();
            return;
        }
        List<Noise> mix = new ArrayList<>();
        for (Noise playing : mediaPlayerService.playingNoises) {
            // Copies are stored, so volume changes later made to the playing instances leave the
            // saved favorite as it was.
            mix.add(playing.copy());
        }
        favorites.add(mix);
        // The whole list is written again on each save, in the same nested format onCreate reads.
        JSONArray saved = new JSONArray();
        for (List<Noise> favorite : favorites) {
            JSONArray sounds = new JSONArray();
            for (Noise noise : favorite) {
                sounds.put(new JSONArray().put(noise.name).put(noise.iconResId).put(noise.soundResId).put(noise.selectorResId).put(noise.volume));
            }
            saved.put(sounds);
        }
        getSharedPreferences("PREF", MODE_PRIVATE).edit().putString("favorites", saved.toString()).apply();
        showFavorites();
    }

    /**
     * Lists the favorites by their sounds' names; the one playing as the service's mix is checked.
     */
    public void showFavorites() {
        List<String> names = new ArrayList<>();
        for (List<Noise> favorite : favorites) {
            List<String> soundNames = new ArrayList<>();
            for (Noise noise : favorite) {
                soundNames.add(noise.name);
            }
            names.add(TextUtils.join(", ", soundNames));
        }
        favoritesList.setAdapter(new ArrayAdapter<>(this, android.R.layout.simple_list_item_single_choice, names));
        // indexOf compares lists element by element with Noise.equals, so a favorite reloaded from
        // preferences still matches a currentMix set by an earlier screen if it holds the same
        // sounds in the same order. With two identical favorites, the first is checked. With no
        // match or a null currentMix, the index is -1.
        favoritesList.setItemChecked(favorites.indexOf(mediaPlayerService.currentMix), true);
    }
}
