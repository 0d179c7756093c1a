/*
 * Relays a tap on a noise cell: the cell's noise goes to the activity's playSound, then the
 * adapter rebinds that one cell so it is redrawn for the new playing state.
 */
package app.noise;

import android.view.View;

import com.tools.relaxmusic.model.Noise;

/**
 * A tap on a grid cell toggles its noise and redraws the cell.
 */
public class NoiseClickListener implements View.OnClickListener {
    public CategoryFragment.NoiseAdapter adapter;
    public Noise noise;
    public CategoryFragment.NoiseAdapter.NoiseViewHolder holder;

    public NoiseClickListener(CategoryFragment.NoiseAdapter adapter, Noise noise, CategoryFragment.NoiseAdapter.NoiseViewHolder holder) {
        this.adapter = adapter;
        this.noise = noise;
        this.holder = holder;
    }

    @Override
    public void onClick(View v) {
        adapter.activity.playSound(noise);
        // The position is read at tap time, not kept from when the cell was bound.
        adapter.notifyItemChanged(holder.getAdapterPosition());
    }
}
