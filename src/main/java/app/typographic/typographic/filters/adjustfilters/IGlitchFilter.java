/*
 * A single float control that each filter class here maps onto its own parameters.
 */
package app.typographic.typographic.filters.adjustfilters;

public interface IGlitchFilter {
    void setIntensity(float intensity);
}
