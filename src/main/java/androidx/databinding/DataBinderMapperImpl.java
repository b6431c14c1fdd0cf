package androidx.databinding;

/**
 * Entry point DataBindingUtil instantiates by name. It merges the app module's mapper, whose
 * collectDependencies adds the base adapters mapper.
 */
public class DataBinderMapperImpl extends MergedDataBinderMapper {
  public DataBinderMapperImpl() {
    // Fully qualified because the added mapper shares this class's simple name.
    addMapper(new gal.xunta.birding.DataBinderMapperImpl());
  }
}
