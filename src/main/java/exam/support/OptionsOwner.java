/*
 * Mutable holder of one untyped options object, settable through the constructor, setOptions or
 * the public field.
 */
package exam.support;

/**
 * Holds an options object.
 */
public class OptionsOwner {
    public Object options;

    public OptionsOwner(Object options) {
        this.options = options;
    }

    public void setOptions(Object options) {
        this.options = options;
    }

    public Object getOptions() {
        return options;
    }
}
