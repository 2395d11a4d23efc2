/*
 * Holds the result of replacing collage images: the loaded piece data plus one piece per prepared
 * path. Only the variant built when the image count changed carries a new layout.
 */
package app.typographic.typographic.ui.collage.p223w0

import app.typographic.typographic.ui.collage.state.CollagePiece2 as CollagePiece

import p382f.p389c.p391c.CollageLayout

sealed class ChangeImagesCollageUseCase(
    val data: GetPieceDataUseCase.PieceDataResult,
    val pieces: List<CollagePiece>
) {

    /**
     * The layout carried here is the one fetched for the new image count.
     */
    class ChangeImagesWithLayout(
        val selectedLayout: CollageLayout,
        data: GetPieceDataUseCase.PieceDataResult,
        pieces: List<CollagePiece>
    ) : ChangeImagesCollageUseCase(data, pieces)

    class ChangeImagesWithoutLayout(
        data: GetPieceDataUseCase.PieceDataResult,
        pieces: List<CollagePiece>
    ) : ChangeImagesCollageUseCase(data, pieces)
}
