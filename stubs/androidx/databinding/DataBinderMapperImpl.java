// Generated form: the app's androidx.databinding.DataBinderMapperImpl, which the data-binding compiler
// writes into each app and the served runtime's DataBindingUtil instantiates. It merges the program's
// mapper (the wangshu shell's, which adds the modules' and libraries' mappers through
// collectDependencies, module_reader's among them), then module_mine's.
package androidx.databinding;

public class DataBinderMapperImpl extends MergedDataBinderMapper {
  DataBinderMapperImpl() {
    // The shell's mapper comes first: the shell's layouts that module_mine's mapper names too bind
    // to the shell's bindings.
    addMapper(new com.zennora.reader.wangshu.DataBinderMapperImpl());
    addMapper(new com.zennora.reader.jinshu.module_mine.DataBinderMapperImpl());
  }
}
