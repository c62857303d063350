package exam.support;

import java.util.ArrayList;
import java.util.List;

public class ValueWrapper implements Component {
    public RouteLeg source;

    @Override
    public String getValue() {
        return this.source.label;
    }

    @Override
    public List<? extends Component> getComponents() {
        return new ArrayList<>();
    }

    public ValueWrapper(RouteLeg source) {
        this.source = source;
    }
}
