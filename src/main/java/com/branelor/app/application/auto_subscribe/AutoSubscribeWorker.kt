/*
 * Subscribes the device to all notification groups of the first organization group in the
 * background and records that in preferences. doWork takes the device's defaultDeviceId, waits for
 * a successful school list, picks its first entry and loads the notification groups whose orgId
 * matches it. It then switches each group on in turn and succeeds once all toggles have returned
 * success. A failed toggle or any other exception makes the worker fail.
 */
package com.branelor.app.application.auto_subscribe

import android.content.Context
import androidx.work.CoroutineWorker
import androidx.work.WorkerParameters
import app.di.AppPreferences
import app.di.Resource
import app.notifications.mapper.model.NotificationModel
import app.data.config.NotificationsRepository
import app.onboarding.WorkerInjector
import app.organization.model.SchoolsModel
import app.organization.repository.OrganizationRepository
import app.organization.repository.OrganizationViewModel
import app.assignment.factory.SchoolAppRepository
import javax.inject.Inject
import kotlinx.coroutines.ExperimentalCoroutinesApi
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.flow.*

class AutoSubscribeWorker(context: Context, params: WorkerParameters) :
    CoroutineWorker(context, params) {

    @Inject
    lateinit var schoolAppRepository: SchoolAppRepository
    @Inject
    lateinit var preferences: AppPreferences
    @Inject
    lateinit var notificationsRepository: NotificationsRepository
    @Inject
    lateinit var organizationRepository: OrganizationViewModel

    init {
        // Injection runs in init, so the lateinit fields are set before doWork can read them.
        WorkerInjector.inject(this, context)
    }

    @ExperimentalCoroutinesApi
    @ExperimentalStdlibApi
    override suspend fun doWork(): Result = coroutineScope {
        // The first() at the end of the chain takes the first Result and then cancels all upstream
        // flows.
        return@coroutineScope try {
            schoolAppRepository
                .schoolNotificationDevice
                .distinctUntilChanged()
                .map {
                    // This device id is passed on as orgId to every toggle call.
                    it.defaultDeviceId
                }.flatMapLatest { orgId ->
                    orgTimerFlow(orgId)
                }.first()

        } catch (exception: Exception) {
            // This also catches the IllegalStateException from a failed toggle and the
            // NoSuchElementException that first() throws on an empty school list.
            Result.failure()
        }
    }

    @ExperimentalCoroutinesApi
    @ExperimentalStdlibApi
    private fun orgTimerFlow(orgId: Long): Flow<Result> {
        // Only Success emissions pass, so loading and error states are skipped while it waits for
        // a list.
        val firstGroupFlow =OrganizationRepository(organizationRepository, false)
            .result
            .filterIsInstance<Resource.Success<List<SchoolsModel>>>()
            .map {
                // The first org group must be available
                it.data.orEmpty().first()
            }

        return firstGroupFlow
            .flatMapLatest { group ->
                groupSubscribeFlow(group, orgId)
            }
    }

    @ExperimentalCoroutinesApi
    @ExperimentalStdlibApi
    private suspend fun groupSubscribeFlow(
        group: SchoolsModel, orgId: Long
    ): Flow<Result> {
        // Get the notification groups for the first group
        val firstGroupNotifications =
            notificationsRepository
                .result
                .filterIsInstance<Resource.Success<List<NotificationModel>>>()
                .map { it.data.orEmpty().filter { it.orgId == group.id } }
                .first()
        // Flow to subscribe the notification groups and return Result
        return firstGroupNotifications.asFlow()
            .scan(0) { acc, notification ->
                acc + notificationsRepository.toggleNotificationGroup(
                    notification.name.orEmpty(),
                    notification.id,
                    orgId,
                    true
                ).filter { it !is Resource.Loading }
                    .map { if (it is Resource.Success<*>) 1 else throw IllegalStateException("Group toggle failed") }
                    .first()
            }.filter {
                // scan emits its start value and then a running count. With 3 groups it emits 0,
                // 1, 2, 3 and only 3 passes. With no groups the initial 0 equals size 0, so it
                // succeeds at once.
                it == firstGroupNotifications.size
            }.onEach {
                // The flag is written before Result.success() is emitted downstream.
                preferences.preferences.edit()
                    .putBoolean("subscribed_to_first_org_push_groups", true)
                    .apply()
            }.map { Result.success() }
    }
}
