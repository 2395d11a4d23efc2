/*
 * Retrofit interface that fetches a font list with sort and key query parameters, or a raw body
 * from any full URL, plus a helper that fills unset arguments according to a bit mask.
 */
package app.typographic.typographic.manager.fontmanager;

import app.typographic.typographic.R;
import app.typographic.typographic.entities.data.FontResponse;

import com.base.utils.ResourceUtils;

import io.reactivex.Single;

import okhttp3.ResponseBody;

import retrofit2.http.GET;
import retrofit2.http.Query;
import retrofit2.http.Url;

public interface FontApi {

    final class Builder {
        // fills in the default sort order and API key for unset arguments
        public static Single<FontResponse> builders(FontApi fontApi, String sort, String key, int defaultsMask, Object superCall) {
            if (superCall != null) {
                throw new UnsupportedOperationException("Super calls with default arguments not supported in this target, function: getAllFonts");
            }
            // Bit 1 selects the default sort and bit 2 the resource key, so a mask of 3 replaces
            // both values and a mask of 0 uses the caller's values.
            if ((defaultsMask & 1) != 0) {
                sort = "alpha";
            }
            if ((defaultsMask & 2) != 0) {
                key = ResourceUtils.getStringResource(R.string.font_api_key);
            }
            return fontApi.webfonts(sort, key);
        }
    }

    @GET
    Single<ResponseBody> getfonts(@Url String url);

    @GET("webfonts/v1/webfonts")
    Single<FontResponse> webfonts(@Query("sort") String sort, @Query("key") String key);
}
