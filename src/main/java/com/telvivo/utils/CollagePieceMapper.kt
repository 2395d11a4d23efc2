package com.telvivo.utils

import p382f.p389c.p391c.CollagePiece

/**
 * 集合拼图片段映射器
 */
object CollagePieceMapper {
    /**
     * 将泛型 T 转换为 CollagePiece
     * @param pieces 泛型T集合
     */
    fun <T : CollagePiece> toCollagePieces(pieces: List<T>): List<CollagePiece> {
        // Widens the list type only. The result holds the same objects, in order.
        return pieces.map { piece ->
            piece
        }
    }
}
