// Stands in for the mapper the data-binding compiler generates; DataBindingUtil creates it.
package androidx.databinding;

public class DataBinderMapperImpl extends MergedDataBinderMapper {
    DataBinderMapperImpl() {
        addMapper(new com.dalvanex.sadstatusandsadquotes.DataBinderMapperImpl());
    }
}
