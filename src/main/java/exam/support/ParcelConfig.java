/*
 * Immutable value holding a level, two flags and a min/max pair, written into an Android Parcel
 * through the AbstractSafeParcelable base and read back by ParcelConfigCreator.
 */
package exam.support;

import com.google.android.gms.common.internal.safeparcel.AbstractSafeParcelable;

public class ParcelConfig extends AbstractSafeParcelable {
    public static final android.os.Parcelable.Creator<exam.support.ParcelConfig> CREATOR = new exam.support.ParcelConfigCreator();
    public final int level;
    final public boolean enabled;
    final public boolean visible;
    public final int minValue;
    public final int maxValue;


    @Override
    public final void writeToParcel(android.os.Parcel out, int flags) {
        int token;
        token = exam.support.ParcelWriter.beginHeader(out);
        exam.support.ParcelWriter.writeInt(out, 1, this.getLevel());
        exam.support.ParcelWriter.writeBoolean(out, 2, this.isEnabled());
        exam.support.ParcelWriter.writeBoolean(out, 3, this.isVisible());
        exam.support.ParcelWriter.writeInt(out, 4, this.getMinValue());
        exam.support.ParcelWriter.writeInt(out, 5, this.getMaxValue());
        exam.support.ParcelWriter.finishHeaderAt(out, token);
    }

    public ParcelConfig(int level, boolean enabled, boolean visible, int minValue, int maxValue) {
        this.level = level;
        this.enabled = enabled;
        this.visible = visible;
        this.minValue = minValue;
        this.maxValue = maxValue;
    }

    public int getMinValue() {
        return this.minValue;
    }
    
    public int getMaxValue() {
        return this.maxValue;
    }
    
    public boolean isEnabled() {
        return this.enabled;
    }
    
    public boolean isVisible() {
        return this.visible;
    }
    
    public int getLevel() {
        return this.level;
    }
}
