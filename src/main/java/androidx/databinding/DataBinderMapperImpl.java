package androidx.databinding;

/**
 * The entry point DataBindingUtil loads by this name (in a Gradle build the data-binding compiler
 * writes it): it hands every lookup on to the app's own mapper, which chains the core module's.
 */
public class DataBinderMapperImpl extends MergedDataBinderMapper {
    DataBinderMapperImpl() {
        addMapper(new com.misalio.imageconverter.DataBinderMapperImpl());
    }
}
