/*
 * Contract for a source that emits lists of BackgroundStore entries as an RxJava Observable.
 */
package app.typographic.typographic.helpers.p161l1;

import app.typographic.typographic.entities.data.BackgroundStore;

import io.reactivex.Observable;

import java.util.List;

public interface BGStoreCacheHelper {
    Observable<List<BackgroundStore>> loadBackgroundStores();
}
