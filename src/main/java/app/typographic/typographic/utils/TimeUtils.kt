package app.typographic.typographic.utils

import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

object TimeUtils {

  /**
   * The calendar day of a time in milliseconds, e.g. "17/12/2024"; times on the same day give the
   * same text.
   */
  fun formatDate(timeMillis: Long): String {
    return SimpleDateFormat("dd/MM/yyyy", Locale.getDefault()).format(Date(timeMillis))
  }
}
