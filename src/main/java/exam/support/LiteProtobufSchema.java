package exam.support;

/** The extension schema of the lite runtime. */
public class LiteProtobufSchema extends ProtobufSchema {
}
