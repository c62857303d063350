/*
 * Registers two object encoders with a Firebase encoder config: a log request is written as one
 * field holding its list, and an entry writes nothing. configure must run on the config before
 * encoding, so that each class maps to its singleton encoder.
 */
package exam.support;

import com.google.firebase.encoders.FieldDescriptor;
import com.google.firebase.encoders.ObjectEncoder;
import com.google.firebase.encoders.ObjectEncoderContext;
import com.google.firebase.encoders.config.Configurator;
import com.google.firebase.encoders.config.EncoderConfig;
import java.io.IOException;

/**
 * Encoders for the {@code @Encodable} {@link LogRequest}: its list goes under the field name "logRequest";
 * an entry has no fields of its own.
 */
public final class AutoLogRequestEncoder implements Configurator {
    /**
     * One shared instance; the private constructor keeps it the only one.
     */
    public static final Configurator CONFIG = new AutoLogRequestEncoder();

    private AutoLogRequestEncoder() {
    }

    @Override
    public void configure(EncoderConfig<?> cfg) {
        cfg.registerEncoder(LogRequest.class, LogRequestEncoder.INSTANCE);
        cfg.registerEncoder(LogRequestEntry.class, LogRequestEntryEncoder.INSTANCE);
    }

    static final class LogRequestEncoder implements ObjectEncoder<LogRequest> {
        static final LogRequestEncoder INSTANCE = new LogRequestEncoder();
        /**
         * Built once and shared; the name it carries is the key the list is written under in the
         * output.
         */
        private static final FieldDescriptor LOGREQUEST_DESCRIPTOR = FieldDescriptor.of("logRequest");

        @Override
        public void encode(LogRequest value, ObjectEncoderContext ctx) throws IOException {
            ctx.add(LOGREQUEST_DESCRIPTOR, value.logRequest());
        }
    }

    static final class LogRequestEntryEncoder implements ObjectEncoder<LogRequestEntry> {
        static final LogRequestEntryEncoder INSTANCE = new LogRequestEntryEncoder();

        @Override
        public void encode(LogRequestEntry value, ObjectEncoderContext ctx) {
        }
    }
}
