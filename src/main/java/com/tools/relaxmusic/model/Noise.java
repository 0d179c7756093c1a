/*
 * Holds what the grid and the player need for one sound: a label, three resource ids and a volume
 * that the service overwrites in place. copy is how favorites get instances the service cannot
 * change afterwards.
 */
package com.tools.relaxmusic.model;

/**
 * One sound of a category grid. Two noises are equal when they play the same sound, because the
 * grids build new instances and look them up in the service's playing list.
 */
public class Noise {
    public String name;
    public int iconResId;
    public int soundResId;
    public int selectorResId;
    /** 0..100, the level the sound plays at. */
    public int volume = 100;

    public Noise(String name, int iconResId, int soundResId, int selectorResId) {
        this.name = name;
        this.iconResId = iconResId;
        this.soundResId = soundResId;
        this.selectorResId = selectorResId;
    }

    /** A new instance of the same sound at the same volume. */
    public Noise copy() {
        Noise copy = new Noise(name, iconResId, soundResId, selectorResId);
        copy.volume = volume;
        return copy;
    }

    @Override
    public boolean equals(Object other) {
        // Name, icons and volume are ignored: a Noise at volume 40 equals one at 100 with the same
        // soundResId.
        return other instanceof Noise && ((Noise) other).soundResId == soundResId;
    }

    @Override
    public int hashCode() {
        // Matches equals, which reads only soundResId.
        return soundResId;
    }
}
