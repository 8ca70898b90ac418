package app.di.main;

import android.app.Application;

import com.branelor.app.application.auto_subscribe.AutoSubscribeWorker;
import com.branelor.app.application.fcm.BlackHatFirebaseMessagingService;
import com.branelor.app.documents.ui.DocumentsBottomSheetDialog;
import com.branelor.app.documents.ui.DocumentsDetailFragment;
import com.branelor.app.documents.ui.DocumentsFragment;
import com.branelor.app.home.combined.ui.CombinedFeedFragment;
import com.branelor.app.home.ui.HomeFragment;
import com.branelor.app.live_feed.ui.LiveFeedFragment;
import com.branelor.app.main.activity.MainActivity;
import com.branelor.app.submit_assignment.SubmitAssignmentFragment;
import com.branelor.app.submit_assignment.worker.AssignmentMessageThreadWorker;
import com.branelor.assignments_list.ui.AssignmentsListFragment;
import com.branelor.attachments.AttachmentViewerFragment;
import com.branelor.auth.login.ui.LoginFragment;
import com.branelor.class_section_menu.ClassSectionMenuFragment;
import com.branelor.db.BlackHatDb;
import com.branelor.image_editor.ImageEditorActivity;
import com.branelor.media.athletics.ui.AthleticsFragment;
import com.branelor.media.dining.ui.DiningFragment;
import com.branelor.media.events.ui.EventsFragment;
import com.branelor.media.forms.ui.FormsFragment;
import com.branelor.media.forms_v2.details.FormV2DetailsFragment;
import com.branelor.media.forms_v2.ui.FormsV2ListFragment;
import com.branelor.media.news.ui.NewsFragment;
import com.branelor.media.notifications.ui.NotificationsFragment;
import com.branelor.media.pages.ui.PagesFragment;
import com.branelor.media.settings.ui.SettingsFragment;
import com.branelor.media.staff.ui.StaffFragment;
import com.branelor.media.staff.ui.details.StaffDetailBottomSheet;
import com.branelor.rooms.class_info.ui.ClassInfoFragment;
import com.branelor.rooms.message_thread.provider.repository.local.MessageThreadDB;
import com.branelor.rooms.message_thread.ui.MessageThreadFragment;
import com.branelor.rooms.message_thread.ui.worker.MessageThreadWorker;
import com.branelor.rooms.messages.list.provider.repository.local.MessagesListDB;
import com.branelor.rooms.messages.list.ui.MessagesListFragment;
import com.branelor.rooms.streams.ui.StreamsFragment;

import dagger.android.AndroidInjector;
import dagger.android.DispatchingAndroidInjector;
import dagger.android.DispatchingAndroidInjector_Factory;
import dagger.internal.DaggerCollections;
import dagger.internal.DoubleCheck;
import dagger.internal.InstanceFactory;

import javax.inject.Provider;

import app.core.assignments.data.AssignmentsApiFactory;
import app.core.assignments.data.AssignmentsModule;
import app.core.assignments.data.mapper.AssignmentMapper_Factory;
import app.core.assignments.data.repository.AssignmentsRepository;
import app.core.assignments.data.repository.AssignmentsRepository_Factory;
import app.core.assignments.data.repository.api.AssignmentsApi;
import app.core.assignments.ui.AssignmentUiMapper;
import app.core.assignments.ui.AssignmentUiMapper_Factory;
import app.assignments.list.AssignmentsListViewModel;
import app.core.assignments.ui.AssignmentsListViewModel_Factory;
import app.core.assignments.ui.usecase.GetAssignmentsUseCase;
import app.core.assignments.ui.usecase.GetAssignmentsUseCase_Factory;
import app.core.attachments.AttachmentViewerViewModel;
import app.core.attachments.AttachmentViewerViewModel_Factory;
import app.core.attachments.AttachmentsDialog;
import app.core.attachments.AttachmentsViewModel;
import app.core.attachments.AttachmentsViewModel_Factory;
import app.core.attachments.common.mapper.AttachmentUiMapper_Factory;
import app.attachments.provider.repository.AttachmentsApi;
import app.core.attachments.remote.data.AttachmentsRepository;
import app.core.attachments.remote.data.AttachmentsRepository_Factory;
import app.core.attachments.remote.di.AttachmentsApiFactory;
import app.core.attachments.remote.di.AttachmentsModule;
import app.core.attachments.remote.mapper.AttachmentMapper_Factory;
import app.core.auth.data.TokenAuthenticator;
import app.core.auth.data.TokenAuthenticator_Factory;
import app.auth.network.AuthApiFactory;
import app.core.auth.data.di.AuthBaseUrlFactory;
import app.core.auth.data.di.AuthModule;
import app.core.auth.data.di.AuthRetrofitFactory;
import app.core.auth.data.mapper.AuthMapper;
import app.core.auth.data.mapper.AuthMapper_Factory;
import app.auth.AuthApi;
import app.auth.AuthRepository;
import app.core.auth.data.repository.AuthRepository_Factory;
import app.core.auth.data.repository.TokenStore;
import app.core.auth.data.repository.TokenStore_Factory;
import app.auth.login.flow.LoginViewModel;
import app.core.auth.ui.login.LoginViewModel_Factory;
import app.onboarding.BaseActivity;
import app.core.base.BaseFragment;
import app.core.base.BaseViewModelFactory;
import app.core.base.format.UiFormatter_Factory;
import app.core.base.intent.IntentLauncher;
import app.calendar.data.CalendarRepository;
import app.core.calendar.data.CalendarRepository_Factory;
import app.calendar.data.api.CalendarApi;
import app.calendar.data.placeholder.CalendarApiFactory;
import app.core.calendar.data.di.CalendarModule;
import app.core.common.connectivity.NetworkMonitor;
import app.core.common.remote.config.ApiConfig;
import app.core.common.remote.config.RoomsConfig;
import app.core.common.remote.socket.SocketClient;
import app.core.common.remote.socket.SocketClient_Factory;
import app.core.database.dao.NotificationDao;
import app.db.dao.OrganizationDao;
import app.core.database.dao.SettingsDao;
import app.core.database.di.DatabaseFactory;
import app.core.database.di.DatabaseModule;
import app.core.database.di.NotificationDaoFactory;
import app.core.database.di.OrganizationDaoFactory;
import app.core.database.di.SettingsDaoFactory;
import app.core.imageeditor.ImageEditorViewModel;
import app.core.imageeditor.ImageEditorViewModel_Factory;
import app.tallera.ClassesMenuFragment;
import app.tallera.ClassesMenuViewModel;
import app.core.main.classes.ClassesMenuViewModel_Factory;
import app.core.main.classes.mapper.ClassMenuMapper_Factory;
import app.core.main.di.network.ApiConfigFactory;
import app.core.main.di.network.AuthOkHttpClientFactory;
import app.auth.network.BaseUrlFactory;
import app.core.main.di.network.ConverterFactoryFactory;
import app.core.main.di.network.HttpInspectorFactory;
import app.core.main.di.network.NetworkModule;
import app.core.main.di.network.NetworkMonitorFactory;
import app.core.main.di.network.OkHttpClientFactory;
import app.auth.network.RetrofitFactory;
import app.core.main.di.network.RoomsBaseUrlFactory;
import app.core.main.di.network.RoomsConfigFactory;
import app.core.main.di.network.RoomsOkHttpClientFactory;
import app.core.main.di.network.RoomsRetrofitFactory;
import app.core.main.di.network.SocketOkHttpClientFactory;
import app.documents.api.DocumentsApi;
import app.core.main.documents.data.local.DocumentsCache;
import app.core.main.documents.data.local.DocumentsCache_Factory;
import app.core.main.documents.data.model.mapper.DocumentMapper_Factory;
import app.core.main.documents.data.repository.DocumentsRepository;
import app.core.main.documents.data.repository.DocumentsRepository_Factory;
import app.core.main.documents.di.DocumentsApiFactory;
import app.core.main.documents.di.DocumentsModule;
import app.core.main.documents.ui.DocumentsViewModel;
import app.core.main.documents.ui.DocumentsViewModel_Factory;
import app.core.main.home.combined.data.api.CombinedFeedApi;
import app.core.main.home.combined.data.model.mapper.CombinedFeedMapper_Factory;
import app.core.main.home.combined.data.repository.CombinedFeedRepository;
import app.core.main.home.combined.data.repository.CombinedFeedRepository_Factory;
import app.core.main.home.combined.data.repository.usecase.GetCombinedFeedUseCase;
import app.core.main.home.combined.data.repository.usecase.GetCombinedFeedUseCase_Factory;
import app.feed.combined.api.CombinedFeedApiFactory;
import app.core.main.home.combined.di.CombinedFeedModule;
import app.feed.combined.CombinedFeedViewModel;
import app.core.main.home.combined.ui.CombinedFeedViewModel_Factory;
import app.api2.HomeApi;
import app.core.main.home.data.model.mapper.HomeMapper_Factory;
import app.core.main.home.data.repository.HomeRepository;
import app.core.main.home.data.repository.HomeRepository_Factory;
import app.base.HomeApiFactory;
import app.core.main.home.di.HomeModule;
import app.core.main.home.ui.HomeViewModel;
import app.core.main.home.ui.HomeViewModel_Factory;
import app.core.main.livefeed.data.mapper.LiveFeedMapper_Factory;
import app.core.main.livefeed.data.repository.LiveFeedRepository;
import app.core.main.livefeed.data.repository.LiveFeedRepository_Factory;
import app.feed.repository.api.LiveFeedApi;
import app.core.main.livefeed.data.repository.remote.usecase.GetLiveFeedUseCase;
import app.core.main.livefeed.data.repository.remote.usecase.GetLiveFeedUseCase_Factory;
import app.feed.api.LiveFeedApiFactory;
import app.core.main.livefeed.di.LiveFeedModule;
import app.feed.di.LiveFeedViewModel;
import app.core.main.livefeed.ui.LiveFeedViewModel_Factory;
import app.core.main.submission.SubmissionAttachmentMapper;
import app.core.main.submission.SubmissionAttachmentMapper_Factory;
import app.submit_assignment.SubmitAssignmentViewModel;
import app.core.main.submission.SubmitAssignmentViewModel_Factory;
import app.core.main.ui.activity.MainViewModel;
import app.core.main.ui.activity.MainViewModel_Factory;
import app.core.main.ui.activity.di.MainActivityModule;
import app.core.main.ui.menu.modules.ModuleDetailSheet;
import app.core.main.ui.menu.modules.ModuleListFragment;
import app.core.main.ui.menu.modules.ModuleViewModel;
import app.core.main.ui.menu.modules.ModuleViewModel_Factory;
import app.home.viewmodel.state.SectionsMenuFragment;
import app.home.viewmodel.state.SectionsMenuViewModel;
import app.core.main.ui.menu.sections.SectionsMenuViewModel_Factory;
import app.core.main.viewmodel.AppViewModelFactory;
import app.core.media.athletics.data.di.AthleticsApiFactory;
import app.core.media.athletics.data.di.AthleticsModule;
import app.core.media.athletics.data.mapper.AthleticsMapper_Factory;
import app.athletics.scores.AthleticsApi;
import app.core.media.athletics.data.repository.AthleticsRepository;
import app.core.media.athletics.data.repository.AthleticsRepository_Factory;
import app.calendar.viewmodel.AthleticsViewModel;
import app.core.media.athletics.ui.AthleticsViewModel_Factory;
import app.core.media.athletics.ui.mapper.AthleticsUiMapper_Factory;
import app.core.media.athletics.ui.usecase.GetGamesUseCase;
import app.core.media.athletics.ui.usecase.GetGamesUseCase_Factory;
import app.core.media.dining.data.di.DiningApiFactory;
import app.dining.data.DiningModule;
import app.core.media.dining.data.model.mapper.DiningMapper_Factory;
import app.core.media.dining.data.repository.DiningRepository;
import app.core.media.dining.data.repository.DiningRepository_Factory;
import app.core.media.dining.data.repository.api.DiningApi;
import app.core.media.dining.ui.DiningViewModel;
import app.core.media.dining.ui.DiningViewModel_Factory;
import app.core.media.dining.ui.usecase.GetMenusUseCase;
import app.core.media.dining.ui.usecase.GetMenusUseCase_Factory;
import app.core.media.events.data.di.EventsApiFactory;
import app.core.media.events.data.di.EventsModule;
import app.core.media.events.data.mapper.EventMapper_Factory;
import app.core.media.events.data.repository.EventsRepository;
import app.core.media.events.data.repository.EventsRepository_Factory;
import app.events.source.api.EventsApi;
import app.events.ui.EventsViewModel;
import app.core.media.events.ui.EventsViewModel_Factory;
import app.core.media.events.ui.usecase.GetEventsUseCase;
import app.core.media.events.ui.usecase.GetEventsUseCase_Factory;
import app.core.media.forms.FormUiMapper_Factory;
import app.core.media.forms.data.di.FormsApiFactory;
import app.core.media.forms.data.di.FormsModule;
import app.core.media.forms.data.mapper.FormMapper_Factory;
import app.core.media.forms.data.repository.FormsRepository;
import app.core.media.forms.data.repository.FormsRepository_Factory;
import app.forms.api.FormsApi;
import app.core.media.forms.ui.FormsViewModel;
import app.core.media.forms.ui.FormsViewModel_Factory;
import app.core.media.formsv2.data.FormsV2ApiFactory;
import app.core.media.formsv2.data.FormsV2Module;
import app.core.media.formsv2.data.mapper.FormV2Mapper_Factory;
import app.forms.repository.FormsV2Repository;
import app.core.media.formsv2.data.repository.FormsV2Repository_Factory;
import app.core.media.formsv2.data.repository.api.FormsV2Api;
import app.core.media.formsv2.details.FormV2DetailsMapper_Factory;
import app.core.media.formsv2.details.FormV2DetailsViewModel;
import app.core.media.formsv2.details.FormV2DetailsViewModel_Factory;
import app.core.media.formsv2.list.FormsV2ListViewModel;
import app.core.media.formsv2.list.FormsV2ListViewModel_Factory;
import app.core.media.formsv2.list.usecase.GetFormsUseCase;
import app.core.media.formsv2.list.usecase.GetFormsUseCase_Factory;
import app.core.media.news.data.di.NewsApiFactory;
import app.core.media.news.data.di.NewsModule;
import app.core.media.news.data.mapper.NewsMapper_Factory;
import app.news.data.api.NewsApi;
import app.core.media.news.data.repository.NewsRepository;
import app.core.media.news.data.repository.NewsRepository_Factory;
import app.news.ui.NewsViewModel;
import app.core.media.news.ui.NewsViewModel_Factory;
import app.core.media.news.ui.mapper.NewsUiMapper_Factory;
import app.core.media.news.ui.usecase.GetNewsUseCase;
import app.core.media.news.ui.usecase.GetNewsUseCase_Factory;
import app.core.media.notifications.data.di.NotificationsFeedApiFactory;
import app.core.media.notifications.data.di.NotificationsFeedModule;
import app.core.media.notifications.data.mapper.NotificationsFeedMapper_Factory;
import app.core.media.notifications.data.repository.NotificationsFeedApi;
import app.core.media.notifications.data.repository.NotificationsFeedRepository;
import app.core.media.notifications.data.repository.NotificationsFeedRepository_Factory;
import app.core.media.notifications.ui.NotificationsFeedViewModel;
import app.core.media.notifications.ui.NotificationsFeedViewModel_Factory;
import app.core.media.notifications.ui.usecase.GetNotificationsUseCase;
import app.core.media.notifications.ui.usecase.GetNotificationsUseCase_Factory;
import app.core.media.pages.data.di.PagesApiFactory;
import app.core.media.pages.data.di.PagesModule;
import app.core.media.pages.data.repository.PagesRepository;
import app.core.media.pages.data.repository.PagesRepository_Factory;
import app.pages.data.api.PagesApi;
import app.pages.ui.PagesViewModel;
import app.core.media.pages.ui.PagesViewModel_Factory;
import app.core.media.settings.data.api.SettingsApi;
import app.core.media.settings.data.mapper.SettingsMapper_Factory;
import app.core.media.settings.data.repository.SettingsRepository;
import app.core.media.settings.data.repository.SettingsRepository_Factory;
import app.settings.viewmodel.SettingsViewModel;
import app.core.media.settings.ui.SettingsViewModel_Factory;
import app.core.media.settings.ui.mapper.SettingsUiMapper_Factory;
import app.core.media.staff.data.di.StaffApiFactory;
import app.core.media.staff.data.di.StaffModule;
import app.core.media.staff.data.mapper.StaffMapper_Factory;
import app.core.media.staff.data.repository.StaffApi;
import app.core.media.staff.data.repository.StaffRepository;
import app.core.media.staff.data.repository.StaffRepository_Factory;
import app.staff.ui.StaffViewModel;
import app.core.media.staff.ui.StaffViewModel_Factory;
import app.core.media.staff.ui.mapper.StaffUiMapper_Factory;
import app.core.media.staff.ui.usecase.GetStaffUseCase;
import app.core.media.staff.ui.usecase.GetStaffUseCase_Factory;
import app.core.notifications.data.NotificationMapper_Factory;
import app.notifications.remote.NotificationsRepository;
import app.core.notifications.data.NotificationsRepository_Factory;
import app.core.notifications.data.api.NotificationsApi;
import app.core.organization.data.OrganizationRepository;
import app.core.organization.data.OrganizationRepository_Factory;
import app.organization.api.OrganizationApi;
import app.core.organization.di.OrganizationApiFactory;
import app.core.organization.di.OrganizationModule;
import app.core.organization.mapper.OrganizationMapper_Factory;
import app.di.AppPreferences;
import app.core.preferences.AppPreferences_Factory;
import app.classes.data.ClassesApi;
import app.classes.data.ClassesRepository;
import app.core.rooms.classes.data.ClassesRepository_Factory;
import app.core.rooms.classes.di.ClassesApiFactory;
import app.core.rooms.classes.di.ClassesModule;
import app.core.rooms.classes.mapper.ClassMapper_Factory;
import app.core.rooms.classinfo.data.ClassInfoApiFactory;
import app.core.rooms.classinfo.data.ClassInfoModule;
import app.core.rooms.classinfo.data.mapper.ClassInfoMapper_Factory;
import app.classinfo.repository.ClassInfoRepository;
import app.core.rooms.classinfo.data.repository.ClassInfoRepository_Factory;
import app.rooms.classinfo.api.ClassInfoApi;
import app.classinfo.viewmodel.ClassInfoViewModel;
import app.core.rooms.classinfo.ui.ClassInfoViewModel_Factory;
import app.core.rooms.messages.list.data.di.MessagesListApiFactory;
import app.core.rooms.messages.list.data.di.MessagesListDaoFactory;
import app.core.rooms.messages.list.data.di.MessagesListDbFactory;
import app.core.rooms.messages.list.data.di.MessagesListModule;
import app.core.rooms.messages.list.data.mapper.ConversationMapper_Factory;
import app.core.rooms.messages.list.data.repository.MessagesListRepository;
import app.core.rooms.messages.list.data.repository.MessagesListRepository_Factory;
import app.core.rooms.messages.list.data.repository.local.MessagesListDao;
import app.core.rooms.messages.list.data.repository.remote.MessagesListApi;
import app.chat.presenter.MessagesListViewModel;
import app.core.rooms.messages.list.ui.MessagesListViewModel_Factory;
import app.core.rooms.messages.list.ui.mapper.ConversationUiMapper_Factory;
import app.core.rooms.streams.data.StreamsApiFactory;
import app.core.rooms.streams.data.StreamsModule;
import app.core.rooms.streams.data.mapper.StreamMapper_Factory;
import app.core.rooms.streams.data.repository.StreamsRepository;
import app.core.rooms.streams.data.repository.StreamsRepository_Factory;
import app.attachments.paging.api.StreamsApi;
import app.chat.di2.StreamsViewModel;
import app.core.rooms.streams.ui.StreamsViewModel_Factory;
import app.core.rooms.streams.ui.mapper.StreamUiMapper;
import app.core.rooms.streams.ui.mapper.StreamUiMapper_Factory;
import app.core.rooms.streams.ui.usecase.GetStreamsUseCase;
import app.core.rooms.streams.ui.usecase.GetStreamsUseCase_Factory;
import app.core.rooms.thread.data.MessageThreadRepository;
import app.core.rooms.thread.data.MessageThreadRepository_Factory;
import app.core.rooms.thread.data.di.MessageThreadApiFactory;
import app.rooms.di.provider.MessageThreadDaoFactory;
import app.core.rooms.thread.data.di.MessageThreadDbFactory;
import app.core.rooms.thread.data.di.MessageThreadModule;
import app.core.rooms.thread.data.mapper.MessageMapper_Factory;
import app.core.rooms.thread.data.source.local.dao.MessageThreadDao;
import app.core.rooms.thread.data.source.remote.MessageThreadApi;
import app.messages.thread.MessageThreadViewModel;
import app.core.rooms.thread.ui.MessageThreadViewModel_Factory;
import app.core.rooms.thread.ui.MessageUiMapper_Factory;
import app.core.rooms.thread.ui.upload.MessageUploader;
import app.core.rooms.thread.ui.upload.MessageUploader_Factory;
import app.core.rooms.users.data.UsersApi;
import app.core.rooms.users.data.UsersRepository;
import app.core.rooms.users.data.UsersRepository_Factory;
import app.core.rooms.users.di.UsersApiFactory;
import app.core.rooms.users.di.UsersModule;
import app.core.rooms.users.mapper.UserMapper;
import app.core.rooms.users.mapper.UserMapper_Factory;
import app.classes.di.ClassSectionMenuViewModel;
import app.core.sections.ClassSectionMenuViewModel_Factory;
import app.core.sections.mapper.SectionMapper_Factory;
import app.core.submissions.data.SubmissionsRepository;
import app.core.submissions.data.SubmissionsRepository_Factory;
import app.core.submissions.data.api.SubmissionsApi;
import app.core.submissions.di.SubmissionsApiFactory;
import app.core.submissions.di.SubmissionsModule;
import app.core.submissions.mapper.SubmissionMapper_Factory;

import java.util.Collections;
import java.util.Map;
import java.util.Objects;

/**
 * Application-wide injection graph. Fields hold app-scoped providers, and the six app-level
 * injector factory providers are built at field initialisation, before the constructor body runs.
 * The nested classes are per-target subcomponents that read these fields through
 * AppComponent.this. They are only valid after the constructor has finished.
 */
public final class AppComponent {
    /**
     * These six providers are field initialisers, so they exist before the constructor body. They
     * only hold a reference to this component, and each builds its injector factory on get(). For
     * that reason they may reference fields the constructor has not yet set.
     */
    public Provider<Object> blackHatMessagingInjectorFactory = new BlackHatMessagingInjectorFactoryProvider(this);
    public Provider<Object> mainActivityInjectorFactory = new MainActivityInjectorFactoryProvider(this);
    public Provider<Object> imageEditorInjectorFactory = new ImageEditorInjectorFactoryProvider(this);
    public Provider<Object> autoSubscribeWorkerInjectorFactory = new AutoSubscribeWorkerInjectorFactoryProvider(this);
    public Provider<Object> messageThreadWorkerInjectorFactory = new MessageThreadWorkerInjectorFactoryProvider(this);
    public Provider<Object> assignmentWorkerInjectorFactory = new AssignmentWorkerInjectorFactoryProvider(this);
    public Provider<String> roomsBaseUrl;
    public Provider<TokenStore> tokenStore;
    public Provider<profiler.PassThroughInterceptor> httpInspector;
    public Provider<okhttp3.OkHttpClient> authOkHttpClient;
    public Provider<RoomsConfig> roomsConfig;
    public Provider<okhttp3.OkHttpClient> socketOkHttpClient;
    public Provider<Application> application;
    public Provider<NetworkMonitor> networkMonitor;
    public Provider<retrofit2.converter.gson.GsonConverterFactory> converterFactory;
    public Provider<String> baseUrl;
    public Provider<ApiConfig> apiConfig;
    public Provider<okhttp3.OkHttpClient> okHttpClient;
    public Provider<retrofit2.Retrofit> retrofit;
    public Provider<NotificationsApi> notificationsApi;
    public Provider<BlackHatDb> database;
    public Provider<NotificationDao> notificationDao;
    public Provider<NotificationsRepository> notificationsRepository;
    public Provider<Integer> appId;
    public Provider<String> authBaseUrl;
    public Provider<retrofit2.Retrofit> authRetrofit;
    public Provider<AuthApi> authApi;
    public Provider<AuthMapper> authMapper;
    public Provider<AppPreferences> appPreferences;
    public Provider<AuthRepository> authRepository;
    public Provider<TokenAuthenticator> tokenAuthenticator;
    public Provider<okhttp3.OkHttpClient> roomsOkHttpClient;
    public Provider<retrofit2.Retrofit> roomsRetrofit;
    public Provider<ClassesApi> classesApi;
    public Provider<ClassesRepository> classesRepository;
    public Provider<OrganizationApi> organizationApi;
    public Provider<OrganizationDao> organizationDao;
    public Provider<Long> organizationId;
    public Provider<OrganizationRepository> organizationRepository;
    public Provider<UsersApi> usersApi;
    public Provider<UserMapper> userMapper;
    public Provider<UsersRepository> usersRepository;
    public Provider<CalendarApi> calendarApi;
    public Provider<CalendarRepository> calendarRepository;
    public Provider<SettingsApi> settingsApi;
    public Provider<SettingsDao> settingsDao;
    public Provider<SettingsRepository> settingsRepository;
    public Provider<String> appVersion;
    public Provider<AssignmentsApi> assignmentsApi;
    public Provider<AssignmentsRepository> assignmentsRepository;
    public Provider<MessageThreadApi> messageThreadApi;
    public Provider<MessageThreadDB> messageThreadDb;
    public Provider<MessageThreadDao> messageThreadDao;
    public Provider<SocketClient> socketClient;
    public Provider<MessageThreadRepository> messageThreadRepository;

    /**
     * Every provider below is handed to a factory as the value the field holds at that moment. So
     * a provider must be assigned before any factory that takes it is built. Moving a line above
     * its inputs would pass null into that factory, and the failure would only show on the first
     * get().
     */
    public AppComponent(AppModule appModule, NetworkModule networkModule, DatabaseModule databaseModule,
            OrganizationModule organizationModule, SettingsModule settingsModule, CalendarModule calendarModule,
            MessageThreadModule messageThreadModule, AuthModule authModule, ClassesModule classesModule,
            UsersModule usersModule, AssignmentsModule assignmentsModule, Application application,
            BlackHatMessagingInjectorFactoryProvider marker) {
        Provider roomsBaseUrlFactory = new RoomsBaseUrlFactory(networkModule);
        // DoubleCheck.provider makes the value a lazily created singleton for this component. The
        // first get() builds it and later calls return the same object. Almost every app-level
        // binding is wrapped this way, so repositories and clients are shared by every screen and
        // worker.
        roomsBaseUrl = DoubleCheck.provider(roomsBaseUrlFactory);
        // TokenStore depends on roomsBaseUrl, so roomsBaseUrl has to be assigned first.
        Provider tokenStoreFactory = new TokenStore_Factory(roomsBaseUrl);
        tokenStore = DoubleCheck.provider(tokenStoreFactory);
        Provider httpInspectorFactory = new HttpInspectorFactory(networkModule);
        httpInspector = DoubleCheck.provider(httpInspectorFactory);
        // The auth client reads tokens from tokenStore. Both the socket client and the rooms
        // client build on it, so it must exist before either of them.
        Provider authOkHttpClientFactory = new AuthOkHttpClientFactory(networkModule, tokenStore, httpInspector);
        authOkHttpClient = DoubleCheck.provider(authOkHttpClientFactory);
        Provider roomsConfigFactory = new RoomsConfigFactory(networkModule, roomsBaseUrl);
        roomsConfig = DoubleCheck.provider(roomsConfigFactory);
        // The socket client is layered on authOkHttpClient and needs roomsConfig. Both of those
        // have to be assigned above this line.
        Provider socketOkHttpClientFactory =
                new SocketOkHttpClientFactory(networkModule, authOkHttpClient, roomsConfig, httpInspector);
        socketOkHttpClient = DoubleCheck.provider(socketOkHttpClientFactory);
        // The Application instance is wrapped as a constant provider. It has to be set before
        // networkMonitor, the databases, appPreferences and the message thread DB, all of which
        // take this.application. Note the explicit this. prefix: the bare name here would be the
        // constructor parameter, not the field.
        this.application = InstanceFactory.create(application);
        Provider networkMonitorFactory = new NetworkMonitorFactory(networkModule, this.application);
        networkMonitor = DoubleCheck.provider(networkMonitorFactory);
        Provider converterFactoryFactory = new ConverterFactoryFactory(networkModule);
        converterFactory = DoubleCheck.provider(converterFactoryFactory);
        Provider baseUrlFactory = new BaseUrlFactory(networkModule);
        baseUrl = DoubleCheck.provider(baseUrlFactory);
        Provider apiConfigFactory = new ApiConfigFactory(networkModule);
        apiConfig = DoubleCheck.provider(apiConfigFactory);
        // This is the general-purpose client used by the main retrofit and the forms v2 api. It is
        // configured from apiConfig, not roomsConfig.
        Provider okHttpClientFactory = new OkHttpClientFactory(networkModule, apiConfig, httpInspector);
        okHttpClient = DoubleCheck.provider(okHttpClientFactory);
        // The main retrofit instance, built from baseUrl, serves the notifications, organization,
        // calendar, settings, home, forms, pages, dining, combined feed, documents, staff, events,
        // notifications feed, athletics, news and live feed apis.
        Provider retrofitFactory = new RetrofitFactory(networkModule, converterFactory, baseUrl, okHttpClient);
        retrofit = DoubleCheck.provider(retrofitFactory);
        Provider notificationsApiFactory = new NotificationsApiFactory(appModule, retrofit);
        notificationsApi = DoubleCheck.provider(notificationsApiFactory);
        Provider databaseFactory = new DatabaseFactory(databaseModule, this.application);
        database = DoubleCheck.provider(databaseFactory);
        Provider notificationDaoFactory = new NotificationDaoFactory(databaseModule, database);
        notificationDao = DoubleCheck.provider(notificationDaoFactory);
        // NotificationMapper is taken from its static InstanceHolder, so every user shares one
        // stateless mapper factory.
        Provider notificationsRepositoryFactory = new NotificationsRepository_Factory(notificationsApi,
                notificationDao, NotificationMapper_Factory.InstanceHolder.INSTANCE);
        notificationsRepository = DoubleCheck.provider(notificationsRepositoryFactory);
        Provider appIdFactory = new AppIdFactory(appModule);
        appId = DoubleCheck.provider(appIdFactory);
        Provider authBaseUrlFactory = new AuthBaseUrlFactory(authModule);
        authBaseUrl = DoubleCheck.provider(authBaseUrlFactory);
        // The auth retrofit uses its own authBaseUrl and does not go through okHttpClient or
        // authOkHttpClient. Only converterFactory and httpInspector are shared with the other
        // retrofits.
        Provider authRetrofitFactory =
                new AuthRetrofitFactory(authModule, authBaseUrl, converterFactory, httpInspector);
        authRetrofit = DoubleCheck.provider(authRetrofitFactory);
        Provider authApiFactory = new AuthApiFactory(authModule, authRetrofit);
        authApi = DoubleCheck.provider(authApiFactory);
        Provider authMapperFactory = AuthMapper_Factory.InstanceHolder.INSTANCE;
        authMapper = DoubleCheck.provider(authMapperFactory);
        Provider appPreferencesFactory = new AppPreferences_Factory(this.application);
        appPreferences = DoubleCheck.provider(appPreferencesFactory);
        // AuthRepository needs appId, authApi, authMapper, tokenStore, roomsConfig and
        // appPreferences. All of them are assigned above, which is why the rooms client chain can
        // only start after this line.
        Provider authRepositoryFactory = new AuthRepository_Factory(appId, authApi, authMapper, tokenStore,
                roomsConfig, appPreferences);
        authRepository = DoubleCheck.provider(authRepositoryFactory);
        // TokenAuthenticator wraps the cached AuthRepository. Every rooms request that triggers it
        // therefore goes through one shared repository instance.
        Provider tokenAuthenticatorFactory = new TokenAuthenticator_Factory(authRepository);
        tokenAuthenticator = DoubleCheck.provider(tokenAuthenticatorFactory);
        // The rooms client combines roomsConfig, httpInspector, tokenAuthenticator and the auth
        // client. It is the last link of the auth chain, and it must follow tokenAuthenticator.
        Provider roomsOkHttpClientFactory = new RoomsOkHttpClientFactory(networkModule, roomsConfig, httpInspector,
                tokenAuthenticator, authOkHttpClient);
        roomsOkHttpClient = DoubleCheck.provider(roomsOkHttpClientFactory);
        // The rooms retrofit uses roomsBaseUrl and serves the classes, users, assignments, message
        // thread, messages list, submissions, attachments, streams and class info apis.
        Provider roomsRetrofitFactory =
                new RoomsRetrofitFactory(networkModule, converterFactory, roomsBaseUrl, roomsOkHttpClient);
        roomsRetrofit = DoubleCheck.provider(roomsRetrofitFactory);
        Provider classesApiFactory = new ClassesApiFactory(classesModule, roomsRetrofit);
        // Unlike its neighbours, classesApi is not wrapped in DoubleCheck. Each get() asks
        // ClassesApiFactory again, so callers outside ClassesRepository should not assume they
        // share one instance. The repository below takes the raw factory, but the repository
        // itself is cached, so it only pulls once.
        classesApi = classesApiFactory;
        Provider classesRepositoryFactory = new ClassesRepository_Factory(roomsConfig, classesApiFactory,
                ClassMapper_Factory.InstanceHolder.INSTANCE);
        classesRepository = DoubleCheck.provider(classesRepositoryFactory);
        Provider organizationApiFactory = new OrganizationApiFactory(organizationModule, retrofit);
        organizationApi = DoubleCheck.provider(organizationApiFactory);
        Provider organizationDaoFactory = new OrganizationDaoFactory(databaseModule, database);
        organizationDao = DoubleCheck.provider(organizationDaoFactory);
        // organizationId comes from appModule. It is shared by OrganizationRepository and
        // SettingsRepository, so both see the same value.
        Provider organizationIdFactory = new OrganizationIdFactory(appModule);
        organizationId = DoubleCheck.provider(organizationIdFactory);
        // OrganizationRepository needs both apiConfig and roomsConfig, plus appPreferences. Those
        // must all be assigned before this point.
        Provider organizationRepositoryFactory = new OrganizationRepository_Factory(organizationApi,
                organizationDao, OrganizationMapper_Factory.InstanceHolder.INSTANCE, apiConfig, appPreferences,
                roomsConfig, organizationId);
        organizationRepository = DoubleCheck.provider(organizationRepositoryFactory);
        Provider usersApiFactory = new UsersApiFactory(usersModule, roomsRetrofit);
        usersApi = DoubleCheck.provider(usersApiFactory);
        Provider userMapperFactory = UserMapper_Factory.InstanceHolder.INSTANCE;
        userMapper = DoubleCheck.provider(userMapperFactory);
        // UsersRepository reuses appId and roomsConfig from the auth chain, so it has to come
        // after both.
        Provider usersRepositoryFactory = new UsersRepository_Factory(appId, usersApi, userMapper, roomsConfig);
        usersRepository = DoubleCheck.provider(usersRepositoryFactory);
        Provider calendarApiFactory = new CalendarApiFactory(calendarModule, retrofit);
        calendarApi = DoubleCheck.provider(calendarApiFactory);
        Provider calendarRepositoryFactory = new CalendarRepository_Factory(calendarApi);
        calendarRepository = DoubleCheck.provider(calendarRepositoryFactory);
        Provider settingsApiFactory = new SettingsApiFactory(settingsModule, retrofit);
        settingsApi = DoubleCheck.provider(settingsApiFactory);
        Provider settingsDaoFactory = new SettingsDaoFactory(databaseModule, database);
        settingsDao = DoubleCheck.provider(settingsDaoFactory);
        // SettingsRepository shares organizationId with OrganizationRepository. Changing how that
        // id is provided affects both.
        Provider settingsRepositoryFactory = new SettingsRepository_Factory(settingsApi, settingsDao,
                SettingsMapper_Factory.InstanceHolder.INSTANCE, organizationId);
        settingsRepository = DoubleCheck.provider(settingsRepositoryFactory);
        Provider appVersionFactory = new AppVersionFactory(appModule);
        appVersion = DoubleCheck.provider(appVersionFactory);
        Provider assignmentsApiFactory = new AssignmentsApiFactory(assignmentsModule, roomsRetrofit);
        assignmentsApi = DoubleCheck.provider(assignmentsApiFactory);
        Provider assignmentsRepositoryFactory = new AssignmentsRepository_Factory(assignmentsApi,
                AssignmentMapper_Factory.InstanceHolder.INSTANCE);
        assignmentsRepository = DoubleCheck.provider(assignmentsRepositoryFactory);
        Provider messageThreadApiFactory = new MessageThreadApiFactory(messageThreadModule, roomsRetrofit);
        messageThreadApi = DoubleCheck.provider(messageThreadApiFactory);
        // The message thread database is separate from the main BlackHatDb. It is built from the
        // same Application through messageThreadModule.
        Provider messageThreadDbFactory = new MessageThreadDbFactory(messageThreadModule, this.application);
        messageThreadDb = DoubleCheck.provider(messageThreadDbFactory);
        Provider messageThreadDaoFactory = new MessageThreadDaoFactory(messageThreadModule, messageThreadDb);
        messageThreadDao = DoubleCheck.provider(messageThreadDaoFactory);
        Provider socketClientFactory = new SocketClient_Factory(roomsBaseUrl, socketOkHttpClient);
        // socketClient is deliberately left unwrapped, so each get() builds a new SocketClient
        // from the shared roomsBaseUrl and socketOkHttpClient. MessageThreadRepository is cached
        // and therefore keeps the single client it was given. MessagesListRepository is not
        // cached, so each pull of it builds another client.
        socketClient = socketClientFactory;
        // Takes socketClientFactory, the unwrapped provider, directly. Because this repository is
        // DoubleCheck-scoped, it receives exactly one SocketClient for the life of the component.
        Provider messageThreadRepositoryFactory = new MessageThreadRepository_Factory(messageThreadApi,
                MessageMapper_Factory.InstanceHolder.INSTANCE, messageThreadDao, socketClientFactory,
                authRepository, usersRepository);
        messageThreadRepository = DoubleCheck.provider(messageThreadRepositoryFactory);
    }

    /**
     * Builds a new DispatchingAndroidInjector on every call, with only the six app-level targets
     * registered. Fragments are not in this map. So an activity given this injector, as
     * ImageEditorActivity is, cannot have fragments injected through it.
     */
    public final DispatchingAndroidInjector<Object> dispatchingAndroidInjectorOfObject() {
        // The initial capacity of 6 matches the six put calls below.
        Map injectorFactories = DaggerCollections.newLinkedHashMapWithExpectedSize(6);
        injectorFactories.put(BlackHatFirebaseMessagingService.class, blackHatMessagingInjectorFactory);
        injectorFactories.put(MainActivity.class, mainActivityInjectorFactory);
        injectorFactories.put(ImageEditorActivity.class, imageEditorInjectorFactory);
        injectorFactories.put(AutoSubscribeWorker.class, autoSubscribeWorkerInjectorFactory);
        injectorFactories.put(MessageThreadWorker.class, messageThreadWorkerInjectorFactory);
        injectorFactories.put(AssignmentMessageThreadWorker.class, assignmentWorkerInjectorFactory);
        // With six entries the map is never empty here. The empty branch only matters if every put
        // is removed. The read-only wrapper keeps the injector from being handed a map it could
        // change later.
        Map classKeyedFactories = injectorFactories.isEmpty()
                ? Collections.emptyMap()
                : Collections.unmodifiableMap(injectorFactories);
        // No string-keyed injector factories are bound, so lookups rely solely on the class keys
        // above.
        Map stringKeyedFactories = Collections.emptyMap();
        return DispatchingAndroidInjector_Factory.newInstance(classKeyedFactories, stringKeyedFactories);
    }

    /**
     * Injects the assignment worker. Each inject reads the shared app-scoped message thread
     * repository, so the worker never gets a private copy.
     */
    public final class AssignmentWorkerSubcomponent implements AndroidInjector {
        /**
         * The worker argument is not kept. The instance to fill in arrives through inject.
         */
        public AssignmentWorkerSubcomponent(AssignmentMessageThreadWorker worker) {}

        @Override
        public void inject(Object instance) {
            ((AssignmentMessageThreadWorker) instance).messageThreadRepository =
                    AppComponent.this.messageThreadRepository.get();
        }
    }

    /**
     * Factory for the assignment worker injector. The marker argument is unused, and callers pass
     * null.
     */
    public final class AssignmentWorkerInjectorFactory implements AndroidInjector.Factory {
        public AssignmentWorkerInjectorFactory(BlackHatMessagingInjectorFactoryProvider marker) {}

        @Override
        public AndroidInjector create(Object instance) {
            // A wrong type fails here with ClassCastException. A null instance passes the cast and
            // is then rejected by requireNonNull with a NullPointerException.
            AssignmentMessageThreadWorker worker = (AssignmentMessageThreadWorker) instance;
            Objects.requireNonNull(worker);
            return new AssignmentWorkerSubcomponent(worker);
        }
    }

    /**
     * Same shape as the assignment worker. It hands out the one cached MessageThreadRepository.
     */
    public final class MessageThreadWorkerSubcomponent implements AndroidInjector {
        public MessageThreadWorkerSubcomponent(MessageThreadWorker worker) {}

        @Override
        public void inject(Object instance) {
            ((MessageThreadWorker) instance).messageThreadRepository = AppComponent.this.messageThreadRepository.get();
        }
    }

    public final class MessageThreadWorkerInjectorFactory implements AndroidInjector.Factory {
        public MessageThreadWorkerInjectorFactory(BlackHatMessagingInjectorFactoryProvider marker) {}

        @Override
        public AndroidInjector create(Object instance) {
            MessageThreadWorker worker = (MessageThreadWorker) instance;
            Objects.requireNonNull(worker);
            return new MessageThreadWorkerSubcomponent(worker);
        }
    }

    /**
     * The auto-subscribe worker gets four app-scoped singletons. Each get() returns the instance
     * already shared with activities and fragments.
     */
    public final class AutoSubscribeWorkerSubcomponent implements AndroidInjector {
        public AutoSubscribeWorkerSubcomponent(AutoSubscribeWorker worker) {}

        @Override
        public void inject(Object instance) {
            AutoSubscribeWorker worker = (AutoSubscribeWorker) instance;
            worker.settingsRepository = AppComponent.this.settingsRepository.get();
            worker.organizationRepository = AppComponent.this.organizationRepository.get();
            worker.notificationsRepository = AppComponent.this.notificationsRepository.get();
            worker.appPreferences = AppComponent.this.appPreferences.get();
        }
    }

    public final class AutoSubscribeWorkerInjectorFactory implements AndroidInjector.Factory {
        public AutoSubscribeWorkerInjectorFactory(BlackHatMessagingInjectorFactoryProvider marker) {}

        @Override
        public AndroidInjector create(Object instance) {
            // Null instances are rejected after the cast, so the subcomponent never sees null.
            AutoSubscribeWorker worker = (AutoSubscribeWorker) instance;
            Objects.requireNonNull(worker);
            return new AutoSubscribeWorkerSubcomponent(worker);
        }
    }

    /**
     * Each ImageEditorActivity injection gets its own subcomponent. The view model provider is
     * cached only within that subcomponent.
     */
    public final class ImageEditorSubcomponent implements AndroidInjector {
        public Provider<androidx.lifecycle.ViewModel> imageEditorViewModel;

        public ImageEditorSubcomponent(ImageEditorActivity activity, BlackHatMessagingInjectorFactoryProvider marker) {
            // The view model has no dependencies, so the shared InstanceHolder factory is enough.
            // DoubleCheck then caches one instance per subcomponent.
            Provider viewModelFactory = ImageEditorViewModel_Factory.InstanceHolder.INSTANCE;
            imageEditorViewModel = DoubleCheck.provider(viewModelFactory);
        }

        @Override
        public void inject(Object instance) {
            BaseActivity activity = (ImageEditorActivity) instance;
            // The activity receives only the app-level injector, which has six entries and no
            // fragment targets.
            activity.androidInjector = AppComponent.this.dispatchingAndroidInjectorOfObject();
            // This uses BaseViewModelFactory, not AppViewModelFactory, and it holds only
            // ImageEditorViewModel. No MainViewModel is offered to this activity.
            activity.viewModelFactory = new BaseViewModelFactory(
                    Collections.singletonMap(ImageEditorViewModel.class, imageEditorViewModel));
        }
    }

    public final class ImageEditorInjectorFactory implements AndroidInjector.Factory {
        public ImageEditorInjectorFactory(BlackHatMessagingInjectorFactoryProvider marker) {}

        @Override
        public AndroidInjector create(Object instance) {
            ImageEditorActivity activity = (ImageEditorActivity) instance;
            Objects.requireNonNull(activity);
            // The marker is passed as null. The subcomponent never reads it.
            return new ImageEditorSubcomponent(activity, null);
        }
    }

    /**
     * The scope for one MainActivity. It owns the fragment injector factories and one cached
     * MainViewModel. Every fragment injected through this subcomponent receives that same
     * MainViewModel provider, which is what lets screens share it.
     */
    public final class MainActivitySubcomponent implements AndroidInjector {
        public final MainActivityModule mainActivityModule;
        public Provider<Object> attachmentsDialogInjectorFactory;
        public Provider<Object> attachmentViewerInjectorFactory;
        public Provider<Object> loginInjectorFactory;
        public Provider<Object> sectionsMenuInjectorFactory;
        public Provider<Object> moduleListInjectorFactory;
        public Provider<Object> moduleDetailSheetInjectorFactory;
        public Provider<Object> liveFeedInjectorFactory;
        public Provider<Object> newsInjectorFactory;
        public Provider<Object> athleticsInjectorFactory;
        public Provider<Object> notificationsInjectorFactory;
        public Provider<Object> eventsInjectorFactory;
        public Provider<Object> settingsInjectorFactory;
        public Provider<Object> staffInjectorFactory;
        public Provider<Object> staffDetailInjectorFactory;
        public Provider<Object> documentsInjectorFactory;
        public Provider<Object> documentsSheetInjectorFactory;
        public Provider<Object> documentsDetailInjectorFactory;
        public Provider<Object> combinedFeedInjectorFactory;
        public Provider<Object> diningInjectorFactory;
        public Provider<Object> pagesInjectorFactory;
        public Provider<Object> formsInjectorFactory;
        public Provider<Object> homeInjectorFactory;
        public Provider<Object> classInfoInjectorFactory;
        public Provider<Object> streamsInjectorFactory;
        public Provider<Object> assignmentsListInjectorFactory;
        public Provider<Object> submitAssignmentInjectorFactory;
        public Provider<Object> classSectionMenuInjectorFactory;
        public Provider<Object> classesMenuInjectorFactory;
        public Provider<Object> messagesListInjectorFactory;
        public Provider<Object> formsV2ListInjectorFactory;
        public Provider<Object> formV2DetailsInjectorFactory;
        public Provider<Object> messageThreadInjectorFactory;
        public Provider<MainViewModel> mainViewModel;

        /**
         * The marker parameter is unused.
         */
        public MainActivitySubcomponent(MainActivityModule mainActivityModule, MainActivity activity,
                BlackHatMessagingInjectorFactoryProvider marker) {
            this.mainActivityModule = mainActivityModule;
            // Each fragment factory provider only keeps a reference to this subcomponent.
            // Subcomponents for individual fragments are created later, one per injected instance.
            attachmentsDialogInjectorFactory = new AttachmentsDialogInjectorFactoryProvider(this);
            attachmentViewerInjectorFactory = new AttachmentViewerInjectorFactoryProvider(this);
            loginInjectorFactory = new LoginInjectorFactoryProvider(this);
            sectionsMenuInjectorFactory = new SectionsMenuInjectorFactoryProvider(this);
            moduleListInjectorFactory = new ModuleListInjectorFactoryProvider(this);
            moduleDetailSheetInjectorFactory = new ModuleDetailSheetInjectorFactoryProvider(this);
            liveFeedInjectorFactory = new LiveFeedInjectorFactoryProvider(this);
            newsInjectorFactory = new NewsInjectorFactoryProvider(this);
            athleticsInjectorFactory = new AthleticsInjectorFactoryProvider(this);
            notificationsInjectorFactory = new NotificationsInjectorFactoryProvider(this);
            eventsInjectorFactory = new EventsInjectorFactoryProvider(this);
            settingsInjectorFactory = new SettingsInjectorFactoryProvider(this);
            staffInjectorFactory = new StaffInjectorFactoryProvider(this);
            staffDetailInjectorFactory = new StaffDetailInjectorFactoryProvider(this);
            documentsInjectorFactory = new DocumentsInjectorFactoryProvider(this);
            documentsSheetInjectorFactory = new DocumentsSheetInjectorFactoryProvider(this);
            documentsDetailInjectorFactory = new DocumentsDetailInjectorFactoryProvider(this);
            combinedFeedInjectorFactory = new CombinedFeedInjectorFactoryProvider(this);
            diningInjectorFactory = new DiningInjectorFactoryProvider(this);
            pagesInjectorFactory = new PagesInjectorFactoryProvider(this);
            formsInjectorFactory = new FormsInjectorFactoryProvider(this);
            homeInjectorFactory = new HomeInjectorFactoryProvider(this);
            classInfoInjectorFactory = new ClassInfoInjectorFactoryProvider(this);
            streamsInjectorFactory = new StreamsInjectorFactoryProvider(this);
            assignmentsListInjectorFactory = new AssignmentsListInjectorFactoryProvider(this);
            submitAssignmentInjectorFactory = new SubmitAssignmentInjectorFactoryProvider(this);
            classSectionMenuInjectorFactory = new ClassSectionMenuInjectorFactoryProvider(this);
            classesMenuInjectorFactory = new ClassesMenuInjectorFactoryProvider(this);
            messagesListInjectorFactory = new MessagesListInjectorFactoryProvider(this);
            formsV2ListInjectorFactory = new FormsV2ListInjectorFactoryProvider(this);
            formV2DetailsInjectorFactory = new FormV2DetailsInjectorFactoryProvider(this);
            messageThreadInjectorFactory = new MessageThreadFragmentInjectorFactoryProvider(this);
            // MainViewModel draws five app-scoped providers plus the shared SectionMapper
            // instance, so it has to be built after AppComponent's constructor completes.
            Provider mainViewModelFactory = new MainViewModel_Factory(AppComponent.this.authRepository,
                    AppComponent.this.classesRepository, AppComponent.this.notificationsRepository,
                    AppComponent.this.organizationRepository, AppComponent.this.appPreferences,
                    SectionMapper_Factory.InstanceHolder.INSTANCE);
            // Cached for the lifetime of this subcomponent. Another MainActivity injection creates
            // a new subcomponent and therefore a new MainViewModel.
            mainViewModel = DoubleCheck.provider(mainViewModelFactory);
        }

        @Override
        public void inject(Object instance) {
            BaseActivity activity = (MainActivity) instance;
            // Capacity 38 is the 6 app-level targets plus the 32 fragment and dialog targets put
            // below, so 6 + 32 = 38. Adding a target without raising it only costs a resize.
            Map injectorFactories = DaggerCollections.newLinkedHashMapWithExpectedSize(38);
            // The app-level entries are repeated here so the activity's injector can still
            // dispatch services, workers and the other activities.
            injectorFactories.put(BlackHatFirebaseMessagingService.class, AppComponent.this.blackHatMessagingInjectorFactory);
            injectorFactories.put(MainActivity.class, AppComponent.this.mainActivityInjectorFactory);
            injectorFactories.put(ImageEditorActivity.class, AppComponent.this.imageEditorInjectorFactory);
            injectorFactories.put(AutoSubscribeWorker.class, AppComponent.this.autoSubscribeWorkerInjectorFactory);
            injectorFactories.put(MessageThreadWorker.class, AppComponent.this.messageThreadWorkerInjectorFactory);
            injectorFactories.put(AssignmentMessageThreadWorker.class, AppComponent.this.assignmentWorkerInjectorFactory);
            injectorFactories.put(AttachmentsDialog.class, attachmentsDialogInjectorFactory);
            injectorFactories.put(AttachmentViewerFragment.class, attachmentViewerInjectorFactory);
            injectorFactories.put(LoginFragment.class, loginInjectorFactory);
            injectorFactories.put(SectionsMenuFragment.class, sectionsMenuInjectorFactory);
            injectorFactories.put(ModuleListFragment.class, moduleListInjectorFactory);
            injectorFactories.put(ModuleDetailSheet.class, moduleDetailSheetInjectorFactory);
            injectorFactories.put(LiveFeedFragment.class, liveFeedInjectorFactory);
            injectorFactories.put(NewsFragment.class, newsInjectorFactory);
            injectorFactories.put(AthleticsFragment.class, athleticsInjectorFactory);
            injectorFactories.put(NotificationsFragment.class, notificationsInjectorFactory);
            injectorFactories.put(EventsFragment.class, eventsInjectorFactory);
            injectorFactories.put(SettingsFragment.class, settingsInjectorFactory);
            injectorFactories.put(StaffFragment.class, staffInjectorFactory);
            injectorFactories.put(StaffDetailBottomSheet.class, staffDetailInjectorFactory);
            injectorFactories.put(DocumentsFragment.class, documentsInjectorFactory);
            injectorFactories.put(DocumentsBottomSheetDialog.class, documentsSheetInjectorFactory);
            injectorFactories.put(DocumentsDetailFragment.class, documentsDetailInjectorFactory);
            injectorFactories.put(CombinedFeedFragment.class, combinedFeedInjectorFactory);
            injectorFactories.put(DiningFragment.class, diningInjectorFactory);
            injectorFactories.put(PagesFragment.class, pagesInjectorFactory);
            injectorFactories.put(FormsFragment.class, formsInjectorFactory);
            injectorFactories.put(HomeFragment.class, homeInjectorFactory);
            injectorFactories.put(ClassInfoFragment.class, classInfoInjectorFactory);
            injectorFactories.put(StreamsFragment.class, streamsInjectorFactory);
            injectorFactories.put(AssignmentsListFragment.class, assignmentsListInjectorFactory);
            injectorFactories.put(SubmitAssignmentFragment.class, submitAssignmentInjectorFactory);
            injectorFactories.put(ClassSectionMenuFragment.class, classSectionMenuInjectorFactory);
            injectorFactories.put(ClassesMenuFragment.class, classesMenuInjectorFactory);
            injectorFactories.put(MessagesListFragment.class, messagesListInjectorFactory);
            injectorFactories.put(FormsV2ListFragment.class, formsV2ListInjectorFactory);
            injectorFactories.put(FormV2DetailsFragment.class, formV2DetailsInjectorFactory);
            injectorFactories.put(MessageThreadFragment.class, messageThreadInjectorFactory);
            Map classKeyedFactories = injectorFactories.isEmpty()
                    ? Collections.emptyMap()
                    : Collections.unmodifiableMap(injectorFactories);
            Map stringKeyedFactories = Collections.emptyMap();
            // Unlike ImageEditorActivity, MainActivity gets an injector that includes every
            // fragment target. Fragments hosted here must be listed above to be injectable.
            activity.androidInjector = DispatchingAndroidInjector_Factory.newInstance(classKeyedFactories, stringKeyedFactories);
            // The activity's factory offers only MainViewModel.
            activity.viewModelFactory = new AppViewModelFactory(Collections.singletonMap(MainViewModel.class, mainViewModel));
        }

        /**
         * One subcomponent per MessageThreadFragment instance.
         */
        public final class MessageThreadFragmentSubcomponent implements AndroidInjector {
            public Provider<MessageUploader> messageUploader;
            public Provider<MessageThreadViewModel> messageThreadViewModelFactory;
            public Provider<androidx.lifecycle.ViewModel> messageThreadViewModel;

            public MessageThreadFragmentSubcomponent(MessageThreadFragment fragment,
                    BlackHatMessagingInjectorFactoryProvider marker) {
                MessageUiMapper_Factory messageUiMapper = MessageUiMapper_Factory.InstanceHolder.INSTANCE;
                AppComponent component = AppComponent.this;
                // The uploader is not cached. Each get() builds a new MessageUploader around the
                // shared repository and mapper.
                Provider uploaderFactory = new MessageUploader_Factory(messageUiMapper, component.messageThreadRepository);
                messageUploader = uploaderFactory;
                // The view model factory receives the unwrapped uploaderFactory. Every view model
                // it builds gets a fresh uploader.
                Provider viewModelFactory = new MessageThreadViewModel_Factory(component.usersRepository,
                        component.messageThreadRepository, component.classesRepository, messageUiMapper, uploaderFactory);
                messageThreadViewModelFactory = viewModelFactory;
                // The raw factory is kept in messageThreadViewModelFactory, and the cached one is
                // what the fragment sees. Only the cached provider guarantees a single view model
                // per subcomponent.
                messageThreadViewModel = DoubleCheck.provider(viewModelFactory);
            }

            @Override
            public void inject(Object instance) {
                BaseFragment fragment = (MessageThreadFragment) instance;
                // Capacity 2 fits the two entries, MainViewModel and the screen's own view model.
                // The same pattern repeats in each fragment subcomponent below.
                Map viewModels = DaggerCollections.newLinkedHashMapWithExpectedSize(2);
                // MainViewModel comes from the enclosing activity subcomponent. It is the same
                // instance for every fragment of that activity.
                viewModels.put(MainViewModel.class, MainActivitySubcomponent.this.mainViewModel);
                viewModels.put(MessageThreadViewModel.class, messageThreadViewModel);
                // Never empty with two entries. The read-only wrapper stops the view model factory
                // from changing the map.
                Map readOnlyViewModels = viewModels.isEmpty() ? Collections.emptyMap() : Collections.unmodifiableMap(viewModels);
                fragment.viewModelFactory = new AppViewModelFactory(readOnlyViewModels);
            }
        }

        public final class MessageThreadFragmentInjectorFactory implements AndroidInjector.Factory {
            public MessageThreadFragmentInjectorFactory(BlackHatMessagingInjectorFactoryProvider marker) {}

            @Override
            public AndroidInjector create(Object instance) {
                MessageThreadFragment fragment = (MessageThreadFragment) instance;
                Objects.requireNonNull(fragment);
                return new MessageThreadFragmentSubcomponent(fragment, null);
            }
        }

        /**
         * The forms v2 details screen builds its own api and repository. Nothing here is shared
         * with FormsV2ListSubcomponent.
         */
        public final class FormV2DetailsSubcomponent implements AndroidInjector {
            public Provider<FormsV2Api> formsV2Api;
            public Provider<FormsV2Repository> formsV2Repository;
            public Provider<FormV2DetailsViewModel> formV2DetailsViewModel;

            public FormV2DetailsSubcomponent(FormsV2Module module, FormV2DetailsFragment fragment,
                    BlackHatMessagingInjectorFactoryProvider marker) {
                AppComponent component = AppComponent.this;
                // FormsV2Api is built from converterFactory and okHttpClient rather than either
                // retrofit. Its base address therefore comes from FormsV2Module, not baseUrl or
                // roomsBaseUrl.
                Provider apiFactory = new FormsV2ApiFactory(module, component.converterFactory, component.okHttpClient);
                formsV2Api = DoubleCheck.provider(apiFactory);
                Provider repositoryFactory =
                        new FormsV2Repository_Factory(formsV2Api, FormV2Mapper_Factory.InstanceHolder.INSTANCE);
                // The repository is not cached, so each get() makes a new one over the cached api.
                formsV2Repository = repositoryFactory;
                Provider viewModelFactory = new FormV2DetailsViewModel_Factory(AppComponent.this.organizationRepository,
                        repositoryFactory, FormV2DetailsMapper_Factory.InstanceHolder.INSTANCE);
                formV2DetailsViewModel = DoubleCheck.provider(viewModelFactory);
            }

            @Override
            public void inject(Object instance) {
                BaseFragment fragment = (FormV2DetailsFragment) instance;
                Map viewModels = DaggerCollections.newLinkedHashMapWithExpectedSize(2);
                viewModels.put(MainViewModel.class, MainActivitySubcomponent.this.mainViewModel);
                viewModels.put(FormV2DetailsViewModel.class, formV2DetailsViewModel);
                Map readOnlyViewModels = viewModels.isEmpty() ? Collections.emptyMap() : Collections.unmodifiableMap(viewModels);
                fragment.viewModelFactory = new AppViewModelFactory(readOnlyViewModels);
            }
        }

        public final class FormV2DetailsInjectorFactory implements AndroidInjector.Factory {
            public FormV2DetailsInjectorFactory(BlackHatMessagingInjectorFactoryProvider marker) {}

            @Override
            public AndroidInjector create(Object instance) {
                FormV2DetailsFragment fragment = (FormV2DetailsFragment) instance;
                Objects.requireNonNull(fragment);
                // A new FormsV2Module is created for every fragment injection.
                return new FormV2DetailsSubcomponent(new FormsV2Module(), fragment, null);
            }
        }

        public final class FormsV2ListSubcomponent implements AndroidInjector {
            public Provider<FormsV2Api> formsV2Api;
            public Provider<FormsV2Repository> formsV2Repository;
            public Provider<GetFormsUseCase> getFormsUseCase;
            public Provider<FormsV2ListViewModel> formsV2ListViewModel;

            public FormsV2ListSubcomponent(FormsV2Module module, FormsV2ListFragment fragment,
                    BlackHatMessagingInjectorFactoryProvider marker) {
                AppComponent component = AppComponent.this;
                // This list screen has its own FormsV2Api instance, separate from the details
                // screen.
                Provider apiFactory = new FormsV2ApiFactory(module, component.converterFactory, component.okHttpClient);
                formsV2Api = DoubleCheck.provider(apiFactory);
                Provider repositoryFactory =
                        new FormsV2Repository_Factory(formsV2Api, FormV2Mapper_Factory.InstanceHolder.INSTANCE);
                formsV2Repository = repositoryFactory;
                // The same FormUiMapper factory feeds both the use case and the view model.
                FormUiMapper_Factory formUiMapper = FormUiMapper_Factory.InstanceHolder.INSTANCE;
                Provider useCaseFactory = new GetFormsUseCase_Factory(repositoryFactory, formUiMapper);
                getFormsUseCase = DoubleCheck.provider(useCaseFactory);
                Provider viewModelFactory = new FormsV2ListViewModel_Factory(AppComponent.this.organizationRepository,
                        getFormsUseCase, formUiMapper);
                formsV2ListViewModel = DoubleCheck.provider(viewModelFactory);
            }

            @Override
            public void inject(Object instance) {
                BaseFragment fragment = (FormsV2ListFragment) instance;
                Map viewModels = DaggerCollections.newLinkedHashMapWithExpectedSize(2);
                viewModels.put(MainViewModel.class, MainActivitySubcomponent.this.mainViewModel);
                viewModels.put(FormsV2ListViewModel.class, formsV2ListViewModel);
                Map readOnlyViewModels = viewModels.isEmpty() ? Collections.emptyMap() : Collections.unmodifiableMap(viewModels);
                fragment.viewModelFactory = new AppViewModelFactory(readOnlyViewModels);
            }
        }

        public final class FormsV2ListInjectorFactory implements AndroidInjector.Factory {
            public FormsV2ListInjectorFactory(BlackHatMessagingInjectorFactoryProvider marker) {}

            @Override
            public AndroidInjector create(Object instance) {
                FormsV2ListFragment fragment = (FormsV2ListFragment) instance;
                Objects.requireNonNull(fragment);
                return new FormsV2ListSubcomponent(new FormsV2Module(), fragment, null);
            }
        }

        /**
         * The messages list screen owns its api, database, dao and repository providers. None of
         * them is cached, so each get() creates a new object.
         */
        public final class MessagesListSubcomponent implements AndroidInjector {
            public Provider<MessagesListApi> messagesListApi;
            public Provider<MessagesListDB> messagesListDb;
            public Provider<MessagesListDao> messagesListDao;
            public Provider<MessagesListRepository> messagesListRepository;
            public Provider<MessagesListViewModel> messagesListViewModelFactory;
            public Provider<androidx.lifecycle.ViewModel> messagesListViewModel;

            public MessagesListSubcomponent(MessagesListModule module, MessagesListFragment fragment,
                    BlackHatMessagingInjectorFactoryProvider marker) {
                AppComponent component = AppComponent.this;
                Provider apiFactory = new MessagesListApiFactory(module, component.roomsRetrofit);
                messagesListApi = apiFactory;
                // MessagesListDB is not DoubleCheck-wrapped. Every pull builds a new database
                // object through MessagesListDbFactory, and the dao factory receives that
                // unwrapped provider.
                Provider dbFactory = new MessagesListDbFactory(module, component.application);
                messagesListDb = dbFactory;
                Provider daoFactory = new MessagesListDaoFactory(module, dbFactory);
                messagesListDao = daoFactory;
                // The repository combines the local dao with app-scoped classes, users, network
                // monitor and the unscoped socketClient. Each repository built here gets its own
                // SocketClient.
                Provider repositoryFactory = new MessagesListRepository_Factory(apiFactory, daoFactory,
                        ConversationMapper_Factory.InstanceHolder.INSTANCE, component.classesRepository,
                        component.usersRepository, component.networkMonitor, component.socketClient);
                messagesListRepository = repositoryFactory;
                // The view model factory takes the unwrapped repository factory. The cached view
                // model below is what keeps the repository at one per view model.
                Provider viewModelFactory = new MessagesListViewModel_Factory(repositoryFactory,
                        ConversationUiMapper_Factory.InstanceHolder.INSTANCE, component.classesRepository);
                messagesListViewModelFactory = viewModelFactory;
                messagesListViewModel = DoubleCheck.provider(viewModelFactory);
            }

            @Override
            public void inject(Object instance) {
                BaseFragment fragment = (MessagesListFragment) instance;
                Map viewModels = DaggerCollections.newLinkedHashMapWithExpectedSize(2);
                viewModels.put(MainViewModel.class, MainActivitySubcomponent.this.mainViewModel);
                viewModels.put(MessagesListViewModel.class, messagesListViewModel);
                Map readOnlyViewModels = viewModels.isEmpty() ? Collections.emptyMap() : Collections.unmodifiableMap(viewModels);
                fragment.viewModelFactory = new AppViewModelFactory(readOnlyViewModels);
            }
        }

        public final class MessagesListInjectorFactory implements AndroidInjector.Factory {
            public MessagesListInjectorFactory(BlackHatMessagingInjectorFactoryProvider marker) {}

            @Override
            public AndroidInjector create(Object instance) {
                MessagesListFragment fragment = (MessagesListFragment) instance;
                Objects.requireNonNull(fragment);
                return new MessagesListSubcomponent(new MessagesListModule(), fragment, null);
            }
        }

        /**
         * The classes menu view model draws on auth, users and classes repositories from the app
         * scope.
         */
        public final class ClassesMenuSubcomponent implements AndroidInjector {
            public Provider<ClassesMenuViewModel> classesMenuViewModelFactory;
            public Provider<androidx.lifecycle.ViewModel> classesMenuViewModel;

            public ClassesMenuSubcomponent(ClassesMenuFragment fragment, BlackHatMessagingInjectorFactoryProvider marker) {
                AppComponent component = AppComponent.this;
                Provider viewModelFactory = new ClassesMenuViewModel_Factory(component.authRepository,
                        component.usersRepository, component.classesRepository,
                        ClassMenuMapper_Factory.InstanceHolder.INSTANCE);
                classesMenuViewModelFactory = viewModelFactory;
                classesMenuViewModel = DoubleCheck.provider(viewModelFactory);
            }

            @Override
            public void inject(Object instance) {
                BaseFragment fragment = (ClassesMenuFragment) instance;
                Map viewModels = DaggerCollections.newLinkedHashMapWithExpectedSize(2);
                viewModels.put(MainViewModel.class, MainActivitySubcomponent.this.mainViewModel);
                viewModels.put(ClassesMenuViewModel.class, classesMenuViewModel);
                Map readOnlyViewModels = viewModels.isEmpty() ? Collections.emptyMap() : Collections.unmodifiableMap(viewModels);
                fragment.viewModelFactory = new AppViewModelFactory(readOnlyViewModels);
            }
        }

        public final class ClassesMenuInjectorFactory implements AndroidInjector.Factory {
            public ClassesMenuInjectorFactory(BlackHatMessagingInjectorFactoryProvider marker) {}

            @Override
            public AndroidInjector create(Object instance) {
                ClassesMenuFragment fragment = (ClassesMenuFragment) instance;
                Objects.requireNonNull(fragment);
                return new ClassesMenuSubcomponent(fragment, null);
            }
        }

        /**
         * The class section menu shares the SectionMapper instance with MainViewModel.
         */
        public final class ClassSectionMenuSubcomponent implements AndroidInjector {
            public Provider<ClassSectionMenuViewModel> classSectionMenuViewModel;

            public ClassSectionMenuSubcomponent(ClassSectionMenuFragment fragment,
                    BlackHatMessagingInjectorFactoryProvider marker) {
                Provider viewModelFactory = new ClassSectionMenuViewModel_Factory(AppComponent.this.classesRepository,
                        SectionMapper_Factory.InstanceHolder.INSTANCE);
                classSectionMenuViewModel = DoubleCheck.provider(viewModelFactory);
            }

            @Override
            public void inject(Object instance) {
                BaseFragment fragment = (ClassSectionMenuFragment) instance;
                Map viewModels = DaggerCollections.newLinkedHashMapWithExpectedSize(2);
                viewModels.put(MainViewModel.class, MainActivitySubcomponent.this.mainViewModel);
                viewModels.put(ClassSectionMenuViewModel.class, classSectionMenuViewModel);
                Map readOnlyViewModels = viewModels.isEmpty() ? Collections.emptyMap() : Collections.unmodifiableMap(viewModels);
                fragment.viewModelFactory = new AppViewModelFactory(readOnlyViewModels);
            }
        }

        public final class ClassSectionMenuInjectorFactory implements AndroidInjector.Factory {
            public ClassSectionMenuInjectorFactory(BlackHatMessagingInjectorFactoryProvider marker) {}

            @Override
            public AndroidInjector create(Object instance) {
                ClassSectionMenuFragment fragment = (ClassSectionMenuFragment) instance;
                Objects.requireNonNull(fragment);
                return new ClassSectionMenuSubcomponent(fragment, null);
            }
        }

        /**
         * The submission screen builds submissions and attachments providers locally, all
         * unscoped. Only the view model is cached.
         */
        public final class SubmitAssignmentSubcomponent implements AndroidInjector {
            public Provider<SubmissionsApi> submissionsApi;
            public Provider<SubmissionsRepository> submissionsRepository;
            public Provider<SubmissionAttachmentMapper> submissionAttachmentMapper;
            public Provider<AttachmentsApi> attachmentsApi;
            public Provider<AttachmentsRepository> attachmentsRepository;
            public Provider<SubmitAssignmentViewModel> submitAssignmentViewModelFactory;
            public Provider<androidx.lifecycle.ViewModel> submitAssignmentViewModel;

            public SubmitAssignmentSubcomponent(SubmissionsModule submissionsModule, AttachmentsModule attachmentsModule,
                    SubmitAssignmentFragment fragment, BlackHatMessagingInjectorFactoryProvider marker) {
                AppComponent component = AppComponent.this;
                // Submissions and attachments apis both use the rooms retrofit, so they share its
                // base address and auth client.
                Provider submissionsApiFactory = new SubmissionsApiFactory(submissionsModule, component.roomsRetrofit);
                submissionsApi = submissionsApiFactory;
                Provider submissionsRepositoryFactory = new SubmissionsRepository_Factory(submissionsApiFactory,
                        SubmissionMapper_Factory.InstanceHolder.INSTANCE);
                submissionsRepository = submissionsRepositoryFactory;
                Provider attachmentMapperFactory =
                        new SubmissionAttachmentMapper_Factory(AttachmentUiMapper_Factory.InstanceHolder.INSTANCE);
                submissionAttachmentMapper = attachmentMapperFactory;
                Provider attachmentsApiFactory = new AttachmentsApiFactory(attachmentsModule, component.roomsRetrofit);
                attachmentsApi = attachmentsApiFactory;
                Provider attachmentsRepositoryFactory = new AttachmentsRepository_Factory(attachmentsApiFactory);
                attachmentsRepository = attachmentsRepositoryFactory;
                // Nine inputs: the Application, five app-scoped repositories and three local
                // unscoped providers. The local ones produce fresh objects each time the view
                // model factory pulls them.
                Provider viewModelFactory = new SubmitAssignmentViewModel_Factory(component.application,
                        component.authRepository, submissionsRepositoryFactory, component.classesRepository,
                        component.messageThreadRepository, component.usersRepository, attachmentMapperFactory,
                        attachmentsRepositoryFactory, component.assignmentsRepository);
                submitAssignmentViewModelFactory = viewModelFactory;
                submitAssignmentViewModel = DoubleCheck.provider(viewModelFactory);
            }

            @Override
            public void inject(Object instance) {
                BaseFragment fragment = (SubmitAssignmentFragment) instance;
                Map viewModels = DaggerCollections.newLinkedHashMapWithExpectedSize(2);
                viewModels.put(MainViewModel.class, MainActivitySubcomponent.this.mainViewModel);
                viewModels.put(SubmitAssignmentViewModel.class, submitAssignmentViewModel);
                Map readOnlyViewModels = viewModels.isEmpty() ? Collections.emptyMap() : Collections.unmodifiableMap(viewModels);
                fragment.viewModelFactory = new AppViewModelFactory(readOnlyViewModels);
            }
        }

        public final class SubmitAssignmentInjectorFactory implements AndroidInjector.Factory {
            public SubmitAssignmentInjectorFactory(BlackHatMessagingInjectorFactoryProvider marker) {}

            @Override
            public AndroidInjector create(Object instance) {
                SubmitAssignmentFragment fragment = (SubmitAssignmentFragment) instance;
                Objects.requireNonNull(fragment);
                // Fresh SubmissionsModule and AttachmentsModule objects are created per injection.
                return new SubmitAssignmentSubcomponent(new SubmissionsModule(), new AttachmentsModule(), fragment, null);
            }
        }

        public final class AssignmentsListSubcomponent implements AndroidInjector {
            public Provider<AssignmentUiMapper> assignmentUiMapper;
            public Provider<GetAssignmentsUseCase> getAssignmentsUseCase;
            public Provider<AssignmentsListViewModel> assignmentsListViewModelFactory;
            public Provider<androidx.lifecycle.ViewModel> assignmentsListViewModel;

            public AssignmentsListSubcomponent(AssignmentsListFragment fragment,
                    BlackHatMessagingInjectorFactoryProvider marker) {
                // The assignment UI mapper is unscoped. The use case and the view model each
                // receive their own instance when built.
                Provider uiMapperFactory =
                        new AssignmentUiMapper_Factory(AttachmentUiMapper_Factory.InstanceHolder.INSTANCE);
                this.assignmentUiMapper = uiMapperFactory;
                Provider useCaseFactory =
                        new GetAssignmentsUseCase_Factory(uiMapperFactory, AppComponent.this.assignmentsRepository);
                // The use case is cached, so the view model shares one use case per subcomponent.
                getAssignmentsUseCase = DoubleCheck.provider(useCaseFactory);
                AppComponent component = AppComponent.this;
                Provider viewModelFactory = new AssignmentsListViewModel_Factory(component.authRepository,
                        component.classesRepository, getAssignmentsUseCase, this.assignmentUiMapper);
                assignmentsListViewModelFactory = viewModelFactory;
                assignmentsListViewModel = DoubleCheck.provider(viewModelFactory);
            }

            @Override
            public void inject(Object instance) {
                BaseFragment fragment = (AssignmentsListFragment) instance;
                Map viewModels = DaggerCollections.newLinkedHashMapWithExpectedSize(2);
                viewModels.put(MainViewModel.class, MainActivitySubcomponent.this.mainViewModel);
                viewModels.put(AssignmentsListViewModel.class, assignmentsListViewModel);
                Map readOnlyViewModels = viewModels.isEmpty() ? Collections.emptyMap() : Collections.unmodifiableMap(viewModels);
                fragment.viewModelFactory = new AppViewModelFactory(readOnlyViewModels);
            }
        }

        public final class AssignmentsListInjectorFactory implements AndroidInjector.Factory {
            public AssignmentsListInjectorFactory(BlackHatMessagingInjectorFactoryProvider marker) {}

            @Override
            public AndroidInjector create(Object instance) {
                AssignmentsListFragment fragment = (AssignmentsListFragment) instance;
                Objects.requireNonNull(fragment);
                return new AssignmentsListSubcomponent(fragment, null);
            }
        }

        /**
         * The streams api and repository are cached within this subcomponent. The UI mapper is not
         * cached.
         */
        public final class StreamsSubcomponent implements AndroidInjector {
            public Provider<StreamsApi> streamsApi;
            public Provider<StreamsRepository> streamsRepository;
            public Provider<StreamUiMapper> streamUiMapper;
            public Provider<GetStreamsUseCase> getStreamsUseCase;
            public Provider<StreamsViewModel> streamsViewModelFactory;
            public Provider<androidx.lifecycle.ViewModel> streamsViewModel;

            public StreamsSubcomponent(StreamsModule module, StreamsFragment fragment,
                    BlackHatMessagingInjectorFactoryProvider marker) {
                Provider apiFactory = new StreamsApiFactory(module, AppComponent.this.roomsRetrofit);
                streamsApi = DoubleCheck.provider(apiFactory);
                Provider repositoryFactory =
                        new StreamsRepository_Factory(streamsApi, StreamMapper_Factory.InstanceHolder.INSTANCE);
                streamsRepository = DoubleCheck.provider(repositoryFactory);
                Provider uiMapperFactory = new StreamUiMapper_Factory(AttachmentUiMapper_Factory.InstanceHolder.INSTANCE);
                streamUiMapper = uiMapperFactory;
                // The use case and the view model both use the unwrapped uiMapperFactory, so they
                // get separate StreamUiMapper objects.
                Provider useCaseFactory = new GetStreamsUseCase_Factory(streamsRepository, uiMapperFactory);
                getStreamsUseCase = DoubleCheck.provider(useCaseFactory);
                Provider viewModelFactory = new StreamsViewModel_Factory(getStreamsUseCase,
                        AppComponent.this.classesRepository, streamUiMapper);
                streamsViewModelFactory = viewModelFactory;
                streamsViewModel = DoubleCheck.provider(viewModelFactory);
            }

            @Override
            public void inject(Object instance) {
                BaseFragment fragment = (StreamsFragment) instance;
                Map viewModels = DaggerCollections.newLinkedHashMapWithExpectedSize(2);
                viewModels.put(MainViewModel.class, MainActivitySubcomponent.this.mainViewModel);
                viewModels.put(StreamsViewModel.class, streamsViewModel);
                Map readOnlyViewModels = viewModels.isEmpty() ? Collections.emptyMap() : Collections.unmodifiableMap(viewModels);
                fragment.viewModelFactory = new AppViewModelFactory(readOnlyViewModels);
            }
        }

        public final class StreamsInjectorFactory implements AndroidInjector.Factory {
            public StreamsInjectorFactory(BlackHatMessagingInjectorFactoryProvider marker) {}

            @Override
            public AndroidInjector create(Object instance) {
                StreamsFragment fragment = (StreamsFragment) instance;
                Objects.requireNonNull(fragment);
                return new StreamsSubcomponent(new StreamsModule(), fragment, null);
            }
        }

        public final class ClassInfoSubcomponent implements AndroidInjector {
            public Provider<ClassInfoApi> classInfoApi;
            public Provider<ClassInfoRepository> classInfoRepository;
            public Provider<ClassInfoViewModel> classInfoViewModelFactory;
            public Provider<androidx.lifecycle.ViewModel> classInfoViewModel;

            public ClassInfoSubcomponent(ClassInfoModule module, ClassInfoFragment fragment,
                    BlackHatMessagingInjectorFactoryProvider marker) {
                Provider apiFactory = new ClassInfoApiFactory(module, AppComponent.this.roomsRetrofit);
                classInfoApi = DoubleCheck.provider(apiFactory);
                ClassInfoMapper_Factory classInfoMapper = ClassInfoMapper_Factory.InstanceHolder.INSTANCE;
                // One ClassInfoMapper factory serves both the repository and the view model.
                Provider repositoryFactory = new ClassInfoRepository_Factory(classInfoApi, classInfoMapper);
                // The repository is unscoped. A new one is built per pull over the cached api.
                classInfoRepository = repositoryFactory;
                Provider viewModelFactory = new ClassInfoViewModel_Factory(AppComponent.this.classesRepository,
                        repositoryFactory, classInfoMapper);
                classInfoViewModelFactory = viewModelFactory;
                classInfoViewModel = DoubleCheck.provider(viewModelFactory);
            }

            @Override
            public void inject(Object instance) {
                BaseFragment fragment = (ClassInfoFragment) instance;
                Map viewModels = DaggerCollections.newLinkedHashMapWithExpectedSize(2);
                viewModels.put(MainViewModel.class, MainActivitySubcomponent.this.mainViewModel);
                viewModels.put(ClassInfoViewModel.class, classInfoViewModel);
                Map readOnlyViewModels = viewModels.isEmpty() ? Collections.emptyMap() : Collections.unmodifiableMap(viewModels);
                fragment.viewModelFactory = new AppViewModelFactory(readOnlyViewModels);
            }
        }

        public final class ClassInfoInjectorFactory implements AndroidInjector.Factory {
            public ClassInfoInjectorFactory(BlackHatMessagingInjectorFactoryProvider marker) {}

            @Override
            public AndroidInjector create(Object instance) {
                ClassInfoFragment fragment = (ClassInfoFragment) instance;
                Objects.requireNonNull(fragment);
                return new ClassInfoSubcomponent(new ClassInfoModule(), fragment, null);
            }
        }

        public final class HomeSubcomponent implements AndroidInjector {
            public Provider<HomeApi> homeApi;
            public Provider<HomeRepository> homeRepository;
            public Provider<HomeViewModel> homeViewModelFactory;
            public Provider<androidx.lifecycle.ViewModel> homeViewModel;

            public HomeSubcomponent(HomeModule module, HomeFragment fragment,
                    BlackHatMessagingInjectorFactoryProvider marker) {
                // The home api uses the main retrofit, not the rooms one.
                Provider apiFactory = new HomeApiFactory(module, AppComponent.this.retrofit);
                homeApi = DoubleCheck.provider(apiFactory);
                Provider repositoryFactory = new HomeRepository_Factory(homeApi, HomeMapper_Factory.InstanceHolder.INSTANCE);
                homeRepository = DoubleCheck.provider(repositoryFactory);
                AppComponent component = AppComponent.this;
                Provider viewModelFactory = new HomeViewModel_Factory(homeRepository, component.organizationRepository,
                        component.notificationsRepository);
                homeViewModelFactory = viewModelFactory;
                homeViewModel = DoubleCheck.provider(viewModelFactory);
            }

            @Override
            public void inject(Object instance) {
                BaseFragment fragment = (HomeFragment) instance;
                Map viewModels = DaggerCollections.newLinkedHashMapWithExpectedSize(2);
                viewModels.put(MainViewModel.class, MainActivitySubcomponent.this.mainViewModel);
                viewModels.put(HomeViewModel.class, homeViewModel);
                Map readOnlyViewModels = viewModels.isEmpty() ? Collections.emptyMap() : Collections.unmodifiableMap(viewModels);
                fragment.viewModelFactory = new AppViewModelFactory(readOnlyViewModels);
            }
        }

        public final class HomeInjectorFactory implements AndroidInjector.Factory {
            public HomeInjectorFactory(BlackHatMessagingInjectorFactoryProvider marker) {}

            @Override
            public AndroidInjector create(Object instance) {
                HomeFragment fragment = (HomeFragment) instance;
                Objects.requireNonNull(fragment);
                return new HomeSubcomponent(new HomeModule(), fragment, null);
            }
        }

        public final class FormsSubcomponent implements AndroidInjector {
            public Provider<FormsApi> formsApi;
            public Provider<FormsRepository> formsRepository;
            public Provider<FormsViewModel> formsViewModelFactory;
            public Provider<androidx.lifecycle.ViewModel> formsViewModel;

            public FormsSubcomponent(FormsModule module, FormsFragment fragment,
                    BlackHatMessagingInjectorFactoryProvider marker) {
                Provider apiFactory = new FormsApiFactory(module, AppComponent.this.retrofit);
                formsApi = DoubleCheck.provider(apiFactory);
                // This factory takes the mapper first and the api second. That is the reverse of
                // the other repository factories, so keep the argument order when editing.
                Provider repositoryFactory = new FormsRepository_Factory(FormMapper_Factory.InstanceHolder.INSTANCE, formsApi);
                formsRepository = DoubleCheck.provider(repositoryFactory);
                Provider viewModelFactory = new FormsViewModel_Factory(formsRepository, AppComponent.this.organizationRepository);
                formsViewModelFactory = viewModelFactory;
                formsViewModel = DoubleCheck.provider(viewModelFactory);
            }

            @Override
            public void inject(Object instance) {
                BaseFragment fragment = (FormsFragment) instance;
                Map viewModels = DaggerCollections.newLinkedHashMapWithExpectedSize(2);
                viewModels.put(MainViewModel.class, MainActivitySubcomponent.this.mainViewModel);
                viewModels.put(FormsViewModel.class, formsViewModel);
                Map readOnlyViewModels = viewModels.isEmpty() ? Collections.emptyMap() : Collections.unmodifiableMap(viewModels);
                fragment.viewModelFactory = new AppViewModelFactory(readOnlyViewModels);
            }
        }

        public final class FormsInjectorFactory implements AndroidInjector.Factory {
            public FormsInjectorFactory(BlackHatMessagingInjectorFactoryProvider marker) {}

            @Override
            public AndroidInjector create(Object instance) {
                FormsFragment fragment = (FormsFragment) instance;
                Objects.requireNonNull(fragment);
                return new FormsSubcomponent(new FormsModule(), fragment, null);
            }
        }

        public final class PagesSubcomponent implements AndroidInjector {
            public Provider<PagesApi> pagesApi;
            public Provider<PagesRepository> pagesRepository;
            /**
             * Only the cached view model provider is kept. PagesViewModel is registered directly
             * under its class.
             */
            public Provider<PagesViewModel> pagesViewModel;

            public PagesSubcomponent(PagesModule module, PagesFragment fragment,
                    BlackHatMessagingInjectorFactoryProvider marker) {
                Provider apiFactory = new PagesApiFactory(module, AppComponent.this.retrofit);
                pagesApi = DoubleCheck.provider(apiFactory);
                Provider repositoryFactory = new PagesRepository_Factory(pagesApi);
                pagesRepository = DoubleCheck.provider(repositoryFactory);
                Provider viewModelFactory = new PagesViewModel_Factory(pagesRepository, AppComponent.this.organizationRepository);
                pagesViewModel = DoubleCheck.provider(viewModelFactory);
            }

            @Override
            public void inject(Object instance) {
                BaseFragment fragment = (PagesFragment) instance;
                Map viewModels = DaggerCollections.newLinkedHashMapWithExpectedSize(2);
                viewModels.put(MainViewModel.class, MainActivitySubcomponent.this.mainViewModel);
                viewModels.put(PagesViewModel.class, pagesViewModel);
                Map readOnlyViewModels = viewModels.isEmpty() ? Collections.emptyMap() : Collections.unmodifiableMap(viewModels);
                fragment.viewModelFactory = new AppViewModelFactory(readOnlyViewModels);
            }
        }

        public final class PagesInjectorFactory implements AndroidInjector.Factory {
            public PagesInjectorFactory(BlackHatMessagingInjectorFactoryProvider marker) {}

            @Override
            public AndroidInjector create(Object instance) {
                PagesFragment fragment = (PagesFragment) instance;
                Objects.requireNonNull(fragment);
                return new PagesSubcomponent(new PagesModule(), fragment, null);
            }
        }

        public final class DiningSubcomponent implements AndroidInjector {
            public Provider<DiningApi> diningApi;
            public Provider<DiningRepository> diningRepository;
            public Provider<GetMenusUseCase> getMenusUseCase;
            public Provider<DiningViewModel> diningViewModelFactory;
            public Provider<androidx.lifecycle.ViewModel> diningViewModel;

            public DiningSubcomponent(DiningModule module, DiningFragment fragment,
                    BlackHatMessagingInjectorFactoryProvider marker) {
                Provider apiFactory = new DiningApiFactory(module, AppComponent.this.retrofit);
                diningApi = DoubleCheck.provider(apiFactory);
                // The dining repository is unscoped. The cached use case pulls it once.
                Provider repositoryFactory = new DiningRepository_Factory(diningApi, DiningMapper_Factory.InstanceHolder.INSTANCE);
                diningRepository = repositoryFactory;
                Provider useCaseFactory = new GetMenusUseCase_Factory(repositoryFactory);
                getMenusUseCase = DoubleCheck.provider(useCaseFactory);
                Provider viewModelFactory = new DiningViewModel_Factory(getMenusUseCase,
                        AppComponent.this.organizationRepository, UiFormatter_Factory.InstanceHolder.INSTANCE);
                diningViewModelFactory = viewModelFactory;
                diningViewModel = DoubleCheck.provider(viewModelFactory);
            }

            @Override
            public void inject(Object instance) {
                BaseFragment fragment = (DiningFragment) instance;
                Map viewModels = DaggerCollections.newLinkedHashMapWithExpectedSize(2);
                viewModels.put(MainViewModel.class, MainActivitySubcomponent.this.mainViewModel);
                viewModels.put(DiningViewModel.class, diningViewModel);
                Map readOnlyViewModels = viewModels.isEmpty() ? Collections.emptyMap() : Collections.unmodifiableMap(viewModels);
                fragment.viewModelFactory = new AppViewModelFactory(readOnlyViewModels);
            }
        }

        public final class DiningInjectorFactory implements AndroidInjector.Factory {
            public DiningInjectorFactory(BlackHatMessagingInjectorFactoryProvider marker) {}

            @Override
            public AndroidInjector create(Object instance) {
                DiningFragment fragment = (DiningFragment) instance;
                Objects.requireNonNull(fragment);
                return new DiningSubcomponent(new DiningModule(), fragment, null);
            }
        }

        public final class CombinedFeedSubcomponent implements AndroidInjector {
            public Provider<CombinedFeedApi> combinedFeedApi;
            public Provider<CombinedFeedRepository> combinedFeedRepository;
            public Provider<GetCombinedFeedUseCase> getCombinedFeedUseCase;
            public Provider<CombinedFeedViewModel> combinedFeedViewModelFactory;
            public Provider<androidx.lifecycle.ViewModel> combinedFeedViewModel;

            public CombinedFeedSubcomponent(CombinedFeedModule module, CombinedFeedFragment fragment,
                    BlackHatMessagingInjectorFactoryProvider marker) {
                Provider apiFactory = new CombinedFeedApiFactory(module, AppComponent.this.retrofit);
                combinedFeedApi = DoubleCheck.provider(apiFactory);
                Provider repositoryFactory = new CombinedFeedRepository_Factory(combinedFeedApi,
                        CombinedFeedMapper_Factory.InstanceHolder.INSTANCE);
                combinedFeedRepository = DoubleCheck.provider(repositoryFactory);
                Provider useCaseFactory = new GetCombinedFeedUseCase_Factory(combinedFeedRepository);
                getCombinedFeedUseCase = DoubleCheck.provider(useCaseFactory);
                AppComponent component = AppComponent.this;
                Provider viewModelFactory = new CombinedFeedViewModel_Factory(component.organizationRepository,
                        getCombinedFeedUseCase, component.notificationsRepository,
                        UiFormatter_Factory.InstanceHolder.INSTANCE);
                combinedFeedViewModelFactory = viewModelFactory;
                combinedFeedViewModel = DoubleCheck.provider(viewModelFactory);
            }

            @Override
            public void inject(Object instance) {
                BaseFragment fragment = (CombinedFeedFragment) instance;
                Map viewModels = DaggerCollections.newLinkedHashMapWithExpectedSize(2);
                viewModels.put(MainViewModel.class, MainActivitySubcomponent.this.mainViewModel);
                viewModels.put(CombinedFeedViewModel.class, combinedFeedViewModel);
                Map readOnlyViewModels = viewModels.isEmpty() ? Collections.emptyMap() : Collections.unmodifiableMap(viewModels);
                fragment.viewModelFactory = new AppViewModelFactory(readOnlyViewModels);
                // Reads apiConfig from the app scope. The value is held only in this local
                // variable.
                ApiConfig apiConfig = AppComponent.this.apiConfig.get();
            }
        }

        public final class CombinedFeedInjectorFactory implements AndroidInjector.Factory {
            public CombinedFeedInjectorFactory(BlackHatMessagingInjectorFactoryProvider marker) {}

            @Override
            public AndroidInjector create(Object instance) {
                CombinedFeedFragment fragment = (CombinedFeedFragment) instance;
                Objects.requireNonNull(fragment);
                return new CombinedFeedSubcomponent(new CombinedFeedModule(), fragment, null);
            }
        }

        /**
         * Has its own DocumentsCache. It is not shared with DocumentsSubcomponent, so the detail
         * and list screens do not see each other's cache.
         */
        public final class DocumentsDetailSubcomponent implements AndroidInjector {
            public Provider<DocumentsApi> documentsApi;
            public Provider<DocumentsCache> documentsCache;
            public Provider<DocumentsRepository> documentsRepository;
            public Provider<DocumentsViewModel> documentsViewModelFactory;
            public Provider<androidx.lifecycle.ViewModel> documentsViewModel;

            public DocumentsDetailSubcomponent(DocumentsModule module, DocumentsDetailFragment fragment,
                    BlackHatMessagingInjectorFactoryProvider marker) {
                Provider apiFactory = new DocumentsApiFactory(module, AppComponent.this.retrofit);
                this.documentsApi = DoubleCheck.provider(apiFactory);
                // DocumentsCache takes no inputs. DoubleCheck turns the shared factory into one
                // cache per subcomponent, meaning one per injected fragment.
                Provider cacheFactory = DocumentsCache_Factory.InstanceHolder.INSTANCE;
                documentsCache = DoubleCheck.provider(cacheFactory);
                Provider repositoryFactory = new DocumentsRepository_Factory(this.documentsApi, documentsCache,
                        DocumentMapper_Factory.InstanceHolder.INSTANCE);
                documentsRepository = DoubleCheck.provider(repositoryFactory);
                Provider viewModelFactory =
                        new DocumentsViewModel_Factory(documentsRepository, AppComponent.this.organizationRepository);
                documentsViewModelFactory = viewModelFactory;
                documentsViewModel = DoubleCheck.provider(viewModelFactory);
            }

            @Override
            public void inject(Object instance) {
                BaseFragment fragment = (DocumentsDetailFragment) instance;
                Map viewModels = DaggerCollections.newLinkedHashMapWithExpectedSize(2);
                viewModels.put(MainViewModel.class, MainActivitySubcomponent.this.mainViewModel);
                viewModels.put(DocumentsViewModel.class, documentsViewModel);
                Map readOnlyViewModels = viewModels.isEmpty() ? Collections.emptyMap() : Collections.unmodifiableMap(viewModels);
                fragment.viewModelFactory = new AppViewModelFactory(readOnlyViewModels);
            }
        }

        public final class DocumentsDetailInjectorFactory implements AndroidInjector.Factory {
            public DocumentsDetailInjectorFactory(BlackHatMessagingInjectorFactoryProvider marker) {}

            @Override
            public AndroidInjector create(Object instance) {
                DocumentsDetailFragment fragment = (DocumentsDetailFragment) instance;
                Objects.requireNonNull(fragment);
                return new DocumentsDetailSubcomponent(new DocumentsModule(), fragment, null);
            }
        }

        /**
         * The bottom sheet needs no view models. It only gets a new IntentLauncher on each inject.
         */
        public final class DocumentsSheetSubcomponent implements AndroidInjector {
            public DocumentsSheetSubcomponent(DocumentsBottomSheetDialog dialog) {}

            @Override
            public void inject(Object instance) {
                ((DocumentsBottomSheetDialog) instance).intentLauncher = new IntentLauncher();
            }
        }

        public final class DocumentsSheetInjectorFactory implements AndroidInjector.Factory {
            public DocumentsSheetInjectorFactory(BlackHatMessagingInjectorFactoryProvider marker) {}

            @Override
            public AndroidInjector create(Object instance) {
                DocumentsBottomSheetDialog dialog = (DocumentsBottomSheetDialog) instance;
                Objects.requireNonNull(dialog);
                return new DocumentsSheetSubcomponent(dialog);
            }
        }

        /**
         * Same wiring as the details screen, with its own cache and repository.
         */
        public final class DocumentsSubcomponent implements AndroidInjector {
            public Provider<DocumentsApi> documentsApi;
            public Provider<DocumentsCache> documentsCache;
            public Provider<DocumentsRepository> documentsRepository;
            public Provider<DocumentsViewModel> documentsViewModelFactory;
            public Provider<androidx.lifecycle.ViewModel> documentsViewModel;

            public DocumentsSubcomponent(DocumentsModule module, DocumentsFragment fragment,
                    BlackHatMessagingInjectorFactoryProvider marker) {
                Provider apiFactory = new DocumentsApiFactory(module, AppComponent.this.retrofit);
                this.documentsApi = DoubleCheck.provider(apiFactory);
                Provider cacheFactory = DocumentsCache_Factory.InstanceHolder.INSTANCE;
                documentsCache = DoubleCheck.provider(cacheFactory);
                Provider repositoryFactory = new DocumentsRepository_Factory(this.documentsApi, documentsCache,
                        DocumentMapper_Factory.InstanceHolder.INSTANCE);
                documentsRepository = DoubleCheck.provider(repositoryFactory);
                Provider viewModelFactory =
                        new DocumentsViewModel_Factory(documentsRepository, AppComponent.this.organizationRepository);
                documentsViewModelFactory = viewModelFactory;
                documentsViewModel = DoubleCheck.provider(viewModelFactory);
            }

            @Override
            public void inject(Object instance) {
                BaseFragment fragment = (DocumentsFragment) instance;
                Map viewModels = DaggerCollections.newLinkedHashMapWithExpectedSize(2);
                viewModels.put(MainViewModel.class, MainActivitySubcomponent.this.mainViewModel);
                viewModels.put(DocumentsViewModel.class, documentsViewModel);
                Map readOnlyViewModels = viewModels.isEmpty() ? Collections.emptyMap() : Collections.unmodifiableMap(viewModels);
                fragment.viewModelFactory = new AppViewModelFactory(readOnlyViewModels);
            }
        }

        public final class DocumentsInjectorFactory implements AndroidInjector.Factory {
            public DocumentsInjectorFactory(BlackHatMessagingInjectorFactoryProvider marker) {}

            @Override
            public AndroidInjector create(Object instance) {
                DocumentsFragment fragment = (DocumentsFragment) instance;
                Objects.requireNonNull(fragment);
                return new DocumentsSubcomponent(new DocumentsModule(), fragment, null);
            }
        }

        public final class StaffDetailSubcomponent implements AndroidInjector {
            public StaffDetailSubcomponent(StaffDetailBottomSheet sheet) {}

            @Override
            public void inject(Object instance) {
                StaffDetailBottomSheet sheet = (StaffDetailBottomSheet) instance;
                // Throws NullPointerException if the activity subcomponent was created without a
                // MainActivityModule. Otherwise the module is not used here.
                Objects.requireNonNull(MainActivitySubcomponent.this.mainActivityModule);
                // A new IntentLauncher is created each time, not shared with the documents sheet.
                sheet.intentLauncher = new IntentLauncher();
            }
        }

        public final class StaffDetailInjectorFactory implements AndroidInjector.Factory {
            public StaffDetailInjectorFactory(BlackHatMessagingInjectorFactoryProvider marker) {}

            @Override
            public AndroidInjector create(Object instance) {
                StaffDetailBottomSheet sheet = (StaffDetailBottomSheet) instance;
                Objects.requireNonNull(sheet);
                return new StaffDetailSubcomponent(sheet);
            }
        }

        public final class StaffSubcomponent implements AndroidInjector {
            public Provider<StaffApi> staffApi;
            public Provider<StaffRepository> staffRepository;
            public Provider<GetStaffUseCase> getStaffUseCase;
            public Provider<StaffViewModel> staffViewModelFactory;
            public Provider<androidx.lifecycle.ViewModel> staffViewModel;

            public StaffSubcomponent(StaffModule module, StaffFragment fragment,
                    BlackHatMessagingInjectorFactoryProvider marker) {
                Provider apiFactory = new StaffApiFactory(module, AppComponent.this.retrofit);
                staffApi = DoubleCheck.provider(apiFactory);
                Provider repositoryFactory = new StaffRepository_Factory(staffApi, StaffMapper_Factory.InstanceHolder.INSTANCE);
                staffRepository = DoubleCheck.provider(repositoryFactory);
                Provider useCaseFactory =
                        new GetStaffUseCase_Factory(staffRepository, StaffUiMapper_Factory.InstanceHolder.INSTANCE);
                getStaffUseCase = DoubleCheck.provider(useCaseFactory);
                Provider viewModelFactory = new StaffViewModel_Factory(AppComponent.this.organizationRepository,
                        getStaffUseCase, UiFormatter_Factory.InstanceHolder.INSTANCE);
                staffViewModelFactory = viewModelFactory;
                staffViewModel = DoubleCheck.provider(viewModelFactory);
            }

            @Override
            public void inject(Object instance) {
                BaseFragment fragment = (StaffFragment) instance;
                Map viewModels = DaggerCollections.newLinkedHashMapWithExpectedSize(2);
                viewModels.put(MainViewModel.class, MainActivitySubcomponent.this.mainViewModel);
                viewModels.put(StaffViewModel.class, staffViewModel);
                Map readOnlyViewModels = viewModels.isEmpty() ? Collections.emptyMap() : Collections.unmodifiableMap(viewModels);
                fragment.viewModelFactory = new AppViewModelFactory(readOnlyViewModels);
            }
        }

        public final class StaffInjectorFactory implements AndroidInjector.Factory {
            public StaffInjectorFactory(BlackHatMessagingInjectorFactoryProvider marker) {}

            @Override
            public AndroidInjector create(Object instance) {
                StaffFragment fragment = (StaffFragment) instance;
                Objects.requireNonNull(fragment);
                return new StaffSubcomponent(new StaffModule(), fragment, null);
            }
        }

        public final class SettingsSubcomponent implements AndroidInjector {
            public Provider<SettingsViewModel> settingsViewModel;
            public Provider<ModuleViewModel> moduleViewModel;

            /**
             * The settings screen offers three view models, so it needs a map of capacity 3.
             */
            public SettingsSubcomponent(SettingsFragment fragment, BlackHatMessagingInjectorFactoryProvider marker) {
                AppComponent component = AppComponent.this;
                Provider viewModelFactory = new SettingsViewModel_Factory(component.settingsRepository,
                        component.notificationsRepository, component.organizationRepository,
                        SettingsUiMapper_Factory.InstanceHolder.INSTANCE, UiFormatter_Factory.InstanceHolder.INSTANCE,
                        component.appPreferences);
                settingsViewModel = DoubleCheck.provider(viewModelFactory);
                // ModuleViewModel is not cached. Each get() through the view model factory builds
                // a new one. The module list, module detail sheet and settings each hold their own
                // unscoped provider.
                moduleViewModel = new ModuleViewModel_Factory(component.organizationRepository, component.appPreferences);
            }

            @Override
            public void inject(Object instance) {
                SettingsFragment fragment = (SettingsFragment) instance;
                // Capacity 3 holds MainViewModel, SettingsViewModel and ModuleViewModel.
                Map viewModels = DaggerCollections.newLinkedHashMapWithExpectedSize(3);
                viewModels.put(MainViewModel.class, MainActivitySubcomponent.this.mainViewModel);
                viewModels.put(SettingsViewModel.class, settingsViewModel);
                viewModels.put(ModuleViewModel.class, moduleViewModel);
                Map readOnlyViewModels = viewModels.isEmpty() ? Collections.emptyMap() : Collections.unmodifiableMap(viewModels);
                fragment.viewModelFactory = new AppViewModelFactory(readOnlyViewModels);
                // The version string is cached app-wide. Every settings fragment receives the same
                // value.
                fragment.appVersion = AppComponent.this.appVersion.get();
            }
        }

        public final class SettingsInjectorFactory implements AndroidInjector.Factory {
            public SettingsInjectorFactory(BlackHatMessagingInjectorFactoryProvider marker) {}

            @Override
            public AndroidInjector create(Object instance) {
                SettingsFragment fragment = (SettingsFragment) instance;
                Objects.requireNonNull(fragment);
                return new SettingsSubcomponent(fragment, null);
            }
        }

        public final class EventsSubcomponent implements AndroidInjector {
            public Provider<EventsApi> eventsApi;
            public Provider<EventsRepository> eventsRepository;
            public Provider<GetEventsUseCase> getEventsUseCase;
            public Provider<EventsViewModel> eventsViewModelFactory;
            public Provider<androidx.lifecycle.ViewModel> eventsViewModel;

            public EventsSubcomponent(EventsModule module, EventsFragment fragment,
                    BlackHatMessagingInjectorFactoryProvider marker) {
                Provider apiFactory = new EventsApiFactory(module, AppComponent.this.retrofit);
                eventsApi = DoubleCheck.provider(apiFactory);
                Provider repositoryFactory = new EventsRepository_Factory(eventsApi, EventMapper_Factory.InstanceHolder.INSTANCE);
                // The events repository is unscoped. The cached use case keeps the single instance
                // it pulls.
                eventsRepository = repositoryFactory;
                Provider useCaseFactory = new GetEventsUseCase_Factory(repositoryFactory);
                getEventsUseCase = DoubleCheck.provider(useCaseFactory);
                AppComponent component = AppComponent.this;
                // The events and athletics view models both read the app-scoped
                // CalendarRepository, so calendar data is shared between them.
                Provider viewModelFactory = new EventsViewModel_Factory(component.calendarRepository,
                        component.organizationRepository, getEventsUseCase, UiFormatter_Factory.InstanceHolder.INSTANCE);
                eventsViewModelFactory = viewModelFactory;
                eventsViewModel = DoubleCheck.provider(viewModelFactory);
            }

            @Override
            public void inject(Object instance) {
                BaseFragment fragment = (EventsFragment) instance;
                Map viewModels = DaggerCollections.newLinkedHashMapWithExpectedSize(2);
                viewModels.put(MainViewModel.class, MainActivitySubcomponent.this.mainViewModel);
                viewModels.put(EventsViewModel.class, eventsViewModel);
                Map readOnlyViewModels = viewModels.isEmpty() ? Collections.emptyMap() : Collections.unmodifiableMap(viewModels);
                fragment.viewModelFactory = new AppViewModelFactory(readOnlyViewModels);
            }
        }

        public final class EventsInjectorFactory implements AndroidInjector.Factory {
            public EventsInjectorFactory(BlackHatMessagingInjectorFactoryProvider marker) {}

            @Override
            public AndroidInjector create(Object instance) {
                EventsFragment fragment = (EventsFragment) instance;
                Objects.requireNonNull(fragment);
                return new EventsSubcomponent(new EventsModule(), fragment, null);
            }
        }

        public final class NotificationsSubcomponent implements AndroidInjector {
            public Provider<NotificationsFeedApi> notificationsFeedApi;
            public Provider<NotificationsFeedRepository> notificationsFeedRepository;
            public Provider<GetNotificationsUseCase> getNotificationsUseCase;
            public Provider<NotificationsFeedViewModel> notificationsFeedViewModelFactory;
            public Provider<androidx.lifecycle.ViewModel> notificationsFeedViewModel;

            public NotificationsSubcomponent(NotificationsFeedModule module, NotificationsFragment fragment,
                    BlackHatMessagingInjectorFactoryProvider marker) {
                Provider apiFactory = new NotificationsFeedApiFactory(module, AppComponent.this.retrofit);
                notificationsFeedApi = DoubleCheck.provider(apiFactory);
                Provider repositoryFactory = new NotificationsFeedRepository_Factory(notificationsFeedApi,
                        NotificationsFeedMapper_Factory.InstanceHolder.INSTANCE);
                notificationsFeedRepository = DoubleCheck.provider(repositoryFactory);
                Provider useCaseFactory = new GetNotificationsUseCase_Factory(notificationsFeedRepository);
                getNotificationsUseCase = DoubleCheck.provider(useCaseFactory);
                Provider viewModelFactory = new NotificationsFeedViewModel_Factory(AppComponent.this.organizationRepository,
                        getNotificationsUseCase);
                notificationsFeedViewModelFactory = viewModelFactory;
                notificationsFeedViewModel = DoubleCheck.provider(viewModelFactory);
            }

            @Override
            public void inject(Object instance) {
                BaseFragment fragment = (NotificationsFragment) instance;
                Map viewModels = DaggerCollections.newLinkedHashMapWithExpectedSize(2);
                viewModels.put(MainViewModel.class, MainActivitySubcomponent.this.mainViewModel);
                viewModels.put(NotificationsFeedViewModel.class, notificationsFeedViewModel);
                Map readOnlyViewModels = viewModels.isEmpty() ? Collections.emptyMap() : Collections.unmodifiableMap(viewModels);
                fragment.viewModelFactory = new AppViewModelFactory(readOnlyViewModels);
            }
        }

        public final class NotificationsInjectorFactory implements AndroidInjector.Factory {
            public NotificationsInjectorFactory(BlackHatMessagingInjectorFactoryProvider marker) {}

            @Override
            public AndroidInjector create(Object instance) {
                NotificationsFragment fragment = (NotificationsFragment) instance;
                Objects.requireNonNull(fragment);
                return new NotificationsSubcomponent(new NotificationsFeedModule(), fragment, null);
            }
        }

        public final class AthleticsSubcomponent implements AndroidInjector {
            public Provider<AthleticsApi> athleticsApi;
            public Provider<AthleticsRepository> athleticsRepository;
            public Provider<GetGamesUseCase> getGamesUseCase;
            /**
             * Only the cached view model provider is stored. No separate raw factory field is
             * kept.
             */
            public Provider<AthleticsViewModel> athleticsViewModel;

            public AthleticsSubcomponent(AthleticsModule module, AthleticsFragment fragment,
                    BlackHatMessagingInjectorFactoryProvider marker) {
                Provider apiFactory = new AthleticsApiFactory(module, AppComponent.this.retrofit);
                athleticsApi = DoubleCheck.provider(apiFactory);
                Provider repositoryFactory =
                        new AthleticsRepository_Factory(athleticsApi, AthleticsMapper_Factory.InstanceHolder.INSTANCE);
                athleticsRepository = DoubleCheck.provider(repositoryFactory);
                Provider useCaseFactory =
                        new GetGamesUseCase_Factory(athleticsRepository, AthleticsUiMapper_Factory.InstanceHolder.INSTANCE);
                getGamesUseCase = DoubleCheck.provider(useCaseFactory);
                AppComponent component = AppComponent.this;
                Provider viewModelFactory = new AthleticsViewModel_Factory(component.calendarRepository,
                        component.organizationRepository, getGamesUseCase, UiFormatter_Factory.InstanceHolder.INSTANCE);
                athleticsViewModel = DoubleCheck.provider(viewModelFactory);
            }

            @Override
            public void inject(Object instance) {
                BaseFragment fragment = (AthleticsFragment) instance;
                Map viewModels = DaggerCollections.newLinkedHashMapWithExpectedSize(2);
                viewModels.put(MainViewModel.class, MainActivitySubcomponent.this.mainViewModel);
                viewModels.put(AthleticsViewModel.class, athleticsViewModel);
                Map readOnlyViewModels = viewModels.isEmpty() ? Collections.emptyMap() : Collections.unmodifiableMap(viewModels);
                fragment.viewModelFactory = new AppViewModelFactory(readOnlyViewModels);
            }
        }

        public final class AthleticsInjectorFactory implements AndroidInjector.Factory {
            public AthleticsInjectorFactory(BlackHatMessagingInjectorFactoryProvider marker) {}

            @Override
            public AndroidInjector create(Object instance) {
                AthleticsFragment fragment = (AthleticsFragment) instance;
                Objects.requireNonNull(fragment);
                return new AthleticsSubcomponent(new AthleticsModule(), fragment, null);
            }
        }

        public final class NewsSubcomponent implements AndroidInjector {
            public Provider<NewsApi> newsApi;
            public Provider<NewsRepository> newsRepository;
            public Provider<GetNewsUseCase> getNewsUseCase;
            public Provider<NewsViewModel> newsViewModelFactory;
            public Provider<androidx.lifecycle.ViewModel> newsViewModel;

            public NewsSubcomponent(NewsModule module, NewsFragment fragment,
                    BlackHatMessagingInjectorFactoryProvider marker) {
                Provider apiFactory = new NewsApiFactory(module, AppComponent.this.retrofit);
                newsApi = DoubleCheck.provider(apiFactory);
                Provider repositoryFactory = new NewsRepository_Factory(newsApi, NewsMapper_Factory.InstanceHolder.INSTANCE);
                // The repository is unscoped. The use case is cached and holds one.
                newsRepository = repositoryFactory;
                // The same NewsUiMapper instance is used by the use case and the view model.
                NewsUiMapper_Factory newsUiMapper = NewsUiMapper_Factory.InstanceHolder.INSTANCE;
                Provider useCaseFactory = new GetNewsUseCase_Factory(repositoryFactory, newsUiMapper);
                getNewsUseCase = DoubleCheck.provider(useCaseFactory);
                Provider viewModelFactory =
                        new NewsViewModel_Factory(AppComponent.this.organizationRepository, getNewsUseCase, newsUiMapper);
                newsViewModelFactory = viewModelFactory;
                newsViewModel = DoubleCheck.provider(viewModelFactory);
            }

            @Override
            public void inject(Object instance) {
                BaseFragment fragment = (NewsFragment) instance;
                Map viewModels = DaggerCollections.newLinkedHashMapWithExpectedSize(2);
                viewModels.put(MainViewModel.class, MainActivitySubcomponent.this.mainViewModel);
                viewModels.put(NewsViewModel.class, newsViewModel);
                Map readOnlyViewModels = viewModels.isEmpty() ? Collections.emptyMap() : Collections.unmodifiableMap(viewModels);
                fragment.viewModelFactory = new AppViewModelFactory(readOnlyViewModels);
            }
        }

        public final class NewsInjectorFactory implements AndroidInjector.Factory {
            public NewsInjectorFactory(BlackHatMessagingInjectorFactoryProvider marker) {}

            @Override
            public AndroidInjector create(Object instance) {
                NewsFragment fragment = (NewsFragment) instance;
                Objects.requireNonNull(fragment);
                return new NewsSubcomponent(new NewsModule(), fragment, null);
            }
        }

        public final class LiveFeedSubcomponent implements AndroidInjector {
            public Provider<LiveFeedApi> liveFeedApi;
            public Provider<LiveFeedRepository> liveFeedRepository;
            public Provider<GetLiveFeedUseCase> getLiveFeedUseCase;
            public Provider<LiveFeedViewModel> liveFeedViewModelFactory;
            public Provider<androidx.lifecycle.ViewModel> liveFeedViewModel;

            public LiveFeedSubcomponent(LiveFeedModule module, LiveFeedFragment fragment,
                    BlackHatMessagingInjectorFactoryProvider marker) {
                Provider apiFactory = new LiveFeedApiFactory(module, AppComponent.this.retrofit);
                liveFeedApi = DoubleCheck.provider(apiFactory);
                Provider repositoryFactory =
                        new LiveFeedRepository_Factory(liveFeedApi, LiveFeedMapper_Factory.InstanceHolder.INSTANCE);
                liveFeedRepository = DoubleCheck.provider(repositoryFactory);
                Provider useCaseFactory = new GetLiveFeedUseCase_Factory(liveFeedRepository);
                getLiveFeedUseCase = DoubleCheck.provider(useCaseFactory);
                Provider viewModelFactory = new LiveFeedViewModel_Factory(getLiveFeedUseCase,
                        AppComponent.this.organizationRepository, UiFormatter_Factory.InstanceHolder.INSTANCE);
                liveFeedViewModelFactory = viewModelFactory;
                liveFeedViewModel = DoubleCheck.provider(viewModelFactory);
            }

            @Override
            public void inject(Object instance) {
                BaseFragment fragment = (LiveFeedFragment) instance;
                Map viewModels = DaggerCollections.newLinkedHashMapWithExpectedSize(2);
                viewModels.put(MainViewModel.class, MainActivitySubcomponent.this.mainViewModel);
                viewModels.put(LiveFeedViewModel.class, liveFeedViewModel);
                Map readOnlyViewModels = viewModels.isEmpty() ? Collections.emptyMap() : Collections.unmodifiableMap(viewModels);
                fragment.viewModelFactory = new AppViewModelFactory(readOnlyViewModels);
            }
        }

        public final class LiveFeedInjectorFactory implements AndroidInjector.Factory {
            public LiveFeedInjectorFactory(BlackHatMessagingInjectorFactoryProvider marker) {}

            @Override
            public AndroidInjector create(Object instance) {
                LiveFeedFragment fragment = (LiveFeedFragment) instance;
                Objects.requireNonNull(fragment);
                return new LiveFeedSubcomponent(new LiveFeedModule(), fragment, null);
            }
        }

        /**
         * The sheet's view model map holds MainViewModel and an uncached ModuleViewModel provider.
         */
        public final class ModuleDetailSheetSubcomponent implements AndroidInjector {
            public Provider<ModuleViewModel> moduleViewModel;

            public ModuleDetailSheetSubcomponent(ModuleDetailSheet sheet, BlackHatMessagingInjectorFactoryProvider marker) {
                AppComponent component = AppComponent.this;
                // Unscoped, so the view model factory receives a new ModuleViewModel on each
                // request.
                moduleViewModel = new ModuleViewModel_Factory(component.organizationRepository, component.appPreferences);
            }

            @Override
            public void inject(Object instance) {
                ModuleDetailSheet sheet = (ModuleDetailSheet) instance;
                Map viewModels = DaggerCollections.newLinkedHashMapWithExpectedSize(2);
                viewModels.put(MainViewModel.class, MainActivitySubcomponent.this.mainViewModel);
                viewModels.put(ModuleViewModel.class, moduleViewModel);
                Map readOnlyViewModels = viewModels.isEmpty() ? Collections.emptyMap() : Collections.unmodifiableMap(viewModels);
                // The sheet is not cast to BaseFragment. It only needs its own viewModelFactory
                // field.
                sheet.viewModelFactory = new AppViewModelFactory(readOnlyViewModels);
            }
        }

        public final class ModuleDetailSheetInjectorFactory implements AndroidInjector.Factory {
            public ModuleDetailSheetInjectorFactory(BlackHatMessagingInjectorFactoryProvider marker) {}

            @Override
            public AndroidInjector create(Object instance) {
                ModuleDetailSheet sheet = (ModuleDetailSheet) instance;
                Objects.requireNonNull(sheet);
                return new ModuleDetailSheetSubcomponent(sheet, null);
            }
        }

        public final class ModuleListSubcomponent implements AndroidInjector {
            public Provider<ModuleViewModel> moduleViewModel;

            public ModuleListSubcomponent(ModuleListFragment fragment, BlackHatMessagingInjectorFactoryProvider marker) {
                AppComponent component = AppComponent.this;
                moduleViewModel = new ModuleViewModel_Factory(component.organizationRepository, component.appPreferences);
            }

            @Override
            public void inject(Object instance) {
                BaseFragment fragment = (ModuleListFragment) instance;
                Map viewModels = DaggerCollections.newLinkedHashMapWithExpectedSize(2);
                viewModels.put(MainViewModel.class, MainActivitySubcomponent.this.mainViewModel);
                viewModels.put(ModuleViewModel.class, moduleViewModel);
                Map readOnlyViewModels = viewModels.isEmpty() ? Collections.emptyMap() : Collections.unmodifiableMap(viewModels);
                fragment.viewModelFactory = new AppViewModelFactory(readOnlyViewModels);
            }
        }

        public final class ModuleListInjectorFactory implements AndroidInjector.Factory {
            public ModuleListInjectorFactory(BlackHatMessagingInjectorFactoryProvider marker) {}

            @Override
            public AndroidInjector create(Object instance) {
                ModuleListFragment fragment = (ModuleListFragment) instance;
                Objects.requireNonNull(fragment);
                return new ModuleListSubcomponent(fragment, null);
            }
        }

        public final class SectionsMenuSubcomponent implements AndroidInjector {
            public Provider<SectionsMenuViewModel> sectionsMenuViewModel;

            public SectionsMenuSubcomponent(SectionsMenuFragment fragment, BlackHatMessagingInjectorFactoryProvider marker) {
                // Sections menu depends only on the app-scoped OrganizationRepository.
                Provider viewModelFactory = new SectionsMenuViewModel_Factory(AppComponent.this.organizationRepository);
                sectionsMenuViewModel = DoubleCheck.provider(viewModelFactory);
            }

            @Override
            public void inject(Object instance) {
                BaseFragment fragment = (SectionsMenuFragment) instance;
                Map viewModels = DaggerCollections.newLinkedHashMapWithExpectedSize(2);
                viewModels.put(MainViewModel.class, MainActivitySubcomponent.this.mainViewModel);
                viewModels.put(SectionsMenuViewModel.class, sectionsMenuViewModel);
                Map readOnlyViewModels = viewModels.isEmpty() ? Collections.emptyMap() : Collections.unmodifiableMap(viewModels);
                fragment.viewModelFactory = new AppViewModelFactory(readOnlyViewModels);
            }
        }

        public final class SectionsMenuInjectorFactory implements AndroidInjector.Factory {
            public SectionsMenuInjectorFactory(BlackHatMessagingInjectorFactoryProvider marker) {}

            @Override
            public AndroidInjector create(Object instance) {
                SectionsMenuFragment fragment = (SectionsMenuFragment) instance;
                Objects.requireNonNull(fragment);
                return new SectionsMenuSubcomponent(fragment, null);
            }
        }

        public final class LoginSubcomponent implements AndroidInjector {
            public Provider<LoginViewModel> loginViewModel;

            public LoginSubcomponent(LoginFragment fragment, BlackHatMessagingInjectorFactoryProvider marker) {
                AppComponent component = AppComponent.this;
                // The login view model receives the Application along with auth, classes and users
                // repositories.
                Provider viewModelFactory = new LoginViewModel_Factory(component.application, component.authRepository,
                        component.classesRepository, component.usersRepository);
                loginViewModel = DoubleCheck.provider(viewModelFactory);
            }

            @Override
            public void inject(Object instance) {
                BaseFragment fragment = (LoginFragment) instance;
                Map viewModels = DaggerCollections.newLinkedHashMapWithExpectedSize(2);
                viewModels.put(MainViewModel.class, MainActivitySubcomponent.this.mainViewModel);
                viewModels.put(LoginViewModel.class, loginViewModel);
                Map readOnlyViewModels = viewModels.isEmpty() ? Collections.emptyMap() : Collections.unmodifiableMap(viewModels);
                fragment.viewModelFactory = new AppViewModelFactory(readOnlyViewModels);
            }
        }

        public final class LoginInjectorFactory implements AndroidInjector.Factory {
            public LoginInjectorFactory(BlackHatMessagingInjectorFactoryProvider marker) {}

            @Override
            public AndroidInjector create(Object instance) {
                LoginFragment fragment = (LoginFragment) instance;
                Objects.requireNonNull(fragment);
                return new LoginSubcomponent(fragment, null);
            }
        }

        public final class AttachmentViewerSubcomponent implements AndroidInjector {
            public Provider<androidx.lifecycle.ViewModel> attachmentViewerViewModel;

            public AttachmentViewerSubcomponent(AttachmentViewerFragment fragment,
                    BlackHatMessagingInjectorFactoryProvider marker) {
                // The attachment viewer view model has no inputs. The shared factory is cached
                // once per subcomponent.
                Provider viewModelFactory = AttachmentViewerViewModel_Factory.InstanceHolder.INSTANCE;
                attachmentViewerViewModel = DoubleCheck.provider(viewModelFactory);
            }

            @Override
            public void inject(Object instance) {
                BaseFragment fragment = (AttachmentViewerFragment) instance;
                Map viewModels = DaggerCollections.newLinkedHashMapWithExpectedSize(2);
                viewModels.put(MainViewModel.class, MainActivitySubcomponent.this.mainViewModel);
                viewModels.put(AttachmentViewerViewModel.class, attachmentViewerViewModel);
                Map readOnlyViewModels = viewModels.isEmpty() ? Collections.emptyMap() : Collections.unmodifiableMap(viewModels);
                fragment.viewModelFactory = new AppViewModelFactory(readOnlyViewModels);
            }
        }

        public final class AttachmentViewerInjectorFactory implements AndroidInjector.Factory {
            public AttachmentViewerInjectorFactory(BlackHatMessagingInjectorFactoryProvider marker) {}

            @Override
            public AndroidInjector create(Object instance) {
                AttachmentViewerFragment fragment = (AttachmentViewerFragment) instance;
                Objects.requireNonNull(fragment);
                return new AttachmentViewerSubcomponent(fragment, null);
            }
        }

        public final class AttachmentsDialogSubcomponent implements AndroidInjector {
            public Provider<AttachmentsApi> attachmentsApi;
            public Provider<AttachmentsRepository> attachmentsRepository;
            public Provider<AttachmentsViewModel> attachmentsViewModelFactory;
            public Provider<androidx.lifecycle.ViewModel> attachmentsViewModel;

            public AttachmentsDialogSubcomponent(AttachmentsModule module, AttachmentsDialog dialog,
                    BlackHatMessagingInjectorFactoryProvider marker) {
                // The attachments api and repository for this dialog are unscoped and separate
                // from those built for the submission screen.
                Provider apiFactory = new AttachmentsApiFactory(module, AppComponent.this.roomsRetrofit);
                attachmentsApi = apiFactory;
                Provider repositoryFactory = new AttachmentsRepository_Factory(apiFactory);
                attachmentsRepository = repositoryFactory;
                Provider viewModelFactory =
                        new AttachmentsViewModel_Factory(repositoryFactory, AttachmentMapper_Factory.InstanceHolder.INSTANCE);
                attachmentsViewModelFactory = viewModelFactory;
                attachmentsViewModel = DoubleCheck.provider(viewModelFactory);
            }

            @Override
            public void inject(Object instance) {
                AttachmentsDialog dialog = (AttachmentsDialog) instance;
                Map viewModels = DaggerCollections.newLinkedHashMapWithExpectedSize(2);
                viewModels.put(MainViewModel.class, MainActivitySubcomponent.this.mainViewModel);
                viewModels.put(AttachmentsViewModel.class, attachmentsViewModel);
                Map readOnlyViewModels = viewModels.isEmpty() ? Collections.emptyMap() : Collections.unmodifiableMap(viewModels);
                // Uses BaseViewModelFactory, unlike the fragments, which get AppViewModelFactory.
                // Both factories receive the same two-entry map.
                dialog.viewModelFactory = new BaseViewModelFactory(readOnlyViewModels);
            }
        }

        public final class AttachmentsDialogInjectorFactory implements AndroidInjector.Factory {
            public AttachmentsDialogInjectorFactory(BlackHatMessagingInjectorFactoryProvider marker) {}

            @Override
            public AndroidInjector create(Object instance) {
                AttachmentsDialog dialog = (AttachmentsDialog) instance;
                Objects.requireNonNull(dialog);
                return new AttachmentsDialogSubcomponent(new AttachmentsModule(), dialog, null);
            }
        }
    }

    /**
     * Every MainActivity injection builds a fresh MainActivitySubcomponent, and with it a new
     * MainViewModel scope.
     */
    public final class MainActivityInjectorFactory implements AndroidInjector.Factory {
        public MainActivityInjectorFactory(BlackHatMessagingInjectorFactoryProvider marker) {}

        @Override
        public AndroidInjector create(Object instance) {
            MainActivity activity = (MainActivity) instance;
            Objects.requireNonNull(activity);
            // A new MainActivityModule is created per activity. StaffDetailSubcomponent checks
            // that it is non-null.
            return new MainActivitySubcomponent(new MainActivityModule(), activity, null);
        }
    }

    /**
     * The messaging service receives the app-scoped NotificationsRepository, the same instance
     * used by workers and screens.
     */
    public final class BlackHatMessagingSubcomponent implements AndroidInjector {
        public BlackHatMessagingSubcomponent(BlackHatFirebaseMessagingService service) {}

        @Override
        public void inject(Object instance) {
            ((BlackHatFirebaseMessagingService) instance).notificationsRepository =
                    AppComponent.this.notificationsRepository.get();
        }
    }

    public final class BlackHatMessagingInjectorFactory implements AndroidInjector.Factory {
        public BlackHatMessagingInjectorFactory(BlackHatMessagingInjectorFactoryProvider marker) {}

        @Override
        public AndroidInjector create(Object instance) {
            // Cast first, then null check. A wrong type throws ClassCastException, and null throws
            // NullPointerException.
            BlackHatFirebaseMessagingService service = (BlackHatFirebaseMessagingService) instance;
            Objects.requireNonNull(service);
            return new BlackHatMessagingSubcomponent(service);
        }
    }
}
