package exam.support;

/**
 * Holds a value together with its weight and priority.
 */
public class WeightedValue {

    public float weight;
    public int priority;
    public BarDataEntrySet<?> value;

    public WeightedValue(float weight, int priority, BarDataEntrySet<?> value) {
        this.weight = weight;
        this.priority = priority;
        this.value = value;
    }
}
