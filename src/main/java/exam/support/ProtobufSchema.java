package exam.support;

/** How extensions of messages are read and written for one protobuf runtime. */
public abstract class ProtobufSchema {
}
