package androidx.databinding;

/**
 * The mapper DataBindingUtil loads by this name: it hands every layout id on to the app's mapper.
 */
public class DataBinderMapperImpl extends MergedDataBinderMapper {
    DataBinderMapperImpl() {
        addMapper(new com.norridex.NorriDexPatient.DataBinderMapperImpl());
    }
}
