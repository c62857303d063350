/*
 * Read-only view of a message type's descriptive metadata, given as three getters.
 */
package exam.support;

/**
 * A message type's syntax, message-set wrapping and version number.
 */
public interface MessageInfo {
  MessageSyntax getSyntax();

  boolean isMessageSetWrapper();

  int getVersion();
}
