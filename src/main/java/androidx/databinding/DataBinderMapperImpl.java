package androidx.databinding;

/**
 * The mapper DataBindingUtil loads by name (what the data binding compiler generates): the app's
 * mapper, which brings in the mappers of the libraries it depends on.
 */
public class DataBinderMapperImpl extends MergedDataBinderMapper {
  DataBinderMapperImpl() {
    addMapper(new app.typographic.typographic.DataBinderMapperImpl());
  }
}
