/*
 * Builds a grid of noise tiles for one category, choosing a fixed list by the "position" argument
 * or the rain list from DataHelper. onCreateView builds the views and the adapter. onViewCreated
 * then adds stopReceiver to LocalBroadcastManager's receiver and action tables by hand, and
 * onDestroyView takes those same entries out before the view goes away. Each bind asks the host
 * MainActivity's bound service whether the tile's noise is in its playing set and picks the
 * highlighted or plain style from that. Taps go to a NoiseClickListener built per bind.
 */
package app.noise;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.tools.relaxmusic.R;
import com.tools.relaxmusic.activities.MainActivity;
import com.tools.relaxmusic.model.Noise;
import com.tools.relaxmusic.utils.DataHelper;

import java.util.ArrayList;
import java.util.List;

/**
 * Shows the noises of one category as a grid. Each cell's highlight follows the host's
 * playing-noise set and is redrawn on any of the broadcasts registered in onViewCreated.
 */
public class CategoryFragment extends Fragment {

    /**
     * Assigned in onCreateView from R.id.rec_noise; it holds the layout manager and adapter set up
     * there.
     */
    public RecyclerView recyclerView;
    public GridLayoutManager layoutManager;
    /**
     * Created in onCreateView. stopReceiver dereferences it, so no broadcast may reach the
     * receiver before onCreateView runs; registering in onViewCreated keeps that order.
     */
    public NoiseAdapter adapter;

    /**
     * Each array steps by 3 from its start (0, 1, 2), so together the three cover 0 to 11 with
     * each index once.
     */
    public int firstColumn[] = {0, 3, 6, 9};
    public int secondColumn[] = {1, 4, 7, 10};
    public int thirdColumn[] = {2, 5, 8, 11};

    /**
     * Filled by appendIndexes on every onCreateView and never cleared, so a second view creation
     * on the same instance leaves firstColumnItems as 0, 3, 6, 9, 0, 3, 6, 9.
     */
    public List<Integer> firstColumnItems = new ArrayList<>();
    public List<Integer> secondColumnItems = new ArrayList<>();
    public List<Integer> thirdColumnItems = new ArrayList<>();

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_category, container, false);

        recyclerView = view.findViewById(R.id.rec_noise);
        FragmentActivity activity = getActivity();
        // Four spans per row, so a ten-item list such as case 3 lays out as rows of 4, 4 and 2.
        layoutManager = new GridLayoutManager(activity, 4); // number column of grid view
        // Tells RecyclerView that adapter content changes do not change its own size, so
        // notifyDataSetChanged does not force the parent to lay out again.
        recyclerView.setHasFixedSize(true);
        recyclerView.setLayoutManager(layoutManager);

        List<Noise> list;

        // getArguments() must be non-null here. If the bundle has no "position" key, getInt
        // returns 0, which no case matches, so the rain list is shown.
        int categoryId = getArguments().getInt("position");
        switch (categoryId) {

            case 1: {
                list = new ArrayList<>();
                // Each Noise takes, in order, a display name, an icon drawable, a raw sound
                // resource and a selector drawable. Selectors may repeat within a category, as in
                // case 9, where all four use noise_item_1_selector.
                list.add(new Noise("Calm waves", R.drawable.icon_ocean_gentle_waves, R.raw.ocean_calm_waves, R.drawable.noise_item_1_selector));
                list.add(new Noise("Waves", R.drawable.icon_ocean_waves, R.raw.ocean_waves, R.drawable.noise_item_2_selector));
                list.add(new Noise("Seagulls", R.drawable.icon_ocean_seagulls, R.raw.ocean_seagulls, R.drawable.noise_item_3_selector));
                list.add(new Noise("Scuba diver", R.drawable.icon_ocean_scuba_diver, R.raw.ocean_diver, R.drawable.noise_item_4_selector));
                list.add(new Noise("Dolphins", R.drawable.icon_ocean_dolphin, R.raw.ocean_dolphins, R.drawable.noise_item_5_selector));
                list.add(new Noise("Sailboart", R.drawable.icon_ocean_sailboat, R.raw.ocean_sailboat, R.drawable.noise_item_6_selector));
                list.add(new Noise("Whale", R.drawable.icon_ocean_whale, R.raw.ocean_whale, R.drawable.noise_item_7_selector));
                break;
            }

            case 2: {
                list = new ArrayList<>();
                list.add(new Noise("Light wind", R.drawable.icon_air_light_wind, R.raw.air_light_wind, R.drawable.noise_item_1_selector));
                list.add(new Noise("Strong wind", R.drawable.icon_air_strong_wind, R.raw.air_strong_wind, R.drawable.noise_item_2_selector));
                list.add(new Noise("Mountain wind", R.drawable.icon_air_wind_mountain, R.raw.air_wind_mountain, R.drawable.noise_item_3_selector));
                list.add(new Noise("Under the door", R.drawable.icon_air_wind_door, R.raw.air_wind_door, R.drawable.noise_item_4_selector));
                list.add(new Noise("Campfire", R.drawable.icon_fire_campfire, R.raw.fire_campfire, R.drawable.noise_item_5_selector));
                list.add(new Noise("Fireplace", R.drawable.icon_fire_fireplace, R.raw.fire_fireplace, R.drawable.noise_item_6_selector));
                break;
            }

            case 3: {
                list = new ArrayList<>();
                list.add(new Noise("Blackbirds", R.drawable.icon_nature_day_birds, R.raw.nature_day_blackbirds, R.drawable.noise_item_1_selector));
                list.add(new Noise("Crows", R.drawable.icon_nature_day_crow, R.raw.nature_day_crows, R.drawable.noise_item_2_selector));
                list.add(new Noise("Farm", R.drawable.icon_nature_day_farm, R.raw.nature_day_farm, R.drawable.noise_item_3_selector));
                list.add(new Noise("Cowbells", R.drawable.icon_nature_day_cowbells, R.raw.nature_day_cowbells, R.drawable.noise_item_4_selector));
                list.add(new Noise("Sheep", R.drawable.icon_nature_day_sheep, R.raw.nature_day_sheep, R.drawable.noise_item_5_selector));
                list.add(new Noise("Horse", R.drawable.icon_nature_day_horse, R.raw.nature_day_horse, R.drawable.noise_item_6_selector));
                list.add(new Noise("Eagle", R.drawable.icon_nature_day_eagle, R.raw.nature_day_eagle, R.drawable.noise_item_7_selector));
                list.add(new Noise("Turtledove", R.drawable.icon_nature_day_turtledove, R.raw.nature_day_turtledove, R.drawable.noise_item_8_selector));
                list.add(new Noise("Cicadas", R.drawable.icon_nature_day_cicadas, R.raw.nature_day_cicadas, R.drawable.noise_item_9_selector));
                list.add(new Noise("Train horn", R.drawable.icon_nature_day_train, R.raw.nature_day_train_horn, R.drawable.noise_item_9_selector));
                break;
            }
            case 4: {
                list = new ArrayList<>();
                list.add(new Noise("Bowls", R.drawable.icon_oriental_bowl, R.raw.oriental_bowls, R.drawable.noise_item_1_selector));
                list.add(new Noise("Gong", R.drawable.icon_oriental_gong, R.raw.oriental_gong, R.drawable.noise_item_2_selector));
                list.add(new Noise("Bells", R.drawable.icon_oriental_bell, R.raw.oriental_bells, R.drawable.noise_item_3_selector));
                list.add(new Noise("Om", R.drawable.icon_oriental_om, R.raw.oriental_om, R.drawable.noise_item_4_selector));
                list.add(new Noise("Flute", R.drawable.icon_oriental_flute, R.raw.oriental_flute, R.drawable.noise_item_5_selector));
                list.add(new Noise("Didgeridoo", R.drawable.icon_oriental_didgeridoo, R.raw.oriental_didgeridoo, R.drawable.noise_item_6_selector));
                list.add(new Noise("Chimes", R.drawable.icon_oriental_chimes, R.raw.oriental_chimes, R.drawable.noise_item_7_selector));
                list.add(new Noise("Guzheng", R.drawable.icon_oriental_string, R.raw.oriental_string, R.drawable.noise_item_8_selector));
                break;
            }
            case 5: {
                list = new ArrayList<>();
                list.add(new Noise("Crickets", R.drawable.icon_nature_night_cricket, R.raw.nature_night_crickets, R.drawable.noise_item_1_selector));
                list.add(new Noise("Grasshoppers", R.drawable.icon_nature_night_grasshoppers, R.raw.nature_night_grasshoppers, R.drawable.noise_item_2_selector));
                list.add(new Noise("Owls", R.drawable.icon_nature_night_owl, R.raw.nature_night_owls, R.drawable.noise_item_3_selector));
                list.add(new Noise("Wolves", R.drawable.icon_nature_night_wolf, R.raw.nature_night_wolves, R.drawable.noise_item_4_selector));
                list.add(new Noise("Loon", R.drawable.icon_nature_night_loons, R.raw.nature_night_loons, R.drawable.noise_item_5_selector));
                list.add(new Noise("Coyote", R.drawable.icon_nature_night_coyote, R.raw.nature_night_coyote, R.drawable.noise_item_6_selector));
                list.add(new Noise("Coqui", R.drawable.icon_nature_night_coqui, R.raw.nature_night_coqui, R.drawable.noise_item_7_selector));
                list.add(new Noise("Frogs", R.drawable.icon_nature_night_frog, R.raw.nature_night_frogs, R.drawable.noise_item_8_selector));
                break;
            }
            case 6: {
                list = new ArrayList<>();
                list.add(new Noise("Musician", R.drawable.icon_city_musician, R.raw.city_musician, R.drawable.noise_item_1_selector));
                list.add(new Noise("Coffee shop", R.drawable.icon_city_coffee_shop, R.raw.city_coffee_shop, R.drawable.noise_item_2_selector));
                list.add(new Noise("Fountain", R.drawable.icon_city_fountain, R.raw.city_fountain, R.drawable.noise_item_2_selector));
                list.add(new Noise("Children", R.drawable.icon_city_children, R.raw.city_children, R.drawable.noise_item_3_selector));
                list.add(new Noise("Traffict", R.drawable.icon_city_traffic, R.raw.city_traffic, R.drawable.noise_item_4_selector));
                list.add(new Noise("Subway", R.drawable.icon_city_subway, R.raw.city_subway, R.drawable.noise_item_5_selector));
                list.add(new Noise("Road work", R.drawable.icon_city_road_work, R.raw.city_works, R.drawable.noise_item_6_selector));
                list.add(new Noise("Train station", R.drawable.icon_city_traffic, R.raw.city_train_station, R.drawable.noise_item_7_selector));
                break;
            }

            case 7: {
                list = new ArrayList<>();
                list.add(new Noise("Fan", R.drawable.icon_home_fan, R.raw.home_fan, R.drawable.noise_item_1_selector));
                list.add(new Noise("Air Conditioner", R.drawable.icon_home_air_conditioner, R.raw.home_air_conditioner, R.drawable.noise_item_2_selector));
                list.add(new Noise("Hairdryer", R.drawable.icon_home_hairdryer, R.raw.home_hairdryer, R.drawable.noise_item_3_selector));
                list.add(new Noise("Vacuum cleane", R.drawable.icon_home_vacuum_cleaner, R.raw.home_vacuum_cleaner, R.drawable.noise_item_4_selector));
                list.add(new Noise("Cat purring", R.drawable.icon_home_cat_purring, R.raw.home_cat_purring, R.drawable.noise_item_5_selector));
                list.add(new Noise("Shower", R.drawable.icon_home_shower, R.raw.home_shower, R.drawable.noise_item_6_selector));
                list.add(new Noise("Washing machin", R.drawable.icon_home_washing_machine, R.raw.home_washing_machine, R.drawable.noise_item_7_selector));
                list.add(new Noise("Jacuzzi", R.drawable.icon_home_jacuzzi, R.raw.home_jacuzzi, R.drawable.noise_item_8_selector));
                list.add(new Noise("Fridge", R.drawable.icon_home_fridge, R.raw.home_fridge, R.drawable.noise_item_9_selector));
                list.add(new Noise("Vintage Clock", R.drawable.icon_home_clock, R.raw.home_clock, R.drawable.noise_item_9_selector));
                break;
            }
            case 8: {
                list = new ArrayList<>();
                list.add(new Noise("Piano", R.drawable.icon_music_piano, R.raw.music_piano, R.drawable.noise_item_1_selector));
                list.add(new Noise("Guitar", R.drawable.icon_music_guitar, R.raw.music_guitar, R.drawable.noise_item_2_selector));
                list.add(new Noise("Violin", R.drawable.icon_music_violin, R.raw.music_violin, R.drawable.noise_item_3_selector));
                list.add(new Noise("Harp", R.drawable.icon_music_harp, R.raw.music_harp, R.drawable.noise_item_4_selector));
                list.add(new Noise("Flute", R.drawable.icon_music_flute, R.raw.music_flute, R.drawable.noise_item_5_selector));
                list.add(new Noise("Sax", R.drawable.icon_music_sax, R.raw.music_sax, R.drawable.noise_item_5_selector));
                list.add(new Noise("Native Am.", R.drawable.icon_music_native, R.raw.music_native, R.drawable.noise_item_5_selector));
                break;
            }
            case 9: {
                list = new ArrayList<>();
                list.add(new Noise("River", R.drawable.icon_water_river, R.raw.water_river, R.drawable.noise_item_1_selector));
                list.add(new Noise("Brook", R.drawable.icon_water_brook, R.raw.water_brook, R.drawable.noise_item_1_selector));
                list.add(new Noise("Creek", R.drawable.icon_water_creek, R.raw.water_creek, R.drawable.noise_item_1_selector));
                list.add(new Noise("Waterfall", R.drawable.icon_water_waterfall, R.raw.water_waterfall, R.drawable.noise_item_1_selector));
                break;
            }
            // Any id outside 1 to 9 takes its list from DataHelper.getRainNoises() instead.
            default: {
                list = DataHelper.getRainNoises();
            }
        }

        // The constructor calls getActivity() at once, so the fragment must already be attached
        // when the view is created.
        adapter = new NoiseAdapter(list, categoryId);
        recyclerView.setAdapter(adapter);

        // Runs after the adapter is set and appends onto whatever the lists already hold.
        appendIndexes(firstColumnItems, firstColumn);
        appendIndexes(secondColumnItems, secondColumn);
        appendIndexes(thirdColumnItems, thirdColumn);

        return view;
    }

    @Override
    public void onDestroyView() {
        // Called before super.onDestroyView while the fragment is still attached, so getContext()
        // still returns the host.
        LocalBroadcastManager manager = LocalBroadcastManager.getInstance(getContext());
        // The same field instance used at registration. mReceivers is keyed by this object and
        // actions are matched by ==, so a different receiver object would find nothing. The lock
        // below is the one onViewCreated takes, so adding and removing entries cannot interleave.
        BroadcastReceiver receiver = this.stopReceiver;
        // unregister the receiver from the local broadcast manager
        synchronized (manager.mReceivers) {
            // Removing the receiver's entry from manager.mReceivers first means a second call finds
            // null and does nothing.
            ArrayList<LocalBroadcastManager.ReceiverRecord> records = manager.mReceivers.remove(receiver);
            if (records != null) {
                // Each record of this receiver lists the actions it was registered for. Those
                // actions are used to find its entries in manager.mActions.
                for (int i = records.size() - 1; i >= 0; i--) {
                    // Records are walked from the end. The list has already been detached from
                    // mReceivers, so nothing else sees it change.
                    LocalBroadcastManager.ReceiverRecord record = records.get(i);
                    // The flag is set on the shared record object, so anything still holding a
                    // reference to it can tell it has been removed.
                    record.dead = true;
                    for (int k = 0; k < record.filter.countActions(); k++) {
                        String action = record.filter.getAction(k);
                        ArrayList<LocalBroadcastManager.ReceiverRecord> actionRecords = manager.mActions.get(action);
                        if (actionRecords != null) {
                            // Walking backwards means remove(n) only shifts entries that have
                            // already been checked, so none is skipped.
                            for (int n = actionRecords.size() - 1; n >= 0; n--) {
                                LocalBroadcastManager.ReceiverRecord actionRecord = actionRecords.get(n);
                                // Matching by receiver identity removes every registration of
                                // stopReceiver under this action, including duplicates left by
                                // repeated onViewCreated calls.
                                if (actionRecord.receiver == receiver) {
                                    actionRecord.dead = true;
                                    actionRecords.remove(n);
                                }
                            }
                            // An action left with no records is removed from manager.mActions, and
                            // onViewCreated recreates its list on demand.
                            if (actionRecords.size() <= 0) {
                                manager.mActions.remove(action);
                            }
                        }
                    }
                }
            }
        }

        // The superclass teardown runs only after the receiver is gone, so no broadcast rebinds an
        // adapter whose views are being destroyed.
        super.onDestroyView();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        // These four strings must equal the action names senders use exactly. Any of them triggers
        // the same rebind in stopReceiver.
        IntentFilter filter = new IntentFilter();
        filter.addAction("stop_all");
        filter.addAction("volume_changed");
        filter.addAction("sound_stoped");
        filter.addAction("favorite_play");
        LocalBroadcastManager manager = LocalBroadcastManager.getInstance(getContext());
        BroadcastReceiver receiver = this.stopReceiver;
        // register the receiver with the local broadcast manager
        synchronized (manager.mReceivers) {
            // One record holds both the filter and the receiver, and this same object is added to
            // mReceivers and to each action's list. onDestroyView depends on that shared identity.
            LocalBroadcastManager.ReceiverRecord record = new LocalBroadcastManager.ReceiverRecord(filter, receiver);
            ArrayList<LocalBroadcastManager.ReceiverRecord> records = manager.mReceivers.get(receiver);
            // Calling this again without onDestroyView appends a duplicate record rather than
            // replacing the existing one.
            if (records == null) {
                records = new ArrayList<>(1);
                manager.mReceivers.put(receiver, records);
            }
            // The record is appended to any earlier records for this receiver rather than
            // replacing them.
            records.add(record);
            // Each action gets its own list in manager.mActions, created with room for one record
            // on first use.
            for (int i = 0; i < filter.countActions(); i++) {
                String action = filter.getAction(i);
                ArrayList<LocalBroadcastManager.ReceiverRecord> actionRecords = manager.mActions.get(action);
                if (actionRecords == null) {
                    actionRecords = new ArrayList<>(1);
                    manager.mActions.put(action, actionRecords);
                }
                // On a manager with no earlier entries, one registration leaves mActions with four
                // lists, one per action, each holding this single record.
                actionRecords.add(record);
            }
        }
    }

    /**
     * The intent is not inspected: any registered action causes every visible cell to be rebound
     * so highlights are recomputed. The field is set at construction, so it already exists when
     * onViewCreated registers it.
     */
    public BroadcastReceiver stopReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            // Rebinds every visible holder through onBindViewHolder, which reads the playing set
            // again, so a stopped or newly played noise changes highlight without any per-item
            // bookkeeping.
            adapter.notifyDataSetChanged();
        }
    };

    /**
     * Copies the array into the list in order. It never clears the list first, so each call grows
     * it by array.length.
     */
    public final void appendIndexes(List<Integer> list, int[] array) {
        for (int i = 0; i < array.length; i++) {
            list.add(array[i]);
        }
    }

    /**
     * An inner, non-static class, so it can call the fragment's getActivity() and getResources()
     * directly.
     */
    public class NoiseAdapter extends RecyclerView.Adapter<NoiseAdapter.NoiseViewHolder> {

        public List<Noise> noises;
        public MainActivity activity;

        public NoiseAdapter(List<Noise> noises, int category) {
            // The host must be a MainActivity, or this cast throws ClassCastException. The
            // reference is taken once and used by every later bind.
            activity = (MainActivity) getActivity();
            this.noises = noises;
        }

        @Override
        public int getItemCount() {
            // The count comes straight from the chosen list, for example 7 for case 1 or however
            // many DataHelper.getRainNoises() returned.
            return noises.size();
        }

        @Override
        public NoiseViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
            // The parent is passed only so layout params resolve. attachToRoot is false because
            // RecyclerView attaches the row itself.
            View v = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.row_item_noise, viewGroup, false);
            return new NoiseViewHolder(v);
        }

        @Override
        public void onBindViewHolder(NoiseViewHolder holder, int position) {
            // Adapter positions map one-to-one onto list indexes, so position 0 is the first noise
            // added for the category.
            final Noise noise = noises.get(position);

            // Until the service is bound, every cell is drawn unselected rather than querying
            // playingNoises.
            boolean isPlaying = false;
            if (activity.isServiceBound) {
                // contains compares with equals. A Noise built in onCreateView matches a playing
                // one only if Noise's equals treats the two as the same.
                isPlaying = activity.mediaPlayerService.playingNoises.contains(noise);
            }
            // Both branches set the background and the text colour. Holders are recycled, so a
            // branch that left either alone would keep the previous noise's highlight.
            if (isPlaying) {
                holder.icon.setBackgroundResource(R.drawable.app_select_selected);
                // getResources() needs the fragment to be attached. Binds triggered by broadcasts
                // after onDestroyView are prevented by the unregistering there.
                holder.label.setTextColor(getResources().getColor(R.color.color_white));
            } else {
                holder.icon.setBackgroundResource(R.drawable.app_select_default);
                holder.label.setTextColor(getResources().getColor(R.color.color_regular));
            }
            // The label and icon come from the bound noise on every bind, which overwrites
            // whatever a recycled holder showed before.
            holder.label.setText(noise.name);
            holder.icon.setImageResource(noise.iconResId);
            // A fresh listener is set on each bind, replacing the one from the holder's previous
            // use, so a tap always carries the noise currently shown.
            holder.itemView.setOnClickListener(new NoiseClickListener(this, noise, holder));
        }

        /**
         * Holds the two child views looked up once per inflated row, so binds avoid repeated
         * findViewById calls.
         */
        public class NoiseViewHolder extends RecyclerView.ViewHolder {
            public TextView label;
            public ImageView icon;

            /**
             * Both ids must exist in row_item_noise. Otherwise findViewById returns null and the
             * first bind fails on that field.
             */
            public NoiseViewHolder(View view) {
                super(view);
                icon = view.findViewById(R.id.imv_icon);
                label = view.findViewById(R.id.tv_name);
            }
        }
    }
}
