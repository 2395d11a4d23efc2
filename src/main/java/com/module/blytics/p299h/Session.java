/*
 * Keeps one session's counters in memory, keyed by the dotted name from Counter.combine. The
 * session has a random UUID as its id and an enabled flag.
 */
package com.module.blytics.p299h;

import com.module.blytics.CounterRepository;

import java.util.HashMap;
import java.util.Map;
import java.util.UUID;

public class Session extends CounterRepository {

    private final String sessionId = UUID.randomUUID().toString();
    private final boolean enabled;

    public Session( boolean enabled) {

        this.enabled = enabled;
    }

    private Map<String, Counter> counters = new HashMap<>();

    /**
     * Returns the stored instance for the same namespace and key, which may be a different object
     * from the argument.
     */
    @Override
    public Counter findCounter(Counter counter) {
        return loadCounter(counter.getNamespace(), counter.getKey());
    }

    @Override
    public Counter loadCounter(String namespace, String counterKey) {
        return counters.get(Counter.combine(namespace, counterKey));
    }

    @Override
    protected void saveCounter(Counter counter) {
        counters.put(counter.getFullKey(), counter);
    }

    public String getSessionId() {
        return sessionId;
    }



    public boolean isEnabled() {
        return enabled;
    }
}
