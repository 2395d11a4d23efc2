package com.module.blytics;

import com.module.blytics.p299h.Counter;

public abstract class CounterRepository {

  /**
   * Retrieves the {@link Counter} object belonging to the specified Category ID and
   * Key Name values of the passed in {@code counter}, returning the existing counter
   * if one already exists, null if not.
   *
   * @param counter The counter to identify with the returned object
   * @return The {@link Counter} object from the backend repository
   */
  public Counter findCounter(Counter counter) {
    return loadCounter(counter.getNamespace(), counter.getKey());
  }

  /**
   * Checks to see if a {@link Counter} object based on the specified Category ID and
   * Key Name values of the passed in {@code counter} exists.
   *
   * @param counter The counter to identify with the returned object
   * @return {@code true} if the counter already exists, {@code false} if not
   */
  public boolean exists(Counter counter) {
    // Relies on loadCounter returning null for a missing key.
    return findCounter(counter) != null;
  }

  /**
   * Increments the counter's stored record (creating it if missing), saves it, and copies
   * the stored value into the passed in counter
   *
   * @param counter The counter to increment or create
   *
   * @return The passed in and modified {@code counter}
   */
  public Counter incrementCounter(Counter counter) {
    // A missing record is created from the argument's ids and amount. The argument's own value is
    // not used and is overwritten with the stored result.
    Counter saved = findCounter(counter);
    if (saved == null) saved = new Counter(counter.getNamespace(), counter.getKey(),
      counter.getAmount());
    saved.increment();
    saveCounter(saved);
    // The argument only receives the stored value; it is not itself the object saved.
    counter.setCount(saved.getCount());
    return counter;
  }
  /**
   * Increments the counter's stored record, and returns the existing counter if already exists
   * with the same key, otherwise return a new counter
   *
   * @param category_id The counter category id
   * @param key_name The counter key name
   * @param amount The amount used when a new counter is created
   *
   * @return The modified and incremented counter object
   */
  public Counter increment(String category_id, String key_name, int amount) {
    // This load only supplies the object returned. incrementCounter loads the record again by the
    // same key, increments that copy, then copies its value back into saved.
    Counter saved = loadCounter(category_id, key_name);
    if (saved == null) {
      saved = new Counter(category_id, key_name, amount);
    }
    incrementCounter(saved);
    return saved;
  }

  /**
   * Resets the counter's stored record to 0, and updates the local count variable accordingly
   *
   * @param counter The counter to reset or create
   *
   * @return The passed in and modified {@code counter}
   */
  public Counter resetCounter(Counter counter) {
    Counter current = findCounter(counter);
    if (current == null) current = new Counter(counter.getNamespace(), counter.getKey(),
      counter.getAmount());
    // A missing record is also created and stored as 0, so afterwards exists() is true.
    current.setCount(0);
    saveCounter(current);
    counter.setCount(current.getCount());
    return counter;
  }

  /**
   * Retrieves the {@link Counter} object belonging to the specified Category ID and
   * Key Name values of the passed in {@code counter}, returning the existing counter
   * if one already exists, null if not.
   *
   * @param category_id The counter category id
   * @param key_name The counter key name
   *
   * @return The {@link Counter} object from the backend repository
   */
  public abstract Counter loadCounter(String category_id, String key_name);

  /**
   * Saves the {@link Counter} object in the backend repository that the app uses.
   *
   * @param counter The counter to save
   */
  protected abstract void saveCounter(Counter counter);
}
