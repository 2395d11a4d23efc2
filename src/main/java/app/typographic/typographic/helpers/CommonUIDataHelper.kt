package app.typographic.typographic.helpers

import app.typographic.typographic.R
import app.typographic.typographic.entities.data.Color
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

    fun getRecommendedColorItems(): Single<List<ColorUI.Item>> {
        return ColorRepository.loadRecommendedColorsNew().map { colors ->
            colors.map { ColorUI.Item(it) }
        }
    }

    /**
     * Runs on the subscriber's thread and blocks on each repository call inside the callable. An
     * error from any of them fails the whole list. The color category is always first, holding
     * recommended colors and then other colors.
     */
    fun getLayerCategories(): Single<List<LayerUI.Category>> {
        return Single.fromCallable {
            val categories = mutableListOf<LayerUI.Category>()

            val colorItems = mutableListOf<LayerUI.Item>().apply {
                addAll(
                    ColorRepository.getRecommendedColorsSingle().map { colors ->
                        colors.map { LayerUI.Item.Color(it) }
                    }.blockingGet()
                )

                addAll(
                    ColorRepository.getOtherColorsSingle().map { colors ->
                        colors.map { LayerUI.Item.Color(it) }
                    }.blockingGet()
                )
            }
            categories.add(
                LayerUI.Category(
                    id = "color",
                    name = ResourceUtils.getStringResource(R.string.colors),
                    iconUrl = ResourceUtils.drawableToString(R.drawable.ic_fit_color),
                    data = null,
                    unlockType = listOf(UnLockType.FREE),
                    content = LayerUI.CategoryContent(colorItems)
                )
            )

            categories.addAll(
                LayerStoreRepository.fetchLayers().map { layerPacks ->
                    layerPacks.map { pack ->
                        val unlockType = if (UnlockManager.MANAGER.isLayerUnlocked(pack.id)) {
                            listOf(UnLockType.FREE)
                        } else {
                            UnLockType.get(pack.unlockType)
                        }
                        // Each key is prefixed with the pack id so that equal item paths in
                        // different packs stay distinct. The url joins pack.path and itemPath with
                        // no separator, so any trailing slash must be part of pack.path.
                        val content = LayerUI.CategoryContent(
                            pack.items.map { itemPath ->
                                LayerUI.Item.ImageRemote(
                                    key = "${pack.id}_$itemPath",
                                    url = pack.path + itemPath
                                )
                            }
                        )
                        // The icon is the first item's image, or null when the pack has no items.
                        LayerUI.Category(
                            id = pack.id,
                            name = pack.name,
                            iconUrl = (content.items.firstOrNull() as? LayerUI.Item.ImageRemote)?.fullPath,
                            unlockType = unlockType,
                            content = content,
                            data = pack
                        )
                    }
                }.blockingGet()
            )

            categories
        }
    }


    fun getFrameCategories(): Single<List<FrameUI.Category>> {
        return FrameStoreRepository.observeFramePacks().map { listPack ->
            listPack.map { pack ->
                FrameUI.Category(
                    id = pack.id,
                    name = pack.name,
                    data = pack,
                    unlockType = if (UnlockManager.MANAGER.isFrameUnlocked(pack.id)) {
                        listOf(UnLockType.PREMIUM)
                    } else {
                        UnLockType.get(pack.unlock_type)
                    },
                    content = FrameUI.CategoryContent(
                        items = pack.data.map {
                            // The key is built as pack id plus item name so that it is unique
                            // across packs.
                            FrameUI.Item(
                                key = "${pack.id}_$it",
                                url = "https://storage.cdn.example/${pack.path}${it}"
                            )
                        }
                    )
                )
            }
        }
    }

    /**
     * Builds the picker grid: each gallery folder becomes a Title followed by its images, and
     * prevSelectedImages is matched against it to restore the earlier selection.
     */
    fun getSelectImagesState(prevSelectedImages: List<String>): Single<SelectImagesViewModel.ImageDataLoad> {
        return GalleryRepository.observeGalleryImages().map { galleryImages ->
            val selectedItems = mutableListOf<SelectImagesUI.SelectItem>()

            val imagesByFolder = galleryImages.groupBy { it.bucketName }

            val finalItems = mutableListOf<BaseEntity>()

            imagesByFolder.forEach { (folderName, images) ->
                finalItems.add(SelectImagesUI.Title(folderName))

                val folderItems = mutableListOf<BaseEntity>()
                images.forEach { image ->
                    val galleryItem = SelectImagesUI.GalleryItem(
                        data = UriItem(image.uriString, image.lastTimeModify),
                        countSelect = 0
                    )

                    // With no earlier selection, every item keeps order 0 and the per-URI count is
                    // skipped.
                    if (prevSelectedImages.isEmpty()) {
                        folderItems.add(galleryItem)
                    } else {
                        // The order is how many times this URI appears in prevSelectedImages, so
                        // it is 0 when the URI is absent and 2 when it is listed twice. It is not
                        // a position in the selection.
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

            // Each selected path maps to the index of its first GalleryItem in finalItems, and
            // that index counts the Title rows too. With one folder, the first image sits at index
            // 1. A path missing from the gallery is dropped, and a path listed twice adds two
            // SelectItems with the same index.
            for(path in prevSelectedImages) {
                finalItems.indexOfFirst {
                    it is SelectImagesUI.GalleryItem && it.data.uriString == path
                }.let { index ->
                    if (index != -1) {
                        // The timestamp is 0 here because only the URI and index are used to
                        // restore the selection.
                        selectedItems.add(SelectImagesUI.SelectItem(UriItem(path, 0), index))
                    }
                }
            }

            SelectImagesViewModel.ImageDataLoad(finalItems, selectedItems)
        }
    }

    fun getFontStyleItems(allowAll: Boolean): Single<List<BaseEntity>> {
        // Each source falls back to an empty list on error, so the zip still emits when one of
        // them fails.
        val getDefaultFonts = FontRepository.observeAssetFonts().onErrorReturn { emptyList() }
        val getImportedFonts =
            FontRepository.observeImportedFonts(allowAll).onErrorReturn { emptyList() }

        return Single.zip(
            getDefaultFonts,
            getImportedFonts,
            { assetFonts, importedFonts ->
                mutableListOf<BaseEntity>().apply {
                    // The import title and the Add entry are always present, even when no fonts
                    // have been imported. The default-font title is also always added, even if
                    // there are no asset fonts.
                    add(FontStyleUI.Title(ResourceUtils.getStringResource(R.string.import_font_label)))
                    add(FontStyleUI.Add)
                    if (importedFonts.isNotEmpty()) {
                        addAll(importedFonts.map { fontUri ->
                            val fileName = File(fontUri.filePath).nameWithoutExtension
                            FontStyleUI.Local(fileName.toDisplayName(), fontUri)
                        })
                    }
                    add(FontStyleUI.Title(ResourceUtils.getStringResource(R.string.default_font_label)))
                    addAll(assetFonts.map { fontAsset ->
                        FontStyleUI.Asset(
                            fontAsset,
                        )
                    })
                }
            }
        )
    }

    fun getFontStoreItems(fontCategory: FontCategory): Single<List<FontStyleStoreUI.Item>> {
        return FontRepository.observeFontsByCategory(fontCategory).map { fonts ->
            fonts.map { FontStyleStoreUI.Item(it) }
        }
    }

    /**
     * The Int is the number of media items and does not include the date titles. For example,
     * three items where two share a date give (3, [Title, Item, Item, Title, Item]).
     */
    fun getGalleryItems(): Single<Pair<Int, List<BaseEntity>>> {
        return GalleryRepository.observeMediaUris().map { uriItems ->
            val resultList = mutableListOf<BaseEntity>()
            var lastTitle = ""
            // Newest first, with a date title before each new date
            uriItems.sortedByDescending { it.lastTimeModify }.forEach { item ->
                val title = TimeUtils.formatDate(item.lastTimeModify)
                // Items are sorted newest first, so equal dates are next to each other and each
                // date gets one title.
                if (title != lastTitle) {
                    resultList.add(FolderUI.Title(title))
                    lastTitle = title
                }
                resultList.add(FolderUI.Item(item))
            }
            uriItems.size to resultList
        }
    }

    fun getImportedFontNames(): Single<HashSet<String>> {
        // The result of observeFonts is discarded. It only runs first, and an error from it fails
        // this Single.
        return FontRepository.observeFonts().flatMap {
            FontRepository.observeImportedFonts(false)
        }.map {
            // These are full file names with their extensions, unlike the extension-free display
            // names in getFontStyleItems. Duplicate names collapse into one entry.
            it.map { File(it.filePath).name }.toHashSet()
        }
    }

    fun getEmojiCategories(): Single<List<BaseEntity>> {
        return EmojiRepository.getEmojiCategoriesSingle().map { categories ->
            val resultItems = mutableListOf<BaseEntity>()
            // Each category's items are loaded one after another with a blocking call inside map,
            // so this blocks until every category is loaded.
            categories.forEach { category ->
                resultItems.add(EmojiUI.Title(category.name, category.relativePath))
                resultItems.addAll(
                    EmojiRepository.getEmojiItemsSingle(category).map { items ->
                        items.map { EmojiUI.Item(it) }
                    }.blockingGet()
                )
            }
            resultItems
        }
    }

    fun getTextTemplateItems(): Single<List<TextTemplateUI.Item>> {
        // A preview file is generated for every template inside map, so a long list means many
        // files created on the subscriber's thread.
        return TextTemplateRepository.fetchTemplates().map { templates ->
            templates.map { TextTemplateUI.Item(TextTemplatePreviewGenerateHelper.generatePreview(it).absolutePath, it) }
        }
    }

    fun getDecoratorCategories(): Single<List<DecoratorUI.Category>> {
        return DecorationRepository.getCategoryTypesSingle().map { types ->
            types.map { DecoratorUI.Category(it) }
        }
    }

    fun getDecoratorItems(categoryType: DecorationType, allowLock: Boolean): Single<List<DecoratorUI.Item>> {
        // Locking depends only on position. With allowLock and 25 items, indexes 20 to 24 (five
        // items) are locked. Without allowLock, nothing is locked.
        return DecorationRepository.getAssetItemsSingle(categoryType).map { items ->
            // Items from index 20 on are locked when locking is allowed
            items.mapIndexed { index, item ->
                DecoratorUI.Item(allowLock && index >= 20, item)
            }
        }
    }

    fun getBrushImagesAsset(): Single<List<BrushUI.Image>> {
        return BrushImageRepository.fetchBrushImages().map { brushes ->
            brushes.map { BrushUI.Image(it) }
        }
    }

    fun getBrushImagesCustom(): Single<List<BrushUI.Image>> {
        return BrushImageRepository.fetchCustomBrushImages().map { brushes ->
            brushes.map { BrushUI.Image(it) }
        }
    }

    fun getFitBackgroundItems(): Single<List<BaseEntity>> {
        return Single.fromCallable {
            mutableListOf<BaseEntity>().apply {
                add(FitBackgroundUI.Color(ResourceUtils.getColorResource(R.color.black_200), ResourceUtils.getStringResource(R.string.white)))
                add(FitBackgroundUI.Color(ResourceUtils.getColorResource(R.color.black), ResourceUtils.getStringResource(R.string.black)))
                addAll(BackgroundGroupType.values().map { FitBackgroundUI.Group(it) })
            }
        }
    }

    fun getColorItemsAsync(): Single<List<ColorUI.Item>> {
        return Single.fromCallable {
            val result = mutableListOf<ColorUI.Item>()
            result.addAll(
                ColorRepository.getRecommendedColorsSingle().map {
                    it.map { item -> ColorUI.Item(item) }
                }.blockingGet()
            )
            result.addAll(
                ColorRepository.getOtherColorsSingle().map {
                    it.map { item -> ColorUI.Item(item) }
                }.blockingGet()
            )
            result
        }
    }
    /**
     * For COLLAGE this gives None, Custom, the recommended colors, then the other colors, with no
     * titles. For TEXT_TEMPLATE there is no title before the recommended colors and no None entry.
     * Custom is added for every state.
     */
    fun getColorItemsByType(stateConst: StateConst): Single<List<BaseEntity>> {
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
            result.add(ColorUI.Custom)
            result.addAll(ColorRepository.getRecommendedColorsSingle().map {
                it.map { item -> ColorUI.Item(item) }
            }.blockingGet())
            if (stateConst != StateConst.COLLAGE) {
                result.add(ColorUI.Title(R.string.color_other))
            }
            result.addAll(
                ColorRepository.getOtherColorsSingle().map {
                    it.map { item -> ColorUI.Item(item) }
                }.blockingGet()
            )
            result
        }
    }

    fun getPresetFilterItems(imageFilePath: String): Single<List<BaseEntity>> {
        return FilterRepository.getNormalFiltersSingle().map { filters ->
            mutableListOf<BaseEntity>().apply {
                add(FilterUI.None)
                addAll(filters.map { FilterUI.NormalItem(imageFilePath, it) })
            }
        }
    }

    fun getGlitchFilterItems(imageFilePath: String): Single<List<BaseEntity>> {
        return FilterRepository.getGlitchFiltersSingle().map { filters ->
            mutableListOf<BaseEntity>().apply {
                add(FilterUI.None)
                // Each item gets a copy() of the glitch filter, so no two items share the
                // repository's instance.
                addAll(filters.map { FilterUI.GlitchItem(imageFilePath, it.copy()) })
            }
        }
    }

    fun getAdjustFilterItems(): Single<List<FilterUI.AdjustItem>> {
        return FilterRepository.getAdjustFiltersSingle().map { filters ->
            filters.map { FilterUI.AdjustItem(it) }
        }
    }

    /**
     * This is a fixed order of main features, and none is flagged.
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

    fun getColorPaletteItems(): Single<List<BaseEntity>> {
        return Single.fromCallable {
            val result = mutableListOf<BaseEntity>()
            result.add(ColorPaletteUI.CreateNewItem)
            ColorPaletteRepository.getCustomPalettes()
            ColorPaletteRepository.getPalettePacks().forEach { pack ->
                result.add(ColorPaletteUI.Title(pack.name))
                // Each color string goes through ResourceUtils.toColor. Every pack palette is
                // built with the flag set to false.
                val palettes = pack.items.map { colors -> ColorPalette(colors.map { Color(ResourceUtils.toColor(it)) }, false) }
                result.addAll(palettes.map { ColorPaletteUI.Item(it) })
            }

            result
        }
    }

    fun getShapeCutoutSource(): Single<List<ShapeCutoutUI.Item>> {
        return ShapeCutOutRepository.loadData().map { shapes ->
            shapes.map { ShapeCutoutUI.Item(it) }
        }
    }

    fun getCollageLayout(countOverride: Int): Single<CollageLayout> {
        // When the list is empty, the exception is only logged, and the mapper then returns null.
        // RxJava 2 turns a null from map into a NullPointerException error on this Single instead
        // of emitting a value.
        return CollageRepository.getCollageLayouts(countOverride).map<CollageLayout> { layouts ->
            layouts.firstOrNull() ?: run {
                try {
                    throw NoLayoutAvailableForImageException()
                } catch (e: NoLayoutAvailableForImageException) {
                    e.printStackTrace()
                }
                null
            }
        }
    }

    fun getCollageLayoutItems(countOverride: Int): Single<List<CollageFeatureUI.Layout>> {
        return CollageRepository.getCollageLayouts(countOverride).map { layouts ->
            layouts.map { layout ->
                val previewFile = CollageLayoutPreviewGenerateHelper.generatePreviewFile(layout)
                CollageFeatureUI.Layout(layout.id, previewFile.absolutePath).apply {
                    this.layout = layout
                }
            }
        }
    }

    fun getRecommendedAndOtherColors(): Single<List<BaseEntity>> {
        return Single.fromCallable {
            val result = mutableListOf<BaseEntity>()
            result.add(ColorUI.Title(R.string.color_recommended))
            result.addAll(
                ColorRepository.getRecommendedColorsSingle().map {
                    it.map { item -> ColorUI.Item(item) }
                }.blockingGet()
            )
            result.add(ColorUI.Title(R.string.color_other))
            result.addAll(
                ColorRepository.getOtherColorsSingle().map {
                    it.map { item -> ColorUI.Item(item) }
                }.blockingGet()
            )
            result
        }
    }


    fun getGradientItemsAsync(
        showNoneText: Boolean = true,
    ): Single<List<BaseEntity>> {
        return Single.fromCallable {
            val result = mutableListOf<BaseEntity>()

            // None comes first when shown, then the image gradients, then the color gradients.
            if (showNoneText) {
                result.add(GradientUI.None)
            }

            // Load and add image gradients
            result.addAll(
                GradientRepository.loadImageGradients().map { assets ->
                    assets.map { asset ->
                        GradientUI.ImageItem(asset)
                    }
                }.blockingGet()
            )

            // Load and add color gradients
            result.addAll(
                GradientRepository.loadColorGradients().map { gradients ->
                    gradients.map { gradient ->
                        GradientUI.ColorItem(gradient)
                    }
                }.blockingGet()
            )

            result
        }
    }

    fun getShapeCutoutItems(): Single<List<BaseEntity>> {
        return Single.fromCallable {
            val result = mutableListOf<BaseEntity>()

            // Add None first
            result.add(ShapeCutoutUI.None)

            // Load shapes and map them
            result.addAll(
                ShapeCutOutRepository.getLocal2().map { shapes ->
                    shapes.map { shape ->
                        ShapeCutoutUI.Item(shape)
                    }
                }.blockingGet()
            )

            result
        }
    }

    fun getProjectTemplates(): Single<List<BackgroundTemplateUI.Project>> {
        return PhotoProjectRepository.getAllProjects().map { projects ->
            projects.map { BackgroundTemplateUI.Project(it) }
        }
    }

    /**
     * When showAdOption is true, the Collage entry and the whole transparent-background section
     * are left out.
     */
    fun getBackgroundTemplates(showAdOption: Boolean): Single<BackgroundTemplateUIWrapper> {
        return Single.fromCallable {
            val colors = BackgroundRepository.colorImages.map { BackgroundTemplateUI.Color(it) }
            val others = if (showAdOption) {
                listOf(BackgroundTemplateUI.PickGallery, BackgroundTemplateUI.PickBackgroundStore)
            } else {
                listOf(BackgroundTemplateUI.Collage, BackgroundTemplateUI.PickGallery, BackgroundTemplateUI.PickBackgroundStore)
            }
            val assets = mutableListOf<BaseEntity>().apply {
                if(!showAdOption) {
                    add(
                        BackgroundTemplateUI.Title(
                            ResourceUtils.getStringResource(R.string.transparent_background)
                        )
                    )
                    add(BackgroundTemplateUI.Transparent)
                }
                // Each asset folder becomes a title with its formatted name, followed by that
                // folder's files.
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
            // The saved projects are loaded by blocking inside the callable, so an error there
            // fails the whole wrapper.
            val projects = getProjectTemplates().blockingGet()
            BackgroundTemplateUIWrapper(colors, others, assets, projects)
        }
    }

    fun getBackgroundStoreItems(): Single<List<BaseEntity>> {
        return BGStoreRepository.getStoreItems().map { items ->
            val result = mutableListOf<BaseEntity>()
            items.forEach {
                val folder = File(it.filePath)
                val files = BGStoreRepository.getFolderFiles(folder).map { file -> BackgroundStoreUI.Item(file) }
                // A store folder with no files adds nothing, not even its title.
                if (files.isNotEmpty()) {
                    result.add(BackgroundStoreUI.Title(folder.name))
                    result.addAll(files)
                }
            }
            result
        }
    }

    /**
     * COLORS relies on getColorItemsByType always adding ColorUI.Custom, so customPosition is
     * never -1.
     */
    fun getBackgroundItems(backgroundType: BackgroundPageAdapter.BackgroundCategory): Single<List<BaseEntity>> {
        return when(backgroundType) {
            BackgroundPageAdapter.BackgroundCategory.COLORS -> {
                getColorItemsByType(StateConst.COLLAGE).map { list ->
                    // The image picker goes right before the custom color entry
                    val customPosition = list.indexOfFirst { it is ColorUI.Custom }
                    val mutableList = list.toMutableList()
                    // Inserting at Custom's index pushes Custom one place right. For COLLAGE,
                    // [None, Custom, ...] becomes [None, PickImage, Custom, ...].
                    mutableList.add(customPosition, CollageFeatureUI.PickImage)
                    mutableList
                }
            }
            BackgroundPageAdapter.BackgroundCategory.GRADIENTS -> {
                getGradientItemsAsync(true)
            }
            else -> {
                BrushImageRepository
                    .fetchCustomBrushImages().map { patterns ->
                        mutableListOf<BaseEntity>().apply {
                            add(ColorUI.None)
                            addAll(patterns.map { CollageFeatureUI.Pattern(it) })
                        }
                    }
            }
        }
    }

    fun getStickerCategories(): Single<List<StickerUI.Category>> {

        return StickerStoreRepository.fetchStickerPacks().map { listPack ->
            listPack.map { pack ->
                when (pack) {
                    is StickerPack.Remote -> {
                        // A remote pack that is unlocked is tagged PREMIUM, like the frame packs.
                        val unlockType = if (UnlockManager.MANAGER.isStickerUnlocked(pack.id)) {
                            listOf(UnLockType.PREMIUM)
                        } else {
                            UnLockType.get(pack.unlock_type)
                        }
                        StickerUI.Category(
                            id = pack.id,
                            title = pack.name,
                            data = pack,
                            content = StickerUI.CategoryContent(
                                items = pack.data.map {
                                    StickerUI.RemoteItem(url = "https://storage.cdn.example/${pack.path}${it}")
                                }
                            ),
                            unlockType = unlockType
                        )
                    }

                    is StickerPack.Local -> {
                        StickerUI.Category(
                            id = pack.id,
                            title = pack.name,
                            data = pack,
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
    }

    fun getTextureItems(): Single<List<BaseEntity>> {
        return Single.fromCallable {
            mutableListOf<BaseEntity>().apply {
                add(TextureUI.PickGallery)
            }
        }
    }

}
