// Stands in for the data binding library (androidx.databinding runtime), which no registry serves.
package androidx.databinding;

/**
 * The app's mapper, which the real build generates. Its root is the app module's mapper,
 * com.branelor.app.DataBinderMapperImpl, whose collectDependencies names every other module's mapper.
 * The mappers are added by name and loaded when first needed, each only once its class is in the
 * build: the root needs every module, so the module mappers are named too, and a module's layouts
 * bind as soon as its own mapper compiles.
 */
public class DataBinderMapperImpl extends MergedDataBinderMapper {
    DataBinderMapperImpl() {
        // The library's generated class adds the app module's mapper as an instance; here every
        // mapper is added by name and loaded at first lookup.
        addMapper("com.branelor.app");
        addMapper("com.branelor.api");
        addMapper("com.branelor.app.filters");
        addMapper("com.branelor.gallery");
        addMapper("com.branelor.app.submit_assignment");
        addMapper("com.branelor.app.tallera");
        addMapper("com.branelor.assignments_list.provider");
        addMapper("com.branelor.assignments_list.ui");
        addMapper("com.branelor.attachments");
        addMapper("com.branelor.auth.login");
        addMapper("com.branelor.auth.provider");
        addMapper("com.branelor.class_section_menu");
        addMapper("com.branelor.db");
        addMapper("com.branelor.image_editor");
        addMapper("com.branelor.media.dining");
        addMapper("com.branelor.media.forms");
        addMapper("com.branelor.media.news");
        addMapper("com.branelor.media.events");
        addMapper("com.branelor.media.athletics");
        addMapper("com.branelor.calendar");
        addMapper("com.branelor.core_ui.webview");
        addMapper("com.branelor.media.pages.provider");
        addMapper("com.branelor.media.pages.ui");
        addMapper("com.branelor.media.settings.provider");
        addMapper("com.branelor.media.settings.ui");
        addMapper("com.branelor.media.notifications");
        addMapper("com.branelor.media.staff.provider");
        addMapper("com.branelor.media.staff.ui");
        addMapper("com.branelor.rooms.class_info");
        addMapper("com.branelor.rooms.message_thread.ui");
        addMapper("com.branelor.rooms.messages.list.provider");
        addMapper("com.branelor.rooms.streams.ui");
        addMapper("com.branelor.theme");
        addMapper("com.branelor.velnorix");
    }
}
