package androidx.databinding;

/**
 * The app's merged binding mapper, which the data binding compiler writes for an app module:
 * DataBindingUtil creates it by this name and asks each module's mapper in turn.
 */
public class DataBinderMapperImpl extends MergedDataBinderMapper {
    DataBinderMapperImpl() {
        addMapper(new com.torrelia.care.viewer.DataBinderMapperImpl());
        addMapper(new com.torrelia.hubiotmodule.DataBinderMapperImpl());
        addMapper(new com.torrelia.prompttone.DataBinderMapperImpl());
        addMapper(new com.torrelia.scene_mode.DataBinderMapperImpl());
        addMapper(new com.torrelia.framwork.DataBinderMapperImpl());
    }
}
