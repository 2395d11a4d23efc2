/*
 * Stateless RxJava Function singleton that casts its input to FontResponse and returns
 * FontRepository.filterFontsWithRegular for it. Any other input type throws ClassCastException.
 */
package app.typographic.typographic.repo;

import app.typographic.typographic.entities.data.FontResponse;

import io.reactivex.functions.Function;

public final class FontResponseMapper implements Function {
    public static final FontResponseMapper INSTANCE = new FontResponseMapper();

    private FontResponseMapper() {
    }

    @Override
    public final Object apply(Object it) {
        return FontRepository.filterFontsWithRegular((FontResponse) it);
    }
}
