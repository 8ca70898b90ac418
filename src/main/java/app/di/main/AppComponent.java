/*
 * Builds the app's object graph by hand and injects the messaging service, activities, workers and
 * fragments through dagger.android injectors. The constructor wires app-wide objects in dependency
 * order, each cached with DoubleCheck: a main Retrofit over baseUrl and okHttpClient, a rooms
 * Retrofit over roomsBaseUrl and a client built with tokenAuthenticator, a separate auth Retrofit,
 * one shared database with its DAOs, and the repositories on top.
 * dispatchingAndroidInjectorOfObject and MainActivitySubcomponent.inject turn class-keyed maps of
 * injector-factory providers into DispatchingAndroidInjectors. The injector factories shown here
 * build a fresh subcomponent on each create call, and its inject fills the target's fields or
 * hands it a ViewModelFactory keyed by view-model class. Fragment subcomponents are inner classes
 * of MainActivitySubcomponent, so they read its cached mainViewModel and build their own API,
 * repository and view-model providers on top of the app-scoped ones.
 */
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

import app.assignments.api.AssignmentsApiProvider;
import app.assignments.api.AssignmentApi;
import app.assignment.data.AssignmentRepository;
import app.assignment.data.RepositoryProvider;
import app.teacher.api.AssignmentService;
import app.assignments.list.AssignmentsUiMapperHolder;
import app.assignments.list.HelperFactory;
import app.assignments.list.AssignmentsListViewModel;
import app.assignments.list.SubmissionViewModelFactory;
import app.assignments.factory.AssignmentPagingSourceFactory;
import app.assignments.factory.AssignmentViewModelProvider;
import app.attachments.AttachmentsState;
import app.attachments.DependencyProvider;
import app.attachments.AttachmentDialogFragment;
import app.attachments.AttachmentsDialogViewModel;
import app.attachments.DocumentHolderFactory;
import app.attachments.provider.repository.AttachmentsApi;
import app.attachments.provider.repository.AttachmentViewModelProvider;
import app.attachments.api.AttachmentsApiProvider;
import app.attachments.api.AttachmentsPlaceholder;
import app.attachments.provider.mapper.AttachmentsRepositoryProvider;
import app.core.auth.di.TokenAuthenticator;
import app.auth.di.RemoteAuthFactory;
import app.auth.network.AuthApiFactory;
import app.auth.network.BaseUrlFactory;
import app.auth.network.AuthPlaceholder;
import app.auth.network.RetrofitFactory;
import app.auth.mapper.AuthTokenMapper;
import app.auth.mapper.SessionStoreFactory;
import app.auth.AuthApi;
import app.auth.AuthRepository;
import app.auth.AuthRepositoryFactory;
import app.auth.AuthInterceptor;
import app.auth.UserSessionFactory;
import app.auth.login.flow.LoginViewModel;
import app.auth.login.flow.LoginViewModelFactory;
import app.onboarding.BaseActivity;
import app.onboarding.BaseFragment2;
import app.viewmodel.ViewModelFactory;
import app.core.base.format.UiFormatter_Factory;
import d.a.h.permission.FragmentPermissionRequester;
import app.calendar.data.CalendarRepository;
import app.calendar.data.CalendarRepositoryFactory;
import app.calendar.data.api.CalendarApi;
import app.calendar.data.placeholder.CalendarApiFactory;
import app.calendar.data.placeholder.CalendarPlaceholder;
import app.net.helper.ApplicationHelper;
import app.net.interceptor.PlaceholderInterceptor;
import app.net.interceptor.WardHeaderInterceptor;
import app.socket.ChatSocketFactory;
import app.core.common.remote.socket.SocketClient_Factory;
import app.db.dao.NotificationDeviceDao;
import app.db.dao.OrganizationDao;
import app.db.dao.NotificationGroupDao;
import app.database.di.DatabaseProvider;
import app.database.di.EmptyDbHolder;
import app.database.di.ThirdDaoProvider;
import app.database.di.SecondDaoProvider;
import app.database.di.MainDaoProvider;
import app.imageedit.ImageEditViewModel;
import app.tallera.ClassesMenuFragment;
import app.tallera.ClassesMenuViewModel;
import app.tallera.MenuFactory;
import app.network.SectionsRequestInterceptorProvider;
import app.network.AuthOkHttpClientProvider;
import app.network.BaseUrlProvider;
import app.network.ProfilerInterceptorProvider;
import app.network.NetworkModule;
import app.network.ApplicationHelperProvider;
import app.network.OkHttpClientProvider;
import app.network.RetrofitProvider;
import app.network.RoomsBaseUrlProvider;
import app.network.UrlInterceptorProvider;
import app.network.AuthenticatedOkHttpClientProvider;
import app.network.SecondaryRetrofitProvider;
import app.network.HostnameVerifyingOkHttpProvider;
import app.documents.api.DocumentsApi;
import app.documents.folders.FolderList;
import app.core.main.documents.data.local.DocumentsCache_Factory;
import app.core.main.documents.data.model.mapper.DocumentMapper_Factory;
import app.documents.source.DocumentsRepository;
import app.core.main.documents.data.repository.DocumentsRepository_Factory;
import app.documents.network.DocumentsApiProvider;
import app.documents.network.DocumentsUtil;
import app.documents.download.DocumentsListViewModel;
import app.core.main.documents.ui.DocumentsViewModel_Factory;
import app.feeds.api.FeedApi;
import app.feed.combined.local.CombinedFeedDaoFactory;
import app.feeds.repository.FeedRepository;
import app.feeds.repository.CombinedFeedCacheFactory;
import app.feed.combined.mapper.FeedDataSourceFactory;
import app.feed.combined.mapper.CombinedFeedMapperFactory;
import app.feed.combined.api.CombinedFeedApiFactory;
import app.feed.combined.api.FeedsHolder;
import app.feed.combined.CombinedFeedViewModel;
import app.feed.combined.CombinedFeedRepositoryFactory;
import app.api2.HomeApi;
import app.feed.mapper.HomeDaoFactory;
import app.home.feed.data.HomeFeedDependencies;
import app.home.feed.data.HomeCacheFactory;
import app.base.HomeApiFactory;
import app.base.AppConstants;
import app.home.ui.HomeFeedViewModel;
import app.home.ui.HomeRepositoryFactory;
import app.feed.base.LiveFeedDaoFactory;
import app.feed.repository.LiveFeedDataSource;
import app.feed.repository.LiveFeedDataSourceFactory;
import app.feed.repository.api.LiveFeedApi;
import app.feed.live.mapper.CombinedFeedFactory;
import app.feed.live.mapper.LiveFeedMapperFactory;
import app.feed.api.LiveFeedApiFactory;
import app.feed.di.LiveFeedViewModel;
import app.feed.di.LiveFeedRepositoryFactory;
import app.submit_assignment.SubmissionMapper;
import app.core.main.submission.SubmissionAttachmentMapper_Factory;
import app.submit_assignment.SubmitAssignmentViewModel;
import app.core.main.submission.SubmitAssignmentViewModel_Factory;
import app.main.activity.MainActivityViewModel;
import app.main.activity.HomeFragmentFactory;
import app.core.main.ui.activity.di.MainActivityModule;
import app.home.viewmodel.SchoolsMenuSubscribeFragment;
import app.home.viewmodel.SchoolsMenuViewModel;
import app.home.viewmodel.HomeViewModelFactory;
import app.home.viewmodel.state.SectionsMenuFragment;
import app.home.viewmodel.state.SectionsMenuViewModel;
import app.home.viewmodel.state.HomeStateFactory;
import app.viewmodel.ViewModelFactory;
import app.core.media.athletics.data.di.AthleticsApiFactory;
import app.athletics.module.AthleticsApiModule;
import app.core.media.athletics.data.mapper.AthleticsMapper_Factory;
import app.athletics.scores.AthleticsApi;
import app.athletics.scores.AthleticsRemoteSource;
import app.core.media.athletics.data.repository.AthleticsRepository_Factory;
import app.calendar.viewmodel.AthleticsViewModel;
import app.calendar.viewmodel.CalendarViewModelProvider;
import app.core.media.athletics.ui.mapper.AthleticsUiMapper_Factory;
import app.athletics.paging.AthleticsScoreDataSourceFactory;
import app.core.media.athletics.ui.usecase.GetGamesUseCase_Factory;
import app.dining.data.RetrofitApiProvider;
import app.dining.data.DiningModule;
import app.dining.model.ApiServiceProvider;
import app.network.repository.MenuDependencies;
import app.network.repository.DiningRepositoryProvider;
import dining.menu.api.MenuApi;
import app.dining.DiningViewModel;
import app.dining.ScreenViewModelFactory;
import app.core.providers.DiningDataSourceFactory;
import app.core.providers.ItemFactory;
import app.events.di2.EventsApiProvider;
import app.events.di2.EventsPlaceholder;
import app.events.data.EventsDataSourceFactory;
import app.events.repository.EventsGateway;
import app.events.repository.EventsRepositoryFactory;
import app.events.source.api.EventsApi;
import app.events.ui.EventsViewModel;
import app.core.media.events.ui.EventsViewModel_Factory;
import app.events.di.EventsPagingSourceFactory;
import app.events.di.EventsServiceFactory;
import app.forms.data.local.FormsLocalSourceFactory;
import app.forms.di.network.FormsStub;
import app.forms.di.database.FormsDaoFactory;
import app.forms.data.repository.FormRepository;
import forms.api.FormApi;
import app.forms.ui.FormsViewModel;
import app.forms.ui.FormsViewModelProvider;
import app.forms.FormsRoot;
import app.forms.repository.FormsV2Repository;
import app.forms.api.FormsApi;
import app.forms.details.FormPresenterProvider;
import app.forms.details.FormDetailsViewModel;
import app.forms.details.FormPresenterFactory;
import app.forms.list.FormsListViewModel;
import app.core.media.formsv2.list.FormsV2ListViewModel_Factory;
import app.forms.factory.FormSearchPagingSourceFactory;
import app.forms.factory.FormClickListenerFactory;
import app.news.data.cache.NewsApiProvider;
import app.news.data.cache.NewsCacheMapper;
import app.news.data.paging.NewsDaoFactory;
import app.news.data.api.NewsApi;
import app.news.data.api.NewsRemoteSource;
import app.news.data.api.NewsRepositoryFactoryProvider;
import app.news.ui.NewsViewModel;
import app.news.ui.NewsViewModelFactory;
import app.news.data.local.NewsLocalSourceFactory;
import app.news.di.repository.NewsPagingSourceFactory;
import app.news.di.repository.NewsRepositoryProvider;
import app.notifications.api.NotificationsApi;
import app.notifications.api.NotificationsFeedApi;
import app.feed.NotificationsViewModel;
import app.feed.FeedPresenterProvider;
import app.notifications.paging.NotificationsDataSourceFactory;
import app.pages.di.network.PagesApiProvider;
import app.pages.di.network.PagesNetworkModule;
import app.di.providers.PagesRemoteRepository;
import app.di.providers.HolderFactory;
import app.pages.data.api.PagesApi;
import app.pages.ui.PagesViewModel;
import app.pages.ui.ScreenFactory;
import app.notifications.api.NotificationsApi;
import app.data.config.NotificationsRepository;
import app.data.config.ConfigFactory;
import app.settings.viewmodel.SettingsViewModel;
import app.di.provider.ServiceFactory;
import app.placeholder.StaffApiProvider;
import app.mapper.StaffLocalSourceFactory;
import app.api.StaffDirectoryApi;
import app.api.StaffDirectoryRepository;
import app.api.StaffRepositoryProvider;
import app.staff.ui.StaffViewModel;
import app.cache.factory.CacheProviderFactory;
import app.cache.provider.StaffListFactory;
import app.cache.provider.CompositeProvider;
import app.assignment.factory.SimpleFactory;
import app.assignment.factory.SchoolAppRepository;
import app.assignment.factory.AssignmentFactory;
import notifications.api.NotificationsDeviceApi;
import app.organization.repository.OrganizationViewModel;
import app.organization.repository.OrganizationRepositoryFactory;
import app.organization.api.OrganizationApi;
import app.organization.di.OrganizationApiProvider;
import app.organization.di.PlaceholderHolder;
import app.feed2.StubFactory;
import app.di.AppPreferences;
import app.di.ApplicationFactory;
import app.classes.data.ClassesApi;
import app.classes.data.ClassesRepository;
import app.classes.data.ClassesRepositoryFactory;
import app.classes.network.ClassesNetworkModule;
import app.classes.network.ClassStub;
import app.classes.model.ClassesServiceFactory;
import app.classinfo.network.ClassInfoNetworkModule;
import app.classinfo.network.TeachersFeature;
import app.classinfo.service.ClassInfoServiceFactory;
import app.classinfo.repository.ClassInfoRepository;
import app.classinfo.repository.ClassInfoRepositoryFactory;
import app.rooms.classinfo.api.ClassInfoApi;
import app.classinfo.viewmodel.ClassInfoViewModel;
import app.classinfo.viewmodel.ClassInfoViewModelFactory;
import app.chat.model2.MessagesNetworkModule;
import app.chat.model2.MessagesDaoModule;
import app.chat.model2.MessagesDatabaseModule;
import app.chat.model2.EmptyChatModel;
import app.chat.factory.ChatRepositoryFactory;
import app.chat.provider.ChatUseCaseFactory;
import app.chat.dao.ChatDao;
import app.chat.presenter.MessagesListViewModel;
import app.chat.presenter.ChatListViewModelFactory;
import app.messages.factory.MessageFactory;
import app.stream.data.StreamsNetworkModule;
import app.stream.data.StreamsHolder;
import app.stream.data.dto.StreamsServiceFactory;
import app.attachments.paging.StreamsRepositoryFactory;
import app.attachments.paging.api.StreamsApi;
import app.chat.di2.StreamsViewModel;
import app.streams.factory.AttachmentsMapperHolder;
import app.streams.factory.StreamsFactory;
import app.stream.paging.PostFilter;
import app.stream.paging.StreamsRepositoryModule;
import app.rooms.di.MessagesThreadRepository;
import app.rooms.di.MessageThreadRepositoryFactory;
import app.rooms.di.provider.MessagesThreadApiFactory;
import app.rooms.di.provider.MessageThreadDaoFactory;
import app.rooms.di.provider.MessageThreadDatabaseFactory;
import app.rooms.di.provider.MessagesThreadProvider;
import app.chat.di.ChatDaoProvider;
import app.messages.thread.MessageThreadViewModel;
import app.messages.thread.ThreadViewModelFactory;
import app.messages.thread.ConstructorProvider;
import app.rooms.messagethread.ui.paging.BoundaryCallbackDependencies;
import app.rooms.messagethread.ui.paging.MessageSenderFactory;
import app.rooms.repository.RoomsApi;
import app.rooms.repository.RoomsRepository;
import app.rooms.repository.RoomsRepositoryFactory;
import app.rooms.common.RoomsNetworkModule;
import app.rooms.common.RoomsUtil;
import app.rooms.mapper.RoomsMapper;
import app.rooms.mapper.RoomsServiceFactory;
import app.classes.di.ClassSectionMenuViewModel;
import app.classes.repository.ClassRepositoryFactory;
import app.submit.repository.SubmitAssignmentRepository;
import app.submit.repository.SubmitRepositoryFactory;
import app.modules.submit.repository.api.SubmitAssignmentApi;
import app.submit.di.SubmitApiProvider;
import app.submit.di.SubmitAssignmentConstants;
import app.submit.factory.RequestFactory;

import java.util.Collections;
import java.util.Map;
import java.util.Objects;

/**
 * Application-wide injection graph. Fields hold app-scoped providers, and the app-level
 * injector factory providers are built at field initialisation, before the constructor body runs.
 * The nested classes are per-target subcomponents that read these fields through
 * AppComponent.this. They are only valid after the constructor has finished.
 */
public final class AppComponent {
    /**
     * Each of these six providers receives only the component itself, so reordering them changes
     * nothing. They become map values in dispatchingAndroidInjectorOfObject and in
     * MainActivitySubcomponent.inject, keyed by the service, activity and worker classes they
     * serve.
     */
    public Provider<Object> blackHatMessagingInjectorFactory = new BasaltFactoryProvider(this);
    public Provider<Object> mainActivityInjectorFactory = new FlintFactoryProvider(this);
    public Provider<Object> imageEditorInjectorFactory = new GraniteFactoryProvider(this);
    public Provider<Object> autoSubscribeWorkerInjectorFactory = new MarbleFactoryProvider(this);
    /**
     * The message-thread worker and the assignment worker have separate map entries, yet both
     * worker subcomponents below assign the same cached messageThreadRepository object, because
     * that field is a DoubleCheck provider.
     */
    public Provider<Object> messageThreadWorkerInjectorFactory = new QuartzFactoryProvider(this);
    public Provider<Object> assignmentWorkerInjectorFactory = new SlateFactoryProvider(this);
    /** GalleryActivity reads no view model: it gets only the app-level injector, as ImageEditorActivity does. */
    public Provider<Object> galleryInjectorFactory = () -> (AndroidInjector.Factory) instance ->
            (AndroidInjector) activity -> ((BaseActivity) activity).androidInjector = dispatchingAndroidInjectorOfObject();
    /**
     * Cached base URL for the rooms-side stack. It feeds tokenStore, roomsConfig, roomsRetrofit
     * and the socket client, so changing what it returns moves all four together.
     */
    public Provider<String> roomsBaseUrl;
    /**
     * Declared as AuthInterceptor but built by UserSessionFactory from roomsBaseUrl. The same
     * cached object goes into authOkHttpClient and authRepository, so both read and write one
     * shared instance.
     */
    public Provider<AuthInterceptor> tokenStore;
    /**
     * One cached interceptor object, handed to authOkHttpClient, socketOkHttpClient, okHttpClient,
     * roomsOkHttpClient and authRetrofit. Every HTTP stack built here therefore shares it.
     */
    public Provider<profiler.PassThroughInterceptor> httpInspector;
    /**
     * Built from tokenStore and httpInspector, then passed into both socketOkHttpClient and
     * roomsOkHttpClient. It has to be assigned before either of those factories is constructed.
     */
    public Provider<okhttp3.OkHttpClient> authOkHttpClient;
    /**
     * Built by UrlInterceptorProvider over roomsBaseUrl. Besides the socket and rooms clients it
     * also goes into authRepository, classesRepository, organizationRepository and
     * usersRepository.
     */
    public Provider<WardHeaderInterceptor> roomsConfig;
    /**
     * Read only by the socket client factory near the end of the constructor.
     */
    public Provider<okhttp3.OkHttpClient> socketOkHttpClient;
    /**
     * Wraps the Application passed to the constructor, not an object this class builds. The field
     * shares its name with the constructor parameter, which is why the constructor writes
     * this.application.
     */
    public Provider<Application> application;
    /**
     * Built from networkModule and the application. Within this class it is read only by the
     * messages-list repository factory.
     */
    public Provider<ApplicationHelper> networkMonitor;
    /**
     * One cached converter shared by retrofit, authRetrofit, roomsRetrofit and the forms v2 API
     * providers, so all of them parse with the same instance.
     */
    public Provider<retrofit2.converter.gson.GsonConverterFactory> converterFactory;
    public Provider<String> baseUrl;
    /**
     * Cached interceptor from SectionsRequestInterceptorProvider. It goes into okHttpClient and
     * organizationRepository, and is not part of the rooms-side clients.
     */
    public Provider<PlaceholderInterceptor> apiConfig;
    /**
     * Client for the main stack, built from apiConfig and httpInspector but without tokenStore or
     * tokenAuthenticator. The forms v2 subcomponents also take it directly rather than going
     * through retrofit.
     */
    public Provider<okhttp3.OkHttpClient> okHttpClient;
    /**
     * Main Retrofit. The notification-device, organization, calendar and notification-group APIs
     * here, and the home, forms, pages, dining, feed, documents, staff, events, notifications,
     * athletics, news and live-feed screens, all create their APIs from it.
     */
    public Provider<retrofit2.Retrofit> retrofit;
    public Provider<NotificationsDeviceApi> notificationsApi;
    /**
     * Single cached database. notificationDao, organizationDao and settingsDao all read from it,
     * while the message thread and messages list code build their own databases.
     */
    public Provider<BlackHatDb> database;
    public Provider<NotificationDeviceDao> notificationDao;
    /**
     * Declared as SchoolAppRepository and built by AssignmentFactory. It is what the messaging
     * service, AutoSubscribeWorker.schoolAppRepository, mainViewModel and the home, combined-feed
     * and settings view models receive.
     */
    public Provider<SchoolAppRepository> notificationsRepository;
    /**
     * Integer from ServiceVersionProvider over appModule, read by authRepository and
     * usersRepository.
     */
    public Provider<Integer> appId;
    public Provider<String> authBaseUrl;
    /**
     * Auth Retrofit with its own base URL, built without any of the OkHttpClient fields.
     */
    public Provider<retrofit2.Retrofit> authRetrofit;
    public Provider<AuthApi> authApi;
    public Provider<AuthTokenMapper> authMapper;
    public Provider<AppPreferences> appPreferences;
    public Provider<AuthRepository> authRepository;
    /**
     * Built from authRepository, so authRepository and everything under it must already exist. Its
     * only consumer here is roomsOkHttpClient.
     */
    public Provider<TokenAuthenticator> tokenAuthenticator;
    public Provider<okhttp3.OkHttpClient> roomsOkHttpClient;
    /**
     * Rooms Retrofit. Classes, users, assignments, message thread, messages list, submissions,
     * attachments, streams and class info all create their APIs from it.
     */
    public Provider<retrofit2.Retrofit> roomsRetrofit;
    /**
     * Holds the uncached ClassesNetworkModule provider. Each get() goes straight to that module.
     */
    public Provider<ClassesApi> classesApi;
    public Provider<ClassesRepository> classesRepository;
    public Provider<OrganizationApi> organizationApi;
    public Provider<OrganizationDao> organizationDao;
    /**
     * Long from VersionCodeProvider over appModule. It is read by organizationRepository and
     * settingsRepository.
     */
    public Provider<Long> organizationId;
    /**
     * Declared as OrganizationViewModel and built by OrganizationRepositoryFactory. Nearly every
     * screen view model and mainViewModel receive this one cached object.
     */
    public Provider<OrganizationViewModel> organizationRepository;
    public Provider<RoomsApi> usersApi;
    public Provider<RoomsMapper> userMapper;
    /**
     * Cached users repository. It feeds messageThreadRepository, mainActivity-level login and
     * class menus, the message thread and messages list screens, and submissions.
     */
    public Provider<RoomsRepository> usersRepository;
    public Provider<CalendarApi> calendarApi;
    public Provider<CalendarRepository> calendarRepository;
    public Provider<NotificationsApi> settingsApi;
    public Provider<NotificationGroupDao> settingsDao;
    public Provider<NotificationsRepository> settingsRepository;
    /**
     * String from SdkVersionProvider. SettingsSubcomponent copies it into
     * SettingsFragment.versionName on every injection.
     */
    public Provider<String> appVersion;
    public Provider<AssignmentService> assignmentsApi;
    public Provider<AssignmentRepository> assignmentsRepository;
    public Provider<chat.remote.ChatApi> messageThreadApi;
    /**
     * Database for message threads, separate from the database field and built from the same
     * application provider.
     */
    public Provider<MessageThreadDB> messageThreadDb;
    public Provider<app.chat.db.dao.ChatRepository> messageThreadDao;
    /**
     * Not wrapped in DoubleCheck, so each get() goes straight to SocketClient_Factory. The message
     * thread and messages list repository factories both receive this same provider.
     */
    public Provider<ChatSocketFactory> socketClient;
    /**
     * Built last because it needs authRepository, usersRepository and the socket client. Both
     * workers, the message thread screen and the submit-assignment screen receive it.
     */
    public Provider<MessagesThreadRepository> messageThreadRepository;

    /**
     * Builds every app-scoped provider. Factories take Provider references, not values, so each
     * field must be assigned before it is passed on; passing a field that is still null would hand
     * that null to the factory for good. Most results are wrapped with DoubleCheck, which defers
     * the factory call to the first get() and then returns that same object on every later call
     * from any thread.
     */
    public AppComponent(ApplicationModule appModule, NetworkModule networkModule, EmptyDbHolder databaseModule,
            PlaceholderHolder organizationModule, NotificationsModule settingsModule, CalendarPlaceholder calendarModule,
            MessagesThreadProvider messageThreadModule, AuthPlaceholder authModule, ClassStub classesModule,
            RoomsUtil usersModule, AssignmentApi assignmentsModule, Application application,
            BasaltFactoryProvider marker) {
        // First link of the rooms-side chain. roomsBaseUrl must exist before tokenStore,
        // roomsConfig, roomsRetrofit and the socket client are built.
        Provider roomsBaseUrlFactory = new RoomsBaseUrlProvider(networkModule);
        // The raw factory stays a local. Every later reference goes through the cached wrapper
        // stored in the field, so only one instance is ever handed out.
        roomsBaseUrl = DoubleCheck.provider(roomsBaseUrlFactory);
        Provider tokenStoreFactory = new UserSessionFactory(roomsBaseUrl);
        tokenStore = DoubleCheck.provider(tokenStoreFactory);
        Provider httpInspectorFactory = new ProfilerInterceptorProvider(networkModule);
        httpInspector = DoubleCheck.provider(httpInspectorFactory);
        // Needs the cached tokenStore and httpInspector. The socket and rooms clients further down
        // both receive this client.
        Provider authOkHttpClientFactory = new AuthOkHttpClientProvider(networkModule, tokenStore, httpInspector);
        authOkHttpClient = DoubleCheck.provider(authOkHttpClientFactory);
        Provider roomsConfigFactory = new UrlInterceptorProvider(networkModule, roomsBaseUrl);
        roomsConfig = DoubleCheck.provider(roomsConfigFactory);
        // Combines authOkHttpClient with roomsConfig and httpInspector, so all three have to be
        // assigned above this point.
        Provider socketOkHttpClientFactory =
                new HostnameVerifyingOkHttpProvider(networkModule, authOkHttpClient, roomsConfig, httpInspector);
        socketOkHttpClient = DoubleCheck.provider(socketOkHttpClientFactory);
        // InstanceFactory wraps the given Application so it can be passed wherever a Provider is
        // expected. Every get() returns that same object, so no DoubleCheck is needed.
        this.application = InstanceFactory.create(application);
        // networkMonitor, database, appPreferences, messageThreadDb and several screens need the
        // application provider, so it has to be set before any of them.
        Provider networkMonitorFactory = new ApplicationHelperProvider(networkModule, this.application);
        networkMonitor = DoubleCheck.provider(networkMonitorFactory);
        Provider converterFactoryFactory = new app.network.GsonConverterProvider(networkModule);
        converterFactory = DoubleCheck.provider(converterFactoryFactory);
        Provider baseUrlFactory = new BaseUrlProvider(networkModule);
        baseUrl = DoubleCheck.provider(baseUrlFactory);
        Provider apiConfigFactory = new SectionsRequestInterceptorProvider(networkModule);
        apiConfig = DoubleCheck.provider(apiConfigFactory);
        // The main client takes apiConfig and httpInspector. Neither tokenStore nor
        // tokenAuthenticator is passed here, unlike the rooms-side clients.
        Provider okHttpClientFactory = new OkHttpClientProvider(networkModule, apiConfig, httpInspector);
        okHttpClient = DoubleCheck.provider(okHttpClientFactory);
        // Binds baseUrl, okHttpClient and converterFactory together. Every API created from
        // retrofit therefore goes through the one cached okHttpClient.
        Provider retrofitFactory = new RetrofitProvider(networkModule, converterFactory, baseUrl, okHttpClient);
        retrofit = DoubleCheck.provider(retrofitFactory);
        // ApplicationApiProvider builds the notification-device API from appModule and the main
        // retrofit. AssignmentFactory below pairs it with notificationDao.
        Provider notificationsApiFactory = new ApplicationApiProvider(appModule, retrofit);
        notificationsApi = DoubleCheck.provider(notificationsApiFactory);
        // One database for the three DAO providers that follow. Each DAO provider is also called
        // on databaseModule.
        Provider databaseFactory = new DatabaseProvider(databaseModule, this.application);
        database = DoubleCheck.provider(databaseFactory);
        Provider notificationDaoFactory = new ThirdDaoProvider(databaseModule, database);
        notificationDao = DoubleCheck.provider(notificationDaoFactory);
        // The SimpleFactory singleton is passed in directly. Only the resulting repository is
        // cached; the singleton itself gets no DoubleCheck of its own.
        Provider notificationsRepositoryFactory = new AssignmentFactory(notificationsApi,
                notificationDao, SimpleFactory.InstanceHolder.INSTANCE);
        notificationsRepository = DoubleCheck.provider(notificationsRepositoryFactory);
        // appId must exist before authRepository and usersRepository are built, since both read
        // it.
        Provider appIdFactory = new ServiceVersionProvider(appModule);
        appId = DoubleCheck.provider(appIdFactory);
        Provider authBaseUrlFactory = new BaseUrlFactory(authModule);
        authBaseUrl = DoubleCheck.provider(authBaseUrlFactory);
        // authRetrofit gets no OkHttpClient field. roomsOkHttpClient depends on
        // tokenAuthenticator, which depends on authRepository, authApi and this Retrofit, so
        // building it on roomsOkHttpClient would make the graph circular.
        Provider authRetrofitFactory =
                new RetrofitFactory(authModule, authBaseUrl, converterFactory, httpInspector);
        authRetrofit = DoubleCheck.provider(authRetrofitFactory);
        Provider authApiFactory = new AuthApiFactory(authModule, authRetrofit);
        authApi = DoubleCheck.provider(authApiFactory);
        // Starts from the shared SessionStoreFactory singleton. The DoubleCheck wrapper makes the
        // whole app reuse a single AuthTokenMapper.
        Provider authMapperFactory = SessionStoreFactory.InstanceHolder.instance;
        authMapper = DoubleCheck.provider(authMapperFactory);
        // Built from the application provider. authRepository, organizationRepository,
        // mainViewModel, the auto-subscribe worker and the settings and schools-menu view models
        // all share this instance.
        Provider appPreferencesFactory = new ApplicationFactory(this.application);
        appPreferences = DoubleCheck.provider(appPreferencesFactory);
        // Needs six providers, including both tokenStore and roomsConfig from the rooms side. Each
        // of them must be assigned above this line.
        Provider authRepositoryFactory = new AuthRepositoryFactory(appId, authApi, authMapper, tokenStore,
                roomsConfig, appPreferences);
        authRepository = DoubleCheck.provider(authRepositoryFactory);
        // tokenAuthenticator wraps authRepository, so it can only be built now. roomsOkHttpClient,
        // next, is its only consumer here.
        Provider tokenAuthenticatorFactory = new RemoteAuthFactory(authRepository);
        tokenAuthenticator = DoubleCheck.provider(tokenAuthenticatorFactory);
        // The rooms client receives roomsConfig, httpInspector, tokenAuthenticator and
        // authOkHttpClient. It is the last HTTP client built, because it depends on the whole auth
        // chain.
        Provider roomsOkHttpClientFactory = new AuthenticatedOkHttpClientProvider(networkModule, roomsConfig, httpInspector,
                tokenAuthenticator, authOkHttpClient);
        roomsOkHttpClient = DoubleCheck.provider(roomsOkHttpClientFactory);
        // roomsRetrofit pairs roomsBaseUrl with roomsOkHttpClient and the shared converter. Every
        // rooms-side API below is created from it.
        Provider roomsRetrofitFactory =
                new SecondaryRetrofitProvider(networkModule, converterFactory, roomsBaseUrl, roomsOkHttpClient);
        roomsRetrofit = DoubleCheck.provider(roomsRetrofitFactory);
        // Stored without DoubleCheck. ClassesRepositoryFactory receives this same uncached
        // provider, and screens use the cached classesRepository instead.
        Provider classesApiFactory = new ClassesNetworkModule(classesModule, roomsRetrofit);
        classesApi = classesApiFactory;
        Provider classesRepositoryFactory = new ClassesRepositoryFactory(roomsConfig, classesApiFactory,
                ClassesServiceFactory.InstanceHolder.INSTANCE);
        classesRepository = DoubleCheck.provider(classesRepositoryFactory);
        // The organization API comes from the main retrofit, not the rooms one.
        Provider organizationApiFactory = new OrganizationApiProvider(organizationModule, retrofit);
        organizationApi = DoubleCheck.provider(organizationApiFactory);
        // organizationDao reads the same cached database as notificationDao and settingsDao.
        Provider organizationDaoFactory = new SecondDaoProvider(databaseModule, database);
        organizationDao = DoubleCheck.provider(organizationDaoFactory);
        Provider organizationIdFactory = new VersionCodeProvider(appModule);
        organizationId = DoubleCheck.provider(organizationIdFactory);
        // Seven inputs, mixing both stacks: organizationApi from the main side, roomsConfig from
        // the rooms side, plus apiConfig, appPreferences, organizationId and the StubFactory
        // singleton.
        Provider organizationRepositoryFactory = new OrganizationRepositoryFactory(organizationApi,
                organizationDao, StubFactory.InstanceHolder.INSTANCE, apiConfig, appPreferences,
                roomsConfig, organizationId);
        organizationRepository = DoubleCheck.provider(organizationRepositoryFactory);
        // Users API from roomsRetrofit. usersRepository below combines it with appId, userMapper
        // and roomsConfig.
        Provider usersApiFactory = new RoomsNetworkModule(usersModule, roomsRetrofit);
        usersApi = DoubleCheck.provider(usersApiFactory);
        // The RoomsServiceFactory singleton is wrapped so that one RoomsMapper object is reused.
        Provider userMapperFactory = RoomsServiceFactory.InstanceHolder.INSTANCE;
        userMapper = DoubleCheck.provider(userMapperFactory);
        Provider usersRepositoryFactory = new RoomsRepositoryFactory(appId, usersApi, userMapper, roomsConfig);
        usersRepository = DoubleCheck.provider(usersRepositoryFactory);
        // Calendar API from the main retrofit. calendarRepository is read by the events and
        // athletics view models.
        Provider calendarApiFactory = new CalendarApiFactory(calendarModule, retrofit);
        calendarApi = DoubleCheck.provider(calendarApiFactory);
        Provider calendarRepositoryFactory = new CalendarRepositoryFactory(calendarApi);
        calendarRepository = DoubleCheck.provider(calendarRepositoryFactory);
        // NotificationsApiProvider over settingsModule. NotificationsSubcomponent later calls the
        // same provider class with its own module, so that screen gets a separate cached API.
        Provider settingsApiFactory = new NotificationsApiProvider(settingsModule, retrofit);
        settingsApi = DoubleCheck.provider(settingsApiFactory);
        // settingsDao comes from MainDaoProvider over the same shared database.
        Provider settingsDaoFactory = new MainDaoProvider(databaseModule, database);
        settingsDao = DoubleCheck.provider(settingsDaoFactory);
        // ConfigFactory combines settingsApi, settingsDao, a shared InstanceProvider singleton and
        // organizationId. The result is the NotificationsRepository that AutoSubscribeWorker and
        // the settings view model receive.
        Provider settingsRepositoryFactory = new ConfigFactory(settingsApi, settingsDao,
                app.data.provider.InstanceProvider.Holder.instance, organizationId);
        settingsRepository = DoubleCheck.provider(settingsRepositoryFactory);
        // appVersion comes from SdkVersionProvider over appModule.
        Provider appVersionFactory = new SdkVersionProvider(appModule);
        appVersion = DoubleCheck.provider(appVersionFactory);
        // Assignments API from roomsRetrofit. The cached assignmentsRepository is shared by the
        // assignments list and submit-assignment screens.
        Provider assignmentsApiFactory = new AssignmentsApiProvider(assignmentsModule, roomsRetrofit);
        assignmentsApi = DoubleCheck.provider(assignmentsApiFactory);
        Provider assignmentsRepositoryFactory = new RepositoryProvider(assignmentsApi,
                app.assignments.api.model.DataSourceProvider.InstanceHolder.INSTANCE);
        assignmentsRepository = DoubleCheck.provider(assignmentsRepositoryFactory);
        // Message thread API from roomsRetrofit, cached once for the whole app.
        Provider messageThreadApiFactory = new MessagesThreadApiFactory(messageThreadModule, roomsRetrofit);
        messageThreadApi = DoubleCheck.provider(messageThreadApiFactory);
        // Builds a second database from the application, separate from the database field. The
        // thread DAO below reads only from this one.
        Provider messageThreadDbFactory = new MessageThreadDatabaseFactory(messageThreadModule, this.application);
        messageThreadDb = DoubleCheck.provider(messageThreadDbFactory);
        Provider messageThreadDaoFactory = new MessageThreadDaoFactory(messageThreadModule, messageThreadDb);
        messageThreadDao = DoubleCheck.provider(messageThreadDaoFactory);
        // Combines roomsBaseUrl and socketOkHttpClient, and is stored without a cache.
        Provider socketClientFactory = new SocketClient_Factory(roomsBaseUrl, socketOkHttpClient);
        socketClient = socketClientFactory;
        // Six inputs, including the uncached socketClientFactory and the ChatDaoProvider
        // singleton. The result is cached, so the workers and screens that use it all share one
        // repository.
        Provider messageThreadRepositoryFactory = new MessageThreadRepositoryFactory(messageThreadApi,
                ChatDaoProvider.ProviderHolder.INSTANCE, messageThreadDao, socketClientFactory,
                authRepository, usersRepository);
        messageThreadRepository = DoubleCheck.provider(messageThreadRepositoryFactory);
    }

    /**
     * Builds a new DispatchingAndroidInjector on every call, with only the app-level targets
     * registered. Fragments are not in this map. So an activity given this injector, as
     * ImageEditorActivity is, cannot have fragments injected through it.
     */
    public final DispatchingAndroidInjector<Object> dispatchingAndroidInjectorOfObject() {
        // The initial capacity of 6 is one short of the seven put calls below: it only costs a resize.
        Map injectorFactories = DaggerCollections.newLinkedHashMapWithExpectedSize(6);
        // Keys are Class objects. The dispatching injector looks up the exact runtime class of the
        // instance, so a subclass of any listed type finds no entry.
        injectorFactories.put(BlackHatFirebaseMessagingService.class, blackHatMessagingInjectorFactory);
        injectorFactories.put(MainActivity.class, mainActivityInjectorFactory);
        injectorFactories.put(ImageEditorActivity.class, imageEditorInjectorFactory);
        injectorFactories.put(AutoSubscribeWorker.class, autoSubscribeWorkerInjectorFactory);
        injectorFactories.put(MessageThreadWorker.class, messageThreadWorkerInjectorFactory);
        injectorFactories.put(AssignmentMessageThreadWorker.class, assignmentWorkerInjectorFactory);
        // GalleryActivity is registered only here. MainActivitySubcomponent.inject builds its own
        // map without it, so the injector given to MainActivity has no entry for GalleryActivity.
        injectorFactories.put(com.branelor.gallery.GalleryActivity.class, galleryInjectorFactory);
        // With seven entries the map is never empty here. The empty branch only matters if every put
        // is removed. The read-only wrapper keeps the injector from being handed a map it could
        // change later.
        Map classKeyedFactories = injectorFactories.isEmpty()
                ? Collections.emptyMap()
                : Collections.unmodifiableMap(injectorFactories);
        // No string-keyed bindings exist, so lookups go by class alone.
        Map stringKeyedFactories = Collections.emptyMap();
        // The dispatching injector calls the matching factory's create and then inject for each
        // target. It throws IllegalArgumentException when no factory is bound for the target's
        // class.
        return DispatchingAndroidInjector_Factory.newInstance(classKeyedFactories, stringKeyedFactories);
    }

    /**
     * Injector for one AssignmentMessageThreadWorker. It keeps nothing from the worker and only
     * sets the repository field when inject runs.
     */
    public final class AssignmentWorkerSubcomponent implements AndroidInjector {
        public AssignmentWorkerSubcomponent(AssignmentMessageThreadWorker worker) {}

        /**
         * Every worker receives the same app-scoped repository object. The cast throws
         * ClassCastException for any other type.
         */
        @Override
        public void inject(Object instance) {
            ((AssignmentMessageThreadWorker) instance).messageThreadRepository =
                    AppComponent.this.messageThreadRepository.get();
        }
    }

    /**
     * Factory for AssignmentMessageThreadWorker. Each create call builds a new subcomponent.
     */
    public final class AssignmentWorkerInjectorFactory implements AndroidInjector.Factory {
        public AssignmentWorkerInjectorFactory(BasaltFactoryProvider marker) {}

        @Override
        public AndroidInjector create(Object instance) {
            AssignmentMessageThreadWorker worker = (AssignmentMessageThreadWorker) instance;
            // A null instance passes the cast above unchanged, so this check is what makes a null
            // target fail with NullPointerException here.
            Objects.requireNonNull(worker);
            return new AssignmentWorkerSubcomponent(worker);
        }
    }

    /**
     * Same shape as the assignment worker injector, for MessageThreadWorker.
     */
    public final class MessageThreadWorkerSubcomponent implements AndroidInjector {
        public MessageThreadWorkerSubcomponent(MessageThreadWorker worker) {}

        /**
         * The same cached messageThreadRepository goes to this worker as to the assignment worker.
         */
        @Override
        public void inject(Object instance) {
            ((MessageThreadWorker) instance).messageThreadRepository = AppComponent.this.messageThreadRepository.get();
        }
    }

    /**
     * Factory for MessageThreadWorker. It builds a new subcomponent on every create call.
     */
    public final class MessageThreadWorkerInjectorFactory implements AndroidInjector.Factory {
        public MessageThreadWorkerInjectorFactory(BasaltFactoryProvider marker) {}

        @Override
        public AndroidInjector create(Object instance) {
            MessageThreadWorker worker = (MessageThreadWorker) instance;
            // Rejects a null worker before a subcomponent is built for it.
            Objects.requireNonNull(worker);
            return new MessageThreadWorkerSubcomponent(worker);
        }
    }

    /**
     * Injects four repositories and preferences into AutoSubscribeWorker, all from app-scoped
     * DoubleCheck providers.
     */
    public final class AutoSubscribeWorkerSubcomponent implements AndroidInjector {
        public AutoSubscribeWorkerSubcomponent(AutoSubscribeWorker worker) {}

        @Override
        public void inject(Object instance) {
            AutoSubscribeWorker worker = (AutoSubscribeWorker) instance;
            // The worker's notificationsRepository field takes the component's settingsRepository,
            // the ConfigFactory-built NotificationsRepository, not the component field called
            // notificationsRepository.
            worker.notificationsRepository = AppComponent.this.settingsRepository.get();
            worker.organizationRepository = AppComponent.this.organizationRepository.get();
            // schoolAppRepository takes the component's notificationsRepository, whose declared
            // type is SchoolAppRepository.
            worker.schoolAppRepository = AppComponent.this.notificationsRepository.get();
            // Same AppPreferences object the rest of the app uses.
            worker.preferences = AppComponent.this.appPreferences.get();
        }
    }

    /**
     * Factory for AutoSubscribeWorker. Each create builds a fresh subcomponent.
     */
    public final class AutoSubscribeWorkerInjectorFactory implements AndroidInjector.Factory {
        public AutoSubscribeWorkerInjectorFactory(BasaltFactoryProvider marker) {}

        @Override
        public AndroidInjector create(Object instance) {
            AutoSubscribeWorker worker = (AutoSubscribeWorker) instance;
            // A null worker fails here with NullPointerException.
            Objects.requireNonNull(worker);
            return new AutoSubscribeWorkerSubcomponent(worker);
        }
    }

    /**
     * Injector for ImageEditorActivity. It gives the activity an app-level injector and a
     * one-entry view model factory.
     */
    public final class ImageEditorSubcomponent implements AndroidInjector {
        public Provider<androidx.lifecycle.ViewModel> imageEditorViewModel;

        public ImageEditorSubcomponent(ImageEditorActivity activity, BasaltFactoryProvider marker) {
            // The view model starts from a shared singleton provider. DoubleCheck then caches the
            // first ViewModel it returns for the life of this subcomponent.
            Provider viewModelFactory = app.imageedit.ItemViewModelProvider.SingletonHolder.instance;
            imageEditorViewModel = DoubleCheck.provider(viewModelFactory);
        }

        @Override
        public void inject(Object instance) {
            // Declared as BaseActivity because the two fields set below live there, while the cast
            // still requires an ImageEditorActivity.
            BaseActivity activity = (ImageEditorActivity) instance;
            activity.androidInjector = AppComponent.this.dispatchingAndroidInjectorOfObject();
            // singletonMap is read-only and holds exactly one entry, so this factory is given only
            // the ImageEditViewModel key.
            activity.viewModelFactory = new ViewModelFactory(
                    Collections.singletonMap(ImageEditViewModel.class, imageEditorViewModel));
        }
    }

    /**
     * Factory for ImageEditorActivity. Each create builds a new subcomponent, so the cached view
     * model lives only as long as that subcomponent.
     */
    public final class ImageEditorInjectorFactory implements AndroidInjector.Factory {
        public ImageEditorInjectorFactory(BasaltFactoryProvider marker) {}

        @Override
        public AndroidInjector create(Object instance) {
            ImageEditorActivity activity = (ImageEditorActivity) instance;
            // Stops a null activity before the subcomponent is constructed.
            Objects.requireNonNull(activity);
            return new ImageEditorSubcomponent(activity, null);
        }
    }

    /**
     * Per-activity graph for MainActivity. It holds one injector-factory provider per fragment
     * type and a cached mainViewModel. The nested fragment subcomponents read these through
     * MainActivitySubcomponent.this, so every fragment injected through one instance shares its
     * mainViewModel provider.
     */
    public final class MainActivitySubcomponent implements AndroidInjector {
        /**
         * Read only by StaffDetailSubcomponent, which checks that it is non-null.
         */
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
        /**
         * Cached once per subcomponent and placed in every fragment's view-model map next to that
         * fragment's own view model.
         */
        public Provider<MainActivityViewModel> mainViewModel;

        /**
         * Each fragment factory provider is given this subcomponent. inject puts these fields into
         * a map, so all of them have to be set before inject runs.
         */
        public MainActivitySubcomponent(MainActivityModule mainActivityModule, MainActivity activity,
                BasaltFactoryProvider marker) {
            this.mainActivityModule = mainActivityModule;
            attachmentsDialogInjectorFactory = new AcaciaFactoryProvider(this);
            attachmentViewerInjectorFactory = new AlderFactoryProvider(this);
            loginInjectorFactory = new AspenFactoryProvider(this);
            sectionsMenuInjectorFactory = new BeechFactoryProvider(this);
            moduleListInjectorFactory = new BirchFactoryProvider(this);
            moduleDetailSheetInjectorFactory = new CedarFactoryProvider(this);
            liveFeedInjectorFactory = new CherryFactoryProvider(this);
            newsInjectorFactory = new ChestnutFactoryProvider(this);
            athleticsInjectorFactory = new CypressFactoryProvider(this);
            notificationsInjectorFactory = new ElmFactoryProvider(this);
            eventsInjectorFactory = new FirFactoryProvider(this);
            settingsInjectorFactory = new HawthornFactoryProvider(this);
            staffInjectorFactory = new HazelFactoryProvider(this);
            staffDetailInjectorFactory = new HemlockFactoryProvider(this);
            documentsInjectorFactory = new HollyFactoryProvider(this);
            documentsSheetInjectorFactory = new JuniperFactoryProvider(this);
            documentsDetailInjectorFactory = new LarchFactoryProvider(this);
            combinedFeedInjectorFactory = new LaurelFactoryProvider(this);
            diningInjectorFactory = new LindenFactoryProvider(this);
            pagesInjectorFactory = new MagnoliaFactoryProvider(this);
            formsInjectorFactory = new MapleFactoryProvider(this);
            homeInjectorFactory = new MyrtleFactoryProvider(this);
            classInfoInjectorFactory = new OakFactoryProvider(this);
            streamsInjectorFactory = new OliveFactoryProvider(this);
            assignmentsListInjectorFactory = new PalmFactoryProvider(this);
            submitAssignmentInjectorFactory = new PineFactoryProvider(this);
            classSectionMenuInjectorFactory = new PoplarFactoryProvider(this);
            classesMenuInjectorFactory = new RedwoodFactoryProvider(this);
            messagesListInjectorFactory = new RowanFactoryProvider(this);
            formsV2ListInjectorFactory = new SpruceFactoryProvider(this);
            formV2DetailsInjectorFactory = new SycamoreFactoryProvider(this);
            messageThreadInjectorFactory = new WillowFactoryProvider(this);
            // HomeFragmentFactory combines five app-scoped providers with the
            // ClassRepositoryFactory singleton. DoubleCheck defers that call to the first get().
            Provider mainViewModelFactory = new HomeFragmentFactory(AppComponent.this.authRepository,
                    AppComponent.this.classesRepository, AppComponent.this.notificationsRepository,
                    AppComponent.this.organizationRepository, AppComponent.this.appPreferences,
                    ClassRepositoryFactory.InstanceHolder.INSTANCE);
            mainViewModel = DoubleCheck.provider(mainViewModelFactory);
        }

        /**
         * Gives MainActivity an injector covering six app-level targets and 32 fragment types, and
         * a ViewModelFactory that only holds MainActivityViewModel.
         */
        @Override
        public void inject(Object instance) {
            BaseActivity activity = (MainActivity) instance;
            // 38 is exactly the six app-level entries plus the 32 fragment entries put below, so
            // the map is sized to hold them all without resizing.
            Map injectorFactories = DaggerCollections.newLinkedHashMapWithExpectedSize(38);
            // The first six entries use the component's app-level providers. The rest use this
            // subcomponent's fields.
            injectorFactories.put(BlackHatFirebaseMessagingService.class, AppComponent.this.blackHatMessagingInjectorFactory);
            injectorFactories.put(MainActivity.class, AppComponent.this.mainActivityInjectorFactory);
            injectorFactories.put(ImageEditorActivity.class, AppComponent.this.imageEditorInjectorFactory);
            injectorFactories.put(AutoSubscribeWorker.class, AppComponent.this.autoSubscribeWorkerInjectorFactory);
            injectorFactories.put(MessageThreadWorker.class, AppComponent.this.messageThreadWorkerInjectorFactory);
            injectorFactories.put(AssignmentMessageThreadWorker.class, AppComponent.this.assignmentWorkerInjectorFactory);
            injectorFactories.put(AttachmentDialogFragment.class, attachmentsDialogInjectorFactory);
            injectorFactories.put(AttachmentViewerFragment.class, attachmentViewerInjectorFactory);
            injectorFactories.put(LoginFragment.class, loginInjectorFactory);
            injectorFactories.put(SectionsMenuFragment.class, sectionsMenuInjectorFactory);
            // Two different classes named HomeFragment are keys in this map: this one, from the
            // schools menu package, maps to moduleListInjectorFactory, and the imported one
            // further down maps to homeInjectorFactory. Because the keys are Class objects, both
            // coexist.
            injectorFactories.put(school.app.main.ui.menus.schools.HomeFragment.class, moduleListInjectorFactory);
            injectorFactories.put(SchoolsMenuSubscribeFragment.class, moduleDetailSheetInjectorFactory);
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
            // This is the imported HomeFragment, which gets the home feed subcomponent.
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
            // The map built above always holds 38 entries here, so it is always wrapped as
            // read-only.
            Map classKeyedFactories = injectorFactories.isEmpty()
                    ? Collections.emptyMap()
                    : Collections.unmodifiableMap(injectorFactories);
            Map stringKeyedFactories = Collections.emptyMap();
            // A new dispatching injector is built on each inject call. A second call replaces the
            // activity's injector with a new one over the same factory providers.
            activity.androidInjector = DispatchingAndroidInjector_Factory.newInstance(classKeyedFactories, stringKeyedFactories);
            // Only MainActivityViewModel is registered in the activity's factory. Each screen view
            // model is registered only in its own fragment's factory.
            activity.viewModelFactory = new ViewModelFactory((Map) Collections.singletonMap(MainActivityViewModel.class, mainViewModel));
        }

        /**
         * Per-fragment graph for MessageThreadFragment, built on the app-scoped
         * messageThreadRepository, usersRepository and classesRepository.
         */
        public final class MessageThreadFragmentSubcomponent implements AndroidInjector {
            public Provider<BoundaryCallbackDependencies> messageUploader;
            public Provider<MessageThreadViewModel> messageThreadViewModelFactory;
            public Provider<androidx.lifecycle.ViewModel> messageThreadViewModel;

            public MessageThreadFragmentSubcomponent(MessageThreadFragment fragment,
                    BasaltFactoryProvider marker) {
                // One mapper instance goes to both the sender factory and the view model factory.
                ConstructorProvider messageUiMapper = ConstructorProvider.SingletonHolder.INSTANCE;
                AppComponent component = AppComponent.this;
                // The sender provider is not cached, so anything ThreadViewModelFactory draws from
                // it comes straight from MessageSenderFactory.
                Provider uploaderFactory = new MessageSenderFactory(messageUiMapper, component.messageThreadRepository);
                messageUploader = uploaderFactory;
                Provider viewModelFactory = new ThreadViewModelFactory(component.usersRepository,
                        component.messageThreadRepository, component.classesRepository, messageUiMapper, uploaderFactory);
                messageThreadViewModelFactory = viewModelFactory;
                // Only the view model is cached. messageThreadViewModelFactory keeps the uncached
                // factory alongside it.
                messageThreadViewModel = DoubleCheck.provider(viewModelFactory);
            }

            @Override
            public void inject(Object instance) {
                // Declared as BaseFragment2 because viewModelFactory is reachable through that
                // type. The cast still requires a MessageThreadFragment.
                BaseFragment2 fragment = (MessageThreadFragment) instance;
                // Expected size 2 matches the two entries put below: the shared activity view
                // model and this screen's own.
                Map viewModels = DaggerCollections.newLinkedHashMapWithExpectedSize(2);
                viewModels.put(MainActivityViewModel.class, MainActivitySubcomponent.this.mainViewModel);
                viewModels.put(MessageThreadViewModel.class, messageThreadViewModel);
                Map readOnlyViewModels = viewModels.isEmpty() ? Collections.emptyMap() : Collections.unmodifiableMap(viewModels);
                // A new ViewModelFactory is built on each inject call, over the same cached
                // providers.
                fragment.viewModelFactory = new ViewModelFactory(readOnlyViewModels);
            }
        }

        /**
         * Factory for MessageThreadFragment. Each create builds a new subcomponent with its own
         * cached view model.
         */
        public final class MessageThreadFragmentInjectorFactory implements AndroidInjector.Factory {
            public MessageThreadFragmentInjectorFactory(BasaltFactoryProvider marker) {}

            @Override
            public AndroidInjector create(Object instance) {
                MessageThreadFragment fragment = (MessageThreadFragment) instance;
                // A null fragment fails here, before any providers are built for it.
                Objects.requireNonNull(fragment);
                return new MessageThreadFragmentSubcomponent(fragment, null);
            }
        }

        /**
         * Graph for the forms v2 details screen. It builds its own forms API and repository and a
         * cached details view model.
         */
        public final class FormV2DetailsSubcomponent implements AndroidInjector {
            public Provider<FormsApi> formsV2Api;
            public Provider<FormsV2Repository> formsV2Repository;
            public Provider<FormDetailsViewModel> formV2DetailsViewModel;

            public FormV2DetailsSubcomponent(FormsRoot module, FormV2DetailsFragment fragment,
                    BasaltFactoryProvider marker) {
                AppComponent component = AppComponent.this;
                // The forms v2 API is built from converterFactory and okHttpClient directly, not
                // from the retrofit field, using the FormsRoot that the factory creates for each
                // create call.
                Provider apiFactory = new app.forms.FormsApiProvider(module, component.converterFactory, component.okHttpClient);
                formsV2Api = DoubleCheck.provider(apiFactory);
                // The repository provider stays uncached. The view model factory receives that
                // same uncached provider, so only the API and the view model are cached here.
                Provider repositoryFactory =
                        new app.forms.repository.FormsRepositoryProvider(formsV2Api, app.forms.converter.GsonConverterProvider.InstanceHolder.INSTANCE);
                formsV2Repository = repositoryFactory;
                // Also receives the app-scoped organizationRepository and the
                // FormPresenterProvider singleton.
                Provider viewModelFactory = new FormPresenterFactory(AppComponent.this.organizationRepository,
                        repositoryFactory, FormPresenterProvider.InstanceHolder.INSTANCE);
                formV2DetailsViewModel = DoubleCheck.provider(viewModelFactory);
            }

            @Override
            public void inject(Object instance) {
                BaseFragment2 fragment = (FormV2DetailsFragment) instance;
                Map viewModels = DaggerCollections.newLinkedHashMapWithExpectedSize(2);
                viewModels.put(MainActivityViewModel.class, MainActivitySubcomponent.this.mainViewModel);
                // FormDetailsViewModel is the key this screen's view model is registered under.
                viewModels.put(FormDetailsViewModel.class, formV2DetailsViewModel);
                Map readOnlyViewModels = viewModels.isEmpty() ? Collections.emptyMap() : Collections.unmodifiableMap(viewModels);
                fragment.viewModelFactory = new ViewModelFactory(readOnlyViewModels);
            }
        }

        public final class FormV2DetailsInjectorFactory implements AndroidInjector.Factory {
            public FormV2DetailsInjectorFactory(BasaltFactoryProvider marker) {}

            @Override
            public AndroidInjector create(Object instance) {
                FormV2DetailsFragment fragment = (FormV2DetailsFragment) instance;
                Objects.requireNonNull(fragment);
                // A fresh FormsRoot is passed on each create call, so no module state carries over
                // between fragments.
                return new FormV2DetailsSubcomponent(new FormsRoot(), fragment, null);
            }
        }

        /**
         * Graph for the forms v2 list screen. It has the same API and repository wiring as the
         * details screen, but its own instances.
         */
        public final class FormsV2ListSubcomponent implements AndroidInjector {
            public Provider<FormsApi> formsV2Api;
            public Provider<FormsV2Repository> formsV2Repository;
            public Provider<FormSearchPagingSourceFactory> getFormsUseCase;
            public Provider<FormsListViewModel> formsV2ListViewModel;

            public FormsV2ListSubcomponent(FormsRoot module, FormsV2ListFragment fragment,
                    BasaltFactoryProvider marker) {
                AppComponent component = AppComponent.this;
                // The list and details subcomponents each build their own cached FormsApi, so the
                // two screens do not share one.
                Provider apiFactory = new app.forms.FormsApiProvider(module, component.converterFactory, component.okHttpClient);
                formsV2Api = DoubleCheck.provider(apiFactory);
                Provider repositoryFactory =
                        new app.forms.repository.FormsRepositoryProvider(formsV2Api, app.forms.converter.GsonConverterProvider.InstanceHolder.INSTANCE);
                formsV2Repository = repositoryFactory;
                // One mapper singleton is handed both to the use case and to the view model.
                FormsLocalSourceFactory formUiMapper = FormsLocalSourceFactory.InstanceHolder.INSTANCE;
                Provider useCaseFactory = new FormClickListenerFactory(repositoryFactory, formUiMapper);
                // The use case is cached, so the view model below always receives the same one
                // within this subcomponent.
                getFormsUseCase = DoubleCheck.provider(useCaseFactory);
                // Combines organizationRepository, the cached use case and the mapper.
                Provider viewModelFactory = new FormsV2ListViewModel_Factory(AppComponent.this.organizationRepository,
                        getFormsUseCase, formUiMapper);
                formsV2ListViewModel = DoubleCheck.provider(viewModelFactory);
            }

            @Override
            public void inject(Object instance) {
                BaseFragment2 fragment = (FormsV2ListFragment) instance;
                Map viewModels = DaggerCollections.newLinkedHashMapWithExpectedSize(2);
                viewModels.put(MainActivityViewModel.class, MainActivitySubcomponent.this.mainViewModel);
                // FormsListViewModel is the key for this screen's view model.
                viewModels.put(FormsListViewModel.class, formsV2ListViewModel);
                Map readOnlyViewModels = viewModels.isEmpty() ? Collections.emptyMap() : Collections.unmodifiableMap(viewModels);
                fragment.viewModelFactory = new ViewModelFactory(readOnlyViewModels);
            }
        }

        public final class FormsV2ListInjectorFactory implements AndroidInjector.Factory {
            public FormsV2ListInjectorFactory(BasaltFactoryProvider marker) {}

            @Override
            public AndroidInjector create(Object instance) {
                FormsV2ListFragment fragment = (FormsV2ListFragment) instance;
                Objects.requireNonNull(fragment);
                // Passes a new FormsRoot per create, as the details factory does.
                return new FormsV2ListSubcomponent(new FormsRoot(), fragment, null);
            }
        }

        /**
         * Graph for MessagesListFragment. Here only the view model is cached; the API, database,
         * DAO and repository providers are not.
         */
        public final class MessagesListSubcomponent implements AndroidInjector {
            public Provider<app.chat.repo.api.ChatApi> messagesListApi;
            public Provider<MessagesListDB> messagesListDb;
            public Provider<ChatDao> messagesListDao;
            public Provider<app.chat.provider.ChatRepository> messagesListRepository;
            public Provider<MessagesListViewModel> messagesListViewModelFactory;
            public Provider<androidx.lifecycle.ViewModel> messagesListViewModel;

            public MessagesListSubcomponent(EmptyChatModel module, MessagesListFragment fragment,
                    BasaltFactoryProvider marker) {
                AppComponent component = AppComponent.this;
                // The API comes from roomsRetrofit through MessagesNetworkModule, and each get()
                // goes to that module.
                Provider apiFactory = new MessagesNetworkModule(module, component.roomsRetrofit);
                messagesListApi = apiFactory;
                // A database provider over the application, separate from both the component's
                // database and messageThreadDb.
                Provider dbFactory = new MessagesDatabaseModule(module, component.application);
                messagesListDb = dbFactory;
                // The DAO provider reads from the uncached database provider just above.
                Provider daoFactory = new MessagesDaoModule(module, dbFactory);
                messagesListDao = daoFactory;
                // The repository draws on seven inputs, including the app-scoped networkMonitor
                // and socketClient and the ChatRepositoryFactory singleton.
                Provider repositoryFactory = new ChatUseCaseFactory(apiFactory, daoFactory,
                        ChatRepositoryFactory.InstanceHolder.INSTANCE, component.classesRepository,
                        component.usersRepository, component.networkMonitor, component.socketClient);
                messagesListRepository = repositoryFactory;
                // Combines the uncached repository provider, the MessageFactory singleton and
                // classesRepository.
                Provider viewModelFactory = new ChatListViewModelFactory(repositoryFactory,
                        MessageFactory.Holder.instance, component.classesRepository);
                messagesListViewModelFactory = viewModelFactory;
                messagesListViewModel = DoubleCheck.provider(viewModelFactory);
            }

            @Override
            public void inject(Object instance) {
                BaseFragment2 fragment = (MessagesListFragment) instance;
                Map viewModels = DaggerCollections.newLinkedHashMapWithExpectedSize(2);
                viewModels.put(MainActivityViewModel.class, MainActivitySubcomponent.this.mainViewModel);
                // MessagesListViewModel is the key for this screen's view model.
                viewModels.put(MessagesListViewModel.class, messagesListViewModel);
                Map readOnlyViewModels = viewModels.isEmpty() ? Collections.emptyMap() : Collections.unmodifiableMap(viewModels);
                fragment.viewModelFactory = new ViewModelFactory(readOnlyViewModels);
            }
        }

        public final class MessagesListInjectorFactory implements AndroidInjector.Factory {
            public MessagesListInjectorFactory(BasaltFactoryProvider marker) {}

            @Override
            public AndroidInjector create(Object instance) {
                MessagesListFragment fragment = (MessagesListFragment) instance;
                Objects.requireNonNull(fragment);
                // A new EmptyChatModel is created per create call and becomes the module for all
                // four providers.
                return new MessagesListSubcomponent(new EmptyChatModel(), fragment, null);
            }
        }

        /**
         * Graph for ClassesMenuFragment. Its only own object is the cached view model.
         */
        public final class ClassesMenuSubcomponent implements AndroidInjector {
            public Provider<ClassesMenuViewModel> classesMenuViewModelFactory;
            public Provider<androidx.lifecycle.ViewModel> classesMenuViewModel;

            public ClassesMenuSubcomponent(ClassesMenuFragment fragment, BasaltFactoryProvider marker) {
                AppComponent component = AppComponent.this;
                // MenuFactory takes the auth, users and classes repositories plus a shared
                // InstanceProvider singleton.
                Provider viewModelFactory = new MenuFactory(component.authRepository,
                        component.usersRepository, component.classesRepository,
                        app.di.provider2.InstanceProvider.Holder.INSTANCE);
                classesMenuViewModelFactory = viewModelFactory;
                classesMenuViewModel = DoubleCheck.provider(viewModelFactory);
            }

            @Override
            public void inject(Object instance) {
                BaseFragment2 fragment = (ClassesMenuFragment) instance;
                Map viewModels = DaggerCollections.newLinkedHashMapWithExpectedSize(2);
                viewModels.put(MainActivityViewModel.class, MainActivitySubcomponent.this.mainViewModel);
                // ClassesMenuViewModel is the key for this screen's view model.
                viewModels.put(ClassesMenuViewModel.class, classesMenuViewModel);
                Map readOnlyViewModels = viewModels.isEmpty() ? Collections.emptyMap() : Collections.unmodifiableMap(viewModels);
                fragment.viewModelFactory = new ViewModelFactory(readOnlyViewModels);
            }
        }

        public final class ClassesMenuInjectorFactory implements AndroidInjector.Factory {
            public ClassesMenuInjectorFactory(BasaltFactoryProvider marker) {}

            @Override
            public AndroidInjector create(Object instance) {
                ClassesMenuFragment fragment = (ClassesMenuFragment) instance;
                Objects.requireNonNull(fragment);
                // Each create builds a new subcomponent with its own cached view model.
                return new ClassesMenuSubcomponent(fragment, null);
            }
        }

        /**
         * Graph for ClassSectionMenuFragment, with one cached view model.
         */
        public final class ClassSectionMenuSubcomponent implements AndroidInjector {
            public Provider<ClassSectionMenuViewModel> classSectionMenuViewModel;

            public ClassSectionMenuSubcomponent(ClassSectionMenuFragment fragment,
                    BasaltFactoryProvider marker) {
                // app.classes.di.ViewModelFactory is a view-model provider here, distinct from the
                // ViewModelFactory the fragment receives in inject.
                Provider viewModelFactory = new app.classes.di.ViewModelFactory(AppComponent.this.classesRepository,
                        ClassRepositoryFactory.InstanceHolder.INSTANCE);
                classSectionMenuViewModel = DoubleCheck.provider(viewModelFactory);
            }

            @Override
            public void inject(Object instance) {
                BaseFragment2 fragment = (ClassSectionMenuFragment) instance;
                Map viewModels = DaggerCollections.newLinkedHashMapWithExpectedSize(2);
                viewModels.put(MainActivityViewModel.class, MainActivitySubcomponent.this.mainViewModel);
                // ClassSectionMenuViewModel is the key for this screen's view model.
                viewModels.put(ClassSectionMenuViewModel.class, classSectionMenuViewModel);
                Map readOnlyViewModels = viewModels.isEmpty() ? Collections.emptyMap() : Collections.unmodifiableMap(viewModels);
                fragment.viewModelFactory = new ViewModelFactory(readOnlyViewModels);
            }
        }

        public final class ClassSectionMenuInjectorFactory implements AndroidInjector.Factory {
            public ClassSectionMenuInjectorFactory(BasaltFactoryProvider marker) {}

            @Override
            public AndroidInjector create(Object instance) {
                ClassSectionMenuFragment fragment = (ClassSectionMenuFragment) instance;
                Objects.requireNonNull(fragment);
                // A null fragment fails before the subcomponent is built.
                return new ClassSectionMenuSubcomponent(fragment, null);
            }
        }

        /**
         * Graph for SubmitAssignmentFragment. It builds local submission and attachment providers
         * and combines them with six app-scoped ones.
         */
        public final class SubmitAssignmentSubcomponent implements AndroidInjector {
            public Provider<SubmitAssignmentApi> submissionsApi;
            public Provider<SubmitAssignmentRepository> submissionsRepository;
            public Provider<SubmissionMapper> submissionAttachmentMapper;
            public Provider<AttachmentsApi> attachmentsApi;
            public Provider<app.attachments.provider.repository.AttachmentsRepository> attachmentsRepository;
            public Provider<SubmitAssignmentViewModel> submitAssignmentViewModelFactory;
            public Provider<androidx.lifecycle.ViewModel> submitAssignmentViewModel;

            /**
             * Only the view model is cached. The submission API, repository, mapper and
             * attachments providers go to their factories on every get().
             */
            public SubmitAssignmentSubcomponent(SubmitAssignmentConstants submissionsModule, AttachmentsPlaceholder attachmentsModule,
                    SubmitAssignmentFragment fragment, BasaltFactoryProvider marker) {
                AppComponent component = AppComponent.this;
                // The submissions API comes from roomsRetrofit.
                Provider submissionsApiFactory = new SubmitApiProvider(submissionsModule, component.roomsRetrofit);
                submissionsApi = submissionsApiFactory;
                Provider submissionsRepositoryFactory = new SubmitRepositoryFactory(submissionsApiFactory,
                        RequestFactory.InstanceHolder.INSTANCE);
                submissionsRepository = submissionsRepositoryFactory;
                // The mapper starts from the attachments DataSourceProvider singleton, the same
                // singleton the assignments list and streams mappers use.
                Provider attachmentMapperFactory =
                        new SubmissionAttachmentMapper_Factory(app.attachments.source.DataSourceProvider.SingletonHolder.instance);
                submissionAttachmentMapper = attachmentMapperFactory;
                // Builds its own attachments API and repository over roomsRetrofit, separate from
                // those built in AttachmentsDialogSubcomponent.
                Provider attachmentsApiFactory = new AttachmentsApiProvider(attachmentsModule, component.roomsRetrofit);
                attachmentsApi = attachmentsApiFactory;
                Provider attachmentsRepositoryFactory = new AttachmentViewModelProvider(attachmentsApiFactory);
                attachmentsRepository = attachmentsRepositoryFactory;
                // Nine providers: the application, authRepository, classesRepository,
                // messageThreadRepository, usersRepository and assignmentsRepository are shared
                // with the rest of the app, while the other three are local to this subcomponent.
                Provider viewModelFactory = new SubmitAssignmentViewModel_Factory(component.application,
                        component.authRepository, submissionsRepositoryFactory, component.classesRepository,
                        component.messageThreadRepository, component.usersRepository, attachmentMapperFactory,
                        attachmentsRepositoryFactory, component.assignmentsRepository);
                submitAssignmentViewModelFactory = viewModelFactory;
                submitAssignmentViewModel = DoubleCheck.provider(viewModelFactory);
            }

            @Override
            public void inject(Object instance) {
                BaseFragment2 fragment = (SubmitAssignmentFragment) instance;
                Map viewModels = DaggerCollections.newLinkedHashMapWithExpectedSize(2);
                viewModels.put(MainActivityViewModel.class, MainActivitySubcomponent.this.mainViewModel);
                // SubmitAssignmentViewModel is the key for this screen's view model.
                viewModels.put(SubmitAssignmentViewModel.class, submitAssignmentViewModel);
                Map readOnlyViewModels = viewModels.isEmpty() ? Collections.emptyMap() : Collections.unmodifiableMap(viewModels);
                fragment.viewModelFactory = new ViewModelFactory(readOnlyViewModels);
            }
        }

        public final class SubmitAssignmentInjectorFactory implements AndroidInjector.Factory {
            public SubmitAssignmentInjectorFactory(BasaltFactoryProvider marker) {}

            @Override
            public AndroidInjector create(Object instance) {
                SubmitAssignmentFragment fragment = (SubmitAssignmentFragment) instance;
                Objects.requireNonNull(fragment);
                // New SubmitAssignmentConstants and AttachmentsPlaceholder modules are made per
                // create call.
                return new SubmitAssignmentSubcomponent(new SubmitAssignmentConstants(), new AttachmentsPlaceholder(), fragment, null);
            }
        }

        /**
         * Graph for AssignmentsListFragment, built over the app-scoped assignmentsRepository.
         */
        public final class AssignmentsListSubcomponent implements AndroidInjector {
            public Provider<AssignmentsUiMapperHolder> assignmentUiMapper;
            public Provider<AssignmentPagingSourceFactory> getAssignmentsUseCase;
            public Provider<AssignmentsListViewModel> assignmentsListViewModelFactory;
            public Provider<androidx.lifecycle.ViewModel> assignmentsListViewModel;

            public AssignmentsListSubcomponent(AssignmentsListFragment fragment,
                    BasaltFactoryProvider marker) {
                // The UI mapper provider is not cached. It starts from the attachments
                // DataSourceProvider singleton.
                Provider uiMapperFactory =
                        new HelperFactory(app.attachments.source.DataSourceProvider.SingletonHolder.instance);
                this.assignmentUiMapper = uiMapperFactory;
                // The use case is cached and combines the uncached mapper with
                // assignmentsRepository.
                Provider useCaseFactory =
                        new AssignmentViewModelProvider(uiMapperFactory, AppComponent.this.assignmentsRepository);
                getAssignmentsUseCase = DoubleCheck.provider(useCaseFactory);
                AppComponent component = AppComponent.this;
                // this.assignmentUiMapper is the same uncached provider the use case received
                // above.
                Provider viewModelFactory = new SubmissionViewModelFactory(component.authRepository,
                        component.classesRepository, getAssignmentsUseCase, this.assignmentUiMapper);
                assignmentsListViewModelFactory = viewModelFactory;
                assignmentsListViewModel = DoubleCheck.provider(viewModelFactory);
            }

            @Override
            public void inject(Object instance) {
                BaseFragment2 fragment = (AssignmentsListFragment) instance;
                Map viewModels = DaggerCollections.newLinkedHashMapWithExpectedSize(2);
                viewModels.put(MainActivityViewModel.class, MainActivitySubcomponent.this.mainViewModel);
                // AssignmentsListViewModel is the key for this screen's view model.
                viewModels.put(AssignmentsListViewModel.class, assignmentsListViewModel);
                Map readOnlyViewModels = viewModels.isEmpty() ? Collections.emptyMap() : Collections.unmodifiableMap(viewModels);
                fragment.viewModelFactory = new ViewModelFactory(readOnlyViewModels);
            }
        }

        public final class AssignmentsListInjectorFactory implements AndroidInjector.Factory {
            public AssignmentsListInjectorFactory(BasaltFactoryProvider marker) {}

            @Override
            public AndroidInjector create(Object instance) {
                AssignmentsListFragment fragment = (AssignmentsListFragment) instance;
                Objects.requireNonNull(fragment);
                // Each create call builds a new subcomponent.
                return new AssignmentsListSubcomponent(fragment, null);
            }
        }

        /**
         * Graph for StreamsFragment, with a cached API, repository, use case and view model.
         */
        public final class StreamsSubcomponent implements AndroidInjector {
            public Provider<StreamsApi> streamsApi;
            public Provider<app.attachments.paging.AttachmentsRepository> streamsRepository;
            public Provider<AttachmentsMapperHolder> streamUiMapper;
            public Provider<PostFilter> getStreamsUseCase;
            public Provider<StreamsViewModel> streamsViewModelFactory;
            public Provider<androidx.lifecycle.ViewModel> streamsViewModel;

            public StreamsSubcomponent(StreamsHolder module, StreamsFragment fragment,
                    BasaltFactoryProvider marker) {
                // The streams API comes from roomsRetrofit through a StreamsHolder made per create
                // call.
                Provider apiFactory = new StreamsNetworkModule(module, AppComponent.this.roomsRetrofit);
                streamsApi = DoubleCheck.provider(apiFactory);
                Provider repositoryFactory =
                        new StreamsRepositoryFactory(streamsApi, StreamsServiceFactory.InstanceHolder.INSTANCE);
                // The repository is cached, so the use case always reads one repository object
                // within this subcomponent.
                streamsRepository = DoubleCheck.provider(repositoryFactory);
                // The mapper is uncached. The use case and the view model both receive this same
                // provider.
                Provider uiMapperFactory = new StreamsFactory(app.attachments.source.DataSourceProvider.SingletonHolder.instance);
                streamUiMapper = uiMapperFactory;
                Provider useCaseFactory = new StreamsRepositoryModule(streamsRepository, uiMapperFactory);
                getStreamsUseCase = DoubleCheck.provider(useCaseFactory);
                // app.chat.di2.ItemViewModelProvider combines the use case, classesRepository and
                // the mapper.
                Provider viewModelFactory = new app.chat.di2.ItemViewModelProvider(getStreamsUseCase,
                        AppComponent.this.classesRepository, streamUiMapper);
                streamsViewModelFactory = viewModelFactory;
                streamsViewModel = DoubleCheck.provider(viewModelFactory);
            }

            @Override
            public void inject(Object instance) {
                BaseFragment2 fragment = (StreamsFragment) instance;
                Map viewModels = DaggerCollections.newLinkedHashMapWithExpectedSize(2);
                viewModels.put(MainActivityViewModel.class, MainActivitySubcomponent.this.mainViewModel);
                // StreamsViewModel is the key for this screen's view model.
                viewModels.put(StreamsViewModel.class, streamsViewModel);
                Map readOnlyViewModels = viewModels.isEmpty() ? Collections.emptyMap() : Collections.unmodifiableMap(viewModels);
                fragment.viewModelFactory = new ViewModelFactory(readOnlyViewModels);
            }
        }

        public final class StreamsInjectorFactory implements AndroidInjector.Factory {
            public StreamsInjectorFactory(BasaltFactoryProvider marker) {}

            @Override
            public AndroidInjector create(Object instance) {
                StreamsFragment fragment = (StreamsFragment) instance;
                Objects.requireNonNull(fragment);
                // A new StreamsHolder is made per create call.
                return new StreamsSubcomponent(new StreamsHolder(), fragment, null);
            }
        }

        /**
         * Graph for ClassInfoFragment: a cached API, an uncached repository and a cached view
         * model.
         */
        public final class ClassInfoSubcomponent implements AndroidInjector {
            public Provider<ClassInfoApi> classInfoApi;
            public Provider<ClassInfoRepository> classInfoRepository;
            public Provider<ClassInfoViewModel> classInfoViewModelFactory;
            public Provider<androidx.lifecycle.ViewModel> classInfoViewModel;

            public ClassInfoSubcomponent(TeachersFeature module, ClassInfoFragment fragment,
                    BasaltFactoryProvider marker) {
                // The class info API comes from roomsRetrofit.
                Provider apiFactory = new ClassInfoNetworkModule(module, AppComponent.this.roomsRetrofit);
                classInfoApi = DoubleCheck.provider(apiFactory);
                // One mapper singleton is handed to both the repository and the view model.
                ClassInfoServiceFactory classInfoMapper = ClassInfoServiceFactory.InstanceHolder.INSTANCE;
                Provider repositoryFactory = new ClassInfoRepositoryFactory(classInfoApi, classInfoMapper);
                classInfoRepository = repositoryFactory;
                // Receives the uncached repository provider together with the app-scoped
                // classesRepository.
                Provider viewModelFactory = new ClassInfoViewModelFactory(AppComponent.this.classesRepository,
                        repositoryFactory, classInfoMapper);
                classInfoViewModelFactory = viewModelFactory;
                classInfoViewModel = DoubleCheck.provider(viewModelFactory);
            }

            @Override
            public void inject(Object instance) {
                BaseFragment2 fragment = (ClassInfoFragment) instance;
                Map viewModels = DaggerCollections.newLinkedHashMapWithExpectedSize(2);
                viewModels.put(MainActivityViewModel.class, MainActivitySubcomponent.this.mainViewModel);
                // ClassInfoViewModel is the key for this screen's view model.
                viewModels.put(ClassInfoViewModel.class, classInfoViewModel);
                Map readOnlyViewModels = viewModels.isEmpty() ? Collections.emptyMap() : Collections.unmodifiableMap(viewModels);
                fragment.viewModelFactory = new ViewModelFactory(readOnlyViewModels);
            }
        }

        public final class ClassInfoInjectorFactory implements AndroidInjector.Factory {
            public ClassInfoInjectorFactory(BasaltFactoryProvider marker) {}

            @Override
            public AndroidInjector create(Object instance) {
                ClassInfoFragment fragment = (ClassInfoFragment) instance;
                Objects.requireNonNull(fragment);
                // A new TeachersFeature module is made per create call.
                return new ClassInfoSubcomponent(new TeachersFeature(), fragment, null);
            }
        }

        /**
         * Graph for the home feed fragment. Its API comes from the main retrofit.
         */
        public final class HomeSubcomponent implements AndroidInjector {
            public Provider<HomeApi> homeApi;
            public Provider<HomeFeedDependencies> homeRepository;
            public Provider<HomeFeedViewModel> homeViewModelFactory;
            public Provider<androidx.lifecycle.ViewModel> homeViewModel;

            public HomeSubcomponent(AppConstants module, HomeFragment fragment,
                    BasaltFactoryProvider marker) {
                Provider apiFactory = new HomeApiFactory(module, AppComponent.this.retrofit);
                homeApi = DoubleCheck.provider(apiFactory);
                // Combines the cached homeApi with the HomeDaoFactory singleton, and the result is
                // cached too.
                Provider repositoryFactory = new HomeCacheFactory(homeApi, HomeDaoFactory.Holder.INSTANCE);
                homeRepository = DoubleCheck.provider(repositoryFactory);
                AppComponent component = AppComponent.this;
                // The home view model also receives the app-scoped organizationRepository and
                // notificationsRepository.
                Provider viewModelFactory = new HomeRepositoryFactory(homeRepository, component.organizationRepository,
                        component.notificationsRepository);
                homeViewModelFactory = viewModelFactory;
                homeViewModel = DoubleCheck.provider(viewModelFactory);
            }

            @Override
            public void inject(Object instance) {
                BaseFragment2 fragment = (HomeFragment) instance;
                Map viewModels = DaggerCollections.newLinkedHashMapWithExpectedSize(2);
                viewModels.put(MainActivityViewModel.class, MainActivitySubcomponent.this.mainViewModel);
                // HomeFeedViewModel is the key for this screen's view model.
                viewModels.put(HomeFeedViewModel.class, homeViewModel);
                Map readOnlyViewModels = viewModels.isEmpty() ? Collections.emptyMap() : Collections.unmodifiableMap(viewModels);
                fragment.viewModelFactory = new ViewModelFactory(readOnlyViewModels);
            }
        }

        public final class HomeInjectorFactory implements AndroidInjector.Factory {
            public HomeInjectorFactory(BasaltFactoryProvider marker) {}

            @Override
            public AndroidInjector create(Object instance) {
                HomeFragment fragment = (HomeFragment) instance;
                Objects.requireNonNull(fragment);
                // Passes the shared AppConstants.INSTANCE as the module rather than a new object.
                return new HomeSubcomponent(AppConstants.INSTANCE, fragment, null);
            }
        }

        /**
         * Graph for FormsFragment, the form screen backed by the main retrofit, separate from the
         * forms v2 screens.
         */
        public final class FormsSubcomponent implements AndroidInjector {
            public Provider<FormApi> formsApi;
            public Provider<FormRepository> formsRepository;
            public Provider<FormsViewModel> formsViewModelFactory;
            public Provider<androidx.lifecycle.ViewModel> formsViewModel;

            public FormsSubcomponent(FormsStub module, FormsFragment fragment,
                    BasaltFactoryProvider marker) {
                // app.forms.di.network.FormsApiProvider, a different class from the forms v2
                // provider, builds this API from the main retrofit.
                Provider apiFactory = new app.forms.di.network.FormsApiProvider(module, AppComponent.this.retrofit);
                formsApi = DoubleCheck.provider(apiFactory);
                // The DAO singleton comes first and the cached API second in this repository
                // factory's arguments.
                Provider repositoryFactory = new app.forms.data.repository.FormsRepositoryProvider(FormsDaoFactory.InstanceHolder.INSTANCE, formsApi);
                formsRepository = DoubleCheck.provider(repositoryFactory);
                // Combines the cached repository with organizationRepository.
                Provider viewModelFactory = new FormsViewModelProvider(formsRepository, AppComponent.this.organizationRepository);
                formsViewModelFactory = viewModelFactory;
                formsViewModel = DoubleCheck.provider(viewModelFactory);
            }

            @Override
            public void inject(Object instance) {
                BaseFragment2 fragment = (FormsFragment) instance;
                Map viewModels = DaggerCollections.newLinkedHashMapWithExpectedSize(2);
                viewModels.put(MainActivityViewModel.class, MainActivitySubcomponent.this.mainViewModel);
                // FormsViewModel is the key for this screen's view model.
                viewModels.put(FormsViewModel.class, formsViewModel);
                Map readOnlyViewModels = viewModels.isEmpty() ? Collections.emptyMap() : Collections.unmodifiableMap(viewModels);
                fragment.viewModelFactory = new ViewModelFactory(readOnlyViewModels);
            }
        }

        public final class FormsInjectorFactory implements AndroidInjector.Factory {
            public FormsInjectorFactory(BasaltFactoryProvider marker) {}

            @Override
            public AndroidInjector create(Object instance) {
                FormsFragment fragment = (FormsFragment) instance;
                Objects.requireNonNull(fragment);
                // A new FormsStub module is made per create call.
                return new FormsSubcomponent(new FormsStub(), fragment, null);
            }
        }

        /**
         * Graph for PagesFragment, with a cached API, repository and view model.
         */
        public final class PagesSubcomponent implements AndroidInjector {
            public Provider<PagesApi> pagesApi;
            public Provider<PagesRemoteRepository> pagesRepository;
            public Provider<PagesViewModel> pagesViewModel;

            public PagesSubcomponent(PagesNetworkModule module, PagesFragment fragment,
                    BasaltFactoryProvider marker) {
                // The pages API comes from the main retrofit.
                Provider apiFactory = new PagesApiProvider(module, AppComponent.this.retrofit);
                pagesApi = DoubleCheck.provider(apiFactory);
                Provider repositoryFactory = new HolderFactory(pagesApi);
                pagesRepository = DoubleCheck.provider(repositoryFactory);
                // ScreenFactory combines the cached repository with organizationRepository.
                Provider viewModelFactory = new ScreenFactory(pagesRepository, AppComponent.this.organizationRepository);
                pagesViewModel = DoubleCheck.provider(viewModelFactory);
            }

            @Override
            public void inject(Object instance) {
                BaseFragment2 fragment = (PagesFragment) instance;
                Map viewModels = DaggerCollections.newLinkedHashMapWithExpectedSize(2);
                viewModels.put(MainActivityViewModel.class, MainActivitySubcomponent.this.mainViewModel);
                // PagesViewModel is the key for this screen's view model.
                viewModels.put(PagesViewModel.class, pagesViewModel);
                Map readOnlyViewModels = viewModels.isEmpty() ? Collections.emptyMap() : Collections.unmodifiableMap(viewModels);
                fragment.viewModelFactory = new ViewModelFactory(readOnlyViewModels);
            }
        }

        public final class PagesInjectorFactory implements AndroidInjector.Factory {
            public PagesInjectorFactory(BasaltFactoryProvider marker) {}

            @Override
            public AndroidInjector create(Object instance) {
                PagesFragment fragment = (PagesFragment) instance;
                Objects.requireNonNull(fragment);
                // A new PagesNetworkModule is made per create call.
                return new PagesSubcomponent(new PagesNetworkModule(), fragment, null);
            }
        }

        /**
         * Graph for DiningFragment: API, repository, use case and view model in that order.
         */
        public final class DiningSubcomponent implements AndroidInjector {
            public Provider<MenuApi> diningApi;
            public Provider<MenuDependencies> diningRepository;
            public Provider<DiningDataSourceFactory> getMenusUseCase;
            public Provider<DiningViewModel> diningViewModelFactory;
            public Provider<androidx.lifecycle.ViewModel> diningViewModel;

            public DiningSubcomponent(DiningModule module, DiningFragment fragment,
                    BasaltFactoryProvider marker) {
                // RetrofitApiProvider builds the dining API from the main retrofit.
                Provider apiFactory = new RetrofitApiProvider(module, AppComponent.this.retrofit);
                diningApi = DoubleCheck.provider(apiFactory);
                // The repository is not cached. The use case factory below receives this uncached
                // provider.
                Provider repositoryFactory = new DiningRepositoryProvider(diningApi, ApiServiceProvider.SingletonHolder.instance);
                diningRepository = repositoryFactory;
                Provider useCaseFactory = new ItemFactory(repositoryFactory);
                // The use case is cached, so the view model always gets the same one.
                getMenusUseCase = DoubleCheck.provider(useCaseFactory);
                // Also receives organizationRepository and the UiFormatter singleton.
                Provider viewModelFactory = new ScreenViewModelFactory(getMenusUseCase,
                        AppComponent.this.organizationRepository, UiFormatter_Factory.InstanceHolder.INSTANCE);
                diningViewModelFactory = viewModelFactory;
                diningViewModel = DoubleCheck.provider(viewModelFactory);
            }

            @Override
            public void inject(Object instance) {
                BaseFragment2 fragment = (DiningFragment) instance;
                Map viewModels = DaggerCollections.newLinkedHashMapWithExpectedSize(2);
                viewModels.put(MainActivityViewModel.class, MainActivitySubcomponent.this.mainViewModel);
                // DiningViewModel is the key for this screen's view model.
                viewModels.put(DiningViewModel.class, diningViewModel);
                Map readOnlyViewModels = viewModels.isEmpty() ? Collections.emptyMap() : Collections.unmodifiableMap(viewModels);
                fragment.viewModelFactory = new ViewModelFactory(readOnlyViewModels);
            }
        }

        public final class DiningInjectorFactory implements AndroidInjector.Factory {
            public DiningInjectorFactory(BasaltFactoryProvider marker) {}

            @Override
            public AndroidInjector create(Object instance) {
                DiningFragment fragment = (DiningFragment) instance;
                Objects.requireNonNull(fragment);
                // A new DiningModule is made per create call.
                return new DiningSubcomponent(new DiningModule(), fragment, null);
            }
        }

        /**
         * Graph for CombinedFeedFragment, with every link from API to view model cached.
         */
        public final class CombinedFeedSubcomponent implements AndroidInjector {
            public Provider<FeedApi> combinedFeedApi;
            public Provider<FeedRepository> combinedFeedRepository;
            public Provider<FeedDataSourceFactory> getCombinedFeedUseCase;
            public Provider<CombinedFeedViewModel> combinedFeedViewModelFactory;
            public Provider<androidx.lifecycle.ViewModel> combinedFeedViewModel;

            public CombinedFeedSubcomponent(FeedsHolder module, CombinedFeedFragment fragment,
                    BasaltFactoryProvider marker) {
                // The combined feed API comes from the main retrofit.
                Provider apiFactory = new CombinedFeedApiFactory(module, AppComponent.this.retrofit);
                combinedFeedApi = DoubleCheck.provider(apiFactory);
                // Combines the cached API with the CombinedFeedDaoFactory singleton.
                Provider repositoryFactory = new CombinedFeedCacheFactory(combinedFeedApi,
                        CombinedFeedDaoFactory.Holder.INSTANCE);
                combinedFeedRepository = DoubleCheck.provider(repositoryFactory);
                Provider useCaseFactory = new CombinedFeedMapperFactory(combinedFeedRepository);
                getCombinedFeedUseCase = DoubleCheck.provider(useCaseFactory);
                AppComponent component = AppComponent.this;
                // Four inputs: organizationRepository, the cached use case,
                // notificationsRepository and the UiFormatter singleton.
                Provider viewModelFactory = new CombinedFeedRepositoryFactory(component.organizationRepository,
                        getCombinedFeedUseCase, component.notificationsRepository,
                        UiFormatter_Factory.InstanceHolder.INSTANCE);
                combinedFeedViewModelFactory = viewModelFactory;
                combinedFeedViewModel = DoubleCheck.provider(viewModelFactory);
            }

            @Override
            public void inject(Object instance) {
                BaseFragment2 fragment = (CombinedFeedFragment) instance;
                Map viewModels = DaggerCollections.newLinkedHashMapWithExpectedSize(2);
                viewModels.put(MainActivityViewModel.class, MainActivitySubcomponent.this.mainViewModel);
                // CombinedFeedViewModel is the key for this screen's view model.
                viewModels.put(CombinedFeedViewModel.class, combinedFeedViewModel);
                Map readOnlyViewModels = viewModels.isEmpty() ? Collections.emptyMap() : Collections.unmodifiableMap(viewModels);
                fragment.viewModelFactory = new ViewModelFactory(readOnlyViewModels);
                PlaceholderInterceptor apiConfig = AppComponent.this.apiConfig.get();
            }
        }

        public final class CombinedFeedInjectorFactory implements AndroidInjector.Factory {
            public CombinedFeedInjectorFactory(BasaltFactoryProvider marker) {}

            @Override
            public AndroidInjector create(Object instance) {
                CombinedFeedFragment fragment = (CombinedFeedFragment) instance;
                Objects.requireNonNull(fragment);
                // A new FeedsHolder module is made per create call.
                return new CombinedFeedSubcomponent(new FeedsHolder(), fragment, null);
            }
        }

        /**
         * Graph for DocumentsDetailFragment. It repeats the DocumentsSubcomponent wiring with its
         * own instances.
         */
        public final class DocumentsDetailSubcomponent implements AndroidInjector {
            public Provider<DocumentsApi> documentsApi;
            public Provider<FolderList> documentsCache;
            public Provider<DocumentsRepository> documentsRepository;
            public Provider<DocumentsListViewModel> documentsViewModelFactory;
            public Provider<androidx.lifecycle.ViewModel> documentsViewModel;

            public DocumentsDetailSubcomponent(DocumentsUtil module, DocumentsDetailFragment fragment,
                    BasaltFactoryProvider marker) {
                // The documents API comes from the main retrofit.
                Provider apiFactory = new DocumentsApiProvider(module, AppComponent.this.retrofit);
                this.documentsApi = DoubleCheck.provider(apiFactory);
                // Each subcomponent wraps the shared cache factory in its own DoubleCheck, so the
                // detail and list screens each hold a separate cached cache object.
                Provider cacheFactory = DocumentsCache_Factory.InstanceHolder.INSTANCE;
                documentsCache = DoubleCheck.provider(cacheFactory);
                // Combines the API, the cache and the DocumentMapper singleton.
                Provider repositoryFactory = new DocumentsRepository_Factory(this.documentsApi, documentsCache,
                        DocumentMapper_Factory.InstanceHolder.INSTANCE);
                documentsRepository = DoubleCheck.provider(repositoryFactory);
                // DocumentsViewModel_Factory combines the repository with organizationRepository.
                Provider viewModelFactory =
                        new DocumentsViewModel_Factory(documentsRepository, AppComponent.this.organizationRepository);
                documentsViewModelFactory = viewModelFactory;
                documentsViewModel = DoubleCheck.provider(viewModelFactory);
            }

            @Override
            public void inject(Object instance) {
                BaseFragment2 fragment = (DocumentsDetailFragment) instance;
                Map viewModels = DaggerCollections.newLinkedHashMapWithExpectedSize(2);
                viewModels.put(MainActivityViewModel.class, MainActivitySubcomponent.this.mainViewModel);
                // Uses the same DocumentsListViewModel key as DocumentsFragment, but a different
                // provider instance.
                viewModels.put(DocumentsListViewModel.class, documentsViewModel);
                Map readOnlyViewModels = viewModels.isEmpty() ? Collections.emptyMap() : Collections.unmodifiableMap(viewModels);
                fragment.viewModelFactory = new ViewModelFactory(readOnlyViewModels);
            }
        }

        public final class DocumentsDetailInjectorFactory implements AndroidInjector.Factory {
            public DocumentsDetailInjectorFactory(BasaltFactoryProvider marker) {}

            @Override
            public AndroidInjector create(Object instance) {
                DocumentsDetailFragment fragment = (DocumentsDetailFragment) instance;
                Objects.requireNonNull(fragment);
                // A new DocumentsUtil module is made per create call.
                return new DocumentsDetailSubcomponent(new DocumentsUtil(), fragment, null);
            }
        }

        /**
         * Injector for DocumentsBottomSheetDialog. It holds no providers.
         */
        public final class DocumentsSheetSubcomponent implements AndroidInjector {
            public DocumentsSheetSubcomponent(DocumentsBottomSheetDialog dialog) {}

            /**
             * Assigns a new FragmentPermissionRequester on every inject call, so nothing is shared
             * between dialogs.
             */
            @Override
            public void inject(Object instance) {
                ((DocumentsBottomSheetDialog) instance).permissionsManager = new FragmentPermissionRequester();
            }
        }

        /**
         * Factory for the documents sheet. Each create returns a new subcomponent.
         */
        public final class DocumentsSheetInjectorFactory implements AndroidInjector.Factory {
            public DocumentsSheetInjectorFactory(BasaltFactoryProvider marker) {}

            @Override
            public AndroidInjector create(Object instance) {
                DocumentsBottomSheetDialog dialog = (DocumentsBottomSheetDialog) instance;
                // A null dialog fails here.
                Objects.requireNonNull(dialog);
                return new DocumentsSheetSubcomponent(dialog);
            }
        }

        /**
         * Graph for DocumentsFragment. Its providers are built the same way as in
         * DocumentsDetailSubcomponent but are separate instances.
         */
        public final class DocumentsSubcomponent implements AndroidInjector {
            public Provider<DocumentsApi> documentsApi;
            public Provider<FolderList> documentsCache;
            public Provider<DocumentsRepository> documentsRepository;
            public Provider<DocumentsListViewModel> documentsViewModelFactory;
            public Provider<androidx.lifecycle.ViewModel> documentsViewModel;

            public DocumentsSubcomponent(DocumentsUtil module, DocumentsFragment fragment,
                    BasaltFactoryProvider marker) {
                // The API comes from the main retrofit with a DocumentsUtil made per create call.
                Provider apiFactory = new DocumentsApiProvider(module, AppComponent.this.retrofit);
                this.documentsApi = DoubleCheck.provider(apiFactory);
                Provider cacheFactory = DocumentsCache_Factory.InstanceHolder.INSTANCE;
                // This DoubleCheck wrapper belongs to this subcomponent alone.
                documentsCache = DoubleCheck.provider(cacheFactory);
                Provider repositoryFactory = new DocumentsRepository_Factory(this.documentsApi, documentsCache,
                        DocumentMapper_Factory.InstanceHolder.INSTANCE);
                // The repository is cached once per subcomponent.
                documentsRepository = DoubleCheck.provider(repositoryFactory);
                Provider viewModelFactory =
                        new DocumentsViewModel_Factory(documentsRepository, AppComponent.this.organizationRepository);
                documentsViewModelFactory = viewModelFactory;
                documentsViewModel = DoubleCheck.provider(viewModelFactory);
            }

            @Override
            public void inject(Object instance) {
                BaseFragment2 fragment = (DocumentsFragment) instance;
                Map viewModels = DaggerCollections.newLinkedHashMapWithExpectedSize(2);
                viewModels.put(MainActivityViewModel.class, MainActivitySubcomponent.this.mainViewModel);
                // DocumentsListViewModel is the key for this screen's view model.
                viewModels.put(DocumentsListViewModel.class, documentsViewModel);
                Map readOnlyViewModels = viewModels.isEmpty() ? Collections.emptyMap() : Collections.unmodifiableMap(viewModels);
                fragment.viewModelFactory = new ViewModelFactory(readOnlyViewModels);
            }
        }

        public final class DocumentsInjectorFactory implements AndroidInjector.Factory {
            public DocumentsInjectorFactory(BasaltFactoryProvider marker) {}

            @Override
            public AndroidInjector create(Object instance) {
                DocumentsFragment fragment = (DocumentsFragment) instance;
                Objects.requireNonNull(fragment);
                // Each create builds a new subcomponent with new caches.
                return new DocumentsSubcomponent(new DocumentsUtil(), fragment, null);
            }
        }

        /**
         * Injector for StaffDetailBottomSheet. It holds no providers of its own.
         */
        public final class StaffDetailSubcomponent implements AndroidInjector {
            public StaffDetailSubcomponent(StaffDetailBottomSheet sheet) {}

            @Override
            public void inject(Object instance) {
                StaffDetailBottomSheet sheet = (StaffDetailBottomSheet) instance;
                // Throws NullPointerException if the enclosing subcomponent holds a null module.
                // MainActivityInjectorFactory always passes a new MainActivityModule, so that path
                // never does.
                Objects.requireNonNull(MainActivitySubcomponent.this.mainActivityModule);
                // A new FragmentPermissionRequester is assigned on every inject call.
                sheet.permissionsManager = new FragmentPermissionRequester();
            }
        }

        public final class StaffDetailInjectorFactory implements AndroidInjector.Factory {
            public StaffDetailInjectorFactory(BasaltFactoryProvider marker) {}

            @Override
            public AndroidInjector create(Object instance) {
                StaffDetailBottomSheet sheet = (StaffDetailBottomSheet) instance;
                Objects.requireNonNull(sheet);
                // Each create call returns a new subcomponent.
                return new StaffDetailSubcomponent(sheet);
            }
        }

        /**
         * Graph for StaffFragment, with a cached API, repository, use case and view model.
         */
        public final class StaffSubcomponent implements AndroidInjector {
            public Provider<StaffDirectoryApi> staffApi;
            public Provider<StaffDirectoryRepository> staffRepository;
            public Provider<StaffListFactory> getStaffUseCase;
            public Provider<StaffViewModel> staffViewModelFactory;
            public Provider<androidx.lifecycle.ViewModel> staffViewModel;

            public StaffSubcomponent(app.placeholder.Placeholder module, StaffFragment fragment,
                    BasaltFactoryProvider marker) {
                // The staff API comes from the main retrofit.
                Provider apiFactory = new StaffApiProvider(module, AppComponent.this.retrofit);
                staffApi = DoubleCheck.provider(apiFactory);
                // Combines the cached API with the StaffLocalSourceFactory singleton.
                Provider repositoryFactory = new StaffRepositoryProvider(staffApi, StaffLocalSourceFactory.LocalSourceHolder.instance);
                staffRepository = DoubleCheck.provider(repositoryFactory);
                // CompositeProvider combines the cached repository with the CacheProviderFactory
                // singleton.
                Provider useCaseFactory =
                        new CompositeProvider(staffRepository, CacheProviderFactory.SingletonHolder.instance);
                getStaffUseCase = DoubleCheck.provider(useCaseFactory);
                // app.staff.ui.ViewModelFactory combines organizationRepository, the use case and
                // the UiFormatter singleton.
                Provider viewModelFactory = new app.staff.ui.ViewModelFactory(AppComponent.this.organizationRepository,
                        getStaffUseCase, UiFormatter_Factory.InstanceHolder.INSTANCE);
                staffViewModelFactory = viewModelFactory;
                staffViewModel = DoubleCheck.provider(viewModelFactory);
            }

            @Override
            public void inject(Object instance) {
                BaseFragment2 fragment = (StaffFragment) instance;
                Map viewModels = DaggerCollections.newLinkedHashMapWithExpectedSize(2);
                viewModels.put(MainActivityViewModel.class, MainActivitySubcomponent.this.mainViewModel);
                // StaffViewModel is the key for this screen's view model.
                viewModels.put(StaffViewModel.class, staffViewModel);
                Map readOnlyViewModels = viewModels.isEmpty() ? Collections.emptyMap() : Collections.unmodifiableMap(viewModels);
                fragment.viewModelFactory = new ViewModelFactory(readOnlyViewModels);
            }
        }

        public final class StaffInjectorFactory implements AndroidInjector.Factory {
            public StaffInjectorFactory(BasaltFactoryProvider marker) {}

            @Override
            public AndroidInjector create(Object instance) {
                StaffFragment fragment = (StaffFragment) instance;
                Objects.requireNonNull(fragment);
                // A new app.placeholder.Placeholder module is made per create call.
                return new StaffSubcomponent(new app.placeholder.Placeholder(), fragment, null);
            }
        }

        /**
         * Graph for SettingsFragment. It registers two screen view models besides the shared one
         * and sets the version name.
         */
        public final class SettingsSubcomponent implements AndroidInjector {
            public Provider<SettingsViewModel> settingsViewModel;
            public Provider<SchoolsMenuViewModel> moduleViewModel;

            public SettingsSubcomponent(SettingsFragment fragment, BasaltFactoryProvider marker) {
                AppComponent component = AppComponent.this;
                // Six inputs, including settingsRepository, notificationsRepository,
                // organizationRepository and appPreferences from the app scope.
                Provider viewModelFactory = new app.settings.viewmodel.ViewModelFactory(component.settingsRepository,
                        component.notificationsRepository, component.organizationRepository,
                        ServiceFactory.Holder.INSTANCE, UiFormatter_Factory.InstanceHolder.INSTANCE,
                        component.appPreferences);
                settingsViewModel = DoubleCheck.provider(viewModelFactory);
                // Not wrapped in DoubleCheck, so each get() goes straight to HomeViewModelFactory.
                moduleViewModel = new HomeViewModelFactory(component.organizationRepository, component.appPreferences);
            }

            @Override
            public void inject(Object instance) {
                // Declared with the concrete SettingsFragment type because versionName is set on
                // it below.
                SettingsFragment fragment = (SettingsFragment) instance;
                // Expected size 3 matches the three entries put below.
                Map viewModels = DaggerCollections.newLinkedHashMapWithExpectedSize(3);
                viewModels.put(MainActivityViewModel.class, MainActivitySubcomponent.this.mainViewModel);
                viewModels.put(SettingsViewModel.class, settingsViewModel);
                viewModels.put(SchoolsMenuViewModel.class, moduleViewModel);
                Map readOnlyViewModels = viewModels.isEmpty() ? Collections.emptyMap() : Collections.unmodifiableMap(viewModels);
                fragment.viewModelFactory = new ViewModelFactory(readOnlyViewModels);
                // Reads the app-scoped appVersion, so every settings fragment gets the same cached
                // string.
                fragment.versionName = AppComponent.this.appVersion.get();
            }
        }

        public final class SettingsInjectorFactory implements AndroidInjector.Factory {
            public SettingsInjectorFactory(BasaltFactoryProvider marker) {}

            @Override
            public AndroidInjector create(Object instance) {
                SettingsFragment fragment = (SettingsFragment) instance;
                Objects.requireNonNull(fragment);
                // Each create builds a new subcomponent.
                return new SettingsSubcomponent(fragment, null);
            }
        }

        /**
         * Graph for EventsFragment. The repository in it is uncached, while the API, use case and
         * view model are cached.
         */
        public final class EventsSubcomponent implements AndroidInjector {
            public Provider<EventsApi> eventsApi;
            public Provider<EventsGateway> eventsRepository;
            public Provider<EventsPagingSourceFactory> getEventsUseCase;
            public Provider<EventsViewModel> eventsViewModelFactory;
            public Provider<androidx.lifecycle.ViewModel> eventsViewModel;

            public EventsSubcomponent(EventsPlaceholder module, EventsFragment fragment,
                    BasaltFactoryProvider marker) {
                // The events API comes from the main retrofit.
                Provider apiFactory = new EventsApiProvider(module, AppComponent.this.retrofit);
                eventsApi = DoubleCheck.provider(apiFactory);
                // Combines the cached API with the EventsDataSourceFactory singleton.
                Provider repositoryFactory = new EventsRepositoryFactory(eventsApi, EventsDataSourceFactory.SingletonHolder.INSTANCE);
                eventsRepository = repositoryFactory;
                Provider useCaseFactory = new EventsServiceFactory(repositoryFactory);
                getEventsUseCase = DoubleCheck.provider(useCaseFactory);
                AppComponent component = AppComponent.this;
                // Four inputs: calendarRepository, organizationRepository, the cached use case and
                // the UiFormatter singleton.
                Provider viewModelFactory = new EventsViewModel_Factory(component.calendarRepository,
                        component.organizationRepository, getEventsUseCase, UiFormatter_Factory.InstanceHolder.INSTANCE);
                eventsViewModelFactory = viewModelFactory;
                eventsViewModel = DoubleCheck.provider(viewModelFactory);
            }

            @Override
            public void inject(Object instance) {
                BaseFragment2 fragment = (EventsFragment) instance;
                Map viewModels = DaggerCollections.newLinkedHashMapWithExpectedSize(2);
                viewModels.put(MainActivityViewModel.class, MainActivitySubcomponent.this.mainViewModel);
                // EventsViewModel is the key for this screen's view model.
                viewModels.put(EventsViewModel.class, eventsViewModel);
                Map readOnlyViewModels = viewModels.isEmpty() ? Collections.emptyMap() : Collections.unmodifiableMap(viewModels);
                fragment.viewModelFactory = new ViewModelFactory(readOnlyViewModels);
            }
        }

        public final class EventsInjectorFactory implements AndroidInjector.Factory {
            public EventsInjectorFactory(BasaltFactoryProvider marker) {}

            @Override
            public AndroidInjector create(Object instance) {
                EventsFragment fragment = (EventsFragment) instance;
                Objects.requireNonNull(fragment);
                // A new EventsPlaceholder module is made per create call.
                return new EventsSubcomponent(new EventsPlaceholder(), fragment, null);
            }
        }

        /**
         * Graph for NotificationsFragment. It has two API objects from the main retrofit, built by
         * two different routes.
         */
        public final class NotificationsSubcomponent implements AndroidInjector {
            public Provider<NotificationsApi> notificationsFeedApi;
            public Provider<NotificationsFeedApi> notificationsFeedRepository;
            public Provider<NotificationsDataSourceFactory> getNotificationsUseCase;
            public Provider<NotificationsViewModel> notificationsFeedViewModelFactory;
            public Provider<androidx.lifecycle.ViewModel> notificationsFeedViewModel;

            public NotificationsSubcomponent(NotificationsModule module, NotificationsFragment fragment,
                    BasaltFactoryProvider marker) {
                // A fresh NotificationsModule gives this screen its own cached API, separate from
                // the component's settingsApi.
                Provider apiFactory = new NotificationsApiProvider(module, AppComponent.this.retrofit);
                notificationsFeedApi = DoubleCheck.provider(apiFactory);
                // The feed's own API; the notifications API above serves the push groups.
                Provider repositoryFactory = () -> AppComponent.this.retrofit.get().create(NotificationsFeedApi.class);
                notificationsFeedRepository = DoubleCheck.provider(repositoryFactory);
                // The lambda reads notificationsFeedRepository only when first called, so the feed
                // API is created no earlier than the use case.
                Provider useCaseFactory = () -> new NotificationsDataSourceFactory(notificationsFeedRepository.get());
                getNotificationsUseCase = DoubleCheck.provider(useCaseFactory);
                // FeedPresenterProvider combines organizationRepository with the cached use case.
                Provider viewModelFactory = new FeedPresenterProvider(AppComponent.this.organizationRepository,
                        getNotificationsUseCase);
                notificationsFeedViewModelFactory = viewModelFactory;
                notificationsFeedViewModel = DoubleCheck.provider(viewModelFactory);
            }

            @Override
            public void inject(Object instance) {
                BaseFragment2 fragment = (NotificationsFragment) instance;
                Map viewModels = DaggerCollections.newLinkedHashMapWithExpectedSize(2);
                viewModels.put(MainActivityViewModel.class, MainActivitySubcomponent.this.mainViewModel);
                // NotificationsViewModel is the key for this screen's view model.
                viewModels.put(NotificationsViewModel.class, notificationsFeedViewModel);
                Map readOnlyViewModels = viewModels.isEmpty() ? Collections.emptyMap() : Collections.unmodifiableMap(viewModels);
                fragment.viewModelFactory = new ViewModelFactory(readOnlyViewModels);
            }
        }

        public final class NotificationsInjectorFactory implements AndroidInjector.Factory {
            public NotificationsInjectorFactory(BasaltFactoryProvider marker) {}

            @Override
            public AndroidInjector create(Object instance) {
                NotificationsFragment fragment = (NotificationsFragment) instance;
                Objects.requireNonNull(fragment);
                // A new NotificationsModule is made per create call.
                return new NotificationsSubcomponent(new NotificationsModule(), fragment, null);
            }
        }

        /**
         * Graph for AthleticsFragment, with every link cached.
         */
        public final class AthleticsSubcomponent implements AndroidInjector {
            public Provider<AthleticsApi> athleticsApi;
            public Provider<AthleticsRemoteSource> athleticsRepository;
            public Provider<AthleticsScoreDataSourceFactory> getGamesUseCase;
            public Provider<AthleticsViewModel> athleticsViewModel;

            public AthleticsSubcomponent(AthleticsApiModule module, AthleticsFragment fragment,
                    BasaltFactoryProvider marker) {
                // The athletics API comes from the main retrofit.
                Provider apiFactory = new AthleticsApiFactory(module, AppComponent.this.retrofit);
                athleticsApi = DoubleCheck.provider(apiFactory);
                // Combines the cached API with the AthleticsMapper singleton.
                Provider repositoryFactory =
                        new AthleticsRepository_Factory(athleticsApi, AthleticsMapper_Factory.InstanceHolder.INSTANCE);
                athleticsRepository = DoubleCheck.provider(repositoryFactory);
                // Combines the cached repository with the AthleticsUiMapper singleton.
                Provider useCaseFactory =
                        new GetGamesUseCase_Factory(athleticsRepository, AthleticsUiMapper_Factory.InstanceHolder.INSTANCE);
                getGamesUseCase = DoubleCheck.provider(useCaseFactory);
                AppComponent component = AppComponent.this;
                // CalendarViewModelProvider combines calendarRepository, organizationRepository,
                // the cached use case and the UiFormatter singleton.
                Provider viewModelFactory = new CalendarViewModelProvider(component.calendarRepository,
                        component.organizationRepository, getGamesUseCase, UiFormatter_Factory.InstanceHolder.INSTANCE);
                athleticsViewModel = DoubleCheck.provider(viewModelFactory);
            }

            @Override
            public void inject(Object instance) {
                BaseFragment2 fragment = (AthleticsFragment) instance;
                Map viewModels = DaggerCollections.newLinkedHashMapWithExpectedSize(2);
                viewModels.put(MainActivityViewModel.class, MainActivitySubcomponent.this.mainViewModel);
                // AthleticsViewModel is the key for this screen's view model.
                viewModels.put(AthleticsViewModel.class, athleticsViewModel);
                Map readOnlyViewModels = viewModels.isEmpty() ? Collections.emptyMap() : Collections.unmodifiableMap(viewModels);
                fragment.viewModelFactory = new ViewModelFactory(readOnlyViewModels);
            }
        }

        public final class AthleticsInjectorFactory implements AndroidInjector.Factory {
            public AthleticsInjectorFactory(BasaltFactoryProvider marker) {}

            @Override
            public AndroidInjector create(Object instance) {
                AthleticsFragment fragment = (AthleticsFragment) instance;
                Objects.requireNonNull(fragment);
                // A new AthleticsApiModule is made per create call.
                return new AthleticsSubcomponent(new AthleticsApiModule(), fragment, null);
            }
        }

        /**
         * Graph for NewsFragment. In it the repository is uncached, while the API, use case and
         * view model are cached.
         */
        public final class NewsSubcomponent implements AndroidInjector {
            public Provider<NewsApi> newsApi;
            public Provider<NewsRemoteSource> newsRepository;
            public Provider<NewsPagingSourceFactory> getNewsUseCase;
            public Provider<NewsViewModel> newsViewModelFactory;
            public Provider<androidx.lifecycle.ViewModel> newsViewModel;

            public NewsSubcomponent(NewsCacheMapper module, NewsFragment fragment,
                    BasaltFactoryProvider marker) {
                // The news API comes from the main retrofit.
                Provider apiFactory = new NewsApiProvider(module, AppComponent.this.retrofit);
                newsApi = DoubleCheck.provider(apiFactory);
                // Combines the cached API with the NewsDaoFactory singleton.
                Provider repositoryFactory = new NewsRepositoryFactoryProvider(newsApi, NewsDaoFactory.InstanceHolder.INSTANCE);
                newsRepository = repositoryFactory;
                // One mapper singleton goes to both the use case and the view model.
                NewsLocalSourceFactory newsUiMapper = NewsLocalSourceFactory.InstanceHolder.INSTANCE;
                Provider useCaseFactory = new NewsRepositoryProvider(repositoryFactory, newsUiMapper);
                getNewsUseCase = DoubleCheck.provider(useCaseFactory);
                // Combines organizationRepository, the cached use case and the mapper.
                Provider viewModelFactory =
                        new NewsViewModelFactory(AppComponent.this.organizationRepository, getNewsUseCase, newsUiMapper);
                newsViewModelFactory = viewModelFactory;
                newsViewModel = DoubleCheck.provider(viewModelFactory);
            }

            @Override
            public void inject(Object instance) {
                BaseFragment2 fragment = (NewsFragment) instance;
                Map viewModels = DaggerCollections.newLinkedHashMapWithExpectedSize(2);
                viewModels.put(MainActivityViewModel.class, MainActivitySubcomponent.this.mainViewModel);
                // NewsViewModel is the key for this screen's view model.
                viewModels.put(NewsViewModel.class, newsViewModel);
                Map readOnlyViewModels = viewModels.isEmpty() ? Collections.emptyMap() : Collections.unmodifiableMap(viewModels);
                fragment.viewModelFactory = new ViewModelFactory(readOnlyViewModels);
            }
        }

        public final class NewsInjectorFactory implements AndroidInjector.Factory {
            public NewsInjectorFactory(BasaltFactoryProvider marker) {}

            @Override
            public AndroidInjector create(Object instance) {
                NewsFragment fragment = (NewsFragment) instance;
                Objects.requireNonNull(fragment);
                // A new NewsCacheMapper module is made per create call.
                return new NewsSubcomponent(new NewsCacheMapper(), fragment, null);
            }
        }

        /**
         * Graph for LiveFeedFragment, with every link cached.
         */
        public final class LiveFeedSubcomponent implements AndroidInjector {
            public Provider<LiveFeedApi> liveFeedApi;
            public Provider<LiveFeedDataSource> liveFeedRepository;
            public Provider<CombinedFeedFactory> getLiveFeedUseCase;
            public Provider<LiveFeedViewModel> liveFeedViewModelFactory;
            public Provider<androidx.lifecycle.ViewModel> liveFeedViewModel;

            public LiveFeedSubcomponent(app.feed.api.Placeholder module, LiveFeedFragment fragment,
                    BasaltFactoryProvider marker) {
                // The live feed API comes from the main retrofit.
                Provider apiFactory = new LiveFeedApiFactory(module, AppComponent.this.retrofit);
                liveFeedApi = DoubleCheck.provider(apiFactory);
                // Combines the cached API with the LiveFeedDaoFactory singleton.
                Provider repositoryFactory =
                        new LiveFeedDataSourceFactory(liveFeedApi, LiveFeedDaoFactory.Holder.INSTANCE);
                liveFeedRepository = DoubleCheck.provider(repositoryFactory);
                Provider useCaseFactory = new LiveFeedMapperFactory(liveFeedRepository);
                getLiveFeedUseCase = DoubleCheck.provider(useCaseFactory);
                // Three inputs: the cached use case, organizationRepository and the UiFormatter
                // singleton.
                Provider viewModelFactory = new LiveFeedRepositoryFactory(getLiveFeedUseCase,
                        AppComponent.this.organizationRepository, UiFormatter_Factory.InstanceHolder.INSTANCE);
                liveFeedViewModelFactory = viewModelFactory;
                liveFeedViewModel = DoubleCheck.provider(viewModelFactory);
            }

            @Override
            public void inject(Object instance) {
                BaseFragment2 fragment = (LiveFeedFragment) instance;
                Map viewModels = DaggerCollections.newLinkedHashMapWithExpectedSize(2);
                viewModels.put(MainActivityViewModel.class, MainActivitySubcomponent.this.mainViewModel);
                // LiveFeedViewModel is the key for this screen's view model.
                viewModels.put(LiveFeedViewModel.class, liveFeedViewModel);
                Map readOnlyViewModels = viewModels.isEmpty() ? Collections.emptyMap() : Collections.unmodifiableMap(viewModels);
                fragment.viewModelFactory = new ViewModelFactory(readOnlyViewModels);
            }
        }

        public final class LiveFeedInjectorFactory implements AndroidInjector.Factory {
            public LiveFeedInjectorFactory(BasaltFactoryProvider marker) {}

            @Override
            public AndroidInjector create(Object instance) {
                LiveFeedFragment fragment = (LiveFeedFragment) instance;
                Objects.requireNonNull(fragment);
                // A new app.feed.api.Placeholder module is made per create call.
                return new LiveFeedSubcomponent(new app.feed.api.Placeholder(), fragment, null);
            }
        }

        /**
         * Injector for SchoolsMenuSubscribeFragment. Its one view model provider is built the same
         * way as in the settings and module-list subcomponents.
         */
        public final class ModuleDetailSheetSubcomponent implements AndroidInjector {
            public Provider<SchoolsMenuViewModel> moduleViewModel;

            public ModuleDetailSheetSubcomponent(SchoolsMenuSubscribeFragment sheet, BasaltFactoryProvider marker) {
                AppComponent component = AppComponent.this;
                // Not cached, so each get() goes straight to HomeViewModelFactory.
                moduleViewModel = new HomeViewModelFactory(component.organizationRepository, component.appPreferences);
            }

            @Override
            public void inject(Object instance) {
                SchoolsMenuSubscribeFragment sheet = (SchoolsMenuSubscribeFragment) instance;
                Map viewModels = DaggerCollections.newLinkedHashMapWithExpectedSize(2);
                viewModels.put(MainActivityViewModel.class, MainActivitySubcomponent.this.mainViewModel);
                viewModels.put(SchoolsMenuViewModel.class, moduleViewModel);
                Map readOnlyViewModels = viewModels.isEmpty() ? Collections.emptyMap() : Collections.unmodifiableMap(viewModels);
                // This target's field is named factory, not viewModelFactory, so the concrete type
                // is used instead of BaseFragment2.
                sheet.factory = new ViewModelFactory(readOnlyViewModels);
            }
        }

        public final class ModuleDetailSheetInjectorFactory implements AndroidInjector.Factory {
            public ModuleDetailSheetInjectorFactory(BasaltFactoryProvider marker) {}

            @Override
            public AndroidInjector create(Object instance) {
                SchoolsMenuSubscribeFragment sheet = (SchoolsMenuSubscribeFragment) instance;
                Objects.requireNonNull(sheet);
                // Each create builds a new subcomponent.
                return new ModuleDetailSheetSubcomponent(sheet, null);
            }
        }

        /**
         * Graph for the schools-menu HomeFragment, not the home feed HomeFragment.
         */
        public final class ModuleListSubcomponent implements AndroidInjector {
            public Provider<SchoolsMenuViewModel> moduleViewModel;

            /**
             * Like the module detail sheet, it builds an uncached HomeViewModelFactory.
             */
            public ModuleListSubcomponent(school.app.main.ui.menus.schools.HomeFragment fragment, BasaltFactoryProvider marker) {
                AppComponent component = AppComponent.this;
                moduleViewModel = new HomeViewModelFactory(component.organizationRepository, component.appPreferences);
            }

            @Override
            public void inject(Object instance) {
                BaseFragment2 fragment = (school.app.main.ui.menus.schools.HomeFragment) instance;
                Map viewModels = DaggerCollections.newLinkedHashMapWithExpectedSize(2);
                viewModels.put(MainActivityViewModel.class, MainActivitySubcomponent.this.mainViewModel);
                // SchoolsMenuViewModel is the key for this screen's view model.
                viewModels.put(SchoolsMenuViewModel.class, moduleViewModel);
                Map readOnlyViewModels = viewModels.isEmpty() ? Collections.emptyMap() : Collections.unmodifiableMap(viewModels);
                fragment.viewModelFactory = new ViewModelFactory(readOnlyViewModels);
            }
        }

        public final class ModuleListInjectorFactory implements AndroidInjector.Factory {
            public ModuleListInjectorFactory(BasaltFactoryProvider marker) {}

            @Override
            public AndroidInjector create(Object instance) {
                school.app.main.ui.menus.schools.HomeFragment fragment = (school.app.main.ui.menus.schools.HomeFragment) instance;
                Objects.requireNonNull(fragment);
                // Each create builds a new subcomponent.
                return new ModuleListSubcomponent(fragment, null);
            }
        }

        /**
         * Graph for SectionsMenuFragment, with one cached view model built from
         * organizationRepository.
         */
        public final class SectionsMenuSubcomponent implements AndroidInjector {
            public Provider<SectionsMenuViewModel> sectionsMenuViewModel;

            public SectionsMenuSubcomponent(SectionsMenuFragment fragment, BasaltFactoryProvider marker) {
                Provider viewModelFactory = new HomeStateFactory(AppComponent.this.organizationRepository);
                sectionsMenuViewModel = DoubleCheck.provider(viewModelFactory);
            }

            @Override
            public void inject(Object instance) {
                BaseFragment2 fragment = (SectionsMenuFragment) instance;
                Map viewModels = DaggerCollections.newLinkedHashMapWithExpectedSize(2);
                viewModels.put(MainActivityViewModel.class, MainActivitySubcomponent.this.mainViewModel);
                // SectionsMenuViewModel is the key for this screen's view model.
                viewModels.put(SectionsMenuViewModel.class, sectionsMenuViewModel);
                Map readOnlyViewModels = viewModels.isEmpty() ? Collections.emptyMap() : Collections.unmodifiableMap(viewModels);
                fragment.viewModelFactory = new ViewModelFactory(readOnlyViewModels);
            }
        }

        public final class SectionsMenuInjectorFactory implements AndroidInjector.Factory {
            public SectionsMenuInjectorFactory(BasaltFactoryProvider marker) {}

            @Override
            public AndroidInjector create(Object instance) {
                SectionsMenuFragment fragment = (SectionsMenuFragment) instance;
                Objects.requireNonNull(fragment);
                // Each create builds a new subcomponent.
                return new SectionsMenuSubcomponent(fragment, null);
            }
        }

        /**
         * Graph for LoginFragment, whose view model draws only on app-scoped providers.
         */
        public final class LoginSubcomponent implements AndroidInjector {
            public Provider<LoginViewModel> loginViewModel;

            public LoginSubcomponent(LoginFragment fragment, BasaltFactoryProvider marker) {
                AppComponent component = AppComponent.this;
                // Combines the application with the auth, classes and users repositories.
                Provider viewModelFactory = new LoginViewModelFactory(component.application, component.authRepository,
                        component.classesRepository, component.usersRepository);
                loginViewModel = DoubleCheck.provider(viewModelFactory);
            }

            @Override
            public void inject(Object instance) {
                BaseFragment2 fragment = (LoginFragment) instance;
                Map viewModels = DaggerCollections.newLinkedHashMapWithExpectedSize(2);
                viewModels.put(MainActivityViewModel.class, MainActivitySubcomponent.this.mainViewModel);
                // LoginViewModel is the key for this screen's view model.
                viewModels.put(LoginViewModel.class, loginViewModel);
                Map readOnlyViewModels = viewModels.isEmpty() ? Collections.emptyMap() : Collections.unmodifiableMap(viewModels);
                fragment.viewModelFactory = new ViewModelFactory(readOnlyViewModels);
            }
        }

        public final class LoginInjectorFactory implements AndroidInjector.Factory {
            public LoginInjectorFactory(BasaltFactoryProvider marker) {}

            @Override
            public AndroidInjector create(Object instance) {
                LoginFragment fragment = (LoginFragment) instance;
                Objects.requireNonNull(fragment);
                // Each create builds a new subcomponent.
                return new LoginSubcomponent(fragment, null);
            }
        }

        /**
         * Graph for AttachmentViewerFragment, whose view model provider is a shared singleton.
         */
        public final class AttachmentViewerSubcomponent implements AndroidInjector {
            public Provider<androidx.lifecycle.ViewModel> attachmentViewerViewModel;

            public AttachmentViewerSubcomponent(AttachmentViewerFragment fragment,
                    BasaltFactoryProvider marker) {
                // DependencyProvider's singleton is wrapped per subcomponent, so each viewer
                // caches the first ViewModel it obtains.
                Provider viewModelFactory = DependencyProvider.Holder.instance;
                attachmentViewerViewModel = DoubleCheck.provider(viewModelFactory);
            }

            @Override
            public void inject(Object instance) {
                BaseFragment2 fragment = (AttachmentViewerFragment) instance;
                Map viewModels = DaggerCollections.newLinkedHashMapWithExpectedSize(2);
                viewModels.put(MainActivityViewModel.class, MainActivitySubcomponent.this.mainViewModel);
                // The view model is registered under AttachmentsState.class.
                viewModels.put(AttachmentsState.class, attachmentViewerViewModel);
                Map readOnlyViewModels = viewModels.isEmpty() ? Collections.emptyMap() : Collections.unmodifiableMap(viewModels);
                fragment.viewModelFactory = new ViewModelFactory(readOnlyViewModels);
            }
        }

        public final class AttachmentViewerInjectorFactory implements AndroidInjector.Factory {
            public AttachmentViewerInjectorFactory(BasaltFactoryProvider marker) {}

            @Override
            public AndroidInjector create(Object instance) {
                AttachmentViewerFragment fragment = (AttachmentViewerFragment) instance;
                Objects.requireNonNull(fragment);
                // Each create builds a new subcomponent.
                return new AttachmentViewerSubcomponent(fragment, null);
            }
        }

        /**
         * Graph for AttachmentDialogFragment. In it the API and repository are uncached and the
         * view model is cached.
         */
        public final class AttachmentsDialogSubcomponent implements AndroidInjector {
            public Provider<AttachmentsApi> attachmentsApi;
            public Provider<app.attachments.provider.repository.AttachmentsRepository> attachmentsRepository;
            public Provider<AttachmentsDialogViewModel> attachmentsViewModelFactory;
            public Provider<androidx.lifecycle.ViewModel> attachmentsViewModel;

            public AttachmentsDialogSubcomponent(AttachmentsPlaceholder module, AttachmentDialogFragment dialog,
                    BasaltFactoryProvider marker) {
                // The attachments API comes from roomsRetrofit, built separately from the one in
                // SubmitAssignmentSubcomponent.
                Provider apiFactory = new AttachmentsApiProvider(module, AppComponent.this.roomsRetrofit);
                attachmentsApi = apiFactory;
                Provider repositoryFactory = new AttachmentViewModelProvider(apiFactory);
                attachmentsRepository = repositoryFactory;
                // DocumentHolderFactory combines the repository with the
                // AttachmentsRepositoryProvider singleton.
                Provider viewModelFactory =
                        new DocumentHolderFactory(repositoryFactory, AttachmentsRepositoryProvider.SingletonHolder.instance);
                attachmentsViewModelFactory = viewModelFactory;
                attachmentsViewModel = DoubleCheck.provider(viewModelFactory);
            }

            @Override
            public void inject(Object instance) {
                AttachmentDialogFragment dialog = (AttachmentDialogFragment) instance;
                Map viewModels = DaggerCollections.newLinkedHashMapWithExpectedSize(2);
                viewModels.put(MainActivityViewModel.class, MainActivitySubcomponent.this.mainViewModel);
                viewModels.put(AttachmentsDialogViewModel.class, attachmentsViewModel);
                Map readOnlyViewModels = viewModels.isEmpty() ? Collections.emptyMap() : Collections.unmodifiableMap(viewModels);
                // The concrete dialog type is used because viewModelFactory is assigned on it
                // directly.
                dialog.viewModelFactory = new ViewModelFactory(readOnlyViewModels);
            }
        }

        public final class AttachmentsDialogInjectorFactory implements AndroidInjector.Factory {
            public AttachmentsDialogInjectorFactory(BasaltFactoryProvider marker) {}

            @Override
            public AndroidInjector create(Object instance) {
                AttachmentDialogFragment dialog = (AttachmentDialogFragment) instance;
                Objects.requireNonNull(dialog);
                // A new AttachmentsPlaceholder module is made per create call.
                return new AttachmentsDialogSubcomponent(new AttachmentsPlaceholder(), dialog, null);
            }
        }
    }

    /**
     * Factory for MainActivity. Every create builds a whole new activity graph, including all
     * fragment factory providers and a new mainViewModel cache.
     */
    public final class MainActivityInjectorFactory implements AndroidInjector.Factory {
        public MainActivityInjectorFactory(BasaltFactoryProvider marker) {}

        @Override
        public AndroidInjector create(Object instance) {
            MainActivity activity = (MainActivity) instance;
            Objects.requireNonNull(activity);
            // A new MainActivityModule per activity. This is the module StaffDetailSubcomponent
            // later checks for null.
            return new MainActivitySubcomponent(new MainActivityModule(), activity, null);
        }
    }

    /**
     * Injector for the messaging service. It holds no providers of its own.
     */
    public final class BlackHatMessagingSubcomponent implements AndroidInjector {
        public BlackHatMessagingSubcomponent(BlackHatFirebaseMessagingService service) {}

        /**
         * Gives the service the app-scoped notificationsRepository, whose declared type is
         * SchoolAppRepository, so every service instance gets the same object.
         */
        @Override
        public void inject(Object instance) {
            ((BlackHatFirebaseMessagingService) instance).schoolApplicationRepository =
                    AppComponent.this.notificationsRepository.get();
        }
    }

    /**
     * Factory for the messaging service. Each create builds a new subcomponent.
     */
    public final class BlackHatMessagingInjectorFactory implements AndroidInjector.Factory {
        public BlackHatMessagingInjectorFactory(BasaltFactoryProvider marker) {}

        @Override
        public AndroidInjector create(Object instance) {
            BlackHatFirebaseMessagingService service = (BlackHatFirebaseMessagingService) instance;
            // A null service fails here with NullPointerException.
            Objects.requireNonNull(service);
            return new BlackHatMessagingSubcomponent(service);
        }
    }
}
