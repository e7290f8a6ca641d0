package androidx.databinding;

/**
 * The app-wide mapper DataBindingUtil creates. The data binding compiler generates it in each app;
 * databinding-runtime does not ship it.
 */
public class DataBinderMapperImpl extends MergedDataBinderMapper {
  DataBinderMapperImpl() {
    addMapper(new com.lanbera.cutedogbot.DataBinderMapperImpl());
  }
}
