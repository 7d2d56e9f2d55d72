/*
 * Runs tasks at once or after a delay, and reports the current time.
 */
package tv.dorvonor.core.room;

public interface Loop {
  void post(kotlin.jvm.functions.Function0<kotlin.Unit> task);

  Cancel after(long delayMs, kotlin.jvm.functions.Function0<kotlin.Unit> task);

  long now();
}
