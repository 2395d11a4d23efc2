/*
 * Contract shared by the adjustment filters: one float intensity sets each filter's strength.
 */
package app.typographic.typographic.filters.adjust;

public interface IAdjustFilter
{
    void setIntensity( float intensity );
}
