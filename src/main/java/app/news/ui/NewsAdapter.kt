/*
 * Shows paged NewsUI items in a RecyclerView, inflating each row through data binding. A click on
 * a row is sent to NewsViewModel as navigation to the details screen.
 */
package app.news.ui

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.paging.PagedListAdapter
import androidx.recyclerview.widget.DiffUtil
import app.news.databinding.NewsItemBinding
import com.branelor.granbyma.R
import com.branelor.media.news.ui.model.NewsUI

class NewsAdapter(private val newsViewModel: NewsViewModel) :
        PagedListAdapter<NewsUI, NewsListViewHolder>(DIFF_CALLBACK) {


    override fun onBindViewHolder(holder: NewsListViewHolder, position: Int) {
        val newsItem = getItem(position)
        // The click lambda receives a value from bind and wraps it in NewsFragmentToDetailsAction,
        // which the view model then navigates with.
        holder.bind(newsItem) {
            newsViewModel.navigate(NewsFragmentToDetailsAction(it))
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): NewsListViewHolder {
        val binding = DataBindingUtil.inflate<ViewDataBinding>(
                LayoutInflater.from(parent.context), R.layout.news_list_item, parent, false
        )
        // The cast needs R.layout.news_list_item to generate NewsItemBinding, and any other
        // binding class throws ClassCastException here.
        return NewsListViewHolder(binding as NewsItemBinding)
    }

    companion object {

        /**
         * Rows are matched by id, and a matched row is rebound only when oldItem == newItem is
         * false.
         */
        private val DIFF_CALLBACK = object : DiffUtil.ItemCallback<NewsUI>() {

            override fun areItemsTheSame(oldItem: NewsUI, newItem: NewsUI): Boolean {
                return oldItem.id == newItem.id
            }

            override fun areContentsTheSame(oldItem: NewsUI, newItem: NewsUI): Boolean {
                return oldItem == newItem
            }
        }
    }

}
