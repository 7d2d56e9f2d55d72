package tv.dorvonor.core.room;

/**
 * Schedules tasks and supplies the clock; after returns a Cancel handle for the delayed task.
 */
public interface Loop {
  void post(j9.a_2 task);

  Cancel after(long delayMs, j9.a_2 task);

  long now();
}
