// Stands in for androidx.databinding.DataBinderMapperImpl, which the data-binding compiler (not part of
// this Maven build) generates and the runtime's DataBindingUtil creates: it merges the app's mapper,
// com.selrovel.databinding.DataBinderMapperImpl, loaded by name so this file builds on its own.
package androidx.databinding;

public class DataBinderMapperImpl extends MergedDataBinderMapper {
    DataBinderMapperImpl() {
        addMapper("com.selrovel.databinding");
    }
}
