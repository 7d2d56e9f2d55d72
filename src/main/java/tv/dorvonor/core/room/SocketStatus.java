/*
 * Lists the connection states that a room socket reports to its session.
 */
package tv.dorvonor.core.room;

public enum SocketStatus {
  IDLE,
  CONNECTING,
  OPEN,
  RECONNECTING,
  CLOSED
}
