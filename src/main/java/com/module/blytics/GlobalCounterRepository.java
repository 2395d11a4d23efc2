/*
 * Persists counters in a private SharedPreferences file, storing one JSON string per counter under
 * its combined namespace and key. Gson serializes and parses each counter.
 */
package com.module.blytics;

import android.content.Context;
import android.content.SharedPreferences;

import com.google.gson.Gson;
import com.module.blytics.p299h.Counter;

class GlobalCounterRepository extends CounterRepository {
  private final SharedPreferences prefs;

  public GlobalCounterRepository(Context context) {
    prefs = context.getSharedPreferences("com.addtextapp.blytics.counters.global",
            Context.MODE_PRIVATE);
  }

  @Override
  public Counter loadCounter(String category_id, String key_name) {
    // This key must match Counter.getFullKey as used by saveCounter, or saved counters are never
    // found.
    if (prefs.contains(Counter.combine(category_id, key_name))) {
      return new Gson().fromJson(prefs.getString(Counter.combine(category_id, key_name),
              null), Counter.class);
    }

    return null;
  }

  @Override
  protected void saveCounter(Counter counter) {
    // apply writes to disk in the background, but it updates the in-memory preferences at once, so
    // a following loadCounter already sees the new value.
    prefs.edit().putString(counter.getFullKey(), new Gson().toJson(counter)).apply();
  }
}
