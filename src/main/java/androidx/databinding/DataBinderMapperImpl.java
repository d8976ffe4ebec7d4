/*
 * Adds the app package's layout mapper to this merged lookup.
 */
package androidx.databinding;

public class DataBinderMapperImpl extends MergedDataBinderMapper {
  DataBinderMapperImpl() {
    addMapper(new wp.sp.problemcatcher.DataBinderMapperImpl());
  }
}
