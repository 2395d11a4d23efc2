/*
 * Contract that delivers fetched font data as an RxJava Single emitting one FontResponse.
 */
package app.typographic.typographic.helper.font;

import app.typographic.typographic.entities.data.FontResponse;

import io.reactivex.Single;

public interface ListFontInfoCacheHelper {

  Single<FontResponse> fetchFontResponses();
}
