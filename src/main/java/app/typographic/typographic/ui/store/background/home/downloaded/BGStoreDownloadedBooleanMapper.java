package app.typographic.typographic.ui.store.background.home.downloaded;

import io.reactivex.functions.Function;

public final class BGStoreDownloadedBooleanMapper implements Function {

  public static final BGStoreDownloadedBooleanMapper INSTANCE = new BGStoreDownloadedBooleanMapper();

  private BGStoreDownloadedBooleanMapper() {
  }

  @Override
  public final Object apply(Object obj) {
    // RxJava 2 never emits null, so this cast fails only for non-Boolean values.
    return BGStoreDownloadedViewModel.toDownloadedState((Boolean) obj);
  }
}
