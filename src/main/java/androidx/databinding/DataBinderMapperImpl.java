package androidx.databinding;

/**
 * The merged mapper that DataBindingUtil instantiates, normally generated per app. It joins the
 * app's mapper with those of the binding libraries; addMapper also adds each mapper's
 * collectDependencies and skips a mapper class already added.
 */
public class DataBinderMapperImpl extends MergedDataBinderMapper {
  DataBinderMapperImpl() {
    addMapper(new com.zennovex.zennovex.DataBinderMapperImpl());
    addMapper(new me.tatarka.bindingcollectionadapter2.DataBinderMapperImpl());
    addMapper(new me.tatarka.bindingcollectionadapter2.recyclerview.DataBinderMapperImpl());
  }
}
