/*
 * Holds a type code plus count and extra; fromConfig maps a Config to one of four types, testing
 * special, then alternate, then inactive.
 */
package app.cache;

import androidx.annotation.NonNull;

import app.config.Config;

public final class StateHolder {
    public int type = 0;
    public int extra = 0;
    public int count = 0;

    public boolean isSpecial() {
        return type == 3;
    }

    public StateHolder() {
    }

    public StateHolder(int i, int i2) {
        this.type = i;
        this.count = i2;
    }

    public StateHolder(int i, int i2, int i3) {
        this.type = i;
        this.count = i2;
        this.extra = i3;
    }

    /**
     * Unlike the three-int constructor, this one takes extra before count.
     */
    public StateHolder(int i, int i2, int i3, boolean flag) {
        this.type = i;
        this.extra = i2;
        this.count = i3;
    }

    public StateHolder(int value) {
    }

    public static StateHolder fromConfig(@NonNull Config pConfig) {
        // A Config with both special and alternate set yields type 3, since special is tested
        // first.
        if (pConfig.special) {
            return new StateHolder(3,0,0);
        }
        else if (pConfig.alternate) {
            return new StateHolder(2,0,0);
        }
        else if (pConfig.inactive) {
            return new StateHolder(0, 0, 0);
        }
        // Only type 1 copies count and extra from the Config.
        return new StateHolder(1, pConfig.count, pConfig.extra);
    }
}
