/*
 * Gathers static access to the "PREF" SharedPreferences along with the built-in sound lists.
 * Writes use apply, which updates the in-memory values at once and saves to disk in the
 * background, so a getInt right after putInt already sees the new value.
 */
package com.tools.relaxmusic.utils;

import android.content.Context;

import com.tools.relaxmusic.R;
import com.tools.relaxmusic.model.Noise;

import java.util.ArrayList;
import java.util.List;

/**
 * The app's preferences and data helper. Every value lives in the "PREF" preferences file.
 */
public class DataHelper {

    public static void putBoolean(Context context, String key, boolean value) {
        context.getSharedPreferences("PREF", Context.MODE_PRIVATE).edit().putBoolean(key, value).apply();
    }

    public static void putInt(Context context, String key, int value) {
        context.getSharedPreferences("PREF", Context.MODE_PRIVATE).edit().putInt(key, value).apply();
    }

    /**
     * Returns defaultValue for a key never written; MediaPlayerService passes 100 for volume_
     * keys.
     */
    public static int getInt(Context context, String key, int defaultValue) {
        return context.getSharedPreferences("PREF", Context.MODE_PRIVATE).getInt(key, defaultValue);
    }

    /**
     * The Rain category, the first page.
     */
    public static List<Noise> getRainNoises() {
        // The list order is the grid order: cell 0 is light rain and cell 1 heavy rain, which the
        // tests rely on. Each sound id must stay unique, since Noise equality and the SoundManager
        // map both key on it.
        List<Noise> list = new ArrayList<>();
        list.add(new Noise("Light rain", R.drawable.icon_rain_light, R.raw.rain_light, R.drawable.noise_item_1_selector));
        list.add(new Noise("Heavy rain", R.drawable.icon_rain_heavy, R.raw.rain_heavy, R.drawable.noise_item_2_selector));
        list.add(new Noise("Thunder", R.drawable.icon_rain_thunder, R.raw.rain_thunder, R.drawable.noise_item_3_selector));
        list.add(new Noise("Rain on roof", R.drawable.icon_rain_roof, R.raw.rain_roof, R.drawable.noise_item_4_selector));
        return list;
    }
}
