/*
 * Turns repository data into the item lists and category objects that the app's pickers and panels
 * display, mostly as RxJava Singles. Most methods follow one of two patterns. Some map one
 * repository Single through a @JvmStatic converter. Others wrap several repository calls in
 * Single.fromCallable and join them with blockingGet, so all of that work runs on whichever thread
 * subscribes. The result lists are usually flat: a Title entry followed by the items under it,
 * plus fixed entries such as None, Custom or PickGallery placed by position. Unlock state comes
 * from UnlockManager.MANAGER at build time, so a list built earlier is not refreshed when that
 * state changes.
 */
package app.typographic.typographic.helpers

import app.typographic.typographic.R
import app.typographic.typographic.entities.data.AssetFontInfo
import app.typographic.typographic.entities.data.AssetItem
import app.typographic.typographic.entities.data.AssetsFile
import app.typographic.typographic.entities.data.Color
import app.typographic.typographic.entities.data.ColorGradient
import app.typographic.typographic.entities.data.EmojiCategory
import app.typographic.typographic.entities.data.Filter
import app.typographic.typographic.entities.data.FontInfo
import app.typographic.typographic.entities.data.FramePack
import app.typographic.typographic.entities.data.LayerPack
import app.typographic.typographic.entities.data.LocalFile
import app.typographic.typographic.entities.data.PhotoProject
import app.typographic.typographic.entities.data.ColorPalette
import app.typographic.typographic.entities.data.StickerPack
import app.typographic.typographic.entities.data.UriItem
import app.typographic.typographic.entities.type.BackgroundGroupType
import app.typographic.typographic.entities.type.DecorationType
import app.typographic.typographic.entities.type.MainFeature
import app.typographic.typographic.entities.type.UnLockType
import app.typographic.typographic.entities.ui.BackgroundStoreUI
import app.typographic.typographic.entities.ui.BackgroundTemplateUI
import app.typographic.typographic.entities.ui.BackgroundTemplateUIWrapper
import app.typographic.typographic.entities.ui.BrushUI
import app.typographic.typographic.entities.ui.CollageFeatureUI
import app.typographic.typographic.entities.ui.ColorPaletteUI
import app.typographic.typographic.entities.ui.ColorUI
import app.typographic.typographic.entities.ui.DecoratorUI
import app.typographic.typographic.entities.ui.EmojiUI
import app.typographic.typographic.entities.ui.FeatureUI
import app.typographic.typographic.entities.ui.FilterUI
import app.typographic.typographic.entities.ui.FitBackgroundUI
import app.typographic.typographic.entities.ui.FolderUI
import app.typographic.typographic.entities.ui.FontStyleStoreUI
import app.typographic.typographic.entities.ui.FontStyleUI
import app.typographic.typographic.entities.ui.FrameUI
import app.typographic.typographic.entities.ui.GradientUI
import app.typographic.typographic.entities.ui.LayerUI
import app.typographic.typographic.entities.ui.SelectImagesUI
import app.typographic.typographic.entities.ui.ShapeCutoutUI
import app.typographic.typographic.entities.ui.StickerUI
import app.typographic.typographic.entities.ui.TextTemplateUI
import app.typographic.typographic.entities.ui.TextureUI
import app.typographic.typographic.ext.toDisplayName
import app.typographic.typographic.helpers.p164o1.TextTemplatePreviewGenerateHelper
import app.typographic.typographic.manager.UnlockManager
import app.typographic.typographic.repo.BGStoreRepository
import app.typographic.typographic.repo.BackgroundRepository
import app.typographic.typographic.repo.BrushImageRepository
import app.typographic.typographic.repo.CollageRepository
import app.typographic.typographic.repo.ColorPaletteRepository
import app.typographic.typographic.repo.ColorRepository
import app.typographic.typographic.repo.DecorationRepository
import app.typographic.typographic.repo.EmojiRepository
import app.typographic.typographic.repo.FilterRepository
import app.typographic.typographic.repo.FontRepository
import app.typographic.typographic.repo.FrameStoreRepository
import app.typographic.typographic.repo.GalleryRepository
import app.typographic.typographic.repo.GradientRepository
import app.typographic.typographic.repo.LayerStoreRepository
import app.typographic.typographic.repo.PhotoProjectRepository
import app.typographic.typographic.repo.ShapeCutOutRepository
import app.typographic.typographic.repo.StickerStoreRepository
import app.typographic.typographic.repo.TextTemplateRepository
import app.typographic.typographic.sysutils.FontCategory
import app.typographic.typographic.text_helper.text_util.textdesign_generator.TextDesignGenerators
import app.typographic.typographic.sysutils.StateConst
import app.typographic.typographic.ui.collage.p207t0.NoLayoutAvailableForImageException
import app.typographic.typographic.ui.collage.p208u0.p209b.BackgroundPageAdapter
import app.typographic.typographic.ui.collage.p223w0.CollageLayoutPreviewGenerateHelper
import app.typographic.typographic.ui.collage.select_images.SelectImagesViewModel
import app.typographic.typographic.utils.AssetsUtils
import app.typographic.typographic.utils.TimeUtils
import com.base.entities.BaseEntity
import com.base.utils.ResourceUtils
import io.reactivex.Single
import p382f.p389c.p391c.CollageLayout
import java.io.File
import kotlin.io.nameWithoutExtension

object CommonUIDataHelper {

    /**
     * Maps the colors from loadRecommendedColorsNew, a separate source from the
     * getRecommendedColorsSingle used by the other color builders.
     */
    fun getRecommendedColorItems(): Single<List<ColorUI.Item>> {
        return ColorRepository.loadRecommendedColorsNew().map { colors ->
            toColorUiItems(colors)
        }
    }

    fun getLayerCategoriesAsync(): Single<List<LayerUI.Category>> {
        // Nothing below runs until subscription, and each blockingGet waits on the subscribing
        // thread; an error from any repository Single is rethrown and fails this Single.
        return Single.fromCallable {
            val categories = mutableListOf<LayerUI.Category>()

            // Recommended colors come before the other colors, and both are packed into the one
            // color category.
            val colorItems = mutableListOf<LayerUI.Item>().apply {
                addAll(
                    ColorRepository.getRecommendedColorsSingle().map { colors ->
                        toLayerColorItems(colors)
                    }.blockingGet()
                )

                addAll(
                    ColorRepository.getOtherColorsSingle().map { colors ->
                        toLayerColorItems(colors)
                    }.blockingGet()
                )
            }
            // The color category is always first and always FREE, whatever the unlock state.
            categories.add(
                LayerUI.Category(
                    id = "color",
                    name = ResourceUtils.getStringResource(R.string.colors),
                    previewImage = ResourceUtils.drawableToString(R.drawable.ic_fit_color),
                    pack = null,
                    unlockType = listOf(UnLockType.FREE),
                    content = LayerUI.CategoryContent(colorItems)
                )
            )

            // Layer packs are appended after the color category, in the order LayerStoreRepository
            // returns them.
            categories.addAll(
                LayerStoreRepository.fetchLayers().map { layerPacks -> toLayerPackCategories(layerPacks) }.blockingGet()
            )

            categories
        }
    }


    /**
     * Emits the frame categories once, built from the pack list observed at subscription.
     */
    fun getFrameCategories(): Single<List<FrameUI.Category>> {
        return FrameStoreRepository.observeFramePacks().map { listPack -> toFrameCategories(listPack) }
    }

    @JvmStatic
    fun toFrameCategories(listPack: List<FramePack>): List<FrameUI.Category> {
            // Builds one category per pack, keeping the pack order, and the items keep the order
            // of pack.data.
            return listPack.map { pack ->
                FrameUI.Category(
                    id = pack.id,
                    name = pack.name,
                    pack = pack,
                    unlockType = if (UnlockManager.MANAGER.isFrameUnlocked(pack.id)) {
                        // A frame pack that UnlockManager reports as unlocked gets the
                        // single-entry list [PREMIUM] instead of the types from its own
                        // unlock_type.
                        listOf(UnLockType.PREMIUM)
                    } else {
                        // UnLockType.get turns the pack's stored unlock_type into a list of unlock
                        // types.
                        UnLockType.get(pack.unlock_type)
                    },
                    content = FrameUI.CategoryContent(
                        items = pack.data.map {
                            // The id joins pack id and entry, so pack "p1" with entry "a.png"
                            // gives "p1_a.png"; the path is the base URL, then pack.path, then the
                            // entry.
                            FrameUI.Item(
                                id = "${pack.id}_$it",
                                path = "${app.typographic.typographic.utils.PremiumHelperUtils.getBaseUrl()}${pack.path}${it}"
                            )
                        }
                    )
                )
            }
    }

    /**
     * Builds a flat picker list, with each folder title followed by its images. It also builds the
     * selection list that restores earlier picks, where each picked uri points at its index in
     * that flat list.
     */
    fun getSelectImagesState(prevSelectedImages: List<String>): Single<SelectImagesViewModel.ImageDataLoad> {
        return GalleryRepository.observeGalleryImages().map { galleryImages ->
            val selectedItems = mutableListOf<SelectImagesUI.SelectItem>()

            // groupBy keeps folders in the order their first image appears in the gallery list,
            // and keeps the images of each folder in their original order.
            val imagesByFolder = galleryImages.groupBy { it.bucketName }

            val finalItems = mutableListOf<BaseEntity>()

            // Each folder adds one Title entry, which shifts the flat-list indices of every image
            // after it by one.
            imagesByFolder.forEach { (folderName, images) ->
                finalItems.add(SelectImagesUI.Title(folderName))

                val folderItems = mutableListOf<BaseEntity>()
                images.forEach { image ->
                    val galleryItem = SelectImagesUI.GalleryItem(
                        data = UriItem(image.uriString, image.lastTimeModify),
                        countSelect = 0
                    )

                    // With no earlier selection every item gets countSelect 0.
                    if (prevSelectedImages.isEmpty()) {
                        folderItems.add(galleryItem)
                    } else {
                        // countSelect counts how often this uri occurs in prevSelectedImages; with
                        // prev = [a, b, a], image a gets 2 and image b gets 1.
                        var order = 0
                        for(uriString in prevSelectedImages) {
                            if (uriString == image.uriString) {
                                order++
                            }
                        }
                        folderItems.add(
                            SelectImagesUI.GalleryItem(
                                data = UriItem(image.uriString, image.lastTimeModify),
                                countSelect = order
                            )
                        )
                    }
                }

                finalItems.addAll(folderItems)
            }

            // Follows prevSelectedImages in order, so both the order of the selection and any
            // duplicate entries are kept.
            for(path in prevSelectedImages) {
                // The index covers the whole flat list, titles included. With folder "Camera"
                // holding a and b, finalItems is [Title, a, b], so a previously picked b maps to
                // index 2.
                finalItems.indexOfFirst {
                    it is SelectImagesUI.GalleryItem && it.data.uriString == path
                }.let { index ->
                    if (index != -1) {
                        // A path with no matching gallery image is dropped. The stored UriItem
                        // carries 0 as its time, not the image's lastTimeModify.
                        selectedItems.add(SelectImagesUI.SelectItem(UriItem(path, 0), index))
                    }
                }
            }

            SelectImagesViewModel.ImageDataLoad(finalItems, selectedItems)
        }
    }

    /**
     * Combines the bundled fonts and the imported fonts into one list for the font picker.
     */
    fun getFontStyleItems(allowAll: Boolean): Single<List<BaseEntity>> {
        // A failure in either font source becomes an empty list, so the zip still emits and the
        // matching section just has no fonts.
        val getDefaultFonts = FontRepository.observeAssetFonts().onErrorReturn { emptyListOnErrorR(it) }
        val getImportedFonts =
            FontRepository.observeImportedFonts(allowAll).onErrorReturn { emptyListOnErrorR(it) }

        // zip waits for both Singles and passes their lists to buildFontStyleItems in one call.
        return Single.zip(
            getDefaultFonts,
            getImportedFonts,
            { assetFonts, importedFonts -> buildFontStyleItems(assetFonts, importedFonts) }
        )
    }

    /**
     * Emits the fonts of one store category, wrapped as store items in repository order.
     */
    fun getFontStoreItems(fontCategory: FontCategory): Single<List<FontStyleStoreUI.Item>> {
        return FontRepository.observeFontsByCategory(fontCategory).map { fonts ->
            toFontStyleStoreItems(fonts)
        }
    }

    /**
     * Emits the count of media items together with a list grouped by date, built by
     * groupFoldersByDate.
     */
    fun getGalleryItems(): Single<Pair<Int, List<BaseEntity>>> {
        return GalleryRepository.observeMediaUris().map { uriItems -> groupFoldersByDate(uriItems) }
    }

    @JvmStatic
    fun groupFoldersByDate(uriItems: List<UriItem>): Pair<Int, List<BaseEntity>> {
            val resultList = mutableListOf<BaseEntity>()
            // Holds the date title of the previous item, so a Title is added only where the
            // formatted date changes.
            var lastTitle = ""
            // Newest first, with a date title before each new date
            uriItems.sortedByDescending { it.lastTimeModify }.forEach { item ->
                val title = TimeUtils.formatDate(item.lastTimeModify)
                // Titles depend on TimeUtils.formatDate, so two times that format to the same
                // string share one title even if they differ.
                if (title != lastTitle) {
                    resultList.add(FolderUI.Title(title))
                    lastTitle = title
                }
                resultList.add(FolderUI.Item(item))
            }
            // The first value is the number of input media items, not the list size. Three items
            // on two dates give 3 paired with 5 entries (2 titles plus 3 items).
            return uriItems.size to resultList
    }

    /**
     * Emits the set of file names, with extensions, of the imported fonts. It subscribes to
     * observeFonts first and then to the imported fonts.
     */
    fun getImportedFontNames(): Single<HashSet<String>> {
        return FontRepository.observeFonts().flatMap {
            loadImportedFontsSource(it)
        }.map {
            getImportedFontFileNames(it)
        }
    }

    /**
     * Emits a flat emoji list, with each category title followed by its emojis.
     */
    fun getEmojiCategories(): Single<List<BaseEntity>> {
        return EmojiRepository.getEmojiCategoriesSingle().map { categories -> buildEmojiItems(categories) }
    }

    @JvmStatic
    fun buildEmojiItems(categories: List<EmojiCategory>): List<BaseEntity> {
            // getEmojiAssetsSingle is run with blockingGet once per category on the mapping
            // thread, so an error in any category fails the whole result.
            val resultItems = mutableListOf<BaseEntity>()
            categories.forEach { category ->
                resultItems.add(EmojiUI.Title(category.name, category.relativePath))
                // Items follow their category's Title directly, which keeps the list order
                // category by category.
                resultItems.addAll(
                    EmojiRepository.getEmojiAssetsSingle(category).map { items ->
                        toEmojiItems(items)
                    }.blockingGet()
                )
            }
            return resultItems
    }

    /**
     * Mapping makes a preview file for every template, so this work grows with the template count.
     */
    fun getTextTemplateItems(): Single<List<TextTemplateUI.Item>> {
        return TextTemplateRepository.fetchTemplates().map { templates ->
            toTextTemplateItems(templates)
        }
    }

    /**
     * Emits one decorator category for each DecorationType the repository returns.
     */
    fun getDecoratorCategories(): Single<List<DecoratorUI.Category>> {
        return DecorationRepository.getCategoryTypesSingle().map { types ->
            toDecoratorCategories(types)
        }
    }

    /**
     * When allowLock is false, no item is locked. When it is true, index 19 stays open and index
     * 20 and later are locked.
     */
    fun getDecoratorItems(categoryType: DecorationType, allowLock: Boolean): Single<List<DecoratorUI.Item>> {
        return DecorationRepository.getAssetItemsSingle(categoryType).map { items ->
            // Items from index 20 on are locked when locking is allowed
            items.mapIndexed { index, item ->
                DecoratorUI.Item(allowLock && index >= 20, item)
            }
        }
    }

    /**
     * Wraps the bundled brush images as BrushUI.Image in repository order.
     */
    fun getBrushImagesAsset(): Single<List<BrushUI.Image>> {
        return BrushImageRepository.fetchBrushImages().map { brushes ->
            toBrushImageItems(brushes)
        }
    }

    /**
     * Like getBrushImagesAsset, but reads the custom brush images.
     */
    fun getBrushImagesCustom(): Single<List<BrushUI.Image>> {
        return BrushImageRepository.fetchCustomBrushImages().map { brushes ->
            toBrushImageItems(brushes)
        }
    }

    /**
     * Builds the list once per subscription from resources alone, with no repository calls.
     */
    fun getFitBackgroundItems(): Single<List<BaseEntity>> {
        return Single.fromCallable {
            mutableListOf<BaseEntity>().apply {
                add(FitBackgroundUI.Color(ResourceUtils.getColorResource(R.color.black_200), ResourceUtils.getStringResource(R.string.white)))
                add(FitBackgroundUI.Color(ResourceUtils.getColorResource(R.color.black), ResourceUtils.getStringResource(R.string.black)))
                // One Group per BackgroundGroupType, in enum declaration order, after the two
                // fixed color entries.
                addAll(BackgroundGroupType.values().map { FitBackgroundUI.Group(it) })
            }
        }
    }

    /**
     * Recommended colors then other colors, with no titles or None/Custom entries; either
     * blockingGet failing fails the Single.
     */
    fun getColorItemsAsync(): Single<List<ColorUI.Item>> {
        return Single.fromCallable {
            val result = mutableListOf<ColorUI.Item>()
            result.addAll(
                ColorRepository.getRecommendedColorsSingle().map {
                    toColorUiItems(it)
                }.blockingGet()
            )
            result.addAll(
                ColorRepository.getOtherColorsSingle().map {
                    toColorUiItems(it)
                }.blockingGet()
            )
            result
        }
    }
    /**
     * Which headers and fixed entries are included depends on stateConst. COLLAGE gives [None,
     * Custom, recommended..., other...] with no titles. TEXT gives [recommended title, Custom,
     * recommended..., other title, other...].
     */
    fun getColorsFor(stateConst: StateConst): Single<List<BaseEntity>> {
        return Single.fromCallable {
            val result = mutableListOf<BaseEntity>()
            // The recommended title is left out for SHADOW, BORDER, TEXT_TEMPLATE and COLLAGE.
            if (stateConst != StateConst.SHADOW && stateConst != StateConst.BORDER && stateConst != StateConst.TEXT_TEMPLATE && stateConst != StateConst.COLLAGE) {
                result.add(ColorUI.Title(R.string.color_recommended))
            }
            // The None entry is left out for TEXT, COLOR_PALETTE, COLOR_WORD and TEXT_TEMPLATE.
            if (stateConst != StateConst.TEXT && stateConst != StateConst.COLOR_PALETTE &&
                stateConst != StateConst.COLOR_WORD && stateConst != StateConst.TEXT_TEMPLATE) {
                result.add(ColorUI.None)
            }
            // Custom is always added, which insertPickImage depends on when it looks up its
            // position.
            result.add(ColorUI.Custom)
            result.addAll(ColorRepository.getRecommendedColorsSingle().map {
                toColorUiItems(it)
            }.blockingGet())
            // Only COLLAGE leaves out the other-colors title; the other colors themselves are
            // always added.
            if (stateConst != StateConst.COLLAGE) {
                result.add(ColorUI.Title(R.string.color_other))
            }
            result.addAll(
                ColorRepository.getOtherColorsSingle().map {
                    toColorUiItems(it)
                }.blockingGet()
            )
            result
        }
    }

    /**
     * Each preset filter item carries the same image path, so each can render its own preview.
     */
    fun getPresetFilterItems(imageFilePath: String): Single<List<BaseEntity>> {
        return FilterRepository.getNormalFiltersSingle().map { filters ->
            mutableListOf<BaseEntity>().apply {
                // None always comes first, so the first real filter is at index 1.
                add(FilterUI.None)
                addAll(filters.map { FilterUI.NormalItem(imageFilePath, it) })
            }
        }
    }

    /**
     * Same layout as getPresetFilterItems but for glitch filters, with None at index 0.
     */
    fun getGlitchFilterItems(imageFilePath: String): Single<List<BaseEntity>> {
        return FilterRepository.getGlitchFiltersSingle().map { filters ->
            mutableListOf<BaseEntity>().apply {
                add(FilterUI.None)
                // Each item gets the result of its own copy() call on the filter, not the
                // repository's filter object.
                addAll(filters.map { FilterUI.GlitchItem(imageFilePath, it.copy()) })
            }
        }
    }

    /**
     * Wraps the adjust filters as AdjustItem in repository order, with no None entry.
     */
    fun getAdjustFilterItems(): Single<List<FilterUI.AdjustItem>> {
        return FilterRepository.getAdjustFiltersSingle().map { filters ->
            toAdjustFilterItems(filters)
        }
    }

    /**
     * Emits the eight main features in a fixed order that sets the order of the feature bar; each
     * starts with the flag false.
     */
    fun getFeatureItems(): Single<List<FeatureUI.Item>> {
        return Single.fromCallable {
            mutableListOf<FeatureUI.Item>().apply {
                add(FeatureUI.Item(MainFeature.BACKGROUND, false))
                add(FeatureUI.Item(MainFeature.ADD_TEXT,false))
                add(FeatureUI.Item(MainFeature.ADD_IMAGE, false))
                add(FeatureUI.Item(MainFeature.DECORATOR, false))
                add(FeatureUI.Item(MainFeature.STICKER, false))
                add(FeatureUI.Item(MainFeature.EMOJI, false))
                add(FeatureUI.Item(MainFeature.HAND_DRAW, false))
                add(FeatureUI.Item(MainFeature.TEXT_TEMPLATE, false))
            }
        }
    }

    /**
     * As a getter this returns a new Single on each read, and the palettes are loaded again on
     * each subscription.
     */
    val placeholderEntitiesZ: Single<List<BaseEntity>> get() {
        return Single.fromCallable {
            val result = mutableListOf<BaseEntity>()
            result.add(ColorPaletteUI.CreateNewItem)
            // Custom palettes come right after the create-new entry and before every pack section.
            result.addAll(ColorPaletteRepository.getCustomPalettes().map { ColorPaletteUI.Item(it) })
            ColorPaletteRepository.getPalettePacks().forEach { pack ->
                result.add(ColorPaletteUI.Title(pack.name))
                // Each pack entry is a list of color values turned into Color with
                // ResourceUtils.toColor; the resulting palettes are built with the flag false.
                val palettes = pack.items.map { colors -> ColorPalette(colors.map { Color(ResourceUtils.toColor(it)) }, false) }
                result.addAll(palettes.map { ColorPaletteUI.Item(it) })
            }

            result
        }
    }

    fun getShapeCutoutSource(): Single<List<ShapeCutoutUI.Item>> {
        return ShapeCutOutRepository.loadData().map { shapes ->
            toShapeCutoutItems(shapes)
        }
    }

    /**
     * Emits the first layout for countOverride.
     */
    fun getCollageLayout(countOverride: Int): Single<CollageLayout> {
        // When the list is empty, this Single fails with NoLayoutAvailableForImageException
        // instead of emitting a value.
        return CollageRepository.getCollageLayouts(countOverride).map<CollageLayout> { layouts -> firstCollageLayoutOrNull(layouts) ?: throw NoLayoutAvailableForImageException() }
    }

    /**
     * Returns the first layout. For an empty list it prints the stack trace of a
     * NoLayoutAvailableForImageException and returns null, which getCollageLayout then turns into
     * an error.
     */
    @JvmStatic
    fun firstCollageLayoutOrNull(layouts: List<CollageLayout>): CollageLayout? {
            return layouts.firstOrNull() ?: run {
                try {
                    throw NoLayoutAvailableForImageException()
                } catch (e: NoLayoutAvailableForImageException) {
                    e.printStackTrace()
                }
                null
            }
    }

    /**
     * Emits one layout item per collage layout for countOverride, each with a generated preview.
     */
    fun getCollageLayoutItems(countOverride: Int): Single<List<CollageFeatureUI.Layout>> {
        return CollageRepository.getCollageLayouts(countOverride).map { layouts -> toCollageLayoutItems(layouts) }
    }

    @JvmStatic
    fun toCollageLayoutItems(layouts: List<CollageLayout>): List<CollageFeatureUI.Layout> {
            // Creates a preview file for each layout while mapping, so the cost grows with the
            // number of layouts.
            return layouts.map { layout ->
                val previewFile = CollageLayoutPreviewGenerateHelper.generatePreviewFile(layout)
                // The layout is set as a property after construction, so the item carries both the
                // preview path and its layout.
                CollageFeatureUI.Layout(layout.id, previewFile.absolutePath).apply {
                    this.layout = layout
                }
            }
    }

    /**
     * Always includes both titles, unlike getColorsFor, and adds no None or Custom entries.
     */
    fun getRecommendedAndOtherColors(): Single<List<BaseEntity>> {
        return Single.fromCallable {
            val result = mutableListOf<BaseEntity>()
            result.add(ColorUI.Title(R.string.color_recommended))
            result.addAll(
                ColorRepository.getRecommendedColorsSingle().map {
                    toColorUiItems(it)
                }.blockingGet()
            )
            result.add(ColorUI.Title(R.string.color_other))
            result.addAll(
                ColorRepository.getOtherColorsSingle().map {
                    toColorUiItems(it)
                }.blockingGet()
            )
            result
        }
    }


    /**
     * Gradient list with an optional None first, then image gradients, then color gradients.
     */
    fun getGradientItemsAsync(
        showNoneText: Boolean = true,
    ): Single<List<BaseEntity>> {
        return Single.fromCallable {
            val result = mutableListOf<BaseEntity>()

            // Only the None entry depends on showNoneText; callers that count positions must
            // account for the one-entry shift.
            if (showNoneText) {
                result.add(GradientUI.None)
            }

            // Load and add image gradients
            result.addAll(
                GradientRepository.loadImageGradients().map { assets ->
                    toGradientImageItems(assets)
                }.blockingGet()
            )

            // Load and add color gradients
            result.addAll(
                GradientRepository.loadColorGradients().map { gradients ->
                    toGradientColorItems(gradients)
                }.blockingGet()
            )

            result
        }
    }

    /**
     * None first, then the local shapes, with no titles.
     */
    fun getShapeCutoutItems(): Single<List<BaseEntity>> {
        return Single.fromCallable {
            val result = mutableListOf<BaseEntity>()

            // Add None first
            result.add(ShapeCutoutUI.None)

            // Load shapes and map them
            result.addAll(
                ShapeCutOutRepository.getLocal().map { shapes ->
                    toShapeCutoutItems(shapes)
                }.blockingGet()
            )

            result
        }
    }

    /**
     * Emits one template item per saved photo project, in repository order.
     */
    fun getProjectTemplates(): Single<List<BackgroundTemplateUI.Project>> {
        return PhotoProjectRepository.getAllProjects().map { projects ->
            toProjectItems(projects)
        }
    }

    /**
     * Builds four groups from the repository at once: colors, fixed pick options, asset sections
     * and saved projects. The projects are loaded by blocking on the subscribing thread.
     */
    fun getBackgroundTemplates(showAdOption: Boolean): Single<BackgroundTemplateUIWrapper> {
        return Single.fromCallable {
            val colors = BackgroundRepository.colorImages.map { BackgroundTemplateUI.Color(it) }
            // With showAdOption the Collage option is left out; without it Collage is the first
            // pick option.
            val others = if (showAdOption) {
                listOf(BackgroundTemplateUI.PickGallery, BackgroundTemplateUI.PickBackgroundStore)
            } else {
                listOf(BackgroundTemplateUI.Collage, BackgroundTemplateUI.PickGallery, BackgroundTemplateUI.PickBackgroundStore)
            }
            val assets = mutableListOf<BaseEntity>().apply {
                // The transparent section, a title and then the Transparent entry, is added only
                // when showAdOption is false, and then goes ahead of every asset folder.
                if(!showAdOption) {
                    add(
                        BackgroundTemplateUI.Title(
                            ResourceUtils.getStringResource(R.string.transparent_background)
                        )
                    )
                    add(BackgroundTemplateUI.Transparent)
                }
                // Each asset folder adds a title formatted from its relative path, followed by the
                // files inside that folder.
                BackgroundRepository.assetFiles.forEach {
                    val folderPath = it.relativePath
                    add(
                        BackgroundTemplateUI.Title(
                            AssetsUtils.formatAssetName(folderPath)
                        )
                    )
                    addAll(BackgroundRepository.getAssetFilesIn(folderPath)
                        .map { BackgroundTemplateUI.Asset(it) })

                }
            }
            // Any error from the project query is rethrown here and fails the whole Single.
            val projects = getProjectTemplates().blockingGet()
            BackgroundTemplateUIWrapper(colors, others, assets, projects)
        }
    }

    /**
     * Emits store background folders with their files, in the order the store items come.
     */
    fun getBackgroundStoreItems(): Single<List<BaseEntity>> {
        return BGStoreRepository.getStoreItems().map { items -> loadBackgroundFolders(items) }
    }

    @JvmStatic
    fun loadBackgroundFolders(items: List<LocalFile>): List<BaseEntity> {
            val result = mutableListOf<BaseEntity>()
            items.forEach {
                val folder = File(it.filePath)
                val files = BGStoreRepository.getFolderFiles(folder).map { file -> BackgroundStoreUI.Item(file) }
                // A folder with no files adds nothing, not even its title, so every title has at
                // least one item after it.
                if (files.isNotEmpty()) {
                    result.add(BackgroundStoreUI.Title(folder.name))
                    result.addAll(files)
                }
            }
            return result
    }

    /**
     * COLORS relies on getColorsFor always adding ColorUI.Custom, so customPosition is
     * never -1.
     */
    fun getBackgroundItems(backgroundType: BackgroundPageAdapter.BackgroundCategory): Single<List<BaseEntity>> {
        // COLORS uses the COLLAGE color list with a picker inserted. GRADIENTS includes None.
        // Every other category shows None followed by the custom brush images as patterns.
        return when(backgroundType) {
            BackgroundPageAdapter.BackgroundCategory.COLORS -> {
                // With the COLLAGE list [None, Custom, ...], inserting the picker gives [None,
                // PickImage, Custom, ...].
                getColorsFor(StateConst.COLLAGE).map { list -> insertPickImage(list) }
            }
            BackgroundPageAdapter.BackgroundCategory.GRADIENTS -> {
                getGradientItemsAsync(true)
            }
            else -> {
                // Custom brush images serve as background patterns here.
                BrushImageRepository
                    .fetchCustomBrushImages().map { patterns -> buildPatternItems(patterns) }
            }
        }
    }

    /**
     * Requires a ColorUI.Custom entry in the list; without one the index is -1 and add throws
     * IndexOutOfBoundsException.
     */
    @JvmStatic
    fun insertPickImage(list: List<BaseEntity>): List<BaseEntity> {
        // The image picker goes right before the custom color entry
        val customPosition = list.indexOfFirst { it is ColorUI.Custom }
        // Works on a copy, so the list passed in is not changed.
        val mutableList = list.toMutableList()
        // Inserting at Custom's index moves Custom and every later entry one place down.
        mutableList.add(customPosition, CollageFeatureUI.PickImage)
        return mutableList
    }

    /**
     * None first, then one pattern per asset file, in the given order.
     */
    @JvmStatic
    fun buildPatternItems(patterns: List<AssetsFile>): List<BaseEntity> {
        return mutableListOf<BaseEntity>().apply {
            add(ColorUI.None)
            addAll(patterns.map { CollageFeatureUI.Pattern(it) })
        }
    }

    /**
     * Emits one sticker category per pack, built by toStickerCategories.
     */
    fun getStickerCategories(): Single<List<StickerUI.Category>> {

        return StickerStoreRepository.fetchStickerPacks().map { listPack -> toStickerCategories(listPack) }
    }

    @JvmStatic
    fun toStickerCategories(listPack: List<StickerPack>): List<StickerUI.Category> {
            // Remote packs use pack-level unlocking; Local packs are always FREE and lock single
            // stickers instead.
            return listPack.map { pack ->
                when (pack) {
                    is StickerPack.Remote -> {
                        // A remote sticker pack that UnlockManager reports as unlocked gets
                        // [PREMIUM]; otherwise the types come from its unlock_type.
                        val unlockType = if (UnlockManager.MANAGER.isStickerUnlocked(pack.id)) {
                            listOf(UnLockType.PREMIUM)
                        } else {
                            UnLockType.get(pack.unlock_type)
                        }
                        StickerUI.Category(
                            id = pack.id,
                            name = pack.name,
                            pack = pack,
                            content = StickerUI.CategoryContent(
                                items = pack.data.map {
                                    // The remote path is the base URL, then pack.path, then the
                                    // entry name.
                                    StickerUI.RemoteItem(path = "${app.typographic.typographic.utils.PremiumHelperUtils.getBaseUrl()}${pack.path}${it}")
                                }
                            ),
                            unlockType = unlockType
                        )
                    }

                    is StickerPack.Local -> {
                        // isAds is checked per sticker by its index in pack.data, so locked and
                        // open stickers can mix within one local pack.
                        StickerUI.Category(
                            id = pack.id,
                            name = pack.name,
                            pack = pack,
                            content = StickerUI.CategoryContent(
                                items = pack.data.mapIndexed { index, asset ->
                                    val isAds =
                                        !UnlockManager.MANAGER.isStickerAvailable(pack.id, index)
                                    StickerUI.AssetItem(isAds, asset)
                                },
                            ),
                            unlockType = listOf(UnLockType.FREE)
                        )
                    }
                }
            }
    }

    /**
     * Holds only the gallery pick entry.
     */
    fun getTextureItems(): Single<List<BaseEntity>> {
        return Single.fromCallable {
            mutableListOf<BaseEntity>().apply {
                add(TextureUI.PickGallery)
            }
        }
    }

    /**
     * Maps each layer pack to a category whose item ids join pack id and item path, like the frame
     * ids.
     */
    @JvmStatic
    fun toLayerPackCategories(layerPacks: List<LayerPack>): List<LayerUI.Category> {
        return layerPacks.map { pack ->
            val unlockType = if (UnlockManager.MANAGER.isLayerUnlocked(pack.id)) {
                // A layer pack that UnlockManager reports as unlocked becomes [FREE]; others use
                // the types from pack.unlockType.
                listOf(UnLockType.FREE)
            } else {
                UnLockType.get(pack.unlockType)
            }
            val content = LayerUI.CategoryContent(
                pack.items.map { itemPath ->
                    LayerUI.Item.ImageRemote(
                        id = "${pack.id}_$itemPath",
                        path = pack.path + itemPath
                    )
                }
            )
            // The preview comes from the first item's fullPath, or is null when the pack has no
            // items.
            LayerUI.Category(
                id = pack.id,
                name = pack.name,
                previewImage = (content.items.firstOrNull() as? LayerUI.Item.ImageRemote)?.fullPath,
                unlockType = unlockType,
                content = content,
                pack = pack
            )
        }
    }

    /**
     * Builds the font picker list: import title, Add, any imported fonts, then the default title
     * and the bundled fonts.
     */
    @JvmStatic
    fun buildFontStyleItems(assetFonts: List<AssetFontInfo>, importedFonts: List<LocalFile>): List<BaseEntity> {
        return mutableListOf<BaseEntity>().apply {
            add(FontStyleUI.Title(ResourceUtils.getStringResource(R.string.import_font_label)))
            add(FontStyleUI.Add)
            // With no imported fonts the Add entry is followed directly by the default-fonts
            // title.
            if (importedFonts.isNotEmpty()) {
                addAll(importedFonts.map { fontUri ->
                    val fileName = File(fontUri.filePath).nameWithoutExtension
                    FontStyleUI.Local(fileName.toDisplayName(), fontUri)
                })
            }
            // The default-fonts title is always present, even if the asset font list is empty.
            add(FontStyleUI.Title(ResourceUtils.getStringResource(R.string.default_font_label)))
            addAll(assetFonts.map { fontAsset ->
                FontStyleUI.Asset(
                    fontAsset,
                )
            })
        }
    }

    /**
     * Wraps each Color as a ColorUI.Item, keeping the order.
     */
    @JvmStatic
    fun toColorUiItems(colors: List<Color>): List<ColorUI.Item> = colors.map { ColorUI.Item(it) }

    @JvmStatic
    fun toLayerColorItems(colors: List<Color>): List<LayerUI.Item.Color> = colors.map { LayerUI.Item.Color(it) }

    /**
     * Used with onErrorReturn: any error becomes an empty list, and the throwable is not logged.
     */
    @JvmStatic
    fun emptyListOnErrorR(throwable: Throwable): List<Nothing> = emptyList()

    @JvmStatic
    fun loadImportedFontsSource(fonts: List<FontInfo>): Single<List<LocalFile>> = FontRepository.observeImportedFonts(false)

    /**
     * Keeps file names with their extensions, so "/a/b/Foo.ttf" becomes "Foo.ttf"; equal names in
     * different folders collapse into one entry.
     */
    @JvmStatic
    fun getImportedFontFileNames(fonts: List<LocalFile>): HashSet<String> = fonts.map { File(it.filePath).name }.toHashSet()

    @JvmStatic
    fun toEmojiItems(items: List<AssetItem>): List<EmojiUI.Item> = items.map { EmojiUI.Item(it) }

    /**
     * Generates a preview file for each template and stores its absolute path beside the template.
     */
    @JvmStatic
    fun toTextTemplateItems(templates: List<TextDesignGenerators>): List<TextTemplateUI.Item> =
        templates.map { TextTemplateUI.Item(TextTemplatePreviewGenerateHelper.generatePreview(it).absolutePath, it) }

    @JvmStatic
    fun toDecoratorCategories(types: List<DecorationType>): List<DecoratorUI.Category> = types.map { DecoratorUI.Category(it) }

    @JvmStatic
    fun toBrushImageItems(brushes: List<AssetsFile>): List<BrushUI.Image> = brushes.map { BrushUI.Image(it) }

    @JvmStatic
    fun toFontStyleStoreItems(fonts: List<FontInfo>): List<FontStyleStoreUI.Item> = fonts.map { FontStyleStoreUI.Item(it) }

    @JvmStatic
    fun toAdjustFilterItems(filters: List<Filter.Adjust>): List<FilterUI.AdjustItem> = filters.map { FilterUI.AdjustItem(it) }

    @JvmStatic
    fun toShapeCutoutItems(shapes: List<AssetsFile>): List<ShapeCutoutUI.Item> = shapes.map { ShapeCutoutUI.Item(it) }

    @JvmStatic
    fun toGradientImageItems(assets: List<AssetItem>): List<GradientUI.ImageItem> = assets.map { GradientUI.ImageItem(it) }

    @JvmStatic
    fun toGradientColorItems(gradients: List<ColorGradient>): List<GradientUI.ColorItem> = gradients.map { GradientUI.ColorItem(it) }

    /**
     * Wraps each saved project for the background template screen.
     */
    @JvmStatic
    fun toProjectItems(projects: List<PhotoProject>): List<BackgroundTemplateUI.Project> = projects.map { BackgroundTemplateUI.Project(it) }

}
