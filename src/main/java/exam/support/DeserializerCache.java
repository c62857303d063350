package exam.support;

import java.io.Serializable;

/** Keeps the deserializers built so far, for reuse by every context that shares it. */
public class DeserializerCache implements Serializable {
}
