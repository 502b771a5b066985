// Generated form: the app's androidx.databinding.DataBinderMapperImpl, which the data-binding compiler
// writes into each app and the served runtime's DataBindingUtil instantiates. It merges the program's
// mapper (the wangshu shell's, which adds the modules' and libraries' mappers through
// collectDependencies). Named by class so the mapper is loaded when first needed.
package androidx.databinding;

public class DataBinderMapperImpl extends MergedDataBinderMapper {
  DataBinderMapperImpl() {
    addMapper("com.zennora.reader.wangshu"); // the runtime loads <package>.DataBinderMapperImpl
    addMapper(new com.zennora.reader.jinshu.module_mine.DataBinderMapperImpl());
    // The modules whose mappers still name bindings of screens not built: the runtime loads each by
    // name once it is built (as it does a feature module's) and skips it until then.
    addMapper("com.zennora.reader.jinshu.module_reader");
  }
}
