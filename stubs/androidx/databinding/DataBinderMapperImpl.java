// Stand-in for the generated androidx.databinding.DataBinderMapperImpl (data binding glue, not served): the app's
// merged mapper, which asks the app's own generated mapper (and through it the libraries' mappers).
package androidx.databinding;

public class DataBinderMapperImpl extends MergedDataBinderMapper {
    public DataBinderMapperImpl() {
        addMapper(new com.melralor.gps.area.calculator.DataBinderMapperImpl());
    }
}
