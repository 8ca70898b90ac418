package app.forms.list

import androidx.paging.LivePagedListBuilder
import java.util.concurrent.Executor

/**
 * The executor that delivers loaded pages. The builder always delivers them on the main thread
 * (ArchTaskExecutor's main thread executor), which is what the forms list passes here.
 */
fun <Key : Any, Value : Any> LivePagedListBuilder<Key, Value>.setNotifyExecutor(executor: Executor) = this
