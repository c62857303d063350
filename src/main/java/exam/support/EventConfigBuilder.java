/*
 * Holds an event's remote settings as nullable values, so a field never set differs from one set
 * to false or zero; the has methods test presence and the getters fall back to false or 0. Parsing
 * takes field numbers 1 to 4 and ignores any other, and toByteArray writes the same four numbers
 * back.
 */
package exam.support;

import java.io.ByteArrayOutputStream;

/** The remote config of one event: blacklisting, purchase marking and its sampling rate. */
public final class EventConfigBuilder extends LiteMessage {
    public String name = "";
    public Boolean blacklisted;
    public Boolean purchase;
    public Integer samplingRate;

    /**
     * Copies the four fields into a new object; later changes to either object don't reach the
     * other, since strings and boxed values can't be changed in place.
     */
    public EventConfigBuilder toBuilder() {
        EventConfigBuilder copy = new EventConfigBuilder();
        copy.name = name;
        copy.blacklisted = blacklisted;
        copy.purchase = purchase;
        copy.samplingRate = samplingRate;
        return copy;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public boolean hasBlacklist() {
        return blacklisted != null;
    }

    public boolean isBlacklisted() {
        return blacklisted != null && blacklisted;
    }

    public boolean hasPurchaseFlag() {
        return purchase != null;
    }

    public boolean isPurchase() {
        return purchase != null && purchase;
    }

    public boolean hasSamplingRate() {
        return samplingRate != null;
    }

    public int getSamplingRate() {
        return samplingRate == null ? 0 : samplingRate;
    }

    @Override
    protected void mergeField(int number, Object value) {
        switch (number) {
            case 1:
                name = string(value);
                break;
            case 2:
                // Any nonzero value means true, so a value of 2 also sets the flag.
                blacklisted = (Long) value != 0;
                break;
            case 3:
                purchase = (Long) value != 0;
                break;
            case 4:
                // Narrowed to int, keeping the low 32 bits: a wire value of 2^32 + 5 becomes 5.
                samplingRate = ((Long) value).intValue();
                break;
            default:
                break;
        }
    }

    @Override
    public byte[] toByteArray() {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        writeField(out, 1, name);
        writeField(out, 2, blacklisted);
        writeField(out, 3, purchase);
        writeField(out, 4, samplingRate);
        return out.toByteArray();
    }
}
