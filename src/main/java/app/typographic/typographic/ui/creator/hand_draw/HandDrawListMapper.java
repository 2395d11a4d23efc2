/*
 * RxJava Function that maps a raw List to whatever HandDrawViewModel.mapList returns; with raw
 * types, element types go unchecked at compile time.
 */
package app.typographic.typographic.ui.creator.hand_draw;

import io.reactivex.functions.Function;

import java.util.List;

public final class HandDrawListMapper implements Function<List, Object> {
    public static final HandDrawListMapper INSTANCE = new HandDrawListMapper();

    private HandDrawListMapper() {
    }

    @Override
    public final Object apply(List list) {
        return HandDrawViewModel.mapList(list);
    }
}
