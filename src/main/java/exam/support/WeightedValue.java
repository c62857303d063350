package exam.support;

/**
 * Holds a value together with its weight and priority.
 */
public class WeightedValue {

    public float weight;
    public int priority;
    public com.github.mikephil.charting.data.DataSet<?> value;

    public WeightedValue(float weight, int priority, com.github.mikephil.charting.data.DataSet<?> value) {
        this.weight = weight;
        this.priority = priority;
        this.value = value;
    }
}
