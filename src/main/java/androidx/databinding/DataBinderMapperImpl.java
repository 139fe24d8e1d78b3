/*
 * Builds the app-wide lookup from layout id to binding by registering each module's generated
 * mapper once, in the constructor.
 */
package androidx.databinding;

/**
 * The mapper DataBindingUtil creates. It merges the mappers of the app's modules; each brings in
 * the mappers of its own dependencies through collectDependencies.
 */
public class DataBinderMapperImpl extends MergedDataBinderMapper {
  DataBinderMapperImpl() {
    addMapper(new com.brivalio.weather.ygtq.DataBinderMapperImpl());
    addMapper(new com.garrilix.splash.DataBinderMapperImpl());
    addMapper(new com.garrilix.weather.DataBinderMapperImpl());
  }
}
