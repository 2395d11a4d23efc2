/*
 * Serves two sets of gradient choices, each built on first request and kept for the life of the
 * process. The first comes from the file names in the text_gradient asset folder, and the second
 * is a fixed, hand-ordered table of 70 color gradients. The two load methods wrap the synchronized
 * getters in a Single, so the listing or building happens only when a subscriber subscribes, on
 * the thread that subscription runs on. Each getter fills its list only while the list is empty,
 * then returns that same list object on every later call, so only the first call pays the building
 * cost.
 */
package app.typographic.typographic.repo

import app.typographic.typographic.entities.data.AssetItem
import app.typographic.typographic.entities.data.ColorGradient
import app.typographic.typographic.utils.AssetsUtils
import com.base.utils.ResourceUtils
import io.reactivex.Single

/**
 * As a Kotlin object there is exactly one instance, so the two caches below are shared by every
 * caller in the process, whether it comes through the Single loaders or calls the getters
 * directly.
 */
object GradientRepository {

    /**
     * Cache behind getImageGradients. It is private and only appended to by that method, so once
     * filled its contents never change, and an empty list means it has not been built yet.
     */
    private val imageGradients = arrayListOf<AssetItem>()
    /**
     * Cache behind getColorGradients, under the same rules as imageGradients: private, only
     * appended to, and empty means not yet built.
     */
    private val colorGradients = arrayListOf<ColorGradient>()

    /**
     * fromCallable defers the call to getColorGradients until subscription, emits the returned
     * list as the one success value, and routes anything the getter throws to onError instead of
     * to the caller. Every subscription calls the getter again, but after the first one the getter
     * just returns the cached list.
     */
    fun loadColorGradients(): Single<List<ColorGradient>> {
        return Single.fromCallable {
            getColorGradients()
        }
    }

    /**
     * Same deferral for image gradients. Because nothing runs until subscription, a caller can
     * move the asset listing off its own thread with subscribeOn. A failure inside the listing
     * reaches the subscriber as onError.
     */
    fun loadImageGradients(): Single<List<AssetItem>> {
        return Single.fromCallable {
            getImageGradients()
        }
    }

    /**
     * JvmStatic exposes this as a static method to Java callers. Synchronized makes the empty
     * check and the fill one critical section, so two concurrent first calls cannot both list the
     * folder and add every item twice. getColorGradients is annotated the same way on the same
     * object, so it uses the same monitor, and a slow image listing also holds up a concurrent
     * color call.
     */
    @JvmStatic
    @Synchronized
    fun getImageGradients(): List<AssetItem> {
        // Emptiness doubles as the built flag. If the folder yields no names, the list stays
        // empty, and every later call lists the folder again and still returns an empty list.
        if (imageGradients.isEmpty()) {
            // The folder name is relative, with no leading or trailing slash. It must match the
            // directory used in the URI prefix below, or the built paths will point at a different
            // folder from the one listed.
            val images = AssetsUtils.listAssets("text_gradient")
            imageGradients.addAll(images.map {
                AssetItem(assetFilePath = "file:///android_asset/text_gradient/${it}")
            })
        }
        // Returns the cache itself, not a copy. Its List type lets Kotlin callers only read it,
        // and since nothing here ever removes from it, every caller after the first sees the same
        // items.
        return imageGradients
    }

    /**
     * Builds the 70 entries below once, in source order, under the same monitor as
     * getImageGradients. The angle values used across the table are only 0, 1, 2 and 3, and each
     * is passed to ColorGradient unchanged; nothing in this object interprets them.
     */
    @JvmStatic
    @Synchronized
    fun getColorGradients(): List<ColorGradient> {
        // If any toColor call throws partway through, the entries already added stay in the list.
        // Because the list is then non-empty, later calls return that shorter list without trying
        // to rebuild it.
        if (colorGradients.isEmpty()) {
            // Index 0. The entries carry no id here, only an angle and colors, so their position
            // is their only order. Inserting or removing an entry shifts the index of every entry
            // after it, while appending at the end leaves all existing indexes unchanged.
            colorGradients.add(
                ColorGradient(
                    angle = 0,
                    colorList = listOf(
                        ResourceUtils.toColor("#F0F0F0"),
                        ResourceUtils.toColor("#8E8E8E")
                    )
                )
            )
            // Index 1. Each colorList gives its stops in a fixed order, converted one by one
            // through ResourceUtils.toColor when the table is built, not when it is read.
            colorGradients.add(
                ColorGradient(
                    angle = 1,
                    colorList = listOf(ResourceUtils.toColor("#000000"), ResourceUtils.toColor("#434343"))
                )
            )
            // Index 2. Its last stop equals the last stop of index 4. Nothing here removes
            // duplicate colors or duplicate gradients, so two identical entries would both appear.
            colorGradients.add(
                ColorGradient(
                    angle = 2,
                    colorList = listOf(ResourceUtils.toColor("#FF9A9E"), ResourceUtils.toColor("#FAD0C4"))
                )
            )
            colorGradients.add(
                ColorGradient(
                    angle = 0,
                    colorList = listOf(ResourceUtils.toColor("#D4FC79"), ResourceUtils.toColor("#96E6A1"))
                )
            )
            colorGradients.add(
                ColorGradient(
                    angle = 1,
                    colorList = listOf(ResourceUtils.toColor("#FFD1FF"), ResourceUtils.toColor("#FAD0C4"))
                )
            )
            // Index 5, the first entry with angle 3. Angles are not grouped or sorted anywhere in
            // the table: they follow each other in the order they were written.
            colorGradients.add(
                ColorGradient(
                    angle = 3,
                    colorList = listOf(ResourceUtils.toColor("#FFECD2"), ResourceUtils.toColor("#FCB69F"))
                )
            )
            // Index 6 has four stops. The table mixes lengths: 47 entries have two stops, 19 have
            // three and 4 have four, so consumers of colorList cannot assume exactly two colors.
            colorGradients.add(
                ColorGradient(
                    angle = 3,
                    colorList = listOf(
                        ResourceUtils.toColor("#FF8177"),
                        ResourceUtils.toColor("#FF8C7F"),
                        ResourceUtils.toColor("#CF556C"),
                        ResourceUtils.toColor("#B12A5B")
                    )
                )
            )
            colorGradients.add(
                ColorGradient(
                    angle = 1,
                    colorList = listOf(ResourceUtils.toColor("#5EE7DF"), ResourceUtils.toColor("#B490CA"))
                )
            )
            colorGradients.add(
                ColorGradient(
                    angle = 1,
                    colorList = listOf(ResourceUtils.toColor("#E5B2CA"), ResourceUtils.toColor("#7028E4"))
                )
            )
            colorGradients.add(
                ColorGradient(
                    angle = 1,
                    colorList = listOf(ResourceUtils.toColor("#FFF35B"), ResourceUtils.toColor("#EE9F4D"))
                )
            )
            colorGradients.add(
                ColorGradient(
                    angle = 1,
                    colorList = listOf(ResourceUtils.toColor("#BAC8E0"), ResourceUtils.toColor("#6A85B6"))
                )
            )
            colorGradients.add(
                ColorGradient(
                    angle = 1,
                    colorList = listOf(ResourceUtils.toColor("#FF0844"), ResourceUtils.toColor("#FFB199"))
                )
            )
            colorGradients.add(
                ColorGradient(
                    angle = 0,
                    colorList = listOf(ResourceUtils.toColor("#24D292"), ResourceUtils.toColor("#D558C8"))
                )
            )
            colorGradients.add(
                ColorGradient(
                    angle = 3,
                    colorList = listOf(ResourceUtils.toColor("#F9D423"), ResourceUtils.toColor("#FF4E50"))
                )
            )
            colorGradients.add(
                ColorGradient(
                    angle = 1,
                    colorList = listOf(ResourceUtils.toColor("#FECFEF"), ResourceUtils.toColor("#FF989C"))
                )
            )
            colorGradients.add(
                ColorGradient(
                    angle = 0,
                    colorList = listOf(ResourceUtils.toColor("#F7CE68"), ResourceUtils.toColor("#FBAB7E"))
                )
            )
            colorGradients.add(
                ColorGradient(
                    angle = 0,
                    colorList = listOf(ResourceUtils.toColor("#A1C4FD"), ResourceUtils.toColor("#C2E9FB"))
                )
            )
            colorGradients.add(
                ColorGradient(
                    angle = 1,
                    colorList = listOf(ResourceUtils.toColor("#FBC2EB"), ResourceUtils.toColor("#A18CD1"))
                )
            )
            colorGradients.add(
                ColorGradient(
                    angle = 0,
                    colorList = listOf(ResourceUtils.toColor("#84FAB0"), ResourceUtils.toColor("#8FD3F4"))
                )
            )
            colorGradients.add(
                ColorGradient(
                    angle = 1,
                    colorList = listOf(ResourceUtils.toColor("#E2EBF0"), ResourceUtils.toColor("#CFD9DF"))
                )
            )
            colorGradients.add(
                ColorGradient(
                    angle = 0,
                    colorList = listOf(ResourceUtils.toColor("#A6C0FE"), ResourceUtils.toColor("#F68084"))
                )
            )
            colorGradients.add(
                ColorGradient(
                    angle = 0,
                    colorList = listOf(ResourceUtils.toColor("#F093FB"), ResourceUtils.toColor("#F5576C"))
                )
            )
            colorGradients.add(
                ColorGradient(
                    angle = 1,
                    colorList = listOf(ResourceUtils.toColor("#A8EDEA"), ResourceUtils.toColor("#FED6E3"))
                )
            )
            colorGradients.add(
                ColorGradient(
                    angle = 3,
                    colorList = listOf(ResourceUtils.toColor("#FA709A"), ResourceUtils.toColor("#FEE140"))
                )
            )
            colorGradients.add(
                ColorGradient(
                    angle = 1,
                    colorList = listOf(ResourceUtils.toColor("#30CFD0"), ResourceUtils.toColor("#330867"))
                )
            )
            colorGradients.add(
                ColorGradient(
                    angle = 3,
                    colorList = listOf(ResourceUtils.toColor("#43E97B"), ResourceUtils.toColor("#38F9D7"))
                )
            )
            colorGradients.add(
                ColorGradient(
                    angle = 0,
                    colorList = listOf(ResourceUtils.toColor("#46AEF7"), ResourceUtils.toColor("#16D9E3"))
                )
            )
            colorGradients.add(
                ColorGradient(
                    angle = 0,
                    colorList = listOf(ResourceUtils.toColor("#667EEA"), ResourceUtils.toColor("#764BA2"))
                )
            )
            colorGradients.add(
                ColorGradient(
                    angle = 0,
                    colorList = listOf(ResourceUtils.toColor("#89F7FE"), ResourceUtils.toColor("#66A6FF"))
                )
            )
            colorGradients.add(
                ColorGradient(
                    angle = 1,
                    colorList = listOf(ResourceUtils.toColor("#2AF598"), ResourceUtils.toColor("#009EFD"))
                )
            )
            colorGradients.add(
                ColorGradient(
                    angle = 3,
                    colorList = listOf(ResourceUtils.toColor("#B465DA"), ResourceUtils.toColor("#EE609C"))
                )
            )
            colorGradients.add(
                ColorGradient(
                    angle = 1,
                    colorList = listOf(ResourceUtils.toColor("#D1FDFF"), ResourceUtils.toColor("#FDDB92"))
                )
            )
            colorGradients.add(
                ColorGradient(
                    angle = 3,
                    colorList = listOf(ResourceUtils.toColor("#6A11CB"), ResourceUtils.toColor("#2575FC"))
                )
            )
            colorGradients.add(
                ColorGradient(
                    angle = 1,
                    colorList = listOf(ResourceUtils.toColor("#3CBA92"), ResourceUtils.toColor("#0BA360"))
                )
            )
            // Index 34. The first angle 2 entry was index 2, and only 5 of the 70 entries use
            // angle 2, making it the rarest value in the table.
            colorGradients.add(
                ColorGradient(
                    angle = 2,
                    colorList = listOf(ResourceUtils.toColor("#13547A"), ResourceUtils.toColor("#80D0C7"))
                )
            )
            colorGradients.add(
                ColorGradient(
                    angle = 2,
                    colorList = listOf(ResourceUtils.toColor("#5B247A"), ResourceUtils.toColor("#1BCEDF"))
                )
            )
            colorGradients.add(
                ColorGradient(
                    angle = 1,
                    colorList = listOf(ResourceUtils.toColor("#F6F3FF"), ResourceUtils.toColor("#CD9CF2"))
                )
            )
            colorGradients.add(
                ColorGradient(
                    angle = 3,
                    colorList = listOf(ResourceUtils.toColor("#00B7FF"), ResourceUtils.toColor("#FFFFC7"))
                )
            )
            colorGradients.add(
                ColorGradient(
                    angle = 1,
                    colorList = listOf(ResourceUtils.toColor("#622774"), ResourceUtils.toColor("#C53364"))
                )
            )
            colorGradients.add(
                ColorGradient(
                    angle = 3,
                    colorList = listOf(ResourceUtils.toColor("#65799B"), ResourceUtils.toColor("#5E2563"))
                )
            )
            colorGradients.add(
                ColorGradient(
                    angle = 1,
                    colorList = listOf(ResourceUtils.toColor("#453A94"), ResourceUtils.toColor("#F43B47"))
                )
            )
            colorGradients.add(
                ColorGradient(
                    angle = 1,
                    colorList = listOf(ResourceUtils.toColor("#DEECDD"), ResourceUtils.toColor("#C1DFC4"))
                )
            )
            // Index 42 uses the same color as its first and last stop, which makes three stops
            // from two distinct colors. Index 61 follows the same pattern, so colorList may repeat
            // a color within one entry.
            colorGradients.add(
                ColorGradient(
                    angle = 1,
                    colorList = listOf(ResourceUtils.toColor("#FF758E"), ResourceUtils.toColor("#F9F474"), ResourceUtils.toColor("#FF758E"))
                )
            )
            colorGradients.add(
                ColorGradient(
                    angle = 1,
                    colorList = listOf(ResourceUtils.toColor("#D43F8D"), ResourceUtils.toColor("#0250C5"))
                )
            )
            // Index 44, the second four-stop entry. The other two are index 46 and index 56.
            colorGradients.add(
                ColorGradient(
                    angle = 1,
                    colorList = listOf(
                        ResourceUtils.toColor("#F7C978"),
                        ResourceUtils.toColor("#F18271"),
                        ResourceUtils.toColor("#7B5FAC"),
                        ResourceUtils.toColor("#3F51B1")
                    )
                )
            )
            // Index 45 starts a run of three- and four-stop entries. Most entries after this point
            // have more than two stops, unlike the first 45, where index 6 is the only exception.
            colorGradients.add(
                ColorGradient(
                    angle = 0,
                    colorList = listOf(
                        ResourceUtils.toColor("#2CD8D5"),
                        ResourceUtils.toColor("#C5C1FF"),
                        ResourceUtils.toColor("#FFBAC3")
                    )
                )
            )
            colorGradients.add(
                ColorGradient(
                    angle = 0,
                    colorList = listOf(
                        ResourceUtils.toColor("#FFF800"),
                        ResourceUtils.toColor("#FF1361"),
                        ResourceUtils.toColor("#44107A"),
                        ResourceUtils.toColor("#231557")
                    )
                )
            )
            colorGradients.add(
                ColorGradient(
                    angle = 1,
                    colorList = listOf(ResourceUtils.toColor("#57CA85"), ResourceUtils.toColor("#184E68"))
                )
            )
            colorGradients.add(
                ColorGradient(
                    angle = 0,
                    colorList = listOf(
                        ResourceUtils.toColor("#1EECFF"),
                        ResourceUtils.toColor("#6297DB"),
                        ResourceUtils.toColor("#77FFD2")
                    )
                )
            )
            colorGradients.add(
                ColorGradient(
                    angle = 0,
                    colorList = listOf(
                        ResourceUtils.toColor("#65379B"),
                        ResourceUtils.toColor("#886AEA"),
                        ResourceUtils.toColor("#6457C6")
                    )
                )
            )
            colorGradients.add(
                ColorGradient(
                    angle = 1,
                    colorList = listOf(
                        ResourceUtils.toColor("#D4FFEC"),
                        ResourceUtils.toColor("#57F2CC"),
                        ResourceUtils.toColor("#4596FB")
                    )
                )
            )
            colorGradients.add(
                ColorGradient(
                    angle = 0,
                    colorList = listOf(
                        ResourceUtils.toColor("#7742B2"),
                        ResourceUtils.toColor("#F180FF"),
                        ResourceUtils.toColor("#8BDBFD")
                    )
                )
            )
            colorGradients.add(
                ColorGradient(
                    angle = 0,
                    colorList = listOf(
                        ResourceUtils.toColor("#FF3CAC"),
                        ResourceUtils.toColor("#562B7C"),
                        ResourceUtils.toColor("#2B86C5")
                    )
                )
            )
            // Index 53. Its last stop is the same color as the last stop of index 63, another
            // shared stop that is kept as is.
            colorGradients.add(
                ColorGradient(
                    angle = 0,
                    colorList = listOf(
                        ResourceUtils.toColor("#4CC3FF"),
                        ResourceUtils.toColor("#7C64D5"),
                        ResourceUtils.toColor("#FF057C")
                    )
                )
            )
            colorGradients.add(
                ColorGradient(
                    angle = 1,
                    colorList = listOf(
                        ResourceUtils.toColor("#69EACB"),
                        ResourceUtils.toColor("#EACCF8"),
                        ResourceUtils.toColor("#6654F1")
                    )
                )
            )
            colorGradients.add(
                ColorGradient(
                    angle = 1,
                    colorList = listOf(
                        ResourceUtils.toColor("#FFE682"),
                        ResourceUtils.toColor("#1CCDAA"),
                        ResourceUtils.toColor("#33A6F4")
                    )
                )
            )
            colorGradients.add(
                ColorGradient(
                    angle = 2,
                    colorList = listOf(
                        ResourceUtils.toColor("#3D3393"),
                        ResourceUtils.toColor("#2B76B9"),
                        ResourceUtils.toColor("#2CACD1"),
                        ResourceUtils.toColor("#35EB93")
                    )
                )
            )
            // Index 57 returns to two stops and is followed by a mix of two- and three-stop
            // entries through to the end of the table.
            colorGradients.add(
                ColorGradient(
                    angle = 3,
                    colorList = listOf(ResourceUtils.toColor("#92FE9D"), ResourceUtils.toColor("#00C9FF"))
                )
            )
            colorGradients.add(
                ColorGradient(
                    angle = 0,
                    colorList = listOf(ResourceUtils.toColor("#21D4FD"), ResourceUtils.toColor("#B721FF"))
                )
            )
            colorGradients.add(
                ColorGradient(
                    angle = 1,
                    colorList = listOf(
                        ResourceUtils.toColor("#6713D2"),
                        ResourceUtils.toColor("#CC208E"),
                        ResourceUtils.toColor("#ACD7FF")
                    )
                )
            )
            colorGradients.add(
                ColorGradient(
                    angle = 3,
                    colorList = listOf(ResourceUtils.toColor("#00DBDE"), ResourceUtils.toColor("#FC00FF"))
                )
            )
            // Index 61 repeats its outer color at both ends, like index 42, but with angle 0
            // instead of 1.
            colorGradients.add(
                ColorGradient(
                    angle = 0,
                    colorList = listOf(
                        ResourceUtils.toColor("#5D9FFF"),
                        ResourceUtils.toColor("#D1E8FF"),
                        ResourceUtils.toColor("#5D9FFF")
                    )
                )
            )
            colorGradients.add(
                ColorGradient(
                    angle = 2,
                    colorList = listOf(ResourceUtils.toColor("#E8198B"), ResourceUtils.toColor("#C7EAFD"))
                )
            )
            colorGradients.add(
                ColorGradient(
                    angle = 1,
                    colorList = listOf(
                        ResourceUtils.toColor("#321575"),
                        ResourceUtils.toColor("#8D0B93"),
                        ResourceUtils.toColor("#FF057C")
                    )
                )
            )
            colorGradients.add(
                ColorGradient(
                    angle = 1,
                    colorList = listOf(
                        ResourceUtils.toColor("#4801FF"),
                        ResourceUtils.toColor("#29B7BA"),
                        ResourceUtils.toColor("#AC32E4")
                    )
                )
            )
            colorGradients.add(
                ColorGradient(
                    angle = 1,
                    colorList = listOf(
                        ResourceUtils.toColor("#FFFFB8"),
                        ResourceUtils.toColor("#7FF2C6"),
                        ResourceUtils.toColor("#50CCFF")
                    )
                )
            )
            colorGradients.add(
                ColorGradient(
                    angle = 1,
                    colorList = listOf(
                        ResourceUtils.toColor("#FBFBD5"),
                        ResourceUtils.toColor("#EF4AE1"),
                        ResourceUtils.toColor("#6608A4")
                    )
                )
            )
            colorGradients.add(
                ColorGradient(
                    angle = 1,
                    colorList = listOf(
                        ResourceUtils.toColor("#FCAD44"),
                        ResourceUtils.toColor("#FD2C20"),
                        ResourceUtils.toColor("#5939B2")
                    )
                )
            )
            colorGradients.add(
                ColorGradient(
                    angle = 1,
                    colorList = listOf(
                        ResourceUtils.toColor("#FF7D4C"),
                        ResourceUtils.toColor("#86B2FE"),
                        ResourceUtils.toColor("#DF26DB")
                    )
                )
            )
            // Index 69, the last entry, so the table has 70 entries in all. Adding a new gradient
            // after this one keeps every earlier index unchanged.
            colorGradients.add(
                ColorGradient(
                    angle = 1,
                    colorList = listOf(
                        ResourceUtils.toColor("#FF7BC5"),
                        ResourceUtils.toColor("#B2EC8D"),
                        ResourceUtils.toColor("#54A6FB")
                    )
                )
            )
        }
        // Same cached object on every call. Any thread that passed the synchronized check sees the
        // fully built list unless a toColor call threw during the first build.
        return colorGradients
    }
}
