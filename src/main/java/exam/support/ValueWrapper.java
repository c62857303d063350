/*
 * Text component that takes its value from a RouteLeg's label and has no child components.
 */
package exam.support;

import java.util.ArrayList;
import java.util.List;

public class ValueWrapper implements TextComponent {
    public RouteLeg source;

    @Override
    public String getValue() {
        // Reads the label at call time, so later changes to source show up here.
        return this.source.label;
    }

    @Override
    public List<? extends TextComponent> getComponents() {
        // Returns a new empty list on every call, making this a leaf component.
        return new ArrayList<>();
    }

    public ValueWrapper(RouteLeg source) {
        this.source = source;
    }
}
