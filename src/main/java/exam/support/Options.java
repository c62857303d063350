/*
 * Holds four option flags with Lombok-generated getters; enabled starts true and priority -1, and
 * toBuilder passes this instance to a new OptionsBuilder.
 */
package exam.support;

import lombok.Getter;

public class Options {
    @Getter
    public boolean enabled = true;
    @Getter
    public int priority = -1;
    @Getter
    public boolean strict;
    @Getter
    public boolean sorted;

    public OptionsBuilder toBuilder() {
        return new OptionsBuilder(this);
    }
}
