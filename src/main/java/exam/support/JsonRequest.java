package exam.support;

import org.json.JSONException;

/** A request whose body is sent as JSON. */
public interface JsonRequest {
    String toJson() throws JSONException;
}
