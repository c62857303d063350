package exam.support;

import java.util.HashMap;
import java.util.Map;

/**
 * A scope of the script runtime: its named values, and the scope it was made in.
 */
public class MessageBuilder2 {
    public final MessageBuilder2 parent;
    /**
     * Only this scope's own names; the parent's are not copied in.
     */
    public final Map<String, Message2> values = new HashMap<>();

    public final Registry registry;

    public MessageBuilder2(MessageBuilder2 parent) {
        this(parent, null);
    }

    /** A scope whose values are evaluated by the given registry (none: values evaluate to themselves). */
    public MessageBuilder2(MessageBuilder2 parent, Registry registry) {
        this.parent = parent;
        this.registry = registry;
    }

    /** A new scope inside this one. */
    public MessageBuilder2 create() {
        // The child keeps this scope's registry, so evaluation rules carry down the chain.
        return new MessageBuilder2(this, registry);
    }

    /** Declares a named value in this scope. */
    public void register(String name, Message2 value) {
        // Registering an existing name replaces its value in this scope only.
        values.put(name, value);
    }

    /** Evaluates a value in this scope; without a registry the runtime's values evaluate to themselves. */
    public Message2 evaluate(Message2 value) {
        return registry == null ? value : registry.resolve(this, value);
    }
}
