/*
 * Main screen of a relaxing-sound player. It starts and binds MediaPlayerService, and only once
 * the binding arrives does it wire the buttons, the category pager, the ad banner and the player
 * callback, because each of them goes through mediaPlayerService. Sounds are toggled through
 * playSound, which updates the play button, the playing-count badge and a shared interstitial
 * counter. The playing-list dialog lets the user stop single sounds, set a per-sound volume saved
 * under "volume_<soundResId>", and set the music stream volume. The service reports timer and
 * pause changes back through onPlayerChanged.
 */
package com.tools.relaxmusic.activities;

import android.content.BroadcastReceiver;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.ServiceConnection;
import android.content.res.Resources;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.media.AudioManager;
import android.net.ConnectivityManager;
import android.os.Bundle;
import android.os.IBinder;
import android.os.RemoteException;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.Display;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import app.noise.CategoryFragment;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.BaseAdView;
import com.google.android.gms.ads.initialization.InitializationStatus;
import com.google.android.gms.ads.initialization.OnInitializationCompleteListener;
import com.google.android.gms.ads.internal.client.BackgroundInitialization;
import com.google.android.gms.ads.internal.client.FlagRegistry;
import com.google.android.gms.ads.internal.client.MobileAdsSettingManager;
import com.google.android.gms.ads.internal.client.SecondBackgroundInitialization;
import com.google.android.gms.ads.internal.client.SettingManagerListener;
import com.google.android.gms.internal.ads.AdExecutors;
import com.google.android.gms.internal.ads.AdLog;
import com.google.android.gms.internal.ads.Flags;
import com.google.android.gms.internal.ads.InitializationFlag;
import com.google.android.gms.internal.ads.MediationAdapters;
import com.tools.relaxmusic.R;
import com.tools.relaxmusic.model.Noise;
import com.tools.relaxmusic.services.MediaPlayerService;
import com.tools.relaxmusic.ui.BannerAdListener;
import com.tools.relaxmusic.ui.BaseActivity;
import com.tools.relaxmusic.ui.CategoryPageListener;
import com.tools.relaxmusic.ui.CustomTimerClickListener;
import com.tools.relaxmusic.ui.FadeInListener;
import com.tools.relaxmusic.ui.FadeOutListener;
import com.tools.relaxmusic.ui.PagerInitRunnable;
import com.tools.relaxmusic.ui.TimerCancelClickListener;
import com.tools.relaxmusic.ui.TimerOptionClickListener;
import com.tools.relaxmusic.ui.VolumeSeekBarListener;
import com.tools.relaxmusic.utils.AdsManager;
import com.tools.relaxmusic.utils.DataHelper;
import com.tools.relaxmusic.utils.InterstitialCallback;
import com.tools.relaxmusic.utils.customTabLayout.SmartTabLayout;
import com.tools.relaxmusic.utils.sound.SoundManager;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

/**
 * Serves as the click listener for the toolbar buttons and as the service's PlayerCallback; most
 * view fields are filled in onCreate, while mediaPlayerService stays null until the connection
 * callback runs.
 */
public class MainActivity extends BaseActivity implements View.OnClickListener, MediaPlayerService.PlayerCallback {
    /**
     * Null until onServiceConnected; updatePlayingCount, onPlayerChanged and onClick dereference
     * it without a check.
     */
    public MediaPlayerService mediaPlayerService;
    /**
     * Its length sets the pager's page count, the tab titles and the offscreen page limit; each
     * index is handed to CategoryFragment as "position".
     */
    public String[] categories = {"Rain", "Ocean", "Wind & fire", "Countryside", "Oriental", "Night", "City", "Home", "Relaxing", "River"};
    public ViewPager categoryPager;
    public CategoryPagerAdapter categoryPagerAdapter;
    public ImageView collectionsButton;
    /**
     * The most recently opened playing-list dialog, replaced on every tap of the list button;
     * StopClickListener and VolumeReceiver read it.
     */
    public AlertDialog dialog;
    public ImageView moreButton;
    public ImageView playButton;
    public ImageView playingListButton;
    public TextView playingCountText;
    public SmartTabLayout tabLayout;
    public View timerIcon;
    public RelativeLayout adContainer;
    public View timerLayout;
    public TextView timerText;
    /**
     * The music-stream volume bar inside the playing-list dialog, distinct from the per-sound bars
     * in the list rows; it stays null until that dialog is first opened.
     */
    public SeekBar volumeSeekBar;

    /**
     * Builds one CategoryFragment per entry of categories; the Context argument is not kept.
     */
    public class CategoryPagerAdapter extends FragmentPagerAdapter {
        public CategoryPagerAdapter(FragmentManager fm, Context context) {
            super(fm);
        }

        @Override
        public int getCount() {
            return MainActivity.this.categories.length;
        }

        @Override
        public Fragment getItem(int position) {
            // FragmentPagerAdapter calls this only when no fragment exists yet for the position,
            // and the fragment learns which category it shows only from the "position" argument.
            CategoryFragment fragment = new CategoryFragment();
            Bundle arguments = new Bundle();
            arguments.putInt("position", position);
            fragment.setArguments(arguments);
            return fragment;
        }

        @Override
        public CharSequence getPageTitle(int position) {
            return MainActivity.this.categories[position];
        }
    }

    /**
     * Rows come from a copy of the service's playing noises taken when the adapter is built, so
     * sounds started later do not appear until the dialog is opened again.
     */
    public class PlayingAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
        /**
         * Removing a row removes it from this copy only; the service's own list changes through
         * toggleNoise.
         */
        public List<Noise> sounds;

        public class PlayingViewHolder extends RecyclerView.ViewHolder {
            public ImageView iconView;
            public ImageView stopButton;
            public SeekBar volumeSeekBar;

            class StopClickListener implements View.OnClickListener {
                @Override
                public void onClick(View v) {
                    // Detached first so a second tap while the toggle runs cannot toggle the same
                    // sound again. A row that stays gets it back, and binding gives it to a reused row.
                    v.setOnClickListener(null);
                    // The holder's current position is used both to look up the noise and to
                    // remove it, so it must be read before the list changes.
                    int position = PlayingViewHolder.this.getAdapterPosition();
                    // playSound also returns STOP when the service is not bound, without touching
                    // the service; in that case the row is still removed.
                    if (MainActivity.this.playSound(PlayingAdapter.this.sounds.get(position)) == SoundManager.PlayState.STOP) {
                        PlayingAdapter.this.sounds.remove(position);
                        // A single-row removal keeps the other rows in place, so their positions
                        // shift down by one.
                        PlayingAdapter.this.notifyItemRangeRemoved(position, 1);
                        // When the last sound stops, the "no sounds selected" label of the open
                        // dialog is shown.
                        if (MainActivity.this.mediaPlayerService.getPlayingCount() == 0) {
                            if (MainActivity.this.dialog != null && MainActivity.this.dialog.isShowing()) {
                                MainActivity.this.dialog.findViewById(R.id.tv_no_sounds_selected).setVisibility(View.VISIBLE);
                            }
                        }
                        // Local broadcast under the action name exactly as spelled; listeners must
                        // use the same string.
                        LocalBroadcastManager.getInstance(MainActivity.this).sendBroadcast(new Intent("sound_stoped"));
                    } else {
                        // The sound did not stop, so the row stays and needs its listener back.
                        v.setOnClickListener(this);
                    }
                }
            }

            class VolumeChangeListener implements SeekBar.OnSeekBarChangeListener {
                /**
                 * Only a change the user makes is applied; the setProgress of row binding is not.
                 */
                @Override
                public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                    if (!fromUser) {
                        return;
                    }
                    // The noise shown in this row, found by the holder's current position in the
                    // adapter's copy.
                    Noise noise = PlayingAdapter.this.sounds.get(PlayingViewHolder.this.getAdapterPosition());
                    int volume = seekBar.getProgress();
                    MediaPlayerService service = MainActivity.this.mediaPlayerService;
                    // A manual change to one sound's volume clears the service's currentMix, even
                    // when the noise is not found among the playing ones.
                    service.currentMix = null;
                    // Progress is divided by 100, so progress 40 gives 0.4 for both left and right
                    // channels.
                    float level = volume / 100.0F;
                    // Only the first playing noise equal to this row's noise is changed; the loop
                    // stops after it.
                    for (Noise playing : service.playingNoises) {
                        if (!noise.equals(playing)) {
                            continue;
                        }
                        SoundManager soundManager = service.soundManager;
                        int soundResId = noise.soundResId;
                        // A player is looked up by the noise's soundResId; with none, only the
                        // saved value and the noise's volume field change.
                        if (soundManager.players.containsKey(soundResId)) {
                            soundManager.players.get(soundResId).setVolume(level, level);
                        }
                        // Saved under the same key that onBindViewHolder reads, so a rebuilt row
                        // shows the new value.
                        DataHelper.putInt(service, "volume_" + noise.soundResId, volume);
                        playing.volume = volume;
                        break;
                    }
                    // Sent even when no playing noise matched.
                    LocalBroadcastManager.getInstance(MainActivity.this).sendBroadcast(new Intent("volume_changed"));
                }

                @Override
                public void onStartTrackingTouch(SeekBar seekBar) {
                }

                @Override
                public void onStopTrackingTouch(SeekBar seekBar) {
                }
            }

            /**
             * The volume listener is attached once here; the stop listener set here is replaced on
             * every bind.
             */
            public PlayingViewHolder(View view) {
                super(view);
                this.iconView = view.findViewById(R.id.imv_icon);
                this.stopButton = view.findViewById(R.id.imv_stop);
                this.volumeSeekBar = view.findViewById(R.id.seek_volume);
                this.volumeSeekBar.setOnSeekBarChangeListener(new VolumeChangeListener());
                this.stopButton.setOnClickListener(new StopClickListener());
            }
        }

        /**
         * Must be built only after the service is bound, because it reads
         * mediaPlayerService.playingNoises.
         */
        public PlayingAdapter() {
            this.sounds = new ArrayList<>();
            this.sounds.addAll(MainActivity.this.mediaPlayerService.playingNoises);
        }

        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
            return new PlayingViewHolder(LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.item_playing, viewGroup, false));
        }

        @Override
        public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
            PlayingViewHolder playingViewHolder = (PlayingViewHolder) holder;
            Noise noise = this.sounds.get(position);
            playingViewHolder.iconView.setImageResource(noise.iconResId);
            playingViewHolder.stopButton.setOnClickListener(playingViewHolder.new StopClickListener());
            // Shows the saved per-sound volume for this soundResId, or 100 when none has been
            // saved.
            playingViewHolder.volumeSeekBar.setProgress(DataHelper.getInt(MainActivity.this, "volume_" + noise.soundResId, 100));
        }

        @Override
        public int getItemCount() {
            return MainActivity.this.mediaPlayerService.getPlayingCount();
        }
    }

    /**
     * Keeps the playing-list volume bar in step with hardware volume changes on the music
     * stream. volumeSeekBar is only assigned after dialog, so dialog is non-null whenever
     * the bar is.
     */
    public class VolumeReceiver extends BroadcastReceiver {
        @Override
        public void onReceive(Context context, Intent intent) {
            if (MainActivity.this.volumeSeekBar != null && MainActivity.this.dialog.isShowing()) {
                // The bar's range was set from getStreamMaxVolume when the dialog opened, so this
                // stream index fits it.
                MainActivity.this.volumeSeekBar.setProgress(MainActivity.this.audioManager.getStreamVolume(AudioManager.STREAM_MUSIC));
            }
        }
    }

    /**
     * All setup that needs the service runs here, on the main thread, after bindService succeeds.
     */
    public ServiceConnection serviceConnection = new ServiceConnection() {
        @Override
        public void onServiceConnected(ComponentName className, IBinder service) {
            MainActivity.this.mediaPlayerService = ((MediaPlayerService.LocalBinder) service).getService();
            MainActivity.this.isServiceBound = true;
            // A stored value of 2 removes the banner space and skips all ad loading; any other
            // value, including the default 1, loads ads.
            if (MainActivity.this.getSharedPreferences("PREF", MODE_PRIVATE).getInt("PREF_PURCHASED", 1) == 2) {
                MainActivity.this.hideAdView();
            } else {
                // The shared AdsManager is created on first use, and currentActivity is set before
                // the interstitial is loaded.
                if (AdsManager.instance == null) {
                    AdsManager.instance = new AdsManager();
                }
                AdsManager.currentActivity = MainActivity.this;
                AdsManager.instance.loadInterstitial(MainActivity.this);
                RelativeLayout adLayout = MainActivity.this.adContainer;
                ConnectivityManager connectivityManager = (ConnectivityManager) MainActivity.this.getSystemService("connectivity");
                // A non-null active network counts as online; with none, the container is hidden
                // and no banner is requested.
                boolean isInternetAvailable = connectivityManager.getActiveNetworkInfo() != null;
                if (isInternetAvailable) {
                    BaseAdView adView = new AdView(MainActivity.this);
                    adView.setAdUnitId(MainActivity.this.getString(R.string.admob_banner_ads_id));
                    // Clears earlier content so a repeated connection does not stack a second
                    // banner.
                    adLayout.removeAllViews();
                    adLayout.addView(adView);
                    Display display = MainActivity.this.getWindowManager().getDefaultDisplay();
                    DisplayMetrics outMetrics = new DisplayMetrics();
                    display.getMetrics(outMetrics);
                    // Width in dp, truncated: 1080 px at density 2.75 gives 392.
                    int adWidth = (int) (outMetrics.widthPixels / outMetrics.density);
                    Resources resources = (MainActivity.this.getApplicationContext() != null
                            ? MainActivity.this.getApplicationContext() : MainActivity.this).getResources();
                    DisplayMetrics displayMetrics;
                    int screenHeight;
                    if (resources != null && (displayMetrics = resources.getDisplayMetrics()) != null
                            && resources.getConfiguration() != null) {
                        // Height in dp, rounded: 2340 px at density 2.75 gives 851.
                        screenHeight = Math.round(displayMetrics.heightPixels / displayMetrics.density);
                    } else {
                        // -1 marks an unknown height, which yields AdSize.INVALID below.
                        screenHeight = -1;
                    }
                    // Anchored adaptive banner: height follows the width, capped at 15% of the screen height
                    AdSize adSize;
                    if (screenHeight == -1) {
                        adSize = AdSize.INVALID;
                    } else {
                        // With a height of 851 dp, 15% is 128, so maxHeight is 90; below 600 dp,
                        // 15% falls under 90 and becomes the cap.
                        int maxHeight = Math.min(90, Math.round(screenHeight * 0.15F));
                        int adHeight;
                        // Each width band has its own height: for 392 dp the last branch gives
                        // round(392 / 320 * 50) = 61.
                        if (adWidth > 655) {
                            adHeight = Math.round((adWidth / 728.0F) * 90.0F);
                        } else if (adWidth > 632) {
                            adHeight = 81;
                        } else if (adWidth > 526) {
                            adHeight = Math.round((adWidth / 468.0F) * 60.0F);
                        } else if (adWidth > 432) {
                            adHeight = 68;
                        } else {
                            adHeight = Math.round((adWidth / 320.0F) * 50.0F);
                        }
                        // Height is clamped to between 50 and maxHeight, and 50 wins when
                        // maxHeight is lower; 392 dp gives a 392 x 61 banner.
                        adSize = new AdSize(adWidth, Math.max(Math.min(adHeight, maxHeight), 50));
                    }
                    // The adaptive flag is set on INVALID too.
                    adSize.anchoredAdaptive = true;
                    adView.setAdSize(adSize);
                    AdRequest.Builder requestBuilder = new AdRequest.Builder();
                    adView.loadAd(new AdRequest(requestBuilder));
                    adView.setAdListener(new BannerAdListener(MainActivity.this, adLayout));
                } else {
                    adLayout.setVisibility(View.GONE);
                }
            }
            // Buttons get their handler only here, so onClick, which dereferences
            // mediaPlayerService, cannot run before the service is connected.
            MainActivity.this.playButton.setOnClickListener(MainActivity.this);
            MainActivity.this.timerLayout.setOnClickListener(MainActivity.this);
            MainActivity.this.collectionsButton.setOnClickListener(MainActivity.this);
            MainActivity.this.playingListButton.setOnClickListener(MainActivity.this);
            MainActivity.this.moreButton.setOnClickListener(MainActivity.this);
            MainActivity.this.categoryPagerAdapter = new CategoryPagerAdapter(MainActivity.this.getSupportFragmentManager(), MainActivity.this);
            // A limit equal to the category count keeps every page's fragment alive while swiping.
            MainActivity.this.categoryPager.setOffscreenPageLimit(MainActivity.this.categories.length);
            MainActivity.this.categoryPager.setAdapter(MainActivity.this.categoryPagerAdapter);
            MainActivity.this.tabLayout.setViewPager(MainActivity.this.categoryPager);
            // From here the service's changes reach onPlayerChanged.
            MainActivity.this.mediaPlayerService.callback = MainActivity.this;
            MainActivity.this.updatePlayingCount();
            // Restores the right icon for a service that was already paused before this activity
            // bound to it.
            if (MainActivity.this.mediaPlayerService.isPaused) {
                MainActivity.this.playButton.setImageResource(R.drawable.nav_play);
            } else {
                MainActivity.this.playButton.setImageResource(R.drawable.nav_pause);
            }
            // Posted, so it runs on the main thread after the pager has handled its pending
            // layout.
            MainActivity.this.categoryPager.post(new PagerInitRunnable(MainActivity.this));
            MainActivity.this.categoryPager.addOnPageChangeListener(new CategoryPageListener(MainActivity.this));
        }

        @Override
        public void onServiceDisconnected(ComponentName name) {
            // Only the flag is cleared; mediaPlayerService keeps its old reference, and playSound
            // stops using it because of the flag.
            MainActivity.this.isServiceBound = false;
        }
    };

    public boolean isServiceBound = false;
    public AudioManager audioManager;
    public VolumeReceiver volumeReceiver = new VolumeReceiver();

    /**
     * Toggles the noise through the service and returns the service's result; when not bound it
     * returns STOP without calling the service.
     */
    public SoundManager.PlayState playSound(Noise noise) {
        SoundManager.PlayState result = SoundManager.PlayState.STOP;
        if (this.isServiceBound) {
            result = this.mediaPlayerService.toggleNoise(noise);
            // A started sound means audio is playing, so the button offers pause.
            if (result == SoundManager.PlayState.PLAY) {
                this.playButton.setImageResource(R.drawable.nav_pause);
                if (AdsManager.instance == null) {
                    AdsManager.instance = new AdsManager();
                }
                AdsManager.currentActivity = this;
                AdsManager adsManager = AdsManager.instance;
                // Interstitial is shown on every third started sound
                if (++adsManager.playCount % 3 == 0) {
                    if (adsManager.interstitialAd != null) {
                        adsManager.interstitialAd.setFullScreenContentCallback(new InterstitialCallback(adsManager));
                        adsManager.interstitialAd.show(this);
                    } else {
                        Log.d("___ads", "The interstitial wasn't loaded yet.");
                    }
                } else {
                    Log.d("___ads", "Count not valid");
                }
            } else if (result == SoundManager.PlayState.OUT_OF_POOL) {
                // Shown when the service reports OUT_OF_POOL.
                Toast.makeText(this, "10 sounds can be played at a time", Toast.LENGTH_LONG).show();
            }
            // Runs for every result while bound, so the badge matches the service's count after a
            // start or a stop.
            updatePlayingCount();
        }
        return result;
    }

    /**
     * Count 0 fades the badge out; count 1 with a hidden badge fades it in; any other case,
     * including count 1 with a visible badge, just sets the number.
     */
    public final void updatePlayingCount() {
        if (this.mediaPlayerService.getPlayingCount() == 0) {
            Animation animation = AnimationUtils.loadAnimation(this, R.anim.fade_out);
            animation.setAnimationListener(new FadeOutListener(this));
            this.playingCountText.startAnimation(animation);
        } else if (this.mediaPlayerService.getPlayingCount() == 1 && this.playingCountText.getVisibility() == View.GONE) {
            Animation animation = AnimationUtils.loadAnimation(this, R.anim.fade_in);
            animation.setAnimationListener(new FadeInListener(this));
            this.playingCountText.startAnimation(animation);
        } else {
            this.playingCountText.setText("" + this.mediaPlayerService.getPlayingCount());
        }
    }

    /**
     * Shows the sleep timer's time left (m:ss, or h:mm:ss from an hour) in place of its icon while
     * it runs, and the play button for the service's paused state.
     */
    @Override
    public void onPlayerChanged() {
        // Values of 3600 and above use hours: 3725 shows as 1:02:05, 125 as 2:05; at 0 the text is
        // hidden and the icon shows.
        long seconds = this.mediaPlayerService.timerSeconds;
        this.timerText.setVisibility(seconds > 0 ? View.VISIBLE : View.GONE);
        this.timerIcon.setVisibility(seconds > 0 ? View.GONE : View.VISIBLE);
        this.timerText.setText(seconds >= 3600 ? String.format("%d:%02d:%02d", seconds / 3600, seconds / 60 % 60, seconds % 60)
                : String.format("%d:%02d", seconds / 60, seconds % 60));
        this.playButton.setImageResource(this.mediaPlayerService.isPaused ? R.drawable.nav_play : R.drawable.nav_pause);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.imv_collections:
                this.startActivity(new Intent(this, FavoritesActivity.class));
                return;
            case R.id.imv_more:
                startActivity(new Intent(this, SettingsActivity.class));
                return;
            case R.id.imv_play:
                // resumeAll and pauseAll return false when there is nothing to act on; the icon
                // then stays as it is and a toast is shown.
                if (this.mediaPlayerService.isPaused) {
                    if (!this.mediaPlayerService.resumeAll(false)) {
                        Toast.makeText(this, "No sounds selected", Toast.LENGTH_LONG).show();
                        return;
                    }
                    this.playButton.setImageResource(R.drawable.nav_pause);
                    return;
                }
                if (this.mediaPlayerService.pauseAll(false)) {
                    this.playButton.setImageResource(R.drawable.nav_play);
                } else {
                    Toast.makeText(this, "No sounds selected", Toast.LENGTH_LONG).show();
                }
                return;
            case R.id.imv_playing_list:
                // A new dialog is built on every tap and stored in dialog, which the row listeners
                // and VolumeReceiver read.
                AlertDialog.Builder playingBuilder = new AlertDialog.Builder(this);
                playingBuilder.setView(R.layout.dialog_playing_list);
                this.dialog = playingBuilder.create();
                this.dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
                // Window features must be requested before show, which follows.
                this.dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
                this.dialog.show();
                // With no playing sounds only the label is shown and no adapter is attached.
                if (this.mediaPlayerService.getPlayingCount() == 0) {
                    this.dialog.findViewById(R.id.tv_no_sounds_selected).setVisibility(View.VISIBLE);
                } else {
                    RecyclerView playingRecyclerView = this.dialog.findViewById(R.id.rec_playing);
                    playingRecyclerView.setLayoutManager(new LinearLayoutManager(this));
                    playingRecyclerView.setAdapter(new PlayingAdapter());
                }
                // The stream volume bar is set up in either case, so the volume can be changed
                // with an empty list.
                this.volumeSeekBar = this.dialog.findViewById(R.id.seek_volume);
                // The range is 0 to the stream's maximum index, matching the getStreamVolume
                // values that VolumeReceiver writes.
                this.volumeSeekBar.setMax(this.audioManager.getStreamMaxVolume(AudioManager.STREAM_MUSIC));
                this.volumeSeekBar.setProgress(this.audioManager.getStreamVolume(AudioManager.STREAM_MUSIC));
                this.volumeSeekBar.setOnSeekBarChangeListener(new VolumeSeekBarListener(this));
                return;
            case R.id.layout_timer:
                AlertDialog.Builder builder = new AlertDialog.Builder(this);
                builder.setView(R.layout.dialog_time_picker2);
                AlertDialog alertDialog = builder.create();
                alertDialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
                alertDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
                alertDialog.show();
                RadioGroup timePickerGroup = alertDialog.findViewById(R.id.rad_group_time);
                // The stored value is the view id of the last chosen radio button, defaulting to
                // the "off" option.
                timePickerGroup.check(getSharedPreferences("PREF", MODE_PRIVATE).getInt("PREF_TIME_PICKER_POS", R.id.rad_off));
                // Only RadioButton children get the option listener; other children of the group
                // are skipped.
                for (int i = 0; i < timePickerGroup.getChildCount(); i++) {
                    View view = timePickerGroup.getChildAt(i);
                    if (view instanceof RadioButton) {
                        view.setOnClickListener(new TimerOptionClickListener(this, alertDialog));
                    }
                }
                alertDialog.findViewById(R.id.tv_cancel).setOnClickListener(new TimerCancelClickListener(this, alertDialog));
                alertDialog.findViewById(R.id.tv_custom_timer).setOnClickListener(new CustomTimerClickListener(this, alertDialog));
                return;
            default:
                return;
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        this.collectionsButton = findViewById(R.id.imv_collections);
        this.playButton = findViewById(R.id.imv_play);
        this.categoryPager = findViewById(R.id.pager_category);
        this.timerText = findViewById(R.id.tv_timer);
        this.playingCountText = findViewById(R.id.tv_playing_count);
        this.timerIcon = findViewById(R.id.imv_timer);
        this.tabLayout = findViewById(R.id.tabs);
        this.adContainer = findViewById(R.id.adView);
        this.timerLayout = findViewById(R.id.layout_timer);
        this.moreButton = findViewById(R.id.imv_more);
        this.playingListButton = findViewById(R.id.imv_playing_list);
        // Started and then bound, so unbinding in onDestroy does not by itself stop the service.
        Intent serviceIntent = new Intent(this, MediaPlayerService.class);
        startService(serviceIntent);
        bindService(serviceIntent, this.serviceConnection, Context.BIND_AUTO_CREATE);
        OnInitializationCompleteListener initListener = new OnInitializationCompleteListener() {
            @Override
            public void onInitializationComplete(InitializationStatus status) {
            }
        };
        // Mobile Ads SDK initialisation
        MobileAdsSettingManager adsSettings = MobileAdsSettingManager.getInstance();
        boolean startInitialization = false;
        synchronized (adsSettings.stateLock) {
            if (adsSettings.isInitializing) {
                adsSettings.initListeners.add(initListener);
            } else if (!adsSettings.isInitialized) {
                adsSettings.isInitializing = true;
                adsSettings.initListeners.add(initListener);
                startInitialization = true;
            } else {
                adsSettings.getInitializationStatus();
            }
        }
        // Client setup runs outside stateLock under clientLock; a RemoteException is only logged,
        // and the steps after it still run.
        if (startInitialization) {
            synchronized (adsSettings.clientLock) {
                try {
                    adsSettings.loadClient(this);
                    adsSettings.client.setListener(new SettingManagerListener(adsSettings));
                    adsSettings.client.setMediationAdapters(new MediationAdapters());
                    Objects.requireNonNull(adsSettings.configuration);
                    Objects.requireNonNull(adsSettings.configuration);
                } catch (RemoteException e) {
                    AdLog.error("MobileAdsSettingManager initialization failed", e);
                }
                Flags.initialize(this);
                // Flags pick the thread: the background executor, the second background executor,
                // or the calling thread.
                if ((Boolean) InitializationFlag.ON_BACKGROUND.get() && (Boolean) FlagRegistry.INSTANCE.flags.get(Flags.INIT_ON_BG_THREAD)) {
                    AdLog.debug("Initializing on bg thread");
                    AdExecutors.BACKGROUND.execute(new BackgroundInitialization(adsSettings, this, initListener));
                } else if ((Boolean) InitializationFlag.ON_SECOND_BACKGROUND.get() && (Boolean) FlagRegistry.INSTANCE.flags.get(Flags.INIT_ON_BG_THREAD)) {
                    AdExecutors.SECOND_BACKGROUND.execute(new SecondBackgroundInitialization(adsSettings, this, initListener));
                } else {
                    AdLog.debug("Initializing on calling thread");
                    adsSettings.completeInitialization(this);
                }
            }
        }
        // Set before onCreate returns, ahead of any click that opens the playing-list dialog or
        // any volume broadcast that reads it.
        this.audioManager = (AudioManager) getSystemService("audio");
    }

    @Override
    public void onStart() {
        super.onStart();
        // Checked on every start, so a purchase made elsewhere takes effect when the user returns.
        if (getSharedPreferences("PREF", MODE_PRIVATE).getInt("PREF_PURCHASED", 1) == 2) {
            hideAdView();
        }
        // Registered here and unregistered in onStop, so each registration has exactly one
        // matching unregistration.
        registerReceiver(this.volumeReceiver, new IntentFilter("android.media.VOLUME_CHANGED_ACTION"));
    }

    /**
     * Collapses the container to zero height and zero top margin instead of hiding it.
     */
    public final void hideAdView() {
        if (this.adContainer != null) {
            RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) this.adContainer.getLayoutParams();
            params.height = 0;
            params.topMargin = 0;
            this.adContainer.setLayoutParams(params);
        }
    }

    @Override
    public void onDestroy() {
        Log.d("__activity", "onDestroy");
        // The service connection is unbound, and the flag is cleared so playSound no longer calls
        // the service.
        unbindService(this.serviceConnection);
        this.isServiceBound = false;
        super.onDestroy();
    }

    @Override
    public void onStop() {
        unregisterReceiver(this.volumeReceiver);
        super.onStop();
    }
}
