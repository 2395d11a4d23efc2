/*
 * Lists unlock kinds and finds every kind whose value occurs in a text, e.g. "ads,premium" gives
 * ADS and PREMIUM.
 */
package app.typographic.typographic.entities.type

enum class UnLockType(val value: String) {
    FREE("free"),
    ADS("ads"),
    PREMIUM("premium");

    companion object {
        fun get(unlockType: String): List<UnLockType> {
            return values().filter { unlockType.contains(it.value) }
        }
    }
}
