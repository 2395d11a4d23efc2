/*
 * Turns each of four ThreeTen-Extra calendar chronologies into text by returning that chronology's
 * own toString result, with one static overload per type.
 */
package retrofit2;

import org.threeten.extra.chrono.DiscordianChronology;
import org.threeten.extra.chrono.InternationalFixedChronology;
import org.threeten.extra.chrono.Symmetry010Chronology;
import org.threeten.extra.chrono.Symmetry454Chronology;

public final class ChronologyDescriber {
  /**
   * The overload is picked at compile time from the argument's declared type, and a null argument
   * throws NullPointerException at toString.
   */
  public static String describeChronology(DiscordianChronology chronology) {
    return chronology.toString();
  }

  public static String describeChronology(InternationalFixedChronology chronology) {
    return chronology.toString();
  }

  public static String describeChronology(Symmetry010Chronology chronology) {
    return chronology.toString();
  }
  public static String describeChronology(Symmetry454Chronology chronology) {
    return chronology.toString();
  }
}
