/*
 * Holds four mutable request settings, a result type and the enabled, forced and required flags,
 * as public fields with plain accessors and no checks; until they are set, the booleans are false
 * and the type is null.
 */
package exam.support;

public class RequestFlags {
    public HttpResult type;
    public boolean enabled;
    public boolean forced;
    public boolean required;

    public void setType(HttpResult type) { this.type = type; }
    public HttpResult getType() {return this.type;}
    
    public void setRequired(boolean required) { this.required = required; }
    public boolean isRequired() { return this.required; }
    
    public void setEnabled(boolean enabled) { this.enabled = enabled; }
    
    public boolean isForced()  {
        return forced;
    }

    public void setForced(boolean forced) {
        this.forced = forced;
    }

    public boolean isEnabled() { return this.enabled; }
}
